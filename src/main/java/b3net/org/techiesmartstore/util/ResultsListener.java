/*
 * A callback that receives a string result through onResultsSucceeded.
 */
package b3net.org.techiesmartstore.util;

public interface ResultsListener {
	public void onResultsSucceeded(String str);
}
