/*
 * A plain holder for two strings, msg and noalart, with a getter and setter for each.
 */
package b3net.org.techiesmartstore.util;

public class Priceindicater {
	
	String msg,noalart;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getNoalart() {
		return noalart;
	}

	public void setNoalart(String noalart) {
		this.noalart = noalart;
	}

}
