/*
 * Drives the Deals tab through the activity. It picks a row on screen, reads which drawable
 * resources its two pictures were made from, and checks that a tap on a picture asks the system to
 * view the matching urlLst2 entry.
 */
package b3net.org.techiesmartstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabWidget;

import org.junit.Test;

public class DealsTest extends StoreAppTest {

	@Test
	public void dealPictureOpensItsLink() {
		start(THREE_ALERTS);
		click(((TabWidget) find(android.R.id.tabs)).getChildTabViewAt(1));
		assertTrue(shown() instanceof DealsPageFragment);
		ListView list = find(R.id.lv_deals);
		assertEquals(8, list.getAdapter().getCount());
		// getChildAt counts on-screen children, so index 2 is adapter position 2 only while the
		// list is at its top.
		ViewGroup row = (ViewGroup) list.getChildAt(2);
		ImageView left = (ImageView) row.getChildAt(0), right = (ImageView) row.getChildAt(1);
		assertEquals(R.drawable.deals5, shadowOf(left.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.deals6, shadowOf(right.getDrawable()).getCreatedFromResId());
		click(right);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(DealsPageFragment.urlLst2[2], view.getDataString());
	}
}
