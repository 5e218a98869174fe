/*
 * One static string shared by the whole process; it is null until something assigns it.
 */
package b3net.org.techiesmartstore.util;

public class Utils {
	// the last message that the web service answered
	public static String str;
}
