/*
 * Gives Webfragement the keys pathurl and productname, and passes the address it is given through
 * unchanged as the page to load.
 */
package b3net.org.techiesmartstore;

// The product page of a price alert, loaded as the store gave it
public class WebPriceview extends Webfragement {

	public WebPriceview() {
		pathKey = "pathurl";
		nameKey = "productname";
	}

	@Override
	protected String pageUrl(String url) {
		return url;
	}
}
