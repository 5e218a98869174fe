/*
 * Lists the user's price alerts and lets each one be opened or removed. getView fills a row with
 * the name, a two-decimal price and an image. It wires the cross icon to start RemoveAsyntask and
 * drop the alert locally, and wires the row to open WebPriceview in the tab content.
 * RemoveAsyntask calls the remove web service off the UI thread and stores the returned message
 * and count in Utils.str and Util.pricealart. On success it hides the row and starts
 * TabAccessActivity once the count is "0".
 */
package b3net.org.techismartstore.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import b3net.org.techiesmartstore.R;
import b3net.org.techiesmartstore.TabAccessActivity;
import b3net.org.techiesmartstore.WebPriceview;
import b3net.org.techiesmartstore.parser.Jsonparser;
import b3net.org.techiesmartstore.util.ImageLoader;
import b3net.org.techiesmartstore.util.ResultsListener;
import b3net.org.techiesmartstore.util.Subcribeproductdetails;
import b3net.org.techiesmartstore.util.Util;
import b3net.org.techiesmartstore.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewHolder")
public class ListViewAdapter extends BaseAdapter
{


	// Declare Variables
	FragmentActivity context;
	LayoutInflater inflater;
	ArrayList<Subcribeproductdetails> data;
	ListViewAdapter lvt;
	ImageLoader imageLoader;
	TextView productName;
	ImageView croseimage;
	TextView productPrice;
	TextView population;
	ImageView productImage;
	View itemView;
	HashMap<String, String> resultp = new HashMap<String, String>();   

	public ListViewAdapter(FragmentActivity context,
			ArrayList<Subcribeproductdetails> arraylist, ListViewAdapter adapter) {
		this.context = context;
		data = arraylist;
		this.lvt=adapter;
		 imageLoader=new ImageLoader(context);
		
	}

	@Override
	public int getCount() {
		return data.size();
	}

	/**
	 * getItem and getItemId carry no data; rows are read straight from data by position.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v=convertView;
		if(v==null){
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated only when no recycled view is passed in; either way itemView
			// ends up holding the row being filled.
			itemView = inflater.inflate(R.layout.check, parent, false);
		}
		else
			itemView=v;
		productName = (TextView) itemView.findViewById(R.id.tvCity);
		productPrice = (TextView) itemView.findViewById(R.id.tvCondition);
		croseimage=(ImageView) itemView.findViewById(R.id.cross_imageView1);
		productImage = (ImageView) itemView.findViewById(R.id.list_image);

		System.out.println("11111111110"+data.get(position).getProductname());
		  

		
		productImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		productImage.setPadding(6, 6, 6, 6);
		
		// The alert id is stored in the cross icon's tag and read back in the click handler to
		// build the remove request.
		croseimage.setTag(data.get(position).getAlartid());
		itemView.setVisibility(View.VISIBLE);
		croseimage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The request starts first, then the entry leaves data and the list redraws at
				// once, before the server replies. The task's result only drives the toast and the
				// redirect.
				new RemoveAsyntask(context,v.getTag(),position,itemView).execute();
				data.remove(position);
				notifyDataSetChanged();
			}
		});
		
		productName.setText(data.get(position).getProductname());
	    // The price text must parse as a double, or parseDouble throws. For example, "1499.5"
	    // becomes 1499.5, formats as "1499.50" and shows as "Rs: 1499.50".
	    double value = Double.parseDouble(data.get(position).getProductprice());
	    String price=String.format("%.2f", value);
	    System.out.println("xxxxxxxxxxxxxxxxxxxxxx"+price);
		productPrice.setText("Rs: "+price);
		

		imageLoader.DisplayImage(data.get(position).getProductimgurl(), productImage);

		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				WebPriceview fb1 = new WebPriceview();
				Bundle bundle=new Bundle();
				bundle.putString("pathurl", data.get(position).getProducturl());
				bundle.putString("productname",data.get(position).getProductname());
				
				FragmentManager fragementManager = context.getSupportFragmentManager();
			    FragmentTransaction fragmentTransaction = fragementManager.beginTransaction();
			    fb1.setArguments(bundle);
				// The price page replaces whatever is in realtabcontent and is pushed on the back
				// stack under "B", so Back returns to this list.
				fragmentTransaction.replace(R.id.realtabcontent, fb1, "B");
				fragmentTransaction.addToBackStack("B");
				fragmentTransaction.commit();
				
			}
		});

		

		
		return itemView;
		
		
	}
	
	public class RemoveAsyntask extends AsyncTask<Void, Void, Void> {
		String url;
		JSONObject jsonobject = null;
		JSONArray jsonarray = null;
		private String jsonStr;
		public String msg;
		public static final String MyPREFERENCES ="Priceindex" ;
		private String priceindex;
		FragmentActivity con;
		ResultsListener listener;
		SharedPreferences sharedpreferences;
		View v;

		public RemoveAsyntask(FragmentActivity context, Object tag,int id,View im) {
			// The alert to remove is named by the tag passed in, and the device by the value of
			// Util.androidid when the task is constructed.
			url = "http://www.storefront.example/webservice/webservice.php?method=remove_pricealert&deviceid="+Util.androidid+"&alertid="+tag;
			v=im;
			con=context;
			 System.out.println("dddddddddd"+v.getId());
			
		}

		@Override
		protected Void doInBackground(Void... params) {

			// A null reply skips parsing and leaves msg null, so onPostExecute does nothing. If
			// "msg" or "count" is missing, getString throws and the assignments after it are
			// skipped.
			jsonStr=Jsonparser.getJSONfromURL(url);

			if (jsonStr != null) {
				try {

					jsonobject = new JSONObject(jsonStr);
					msg = jsonobject.getString("msg");
					priceindex = jsonobject.getString("count");
					Util.pricealart=jsonobject.getString("count");
					
				
				
				} catch (JSONException e) {
					e.printStackTrace();
				}                  
			}

	    Utils.str=msg;
			System.out.println("" + msg);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);

			// Runs on the UI thread. The match ignores case and a null msg never matches, so
			// nothing changes unless the service confirmed the removal.
			if("Removed Successfully".equalsIgnoreCase(msg))
			{
				v.setVisibility(View.GONE);
				Toast toast = Toast.makeText(con, "Removed Successfully",200);
				toast.show();
				Util.pricealart=priceindex;
				System.out.println("eeeeeeeeee"+v.getId());
				// TabAccessActivity is started only when the returned count is "0".
				if(Util.pricealart.equalsIgnoreCase("0")){
					Intent i = new Intent(con, TabAccessActivity.class);
					con.startActivity(i);
				}
			}
			

		}


	}
}
