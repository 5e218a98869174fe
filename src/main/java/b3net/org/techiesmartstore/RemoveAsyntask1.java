/*
 * Removes one price alert on the server and, on success, hides the list row that belongs to it.
 * The constructor builds the request from the device id and the alert id taken from tag.
 * doInBackground reads msg and the new count from a single JSON object, also updating
 * Util.pricealart. onPostExecute hides v and shows a toast when msg matches the success text.
 */
package b3net.org.techiesmartstore;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import b3net.org.techiesmartstore.parser.Jsonparser;
import b3net.org.techiesmartstore.util.Util;
import b3net.org.techiesmartstore.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoveAsyntask1 extends AsyncTask<String, Void, String> {

	JSONObject jsonobject = null;
	JSONArray jsonarray = null;
	private String jsonStr;
	private String priceindex;
	String url;
	public String msg;
	Context con;
	public static final String MyPREFERENCES = "Priceindex";
	SharedPreferences sharedpreferences;
    View v;

	/**
	 * i is only logged. v must be non-null, since its id is read here.
	 */
	public RemoveAsyntask1(Context context, Object tag, int i, View v2) {
		System.out.println("qqqqqqqqqq"+i);
		url = "http://www.store.example/webservice/webservice.php?method=remove_pricealert&deviceid="+ Util.androidid +"&alertid=" +tag ;
		v =v2;
		con = context;
		System.out.println("dddddddddd"+v.getId());
	}

	@Override
	protected String doInBackground(String... params) {
		jsonStr = Jsonparser.getJSONfromURL(url);

		if (jsonStr != null) {
			try {
				jsonobject = new JSONObject(jsonStr);
				msg = jsonobject.getString("msg");
				priceindex = jsonobject.getString("count");
				Util.pricealart = jsonobject.getString("count");
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Utils.str = msg;
		System.out.println("" + msg);
		return msg;

	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		// A null result from a failed request or parse simply fails this case-insensitive
		// comparison, leaving the row visible.
		if("Removed Successfully".equalsIgnoreCase(result)){
			v.setVisibility(View.GONE);
			Toast.makeText(con, "Removed Successfully", 200).show();
		}

	}
}
