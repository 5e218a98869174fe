/*
 * Robolectric tests of TabAccessActivity's tab bar: each starts the activity for a device id and
 * checks the BadgeView on the second tab against that device's price-alert count, or checks the
 * toast shown instead. badge() walks the view tree and pollers() counts live executor threads.
 * Tests call start first, then waitFor, because the badge is waited for rather than checked at
 * once.
 */
package b3net.org.techiesmartstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;

import b3net.org.techiesmartstore.parser.Jsonparser;
import b3net.org.viewbazar.BadgeView;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TabAccessActivityTest extends StoreAppTest {

	/**
	 * Only the direct children of the tab at index 1 are searched, so the result is null both
	 * before a badge is added and when it is nested deeper.
	 */
	static BadgeView badge(TabAccessActivity activity) {
		ViewGroup tab = (ViewGroup) ((TabWidget) activity.findViewById(android.R.id.tabs)).getChildTabViewAt(1);
		for (int i = 0; i < tab.getChildCount(); i++)
			if (tab.getChildAt(i) instanceof BadgeView)
				return (BadgeView) tab.getChildAt(i);
		return null;
	}

	// threads of scheduled executors, the price-alert count's pollers among them
	static int pollers() {
		int count = 0;
		// The break counts each thread once, and startsWith also matches the executor's nested
		// classes, such as the queue idle workers wait on.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
			for (StackTraceElement frame : stack)
				if (frame.getClassName().startsWith(ScheduledThreadPoolExecutor.class.getName())) {
					count++;
					break;
				}
		return count;
	}

	@Test
	public void showsTheDevicesAlertCountOnTheDealsTabAndRefreshesIt() {
		start(THREE_ALERTS);
		assertEquals(3, ((TabWidget) find(android.R.id.tabs)).getTabCount());
		waitFor("the badge", () -> badge(activity) != null);
		assertEquals("3", badge(activity).getText().toString());
		assertEquals(View.VISIBLE, badge(activity).getVisibility());
		assertTrue(shown() instanceof HomeFragement);
		// Removes alert 302 of the same device outside the app, so the badge can only change from
		// 3 to 2 if the activity fetches the count again.
		Jsonparser.getJSONfromURL("http://www.store.example/webservice/webservice.php?method=remove_pricealert&deviceid="
				+ THREE_ALERTS + "&alertid=302");
		waitFor("the count to be refreshed", () -> "2".equals(badge(activity).getText().toString()));
	}

	@Test
	public void pollsTheCountOnOneThreadUntilDestroyed() {
		// Other executors' threads may already be alive, so only the difference from this baseline
		// is asserted.
		int before = pollers();
		start(THREE_ALERTS);
		TabWidget tabs = find(android.R.id.tabs);
		// Switching tabs back and forth must not add pollers: after three clicks exactly one more
		// thread is expected.
		click(tabs.getChildTabViewAt(1));
		click(tabs.getChildTabViewAt(0));
		click(tabs.getChildTabViewAt(1));
		waitFor("one poller", () -> pollers() == before + 1);
		controller.pause().stop().destroy();
		waitFor("the polling to stop", () -> pollers() == before);
	}

	@Test
	public void hidesTheBadgeWhenTheDeviceHasNoAlerts() {
		start("1122334455667788");
		waitFor("the badge", () -> badge(activity) != null);
		assertEquals(View.GONE, badge(activity).getVisibility());
	}

	@Test
	public void toastsWhenOffline() {
		// With false the activity starts offline: it shows the toast and never adds a badge, so
		// badge() is checked without waiting.
		start(THREE_ALERTS, false);
		assertEquals("No active internet connection ...", ShadowToast.getTextOfLatestToast());
		assertNull(badge(activity));
	}
}
