/*
 * Backs a list in which row i shows images[i] and images2[i] side by side, and each picture opens
 * urls1[i] or urls2[i]. Only names sets the row count and the item, so every other array must be
 * at least names.length long, or getView throws ArrayIndexOutOfBoundsException. getView inflates
 * deals_row only when there is no recycled row, then rebinds both pictures through link. A tap
 * starts an ACTION_VIEW intent from the hosting activity.
 */
package b3net.org.techiesmartstore;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

// Rows of two deal pictures; a picture opens its deal link in the browser
public class DealsCustomAdapter extends BaseAdapter {

	FragmentActivity con;
	String[] names;
	int[] images, images2;
	String[] urls1, urls2;

	public DealsCustomAdapter(FragmentActivity activity, String[] names, int[] images,
			int[] images2, String[] urls1, String[] urls2) {
		con = activity;
		this.names = names;
		this.images = images;
		this.images2 = images2;
		this.urls1 = urls1;
		this.urls2 = urls2;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is rebound in full: setOnClickListener replaces the previous listener, so
		// a reused row never opens the link of the position it showed before.
		View row = convertView;
		if (row == null)
			row = con.getLayoutInflater().inflate(R.layout.deals_row, parent, false);
		link((ImageView) row.findViewById(R.id.deal_image1), images[position], urls1[position]);
		link((ImageView) row.findViewById(R.id.deal_image2), images2[position], urls2[position]);
		return row;
	}

	private void link(ImageView image, int picture, final String url) {
		image.setImageResource(picture);
		image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
	}
}
