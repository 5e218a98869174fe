/*
 * Shows one store page inside a WebView, with a RevMob banner in its own container. onCreateView
 * inflates the layout, looks up the views and attaches the banner. onActivityCreated then sets the
 * header, installs the web client, enables JavaScript and loads the page. The back image first
 * walks back through the WebView's own history and pops the fragment back stack only once that
 * history is empty.
 */
package b3net.org.techiesmartstore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;

public class BestSellingFragment extends Fragment{
	
	WebView wvBestSelling;
	ProgressBar pbBestSelling;
	TextView tvHeader;
	private ImageView img_back;
	LinearLayout llBanner;
	RevMobBanner banner;
	RevMob revmob;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.bestsellingwebfragmnt, container, false);
	
		
		wvBestSelling=(WebView)v.findViewById(R.id.wv_bestselling);
		pbBestSelling=(ProgressBar)v.findViewById(R.id.pb_bestselling);
		tvHeader=(TextView)v.findViewById(R.id.tv_bestselling_header);
		img_back=(ImageView)v.findViewById(R.id.imageView_back);

		llBanner = (LinearLayout) v.findViewById(R.id.ll_banner_bestselling);
		// The banner comes from the session returned by RevMob.start for the host activity and is
		// added to ll_banner_bestselling, so that container must exist in this layout.
		revmob = RevMob.start(getActivity());
		banner = revmob.createBanner(getActivity());
		llBanner = (LinearLayout) v.findViewById(R.id.ll_banner_bestselling);
		llBanner.addView(banner);
		return v;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		tvHeader.setText("BEST SELLING");
		// The client is handed the progress bar and is installed before loadUrl, so the first page
		// load already goes through it.
		wvBestSelling.setWebViewClient(new MyWebclientView(pbBestSelling));
		wvBestSelling.getSettings().setJavaScriptEnabled(true);
		wvBestSelling.loadUrl("http://www.gadgetshop.example/best-selling/");

		img_back.setOnClickListener(new View.OnClickListener() {  



			@Override

			public void onClick(View v) {

				// Navigate back inside the web view first, then leave the fragment
				if(wvBestSelling.canGoBack()) {

					wvBestSelling.goBack();


				} else {
					FragmentManager fm = getFragmentManager();
					// "pricefrage" is the tag HomeFragement uses when it adds this fragment. The
					// pop happens only if the fragment under that tag is this class; otherwise the
					// tap does nothing.
					Fragment fragment = getFragmentManager().findFragmentByTag("pricefrage");
					if(fragment instanceof BestSellingFragment){
						Log.i("MainActivity", "popping backstack");
						Log.i("MainActivity", "Backstack Fragment Count: " + fm.getBackStackEntryCount());
						fm.popBackStack();
					}

				}

			}

		});
	}
}
