/*
 * Background task that asks the web service for this device's price-alert count and delivers it to
 * a ResultsListener on the UI thread. setOnResultsListener must be called before execute, because
 * onPostExecute calls the listener without checking it.
 */
package b3net.org.techiesmartstore;

import android.os.AsyncTask;

import b3net.org.techiesmartstore.parser.Jsonparser;
import b3net.org.techiesmartstore.util.ResultsListener;
import b3net.org.techiesmartstore.util.Util;
import b3net.org.techiesmartstore.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PriceAlartShow extends AsyncTask<Void, Void, String> {

	JSONObject jsonobject = null;
	JSONArray jsonarray = null;
	private String jsonStr;
	private ResultsListener listener;
	private String msg;
	private String priceindex;
	
	

	private String url = "http://www.store.example/webservice/webservice.php?method=get_pricealert_num&deviceid="+ Util.androidid;

	public void setOnResultsListener(ResultsListener listener) {
		this.listener = listener;
	}

	

	@Override
	protected String doInBackground(Void... params) {
		jsonStr = Jsonparser.getJSONfromURL(url);
		System.out.println("tttttttt" + jsonStr);
		if (jsonStr != null) {
			try {

				jsonarray = new JSONArray(jsonStr);
				// Each element's count overwrites the previous one, so the last element wins. An
				// empty array or a failed request leaves priceindex null, and null is returned.
				for (int i = 0; i < jsonarray.length(); i++) {
					jsonobject = jsonarray.getJSONObject(i);
					priceindex = jsonobject.getString("count");
					// The same count is also copied into the shared Util.pricealart.
					Util.pricealart = jsonobject.getString("count");
	
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Utils.str = msg;
		System.out.println("tttttttt" + url);
		
		return priceindex;
	}

	@Override
	protected void onPostExecute(String result) {
		listener.onResultsSucceeded(result);
	}

}
