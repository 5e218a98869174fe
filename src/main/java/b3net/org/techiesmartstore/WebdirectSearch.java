/*
 * Builds the search address from the typed text, encoded as UTF-8 form data, so "usb cable & co"
 * becomes usb+cable+%26+co, followed by Util.androidid.
 */
package b3net.org.techiesmartstore;

import b3net.org.techiesmartstore.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

// The store's search results for the text typed in the search box
public class WebdirectSearch extends Websearchview {

	@Override
	protected String pageUrl(String text) {
		try {
			return "http://www.storefront.example/?route=product/search&search="
					+ URLEncoder.encode(text, "UTF-8") + "&deviceid=" + Util.androidid;
		} catch (UnsupportedEncodingException e) {
			// Every Java runtime must support UTF-8, so this branch only satisfies the checked
			// exception.
			throw new AssertionError(e);
		}
	}
}
