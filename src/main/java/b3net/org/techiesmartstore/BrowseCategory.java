/*
 * Lists every category as a titled section of its subcategories, using the category data that
 * HomeFragement's loader stores in Util.headertotal. onCreateView inflates the list and attaches a
 * RevMob banner. onActivityCreated builds one SeparatedListAdapter section per category, each
 * backed by a Fetchdatalist of that category's subcategories. Tapping a row opens Webfragement
 * with the path and name shown in that row. The back image pops the stack when the fragment tagged
 * "Browsecategory" is this class.
 */
package b3net.org.techiesmartstore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import b3net.org.techiesmartstore.util.Util;
import b3net.org.techismartstore.adapter.Fetchdatalist;
import b3net.org.techismartstore.adapter.SeparatedListAdapter;

import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;

public class BrowseCategory extends Fragment{
	
	private ImageView img_back;
	private Fetchdatalist baseListdata;
	private SeparatedListAdapter spadater;
	ListView lv;
	LinearLayout llBanner;
	RevMobBanner banner;
	RevMob revmob;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.browsecategory, container, false);
		lv=(ListView)v.findViewById(R.id.browse_listview);
		img_back=(ImageView)v.findViewById(R.id.imageView_back);
		System.out.println("4334344343344............"+Util.pricealart);
		llBanner = (LinearLayout) v.findViewById(R.id.ll_bannerID);
		revmob = RevMob.start(getActivity());
		banner = revmob.createBanner(getActivity());
		llBanner = (LinearLayout) v.findViewById(R.id.ll_bannerID);
		llBanner.addView(banner);

		return v;
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		System.out.println("size::::::::::::"+Util.headertotal.size());
		spadater=new SeparatedListAdapter(getActivity());
		// If Util.headertotal is still empty because the category download has not finished or
		// returned nothing, no sections are added and the list shows nothing.
		for(int i=0;i<Util.headertotal.size();i++)
		{
			// Each section is headed by the category name and filled from that category's own
			// subcategory list, in download order.
			baseListdata=new Fetchdatalist(getActivity(), Util.headertotal.get(i).getSub_cat());
			
			spadater.addSection(Util.headertotal.get(i).getName(),baseListdata);
			
			lv.setAdapter(spadater);			
			
		}

		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
			                            int position, long id) {
				// The values are read from the tapped row's views rather than looked up by
				// position. A row whose layout lacks pathidid or name gets null from findViewById
				// and throws here.
				String path = ((TextView)view.findViewById(R.id.pathidid)).getText().toString();
				String name = ((TextView)view.findViewById(R.id.name)).getText().toString();	
				Webfragement fb1=new Webfragement();
				Bundle bundle = new Bundle();
				// The receiving fragment must read these same "pathid" and "name" keys from its
				// arguments.
				bundle.putString("pathid",path );
				bundle.putString("name", name);
				FragmentManager fm1 = getActivity().getSupportFragmentManager();
				FragmentTransaction ft1 = fm1.beginTransaction();
				fb1.setArguments(bundle);
				// The list is replaced in realtabcontent and the transaction is put on the back
				// stack under "B", so pressing back returns to this list.
				ft1.replace(R.id.realtabcontent, fb1,"B");
				ft1.addToBackStack("B");
				ft1.commit();

			}

		}


		);
		
		img_back.setOnClickListener(new View.OnClickListener() {  



			@Override

			public void onClick(View v) {

					FragmentManager fm = getFragmentManager();
					// This tag must match the one HomeFragement passes when it adds
					// BrowseCategory, or the check fails and nothing is popped.
					Fragment fragment = getFragmentManager().findFragmentByTag("Browsecategory");
					if(fragment instanceof BrowseCategory){
						Log.i("MainActivity", "popping backstack");
						Log.i("MainActivity", "Backstack Fragment Count: " + fm.getBackStackEntryCount());
						fm.popBackStack();
					}

			}

		});
		
	}
	
}
