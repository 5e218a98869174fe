/*
 * A serializable bean for a subcategory that holds its display name, path id and category id, each
 * read and set through its accessors.
 */
package b3net.org.techiesmartstore.util;

import java.io.Serializable;

public class Subcategory implements Serializable{

	/**
	 * Fixed at 1, so stored serialized forms keep matching while the fields stay unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private 	String chi_name;    
	private 	String chi_path_id;
	private 	String chi_cat_id;
	
	public String getChi_name() {
		return chi_name;
	}
	public void setChi_name(String chi_name) {
		this.chi_name = chi_name;
	}
	public String getChi_path_id() {
		return chi_path_id;
	}
	public void setChi_path_id(String chi_path_id) {
		this.chi_path_id = chi_path_id;
	}
	public String getChi_cat_id() {
		return chi_cat_id;
	}
	public void setChi_cat_id(String chi_cat_id) {
		this.chi_cat_id = chi_cat_id;
	}
	
	
}
