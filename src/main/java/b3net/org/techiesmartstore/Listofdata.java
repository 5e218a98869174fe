/*
 * Shows the subcategories of one category in a single-section SeparatedListAdapter. The category
 * is chosen by the integer "id" argument, used as an index into Util.headertotal. Row taps open
 * Webfragement with the row's path and name, the same way BrowseCategory does. The back image pops
 * the stack only when the fragment tagged "Gride" is this class.
 */
package b3net.org.techiesmartstore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import b3net.org.techiesmartstore.util.Util;
import b3net.org.techismartstore.adapter.Fetchdatalist;
import b3net.org.techismartstore.adapter.SeparatedListAdapter;

public class Listofdata extends Fragment
{
	ListView lv;


	SeparatedListAdapter spadater;

	Fetchdatalist fdata;
	private ImageView img_back;
  private int id;
  FragmentActivity con;
  private TextView tv;
  /**
   * Position of the shown category in Util.headertotal, read from the arguments each time the view
   * is created.
   */
  int categoryIndex;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.listdata, container, false);
     lv=(ListView)v.findViewById(R.id.list1);
     img_back=(ImageView)v.findViewById(R.id.imageView_back);
     // "id" must be present and inside Util.headertotal's range. The default -1, or any index
     // after a download that produced fewer categories, makes get throw IndexOutOfBoundsException.
     categoryIndex = getArguments().getInt("id", -1);
		spadater=new SeparatedListAdapter(getActivity());
	
      // The adapter is built in onCreateView, so the list is filled before the view is returned.
      // The section is headed by the category name.
      fdata=new Fetchdatalist(getActivity(), Util.headertotal.get(categoryIndex).getSub_cat());
	     spadater.addSection(Util.headertotal.get(categoryIndex).getName(),fdata);
	     lv.setAdapter(spadater);
		
		
		return v;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
			                            int position, long id) {
				// As in BrowseCategory, the values come from the tapped row's pathidid and name
				// views, not from the position.
				String path = ((TextView)view.findViewById(R.id.pathidid)).getText().toString();
				String name = ((TextView)view.findViewById(R.id.name)).getText().toString();	
				Webfragement fb1=new Webfragement();
				Bundle bundle = new Bundle();
				bundle.putString("pathid",path );
				bundle.putString("name", name);
				FragmentManager fm1 = getActivity().getSupportFragmentManager();
				FragmentTransaction ft1 = fm1.beginTransaction();
				fb1.setArguments(bundle);
				// Putting the transaction on the back stack under "B" lets back navigation return
				// to this list.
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
					// "Gride" must be the tag this fragment was added with; otherwise the check
					// fails and the tap does nothing.
					Fragment fragment = getFragmentManager().findFragmentByTag("Gride");
					if(fragment instanceof Listofdata){
						Log.i("MainActivity", "popping backstack");
						Log.i("MainActivity", "Backstack Fragment Count: " + fm.getBackStackEntryCount());
						fm.popBackStack();
					}

			}

		});
     
	}

}
