/*
 * Static fields shared across the app: the category list, the price alert count text and the
 * device id.
 */
package b3net.org.techiesmartstore.util;

import java.util.ArrayList;

public class Util {
	public static ArrayList<Category> headertotal = new ArrayList<Category>();
	public static String pricealart="";
	public static String androidid ;
}
