/*
 * Home screen with a grid, a search box that suggests subcategories, two shortcut images and a
 * RevMob banner. onActivityCreated starts ProductDetailsfatch1, which downloads the category tree
 * off the main thread and parses it into Category objects with Subcategory children. On completion
 * it copies the result into the shared Util.headertotal list, which BrowseCategory and Listofdata
 * later read. That completion step also fills the grid and the suggestions and wires the search
 * button, so those controls stay inactive until the download ends. The shortcuts replace the tab
 * content under the tags that the target fragments check when going back.
 */
package b3net.org.techiesmartstore;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import b3net.org.techiesmartstore.parser.Jsonparser;
import b3net.org.techiesmartstore.util.Category;
import b3net.org.techiesmartstore.util.Subcategory;
import b3net.org.techiesmartstore.util.Util;
import b3net.org.techismartstore.adapter.Fetchdatalist;
import b3net.org.techismartstore.adapter.ProductsearchAdapter;
import b3net.org.techismartstore.adapter.SeparatedListAdapter;

import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragement extends Fragment {
	/**
	 * Shared between the task, which creates and dismisses it, and onDestroyView, which dismisses
	 * it if the view goes away while it is still showing.
	 */
	private ProgressDialog pDialog;
	/**
	 * The task's constructor replaces this with a fresh list. doInBackground appends to it and
	 * returns it as the result.
	 */
	ArrayList<Category>header=null;
	ArrayList<Subcategory>sublistcategory=null ;
	private GridView grideview;
	AutoCompleteTextView textView;
	private ImageView browsecategory,bestselling,crossbtn;
	SeparatedListAdapter spadater;
	Fetchdatalist baseListdata;
	Fetchdatalist baseListdata1;
	Fetchdatalist baseListdata2;
	Fetchdatalist baseListdata3;


	/*****************
	 * Code for revmob  

	********************/
	RevMobBanner banner;
	LinearLayout llBanner;
	RevMob revmob;

	/*****************
	 * End for revmob  

	********************/

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.arrowspage, null);
		grideview=(GridView)v.findViewById(R.id.gridview);

		textView=(AutoCompleteTextView)v.findViewById(R.id.auto);


		browsecategory=(ImageView)v.findViewById(R.id.home_ll_subheader_browsecat);
		bestselling=(ImageView)v.findViewById(R.id.home_ll_subheader_pricealart);
		crossbtn=(ImageView)v.findViewById(R.id.delete);

		/*****************
		 * Code for REVMOB 

		********************/

		llBanner = (LinearLayout) v.findViewById(R.id.ll_bannerID);

		revmob = RevMob.start(getActivity());
		banner = revmob.createBanner(getActivity());

		llBanner = (LinearLayout) v.findViewById(R.id.ll_bannerID);


		llBanner.addView(banner);


		/***************** 
		 * Code for REVMOB   

		********************/
		

		return v;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A new task is started every time the activity is created, so each recreation of the
		// fragment downloads the categories again.
		new ProductDetailsfatch1(getActivity()).execute();


		browsecategory.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				BrowseCategory brrowsecat=new BrowseCategory();
				FragmentManager f_manager = getFragmentManager();
				FragmentTransaction ft = f_manager.beginTransaction();
				// The "Browsecategory" tag must stay equal to the tag BrowseCategory looks up in
				// its back handler.
				ft.replace(R.id.realtabcontent, brrowsecat,"Browsecategory");
				ft.addToBackStack("Browsecategory");
				ft.commit();

			}
		});

		bestselling.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				BestSellingFragment bestsellingFragment=new BestSellingFragment();
				FragmentManager f_manager = getFragmentManager();
				FragmentTransaction ft = f_manager.beginTransaction();
				// "pricefrage" is the tag BestSellingFragment checks before popping the back
				// stack.
				ft.replace(R.id.realtabcontent,bestsellingFragment,"pricefrage");
				ft.addToBackStack("pricefrage");
				ft.commit();
			}
		});


	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Closing a dialog that is still showing keeps it from outliving the fragment's view when
		// the user leaves before the download finishes.
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
	}
	/**
	 * Starts a RevMob session for the given activity and shows a full-screen ad on it.
	 */
	public void addBanner(FragmentActivity activity){
		revmob = RevMob.start(activity);

		revmob.showFullscreen(activity);

	}




	public class ProductDetailsfatch1 extends AsyncTask<ArrayList<Category>,Void,ArrayList<Category>>{
		/**
		 * The endpoint must return a JSON array of category objects.
		 */
		String url = "http://www.gadgetshop.example/webservice/webservice.php?method=get_category";

		private JSONArray categories;
		ArrayList<Subcategory> allSubcategories;
		private ArrayList<Subcategory>sub=null;


		/**
		 * The activity argument is not stored. The constructor resets the outer header list, so
		 * each run starts from an empty result.
		 */
		public ProductDetailsfatch1(FragmentActivity activity) {

			header=new ArrayList<Category>();
			sub=new ArrayList<Subcategory>();

		}

		@Override
		protected ArrayList<Category> doInBackground(ArrayList<Category>... params) {
			// A null body skips parsing and the empty header list is returned. Later code then
			// treats it as "no categories".
			String jsonStr = Jsonparser.getJSONfromURL(url);

			if (jsonStr != null) {
				try {
					// Each category needs name, cid, href, column and a children array, and each
					// child needs name, href and cid. getString and getJSONArray throw
					// JSONException when a key is missing. That ends parsing and keeps only the
					// categories already added.
					categories = new JSONArray(jsonStr);

					// Each entry is a category with its "children" subcategories
					for (int i = 0; i < categories.length(); i++) {
						JSONObject c = categories.getJSONObject(i);
						Category cat=new Category();
						String headname = c.getString("name");
						// Names may arrive with HTML entities, so both category and subcategory
						// names are decoded before they are stored.
						headname=filterDecode(headname);
						String headcid = c.getString("cid");
						String headpath = c.getString("href");
						String col=c.getString("column");
						cat.setName(headname);
						cat.setPath_id(headpath);
						cat.setCat_id(headcid);
						cat.setColumn(col);


						JSONArray children = c.getJSONArray("children");
						ArrayList<Subcategory>subcategories=new ArrayList<Subcategory>();

						for (int j = 0; j < children.length(); j++) {
							Subcategory sub_cat=new Subcategory();

							JSONObject child = children.getJSONObject(j);

							String subname = child.getString("name");
							subname=filterDecode(subname);
							String subpath = child.getString("href");
							String subid = child.getString("cid");
							

							sub_cat.setChi_cat_id(subid);
							sub_cat.setChi_name(subname);
							sub_cat.setChi_path_id(subpath);
							subcategories.add(sub_cat);

						}
						cat.setSub_cat(subcategories);
						header.add(cat);




					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
			}

			// Even after a JSONException, whatever was parsed so far is returned and published.
			return header;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();


			// Showing progress dialog
			pDialog = new ProgressDialog(getActivity());
			pDialog.setMessage("Please wait...");
			
			pDialog.show();

		}
		@Override
		protected void onPostExecute(ArrayList<Category> result) {
			super.onPostExecute(result);
			// Dismiss the progress dialog
			if (pDialog.isShowing())
				pDialog.dismiss();


			System.out.println("000000000000:"+result.size());
			System.out.println("999999999999: "+Util.headertotal.size());
			// Both branches leave Util.headertotal equal to result. A previous download is cleared
			// first, so recreating the home screen never duplicates categories.
			if(Util.headertotal.size()>0)
			{

				Util.headertotal.clear();
				Util.headertotal.addAll(result);

			}

			else
			{
				Util.headertotal.addAll(result);
			}

			allSubcategories=new ArrayList<Subcategory>();
			// Flattens every category's subcategories into one suggestion list, in order. For
			// example, categories with 3, 0 and 2 children give 5 suggestions.
			for(int i=0;i<result.size();i++)
			{

				int j=0;
				if(j<result.get(i).getSub_cat().size())
				{

					allSubcategories.addAll(result.get(i).getSub_cat());
					System.out.println("5555555555"+allSubcategories.get(j).getChi_name());

				}

				System.out.println("............................................");

			}
			System.out.println("7777777"+allSubcategories.size());


			// If the fragment was detached during the download, the UI wiring is skipped.
			// Util.headertotal has already been updated above.
			if (getActivity() == null)
				return;

			grideview.setAdapter(new GrideviewAdapter(getActivity()));




			ProductsearchAdapter adapter = new ProductsearchAdapter(getActivity(),android.R.layout.simple_dropdown_item_1line,allSubcategories);
			textView.setAdapter(adapter);
			// Suggestions appear after a single typed character.
			textView.setThreshold(1);

			textView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {


					// Focus is cleared and touch focus re-enabled before asking for the keyboard,
					// so a tap on the box brings the soft keyboard up.
					textView.clearFocus();
					textView.setFocusableInTouchMode(true);
					InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(textView, InputMethodManager.SHOW_IMPLICIT);

				}
			});

			textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

				}

			} 
					);
			// The cross button acts as the search submit. It always hides the keyboard, and it
			// opens WebdirectSearch with the typed text under "w_pathid" when the box is not
			// empty.
			crossbtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {



					InputMethodManager inputManager = (InputMethodManager)
							getActivity().getSystemService(Context.INPUT_METHOD_SERVICE); 

					View focus = getActivity().getCurrentFocus();
					if(focus != null)
					{
						inputManager.hideSoftInputFromWindow(focus.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS); 
					}


					// An empty box does nothing beyond hiding the keyboard.
					if(!textView.getText().toString().equalsIgnoreCase(""))
					{
						WebdirectSearch wb_search=new WebdirectSearch();
						FragmentManager f_search = getActivity().getSupportFragmentManager();
						FragmentTransaction f_search_tran = f_search.beginTransaction();
						Bundle bundle = new Bundle();
						bundle.putString("w_pathid",textView.getText().toString());
						bundle.putString("w_pathname", "SEARCH RESULT");
						wb_search.setArguments(bundle);
						f_search_tran.replace(R.id.realtabcontent, wb_search,"Ba");
						f_search_tran.addToBackStack("Ba");
						f_search_tran.commit();	
						
						// The box is cleared after the transaction is committed, so it is empty
						// when the user comes back.
						textView.setText("");
					}
					
				
				}
			});



			System.out.println("222222222"+allSubcategories);

		}




		/**
		 * Replaces a fixed set of HTML entities with their characters; others, such as numeric
		 * ones, are left as they are. "&amp;" is replaced first, so "&amp;lt;" becomes "&lt;" and
		 * then "<". The patterns contain no regex metacharacters, so replaceAll matches them
		 * literally.
		 */
		public String filterDecode(String url)
		{
			return url.replaceAll("&amp;", "&")
					.replaceAll("&lt;","<")
					.replaceAll("&gt;",">" )
					.replaceAll("&apos;","'" )
					.replaceAll("&quot;","\"")
					.replaceAll("&nbsp;"," ")
					.replaceAll("&copy;","©" )
					.replaceAll("&reg;","®" );
		}

	}



}
