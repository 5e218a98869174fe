/*
 * Builds the category grid from the shared static list Util.headertotal, which must be filled
 * before the grid asks for its count. Each cell is a grid_item TextView that shows a category's
 * name. A tap replaces the fragment in R.id.realtabcontent with a Listofdata that gets the cell's
 * position under "id". The transaction goes on the back stack as "Gride", so Back returns to the
 * grid.
 */
package b3net.org.techiesmartstore;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import b3net.org.techiesmartstore.util.Util;

// One cell per category; a cell opens that category's subcategory list
public class GrideviewAdapter extends BaseAdapter {

	FragmentActivity con;

	public GrideviewAdapter(FragmentActivity activity) {
		con = activity;
	}

	@Override
	public int getCount() {
		return Util.headertotal.size();
	}

	@Override
	public Object getItem(int position) {
		return Util.headertotal.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView cell = (TextView) convertView;
		if (cell == null)
			cell = (TextView) LayoutInflater.from(con).inflate(R.layout.grid_item, parent, false);
		cell.setText(Util.headertotal.get(position).getName());
		cell.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Listofdata list = new Listofdata();
				Bundle bundle = new Bundle();
				// Only the index into Util.headertotal is passed, not the Category itself.
				bundle.putInt("id", position);
				list.setArguments(bundle);
				FragmentTransaction ft = con.getSupportFragmentManager().beginTransaction();
				ft.replace(R.id.realtabcontent, list, "Gride");
				ft.addToBackStack("Gride");
				ft.commit();
			}
		});
		return cell;
	}
}
