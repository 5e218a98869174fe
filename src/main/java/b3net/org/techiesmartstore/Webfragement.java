/*
 * Shows a store category page in a WebView, with a title, a back button and an ad banner.
 * onCreateView inflates the layout, keeps its views in fields and attaches a RevMob banner.
 * onActivityCreated, which the framework calls after onCreateView, reads the path and title from
 * the arguments, builds the address with pageUrl and loads it. The back button walks the WebView's
 * history first and pops this fragment off the back stack only when there is no earlier page.
 */
package b3net.org.techiesmartstore;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import b3net.org.techiesmartstore.util.Util;

import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;

@SuppressLint("SetJavaScriptEnabled")
public class Webfragement extends Fragment {
	private WebView mWebView;
	private boolean mIsWebViewAvailable;
	ProgressBar progressbar;
	TextView tv;
	private ImageView img_back;
	private String path;
	RevMob revmob;
	RevMobBanner banner;
	LinearLayout llBanner;
	int id;
	// the argument keys of the page's path and title
	String pathKey = "pathid", nameKey = "name";
	
	/**
	 * Runs after onCreateView, so mWebView, tv, progressbar and img_back are already set here. The
	 * fragment must be given arguments holding pathKey and nameKey, and the name goes straight
	 * into the title view.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	    
		Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID); 
		 Bundle b=this.getArguments();
		 path=b.getString(pathKey);
		 String name=b.getString(nameKey);  
		 tv.setText(name);
		 String url=pageUrl(path);
		 System.out.println("www"+url);
		 // The client is installed before loadUrl so that it also handles this first load, and it
		 // is handed the progress bar.
		 mWebView.setWebViewClient(new MyWebclientView(progressbar));
		 mWebView.getSettings().setJavaScriptEnabled(true);
		 mWebView.loadUrl(url);
		 
		 img_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Back moves through the pages visited in the WebView one at a time before the
				// fragment itself is closed.
				if(mWebView.canGoBack()) { 
					
					mWebView.goBack();
				}
				else
				{
					final FragmentManager fm = getFragmentManager();
					
					// The fragment is looked up by its own tag and popped only if that tag still
					// maps to a Webfragement.
					Fragment frag = getFragmentManager().findFragmentByTag(getTag());
		            if (frag instanceof Webfragement) {
		                Log.i("MainActivity", "popping backstack");
		                Log.i("MainActivity", "Backstack Fragment Count: " + fm.getBackStackEntryCount());
		                fm.popBackStack();
		            }
				}
				
			}
		});
	   
	}

	/**
	 * Inserts path as-is, with no encoding, between the category route and the deviceid parameter,
	 * so path must already be query text. The device id is whatever Util.androidid holds at call
	 * time.
	 */
	protected String pageUrl(String path) {
		return "http://www.storefront.example/?route=product/category&" + path + "&deviceid="+Util.androidid;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.webrepresent, container, false);
		mWebView = (WebView) v.findViewById(R.id.web_store);
		progressbar=(ProgressBar) v.findViewById(R.id.progressBar1);
		tv=(TextView) v.findViewById(R.id.tv_web);
		img_back= (ImageView) v.findViewById(R.id.imageView_back);
		llBanner=(LinearLayout) v.findViewById(R.id.ll_bannerID);

		
	    // The banner is created from the activity and added to the ll_bannerID container, which is
	    // the same view held in llBanner.
	    revmob = RevMob.start(getActivity());
		banner = revmob.createBanner(getActivity());
		ViewGroup bannerLayout = (ViewGroup) v.findViewById(R.id.ll_bannerID);
		bannerLayout.addView(banner);
		
		return v;
	}
	private void startWebView(String url) {
		
			mWebView.setWebViewClient(new WebViewClient() {
			ProgressDialog progressDialog;
			//If you will not use this method url links are opened in a new browser, not in the webview
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			//Show loader on url load
			public void onLoadResource (WebView view, String url) {
			 if (progressDialog == null) {
			  progressDialog = new ProgressDialog(getActivity());
			  progressDialog.setMessage("Loading...");
			  progressDialog.show();
			 }
			}
			public void onPageFinished(WebView view, String url) {
			 try{
			 if (progressDialog.isShowing()) {
			  progressDialog.dismiss();
			  progressDialog = null;
			 }
		 	}catch(Exception exception){
			 exception.printStackTrace();
			}
			}

			});

			// Javascript enabled on webview
			mWebView.getSettings().setJavaScriptEnabled(true);

			//Load url in webview
			String summary = "<html><body>You scored <b>192</b> points.</body></html>";
			mWebView.loadData(summary, "text/html", null);
			mWebView.loadUrl(url);
		}
		
	}
