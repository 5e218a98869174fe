/*
 * Downloads the category tree in the background. Each top-level JSON object becomes a Category
 * holding name, cid, href and column. Its children array is turned into a list of Subcategory
 * objects attached to that Category. The finished list is both returned and appended to the shared
 * Util.headertotal. A non-cancelable progress dialog stays up from onPreExecute until
 * onPostExecute dismisses it, and onPostExecute does nothing else with the result.
 */
package b3net.org.techiesmartstore;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import b3net.org.techiesmartstore.parser.Jsonparser;
import b3net.org.techiesmartstore.util.Category;
import b3net.org.techiesmartstore.util.Subcategory;
import b3net.org.techiesmartstore.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailsfatch extends
		AsyncTask<ArrayList<Category>, Void, ArrayList<Category>> {

	ProgressDialog pDialog;
	private JSONArray categories;
	String url = "http://www.store.example/webservice/webservice.php?method=get_category";
	ArrayList<Category> header = new ArrayList<Category>();
    Context con;
	

	public ProductDetailsfatch(Context context) {
		con = context;
	}

	@Override
	protected ArrayList<Category> doInBackground(ArrayList<Category>... params) {
		String jsonStr = Jsonparser.getJSONfromURL(url);

		if (jsonStr != null) {
			// A JSONException anywhere (a missing key, or children not being an array) stops
			// parsing. Categories already added stay in header and are still published.
			try {

				categories = new JSONArray(jsonStr);
				for (int i = 0; i < categories.length(); i++) {
					JSONObject c = categories.getJSONObject(i);
					Category cat = new Category();
					String headname = c.getString("name");
					String headcid = c.getString("cid");
					String headpath = c.getString("href");
					String col = c.getString("column");

					cat.setName(headname);
					cat.setPath_id(headpath);
					cat.setCat_id(headcid);
					cat.setColumn(col);

					JSONArray children = c.getJSONArray("children");
					ArrayList<Subcategory> subcategories = new ArrayList<Subcategory>();
					for (int j = 0; j < children.length(); j++) {
						Subcategory sub_cat = new Subcategory();

						JSONObject child = children.getJSONObject(j);

						String subname = child.getString("name");
						String subpath = child.getString("href");
						String subid = child.getString("cid");

						sub_cat.setChi_cat_id(subid);
						sub_cat.setChi_name(subname);
						sub_cat.setChi_path_id(subpath);

						subcategories.add(sub_cat);

					}

					cat.setSub_cat(subcategories);
					header.add(cat);

					// header.get(i) is the category just added, since exactly one is added per
					// pass of the loop.
					System.out.println("222222222" + header.get(i).getName());
				}
			} catch (final JSONException e) {
				e.printStackTrace();

			}
		} else {
			Log.e("ServiceHandler", "Couldn't get any data from the url");
		}

		// addAll appends rather than replaces, so every run adds its categories to
		// Util.headertotal again. After a null response, an empty list is appended.
		Util.headertotal.addAll(header);
		return header;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// Built from the Context passed to the constructor; setCancelable(false) stops the back
		// key from closing it while the request runs.
		pDialog = new ProgressDialog(con);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();
	}

	@Override
	protected void onPostExecute(ArrayList<Category> result) {
		super.onPostExecute(result);

		if (pDialog.isShowing()) {
			pDialog.dismiss();
		}
		System.out.println("222222222" + result);

	}

}
