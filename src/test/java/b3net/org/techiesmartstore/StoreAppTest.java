/*
 * Shared base for the app's Robolectric tests. Before each test it starts a StoreService that the
 * app's HTTP goes through, and after each test it stops it. start sets the device's ANDROID_ID,
 * sets the network state, and brings TabAccessActivity up to a focused, visible window. The
 * helpers tap views and run the main looper, so posted work and fragment transactions finish
 * before each check.
 */
package b3net.org.techiesmartstore;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import store.StoreService;

// Starts the store stand-in and the tab screen on a device, as the app is started
@RunWith(RobolectricTestRunner.class)
public abstract class StoreAppTest {
	/**
	 * The tests expect the store to answer the first device with three price alerts and the second
	 * with one.
	 */
	static final String THREE_ALERTS = "5a1b2c3d4e5f6071", ONE_ALERT = "0c9d8e7f6a5b4c3d";

	StoreService store;
	TabAccessActivity activity;
	ActivityController<TabAccessActivity> controller;

	@Before
	public void startStore() throws Exception {
		store = new StoreService();
		store.useAsProxy();
	}

	@After
	public void stopStore() {
		store.stop();
	}

	TabAccessActivity start(String deviceId) {
		return start(deviceId, true);
	}

	// the device's networks, named as Android names them; wifi is connected when online
	TabAccessActivity start(String deviceId, boolean online) {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, deviceId);
		controller = Robolectric.buildActivity(TabAccessActivity.class);
		ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		String[] names = { "MOBILE", "WIFI" };
		// TYPE_MOBILE is 0 and TYPE_WIFI is 1, so the loop covers both, and names[type] gives each
		// its type name.
		for (int type = ConnectivityManager.TYPE_MOBILE; type <= ConnectivityManager.TYPE_WIFI; type++) {
			boolean connected = online && type == ConnectivityManager.TYPE_WIFI;
			NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
					: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
			ReflectionHelpers.setField(info, "mTypeName", names[type]);
			shadowOf(cm).setNetworkInfo(type, info);
		}
		activity = controller.setup().windowFocusChanged(true).get();
		// the window manager shows the window, as it does on a device (Robolectric leaves it hidden)
		ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
				"handleAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
		idle();
		return activity;
	}

	// starts the tab screen and waits until the Home tab shows the categories
	GridView loadHome(String deviceId) {
		start(deviceId);
		GridView grid = find(R.id.gridview);
		waitFor("the categories", () -> grid.getChildCount() > 0);
		return grid;
	}

	static void waitFor(String what, BooleanSupplier done) {
		// Polls every 10 ms for up to 10 seconds, running the main looper before each check so
		// that main-thread results of background work appear; after that the test fails with the
		// given label.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end;) {
			idle();
			if (done.getAsBoolean())
				return;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("timed out waiting for " + what);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void click(View view) {
		view.performClick();
		// Idling after the tap runs the resulting transaction or posted work before the next
		// check.
		idle();
	}

	Fragment shown() {
		// Every tab and page fragment goes into R.id.realtabcontent, so this is the page on
		// screen.
		return activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
	}

	<T extends View> T find(int id) {
		return activity.findViewById(id);
	}
}
