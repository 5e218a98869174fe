/*
 * Drives a ProgressBar that the caller owns from page loads: each start makes it visible, and each
 * finish sets it to GONE so it takes no space.
 */
package b3net.org.techiesmartstore;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

// Shows the progress bar while a page loads, and opens links in the same view
public class MyWebclientView extends WebViewClient {

	private ProgressBar progressbar;

	public MyWebclientView(ProgressBar progressbar) {
		this.progressbar = progressbar;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true after loading the link here keeps every navigation inside this WebView.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		progressbar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		progressbar.setVisibility(View.GONE);
	}
}
