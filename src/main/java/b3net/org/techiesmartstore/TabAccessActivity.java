/*
 * Hosts the app's three tabs and keeps a badge on the tab bar showing the device's price-alert
 * count. onCreate stores the ANDROID_ID in Util.androidid, which the request URLs in this package
 * read. It then builds the tabs and, if a network is up, starts one PriceAlartShow with this
 * activity as listener. Each result arrives in onResultsSucceeded and goes to setview. onResume
 * and switching to the Price Alart tab both start a polling schedule that repeats the request
 * every five seconds; onDestroy shuts it down.
 */
package b3net.org.techiesmartstore;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.Toast;

import b3net.org.techiesmartstore.parser.Jsonparser;
import b3net.org.techiesmartstore.util.DummyTabContent;
import b3net.org.techiesmartstore.util.ResultsListener;
import b3net.org.techiesmartstore.util.Util;
import b3net.org.techiesmartstore.util.Utils;
import b3net.org.viewbazar.BadgeView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class TabAccessActivity extends FragmentActivity implements
		ResultsListener {
	private static final long serialVersionUID = 1L;

	private int delay;
	/**
	 * Static reference to the latest instance, set in onCreate; the tab listener passes it to
	 * HomeFragement.addBanner.
	 */
	public static TabAccessActivity activity = null;

	TabHost tHost;
	private TabWidget tabs;
	BadgeView badge;
	ScheduledExecutorService scheduler;

	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature has to run before setContentView, which is why the window setup
		// comes before the layout.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                         WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		
		activity = TabAccessActivity.this;
		setContentView(R.layout.tabdisplay);
		// Must be set before any request is built. PriceAlartShow reads Util.androidid in a field
		// initializer when it is constructed, and the other tasks read it when they build their
		// URLs.
		Util.androidid = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
		
		tHost = (TabHost) findViewById(android.R.id.tabhost);
		tabs = (TabWidget) findViewById(android.R.id.tabs);
		// setup() is required before tabs can be added to a TabHost obtained by id.
		tHost.setup();
		settab();
		if (!checkNetwork()) {

			Toast.makeText(getApplicationContext(),
					"No active internet connection ...", Toast.LENGTH_SHORT)
					.show();
		} else {

			datafetch();

		}

	}

	private void datafetch() {
		PriceAlartShow Pshow = new PriceAlartShow();
		Pshow.setOnResultsListener(this);
		Pshow.execute();

	}

	// Check for Network
	private boolean checkNetwork() {
		// Scans every network the ConnectivityManager reports and returns true if a WIFI or MOBILE
		// one is connected. For example, Wi-Fi off with mobile data connected gives false || true,
		// so the result is true.
		boolean WIFI = false;
		boolean MOBILE = false;
		ConnectivityManager CM = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networkInfo = CM.getAllNetworkInfo();
		for (NetworkInfo netInfo : networkInfo) {
			if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
				if (netInfo.isConnected())
					WIFI = true;
			if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
				if (netInfo.isConnected())
					MOBILE = true;
		}
		return WIFI || MOBILE;
	}

	private void settab() {

		TabHost.OnTabChangeListener tabChangeListener = new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(tHost.getApplicationWindowToken(),
						0);
				FragmentManager fm = getSupportFragmentManager();
				// Fragments are looked up by the same tags used in replace below, which equal the
				// tab ids.
				HomeFragement homeFragment = (HomeFragement) fm
						.findFragmentByTag("Home");
				DealsPageFragment dealsFragment = (DealsPageFragment) fm
						.findFragmentByTag("Price Alart");
				MoreFragement moreFragment = (MoreFragement) fm
						.findFragmentByTag("More");

				FragmentTransaction ft = fm
						.beginTransaction();

				// addBanner runs on the old Home fragment before it is detached, whichever tab was
				// chosen.
				if (homeFragment != null)
					homeFragment.addBanner(activity);

				if (homeFragment != null)
					ft.detach(homeFragment);

				if (dealsFragment != null)
					ft.detach(dealsFragment);
				if (moreFragment != null)
					ft.detach(moreFragment);

				System.out.println("DafaultCall: " + tabId);

				// Every switch creates a fresh fragment instance; only the Price Alart tab
				// restarts the polling schedule.
				if (tabId.equalsIgnoreCase("Home")) {

					ft.replace(R.id.realtabcontent, new HomeFragement(), "Home");

				} else if (tabId.equalsIgnoreCase("Price Alart")) {

					ft.replace(R.id.realtabcontent, new DealsPageFragment(),
							"Price Alart");
					datacontinuousfetch();

				} else if (tabId.equalsIgnoreCase("More")) {
					ft.replace(R.id.realtabcontent, new MoreFragement(), "More");
				}

				ft.commit();
			}
		};
		tHost.setOnTabChangedListener(tabChangeListener);

		TabHost.TabSpec tSpecHome = tHost.newTabSpec("Home");
		tSpecHome
				.setIndicator(
						"Home",
						getResources().getDrawable(R.drawable.tab_home));
		tSpecHome.setContent(new DummyTabContent(getBaseContext()));
		tHost.addTab(tSpecHome);

		// The tab id is "Price Alart" even though its label reads Deals; onTabChanged matches on
		// the id.
		TabHost.TabSpec tSpecDeals = tHost.newTabSpec("Price Alart");
		tSpecDeals
				.setIndicator(
						"Deals",
						getResources().getDrawable(R.drawable.tab_search));
		tSpecDeals.setContent(new DummyTabContent(getBaseContext()));
		tHost.addTab(tSpecDeals);

		TabHost.TabSpec tSpecMore = tHost.newTabSpec("More");
		tSpecMore
				.setIndicator("More",
						getResources().getDrawable(R.drawable.tab_more));
		tSpecMore.setContent(new DummyTabContent(getBaseContext()));
		tHost.addTab(tSpecMore);

	}

	private void datacontinuousfetch() {
		// Shutting down the previous scheduler keeps only one polling loop alive, since both
		// onResume and the tab listener call this method.
		if (scheduler != null)
			scheduler.shutdown();
		scheduler = Executors
				.newSingleThreadScheduledExecutor();

		// Runs immediately (initial delay 0) and then every 5 seconds on the scheduler thread. The
		// toast is therefore posted to the UI thread, and each tick starts a new PriceAlartShow.
		scheduler.scheduleAtFixedRate(new Runnable() {
			public void run() {

				if (!checkNetwork()) {
					// Toasts must be shown on the UI thread
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(getApplicationContext(),
									"No active internet connection ...",
									Toast.LENGTH_SHORT).show();
						}
					});
				} else {

					PriceAlartShow Pshow = new PriceAlartShow();
					Pshow.setOnResultsListener(TabAccessActivity.this);
					Pshow.execute();

				}

			}

		}, 0, 5, TimeUnit.SECONDS);
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		tHost = null;
		// Stops the polling loop so no further requests are started after the activity is
		// destroyed.
		if (scheduler != null)
			scheduler.shutdown();

	}

	@Override
	public void onResultsSucceeded(String result) {
		setview(result);
		System.out.println("333333333333333" + result);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		datacontinuousfetch();
	}

	private void setview(String result) {

		// The badge is created once and reused for every later result.
		if (badge == null)
			badge = new BadgeView(this, tabs, 1);
		badge.setBadgePosition(5);
		int pricealart = 0;
		try {

			// A null or non-numeric result throws NumberFormatException, leaving pricealart at 0
			// so the badge is hidden. For example, "3" shows the badge with text 3, while "0"
			// hides it.
			pricealart = Integer.parseInt(result);
		} catch (NumberFormatException e) {
			System.out.println("check" + e);
			e.printStackTrace();

		}
		if (pricealart == 0) {
			badge.hide();
		} else {
			badge.show();
		}

		// The raw result string is set as the badge text even when the badge is hidden.
		badge.setText(result);
	}

	/**
	 * Makes the same count request as PriceAlartShow, but only stores the count in Util.pricealart
	 * and logs it, with no listener callback.
	 */
	public class prictalartdata extends AsyncTask<Void, Void, Void> {

		JSONObject jsonobject = null;
		JSONArray jsonarray = null;
		private String jsonStr;
		private String msg;
		private String priceindex;

		private String url = "http://www.store.example/webservice/webservice.php?method=get_pricealert_num&deviceid="
				+ Util.androidid;

		@Override
		protected Void doInBackground(Void... params) {
			jsonStr = Jsonparser.getJSONfromURL(url);
			System.out.println("tttttttt" + jsonStr);
			if (jsonStr != null) {
				try {

					jsonarray = new JSONArray(jsonStr);
					for (int i = 0; i < jsonarray.length(); i++) {
						jsonobject = jsonarray.getJSONObject(i);
						priceindex = jsonobject.getString("count");
						Util.pricealart = jsonobject.getString("count");

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			Utils.str = msg;
			System.out.println("tttttttt" + url);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			System.out.println("ABCD" + Util.pricealart);

		}
	}

}
