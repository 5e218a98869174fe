/*
 * Mutable holder for one category. GrideviewAdapter shows getName in the grid, and getSub_cat
 * returns the stored list itself, so changes made through it reach this category.
 */
package b3net.org.techiesmartstore.util;

import java.util.ArrayList;

public class Category {

	private String name;
	private String path_id;
	private String cat_id;
	private String column;
	/**
	 * Stays null until setSub_cat is called.
	 */
	private ArrayList<Subcategory> sub_cat;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPath_id(String path_id) {
		this.path_id = path_id;
	}
	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}
	public void setColumn(String column) {
		this.column = column;
	}
	public ArrayList<Subcategory> getSub_cat() {
		return sub_cat;
	}
	public void setSub_cat(ArrayList<Subcategory> sub_cat) {
		this.sub_cat = sub_cat;
	}
}
