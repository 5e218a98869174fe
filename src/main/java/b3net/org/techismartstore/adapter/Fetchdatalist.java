/*
 * A list adapter for subcategories. The constructor copies each Subcategory's name and path id
 * into two parallel lists, and every row shows the entries at its position from both lists. Rows
 * come only from those copies, so replacing head through setHead does not change what is shown.
 */
package b3net.org.techismartstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import b3net.org.techiesmartstore.R;
import b3net.org.techiesmartstore.util.Subcategory;

import java.util.ArrayList;

public class Fetchdatalist extends BaseAdapter {

    Context con;
	ArrayList<Subcategory> head;
	ArrayList<String> subcatlist=new ArrayList<String>();
	ArrayList<String> subcatlist_id=new ArrayList<String>();

    public Fetchdatalist( Context mainActivity,ArrayList<Subcategory> header){
		con = mainActivity;
		head=header;

		// Index j of subcatlist and subcatlist_id always refers to the same Subcategory.
		for(int j=0;j<head.size();j++)
		{
			subcatlist.add(head.get(j).getChi_name());
			subcatlist_id.add(head.get(j).getChi_path_id());
		}

		System.out.println("000000000000000000000"+subcatlist);

    }
	@Override
	public int getCount() {
		return subcatlist.size();
	}

	@Override
	public Object getItem(int position) {
		return subcatlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the name's hash, so two rows with equal names share an id.
		return subcatlist.get(position).hashCode();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null)
		{
			// A view is inflated only when no recycled view is given; a reused view just gets new
			// text.
			view = ((LayoutInflater) con
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.list_item, null);
		}

		TextView nameText = (TextView)view.findViewById(R.id.name);
		TextView pathText = (TextView)view.findViewById(R.id.pathidid);

		nameText.setText(subcatlist.get(position));
		pathText.setText(subcatlist_id.get(position));

		return view;
	}

	public ArrayList<Subcategory> getHead() {
		return head;
	}

	public void setHead(ArrayList<Subcategory> head) {
		this.head = head;
	}




}
