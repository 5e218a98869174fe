/*
 * Only sets the argument keys w_pathid and w_pathname that Webfragement reads; WebdirectSearch
 * builds on it.
 */
package b3net.org.techiesmartstore;

// The store's page for the subcategory that a search suggestion names
public class Websearchview extends Webfragement {

	public Websearchview() {
		pathKey = "w_pathid";
		nameKey = "w_pathname";
	}
}
