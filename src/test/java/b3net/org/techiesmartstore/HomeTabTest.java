/*
 * Covers the Home tab: the categories that fill the grid and the search box, the subcategory list
 * a cell opens, the browse-all list, the best-selling page with its own Back handling, and entity
 * decoding. Pages are checked by the fragment in R.id.realtabcontent and by the last URL each
 * WebView was asked to load. Back arrows prove the back stack returns to HomeFragement.
 */
package b3net.org.techiesmartstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import b3net.org.techiesmartstore.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class HomeTabTest extends StoreAppTest {

	/**
	 * Reads every adapter position, header rows included, so the check uses what the adapter holds
	 * rather than what has been drawn.
	 */
	static List<String> texts(ListView list) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			texts.add(list.getAdapter().getItem(i).toString());
		return texts;
	}

	// opens the list's row as a tap does, then checks the category page that it shows
	void openRow(ListView list, int position, String name, String path) {
		// position is also used as a child index, which matches only while the list is at its top;
		// idle lets the resulting fragment transaction run.
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		idle();
		assertTrue(shown() instanceof Webfragement);
		assertEquals(name, ((TextView) find(R.id.tv_web)).getText().toString());
		assertEquals("http://www.storefront.example/?route=product/category&" + path + "&deviceid=" + THREE_ALERTS,
				shadowOf((WebView) find(R.id.web_store)).getLastLoadedUrl());
	}

	@Test
	public void homeTabShowsTheDecodedCategories() {
		GridView grid = loadHome(THREE_ALERTS);
		// loadHome has already waited for the grid, so the latest dialog must be the wait dialog,
		// already closed.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please wait...", shadowOf(dialog).getMessage().toString());
		assertFalse(dialog.isShowing());
		List<String> cells = new ArrayList<>();
		for (int i = 0; i < grid.getChildCount(); i++)
			cells.add(((TextView) grid.getChildAt(i)).getText().toString());
		assertEquals(List.of("Phones & Tablets", "Laptops", "TV & Audio", "Cameras"), cells);
		// 9 matches the nine subcategory rows that the browse list below shows, which has 13 rows:
		// 4 category headers plus those 9.
		assertEquals(9, ((AutoCompleteTextView) find(R.id.auto)).getAdapter().getCount());
	}

	@Test
	public void gridCellListsItsSubcategoriesAndOpensTheirPages() {
		GridView grid = loadHome(THREE_ALERTS);
		click(grid.getChildAt(2));
		assertTrue(shown() instanceof Listofdata);
		ListView list = find(R.id.list1);
		// Row 0 is the category's own name as a disabled header, which puts Speakers at position
		// 2.
		assertEquals(List.of("TV & Audio", "Televisions", "Speakers", "Head \"Pro\" Phones"), texts(list));
		assertFalse(list.getAdapter().isEnabled(0));
		assertTrue(list.getAdapter().isEnabled(1));
		openRow(list, 2, "Speakers", "path=25_33");
		click(find(R.id.imageView_back));
		assertTrue(shown() instanceof Listofdata);
		click(find(R.id.imageView_back));
		assertTrue(shown() instanceof HomeFragement);
	}

	@Test
	public void leavingWhileTheCategoriesLoadStillStoresThem() {
		// Queues every AsyncTask body instead of running it, so the activity is destroyed before
		// the categories arrive. Then it runs the queued work by hand; the 4 categories must still
		// reach Util.headertotal.
		Queue<Runnable> background = new ConcurrentLinkedQueue<>();
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		start(THREE_ALERTS);
		controller.pause().stop().destroy();
		for (Runnable task; (task = background.poll()) != null;)
			task.run();
		idle();
		assertEquals(4, Util.headertotal.size());
	}

	@Test
	public void browseCategoriesListsEverySection() {
		loadHome(THREE_ALERTS);
		click(find(R.id.home_ll_subheader_browsecat));
		assertTrue(shown() instanceof BrowseCategory);
		ListView list = find(R.id.browse_listview);
		assertEquals(List.of("Phones & Tablets", "Smartphones", "Tablets", "Smart Watches", "Laptops", "Gaming Laptops",
				"Ultrabooks", "TV & Audio", "Televisions", "Speakers", "Head \"Pro\" Phones", "Cameras",
				"Digital Cameras"), texts(list));
		// Position 5: the Phones & Tablets header and its three rows take 0 to 3, the Laptops
		// header takes 4.
		openRow(list, 5, "Gaming Laptops", "path=18_46");
		click(find(R.id.imageView_back));
		click(find(R.id.imageView_back));
		assertTrue(shown() instanceof HomeFragement);
	}

	@Test
	public void bestSellingGoesBackInItsPageThenLeaves() {
		loadHome(THREE_ALERTS);
		click(find(R.id.home_ll_subheader_pricealart));
		assertTrue(shown() instanceof BestSellingFragment);
		assertEquals("BEST SELLING", ((TextView) find(R.id.tv_bestselling_header)).getText().toString());
		WebView web = find(R.id.wv_bestselling);
		String page = "http://www.gadgetshop.example/best-selling/", link = "http://www.gadgetshop.example/p/1";
		assertEquals(page, shadowOf(web).getLastLoadedUrl());
		ProgressBar progress = find(R.id.pb_bestselling);
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadowOf(web).performSuccessfulPageLoadClientCallbacks();
		// The client must claim the link and load it in the same WebView, which then reports it as
		// the last loaded URL.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		idle();
		assertEquals(link, shadowOf(web).getLastLoadedUrl());
		assertEquals(View.GONE, progress.getVisibility());
		// With two history entries the page can go back, so the first Back must call goBack once
		// and keep the fragment; the second Back leaves it.
		shadowOf(web).pushEntryToHistory(page);
		shadowOf(web).pushEntryToHistory(link);
		click(find(R.id.imageView_back));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertTrue(shown() instanceof BestSellingFragment);
		click(find(R.id.imageView_back));
		assertTrue(shown() instanceof HomeFragement);
	}

	@Test
	public void decodesHtmlEntities() {
		// ProductDetailsfatch1 is an inner class, so it needs a HomeFragement instance;
		// filterDecode is called without running the task.
		HomeFragement.ProductDetailsfatch1 fetch = new HomeFragement().new ProductDetailsfatch1(null);
		assertEquals("A & B <C> \"D\" 'E' F©®",
				fetch.filterDecode("A &amp; B &lt;C&gt; &quot;D&quot; &apos;E&apos;&nbsp;F&copy;&reg;"));
	}
}
