/*
 * Covers the Home tab's search box. Typed text brings up subcategory suggestions, and a suggestion
 * opens its subcategory page. The search button opens results for the typed text, or does nothing
 * when the box is empty. Suggestions are read from the popup's adapter only while the popup shows,
 * and each wait polls until they match exactly.
 */
package b3net.org.techiesmartstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SearchTest extends StoreAppTest {

	AutoCompleteTextView box;

	void focusSearchBox() {
		loadHome(THREE_ALERTS);
		box = find(R.id.auto);
		box.requestFocus();
		shadowOf(activity).setCurrentFocus(box); // Robolectric keeps its own record of the focus
	}

	// types the text, then waits until the suggestions that show are the expected ones
	void assertSuggests(String text, String... expected) {
		box.setText(text);
		// Waiting rather than checking once lets the filtering finish, since AutoCompleteTextView
		// filters on a worker thread.
		waitFor(text + " to suggest " + List.of(expected), () -> suggestions().equals(List.of(expected)));
	}

	List<String> suggestions() {
		List<String> shown = new ArrayList<>();
		ListAdapter adapter = box.getAdapter();
		// A closed popup counts as no suggestions, so assertSuggests with no names checks that
		// nothing is offered.
		if (box.isPopupShowing())
			for (int i = 0; i < adapter.getCount(); i++)
				shown.add(((TextView) adapter.getView(i, null, new FrameLayout(activity))
						.findViewById(android.R.id.text1)).getText().toString());
		return shown;
	}

	@Test
	public void suggestionOpensItsSubcategoryPage() {
		focusSearchBox();
		assertSuggests("sm", "Smartphones", "Smart Watches");
		click(box.getAdapter().getView(1, null, new FrameLayout(activity)));
		assertTrue(shown() instanceof Websearchview);
		assertEquals("Smart Watches", ((TextView) find(R.id.tv_web)).getText().toString());
		assertEquals("http://www.storefront.example/?route=product/category&path=20_29&deviceid=" + THREE_ALERTS,
				shadowOf((WebView) find(R.id.web_store)).getLastLoadedUrl());
		click(find(R.id.imageView_back));
		assertTrue(shown() instanceof HomeFragement);
	}

	@Test
	public void suggestionsMatchTheStartOfNamesInAnyCase() {
		focusSearchBox();
		assertSuggests("SPE", "Speakers");
		// Matching is only at the start of a name, so Smartphones and Head "Pro" Phones are not
		// offered for "phones".
		assertSuggests("phones");
	}

	@Test
	public void searchButtonOpensTheResultsForTheTypedText() {
		focusSearchBox();
		box.setText("usb cable & co");
		click(find(R.id.delete));
		assertTrue(shown() instanceof WebdirectSearch);
		assertEquals("SEARCH RESULT", ((TextView) find(R.id.tv_web)).getText().toString());
		// Form encoding turns spaces into + and & into %26.
		assertEquals("http://www.storefront.example/?route=product/search&search=usb+cable+%26+co&deviceid="
				+ THREE_ALERTS, shadowOf((WebView) find(R.id.web_store)).getLastLoadedUrl());
		// Opening the results clears the box.
		assertEquals("", box.getText().toString());
		click(find(R.id.imageView_back));
		assertTrue(shown() instanceof HomeFragement);
	}

	@Test
	public void searchButtonDoesNothingWhenTheBoxIsEmpty() {
		focusSearchBox();
		HomeFragement home = (HomeFragement) shown();
		click(find(R.id.delete));
		// The same HomeFragement stays, and nothing is put on the back stack.
		assertEquals(home, shown());
		assertFalse(activity.getSupportFragmentManager().getBackStackEntryCount() > 0);
	}
}
