/*
 * Covers the price alerts reached from the third tab's options page. It checks each row's name,
 * price text and top-left pixel, the product page a row opens, removal at the store, and the
 * restart when the last alert goes. NATIVE graphics mode gives the downloaded pictures real pixels
 * that can be read.
 */
package b3net.org.techiesmartstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import b3net.org.techiesmartstore.parser.Jsonparser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PriceAlertsTest extends StoreAppTest {

	ListView openAlerts(String deviceId) {
		start(deviceId);
		click(((TabWidget) find(android.R.id.tabs)).getChildTabViewAt(2));
		assertTrue(shown() instanceof MoreFragement);
		click(find(R.id.option_pricealert));
		ListView list = find(R.id.price_listview);
		// The list counts as ready once every adapter position has a child view, which holds only
		// while all alerts fit on screen.
		waitFor("the alerts", () -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getCount());
		return list;
	}

	// the names of the rows that show, and the colour of their pictures
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Rows that are not VISIBLE are left out, so the result lists only what shows.
			if (row.getVisibility() != View.VISIBLE)
				continue;
			ImageView picture = row.findViewById(R.id.list_image);
			rows.add(((TextView) row.findViewById(R.id.tvCity)).getText() + " / "
					+ ((TextView) row.findViewById(R.id.tvCondition)).getText() + " / "
					+ Integer.toHexString(((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0)));
		}
		return rows;
	}

	/**
	 * Asks the store directly, through the same Jsonparser, how many alerts the device has.
	 */
	String storeCount(String deviceId) {
		return Jsonparser.getJSONfromURL(
				"http://www.store.example/webservice/webservice.php?method=get_pricealert_num&deviceid=" + deviceId);
	}

	@Test
	public void listsTheDevicesAlertsAndOpensAProductPage() {
		ListView list = openAlerts(THREE_ALERTS);
		// Waits until no row still has the pixel ff9e9e9e, then checks each picture's own colour.
		waitFor("the pictures", () -> !rows(list).toString().contains("ff9e9e9e"));
		assertEquals(List.of("Galaxy Tab 10 / Rs: 1299.00 / ff00838f", "Ultrabook 13 / Rs: 54999.50 / ff4527a0",
				"Smart Speaker / Rs: 12.50 / fff9a825"), rows(list));
		click(list.getChildAt(1));
		WebPriceview page = (WebPriceview) shown();
		assertEquals("Ultrabook 13", ((TextView) find(R.id.tv_web)).getText().toString());
		// The address is loaded exactly as the store gave it, with no device id appended, unlike
		// the category and search pages.
		assertEquals("http://www.storefront.example/?route=product/product&product_id=43",
				shadowOf((android.webkit.WebView) find(R.id.web_store)).getLastLoadedUrl());
		click(find(R.id.imageView_back));
		assertTrue(shown() instanceof PriceAlartFragement);
	}

	@Test
	public void removesAnAlertAtTheStore() {
		ListView list = openAlerts(THREE_ALERTS);
		click(list.getChildAt(0).findViewById(R.id.cross_imageView1));
		// The toast and the store's count of 2 show that the removal reached the server. The list
		// then keeps the other two rows, and no activity is started because alerts remain.
		waitFor("the removal", () -> "Removed Successfully".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("[{\"count\":\"2\"}]", storeCount(THREE_ALERTS));
		waitFor("the pictures", () -> !rows(list).toString().contains("ff9e9e9e"));
		assertEquals(List.of("Ultrabook 13 / Rs: 54999.50 / ff4527a0", "Smart Speaker / Rs: 12.50 / fff9a825"),
				rows(list));
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void removingTheLastAlertStartsTheTabScreenAnew() {
		ListView list = openAlerts(ONE_ALERT);
		click(list.getChildAt(0).findViewById(R.id.cross_imageView1));
		// With no alert left, the screen starts TabAccessActivity again; starting it afresh for
		// the same device must leave the badge GONE.
		waitFor("the new start", () -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent restart = shadowOf(activity).getNextStartedActivity();
		assertEquals(TabAccessActivity.class.getName(), restart.getComponent().getClassName());
		TabAccessActivity anew = start(ONE_ALERT);
		waitFor("the badge", () -> TabAccessActivityTest.badge(anew) != null);
		assertEquals(View.GONE, TabAccessActivityTest.badge(anew).getVisibility());
	}

	@Test
	public void optionsScreenShowsItsPage() {
		OptionsActivity options = Robolectric.setupActivity(OptionsActivity.class);
		assertEquals("Price Alert", ((TextView) options.findViewById(R.id.option_pricealert)).getText().toString());
	}
}
