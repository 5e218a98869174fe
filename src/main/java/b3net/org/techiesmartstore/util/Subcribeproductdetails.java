/*
 * Plain string holder for one price alert and the product it watches, with no checks or
 * conversion, so values such as the price stay text. Every field stays null until its setter runs.
 */
package b3net.org.techiesmartstore.util;

public class Subcribeproductdetails {

	private String alartid;
	/**
	 * Has a setter but no getter, so it cannot be read back through this class.
	 */
	private String productid;
	private String productimgurl;
	private String productname;
	private String productprice;
	private String producturl;

	public String getAlartid() {
		return alartid;
	}
	public void setAlartid(String alartid) {
		this.alartid = alartid;
	}
	public void setProductid(String productid) {
		this.productid = productid;
	}
	public String getProductimgurl() {
		return productimgurl;
	}
	public void setProductimgurl(String productimgurl) {
		this.productimgurl = productimgurl;
	}
	public String getProductname() {
		return productname;
	}
	public void setProductname(String productname) {
		this.productname = productname;
	}
	public String getProductprice() {
		return productprice;
	}
	public void setProductprice(String productprice) {
		this.productprice = productprice;
	}
	public String getProducturl() {
		return producturl;
	}
	public void setProducturl(String producturl) {
		this.producturl = producturl;
	}
}
