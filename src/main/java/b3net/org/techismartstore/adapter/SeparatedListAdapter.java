/*
 * Flattens several child adapters into one list, putting a header row before each section's rows.
 * locate maps every flat position to a section and a row inside it. getItem, getItemViewType,
 * isEnabled and getView all branch on that mapping. Header positions use list_header, are disabled
 * and return their title as the item; the other positions are handed to the section's own adapter.
 * Two view types keep recycled header views apart from row views.
 */
package b3net.org.techismartstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import b3net.org.techiesmartstore.R;

import java.util.ArrayList;

// Sections one after another, each a header row that can't be tapped, then that section's rows
public class SeparatedListAdapter extends BaseAdapter {

	private static final int TYPE_HEADER = 0, TYPE_ROW = 1;
	private final ArrayList<String> titles = new ArrayList<String>();
	private final ArrayList<Adapter> sections = new ArrayList<Adapter>();
	private final Context con;

	public SeparatedListAdapter(Context context) {
		con = context;
	}

	public void addSection(String title, Adapter adapter) {
		titles.add(title);
		sections.add(adapter);
	}

	// {section, row in that section}; the row is -1 for the section's header
	private int[] locate(int position) {
		// Each section takes its count plus one for its header. With sections of 3 and 2 rows,
		// position 5 skips the first section (size 4) and leaves 1, which is row 0 of section 1;
		// position 4 leaves 0, which is row -1, that section's header. A position at or past
		// getCount runs out of sections, and get throws.
		for (int s = 0;; s++) {
			int size = sections.get(s).getCount() + 1;
			if (position < size)
				return new int[] { s, position - 1 };
			position -= size;
		}
	}

	@Override
	public int getCount() {
		int count = 0;
		for (Adapter adapter : sections)
			count += adapter.getCount() + 1;
		return count;
	}

	@Override
	public Object getItem(int position) {
		int[] at = locate(position);
		return at[1] < 0 ? titles.get(at[0]) : sections.get(at[0]).getItem(at[1]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ROW;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItemViewType(position) == TYPE_ROW;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int[] at = locate(position);
		if (at[1] >= 0)
			return sections.get(at[0]).getView(at[1], convertView, parent);
		TextView header = (TextView) convertView;
		if (header == null)
			header = (TextView) LayoutInflater.from(con).inflate(R.layout.list_header, parent, false);
		header.setText(titles.get(at[0]));
		return header;
	}
}
