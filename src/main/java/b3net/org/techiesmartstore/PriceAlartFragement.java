/*
 * Lists the current device's price alerts. onCreateView inflates the layout and attaches a RevMob
 * banner. onActivityCreated builds the request URL and starts DownloadJSON. In the background,
 * DownloadJSON turns each JSON array element into a Subcribeproductdetails and appends it to the
 * shared static arraylist. Its onPostExecute then hands that list to a ListViewAdapter bound to
 * price_lv. A progress dialog covers the whole fetch, shown in onPreExecute and dismissed in
 * onPostExecute.
 */
package b3net.org.techiesmartstore;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import b3net.org.techiesmartstore.parser.Jsonparser;
import b3net.org.techiesmartstore.util.Subcribeproductdetails;
import b3net.org.techiesmartstore.util.Util;
import b3net.org.techismartstore.adapter.ListViewAdapter;

import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class PriceAlartFragement extends Fragment {

	private FragmentActivity factivity;
	/**
	 * Static, so the list outlives a single fragment instance and can be reached from other
	 * classes; onActivityCreated replaces it with an empty list before each download starts.
	 */
	public static ArrayList<Subcribeproductdetails> arraylist = null;
	ListViewAdapter adapter;
	ProgressDialog mProgressDialog;
	JSONObject jsonobject = null;
	JSONArray jsonarray = null;
	ListView price_lv;
	String jsonStr = null;
	private String android_id;
	LinearLayout llBanner;
	RevMobBanner banner;
	RevMob revmob;
	
	public PriceAlartFragement() {
	
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// On API levels above Gingerbread, the thread policy is set to permit all operations on
		// the calling thread before the fragment is created.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		factivity = getActivity();
	}

	String url;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.pricealart_fragement, null);
		price_lv = (ListView) v.findViewById(R.id.price_listview);
		
		android_id = Settings.Secure.getString(getActivity().getContentResolver(),Settings.Secure.ANDROID_ID);
        System.out.println("ooooooooooooooooooooo"); 
        
        llBanner =(LinearLayout) v.findViewById(R.id.ll_bannerID);
        // A new banner is created on every onCreateView call and added to the ll_bannerID
        // container of the view just inflated.
        revmob = RevMob.start(getActivity());
		banner = revmob.createBanner(getActivity());
		ViewGroup bannerContainer = (ViewGroup) v.findViewById(R.id.ll_bannerID);
		bannerContainer.addView(banner);
		
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Util.androidid is filled in TabAccessActivity.onCreate, so the device id is present only
		// when that activity has run first. The list is reset before the task starts so the
		// adapter receives only this download's entries.
		url = "http://www.store.example/webservice/webservice.php?method=get_pricealert_details&deviceid="+Util.androidid;
        arraylist = new ArrayList<Subcribeproductdetails>();
        new DownloadJSON(getActivity()).execute();
	}

			/**
			 * Runs the request off the UI thread. Its own factivity field, set from the
			 * constructor, shadows the fragment's field and is what the adapter receives.
			 */
			private class DownloadJSON extends AsyncTask<Void, Void, Void> {
			FragmentActivity factivity;

			public DownloadJSON(FragmentActivity activity) {
			factivity = activity;
			}

			@Override
			protected void onPreExecute() {
			super.onPreExecute();
			// Create a progressdialog
			mProgressDialog = new ProgressDialog(getActivity());
			// Set progressdialog message
			mProgressDialog.setMessage("Loading...");
			mProgressDialog.setIndeterminate(false);
			// Show progressdialog
			mProgressDialog.show();
			}
			@Override
			protected Void doInBackground(Void... params) {
			// A null response skips parsing entirely, leaving arraylist empty, so the list shows
			// no rows.
			jsonStr = Jsonparser.getJSONfromURL(url);
			if (jsonStr != null) {
			try {
			jsonarray = new JSONArray(jsonStr);
			for (int i = 0; i < jsonarray.length(); i++) {
			
			// getString throws JSONException if any of the six keys is missing. The catch then
			// ends the loop, keeping only the items added before the bad element.
			jsonobject = jsonarray.getJSONObject(i);
			
			Subcribeproductdetails subdetails = new Subcribeproductdetails();
			String Productname = jsonobject.getString("product_name");
			String productprice = jsonobject.getString("product_price");
			String productimgurl = jsonobject.getString("product_image");
			String productid = jsonobject.getString("product_id");
			String alartid = jsonobject.getString("alert_id");
			String producturl = jsonobject.getString("product_url");

			subdetails.setAlartid(alartid);
			subdetails.setProductid(productid);
			subdetails.setProductimgurl(productimgurl);
			subdetails.setProductname(Productname);
			subdetails.setProductprice(productprice);
			subdetails.setProducturl(producturl);
			
			
			arraylist.add(subdetails);
			System.out.println("ttttttttttt"+arraylist);
			}
			} catch (JSONException e) {
			Log.e("Error", e.getMessage());
			e.printStackTrace();
			}
			}
			return null;
			}

			@Override
			protected void onPostExecute(Void args) {
			// Close the progressdialog
			if (mProgressDialog.isShowing())
			mProgressDialog.dismiss();
			// Pass the results into ListViewAdapter.java
				System.out.println("22222222222"+arraylist);
			// Runs on the UI thread after doInBackground; the previous adapter value is passed in
			// together with the new list.
			adapter = new ListViewAdapter(factivity, arraylist,adapter);
			// Binds the Adapter to the ListView
			price_lv.setAdapter(adapter);
			}
			}


}
