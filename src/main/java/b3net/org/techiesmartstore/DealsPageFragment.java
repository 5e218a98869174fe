/*
 * Shows a fixed list of deals: a ListView backed by a DealsCustomAdapter, plus a RevMob banner.
 * The adapter is built from five static arrays that are kept parallel. The name at index i travels
 * with the two images and the two links at the same index. Nothing is fetched at runtime, so
 * changing the deals means editing these arrays.
 */
package b3net.org.techiesmartstore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;

public class DealsPageFragment extends Fragment{
	
	/**
	 * Both image arrays hold eight drawables, matching the eight names. Adding or removing a deal
	 * means changing all five arrays at the same index, or they fall out of step.
	 */
	public static int[] prgmImages={R.drawable.deals1,R.drawable.deals3,R.drawable.deals5,R.drawable.deals7,R.drawable.deals9,R.drawable.deals11,R.drawable.deals13,R.drawable.deals15};
	public static int[] prgmImages2={R.drawable.deals2,R.drawable.deals4,R.drawable.deals6,R.drawable.deals8,R.drawable.deals10,R.drawable.deals12,R.drawable.deals14,R.drawable.deals16};
	public static String[] prgmNameList={"Let Us C","c++","JAVA","Jsp","ASP","JSP","All","Wed"};
	
	/**
	 * Eight tracking links, one per deal, in the same order as the names. They are passed to the
	 * adapter next to prgmImages.
	 */
	public static String[] urlLst1={"http://track.flexlinks.com/a.ashx?foid=1077741.2073068&fot=9999&foc=2",
		"http://track.flexlinks.com/a.ashx?foid=1077741.1117668&fot=9999&foc=2",
		"http://track.flexlinks.com/a.ashx?foid=1077741.1093937&fot=9999&foc=2",
		"http://track.flexlinks.com/a.ashx?foid=1077741.991705&fot=9999&foc=2",
		"http://track.flexlinks.com/a.ashx?foid=1077741.242613&fot=9999&foc=2",
		"http://track.flexlinks.com/a.ashx?foid=1077741.366117&fot=9999&foc=2",
		"http://track.flexlinks.com/a.ashx?foid=1077741.887960&fot=9999&foc=2",
		"http://track.flexlinks.com/a.ashx?foid=1077741.1453913&fot=9999&foc=2"
	};
	
	
	/**
	 * Second set of eight links, in the same order, passed next to prgmImages2. The last entry
	 * carries an extra URL-encoded query parameter.
	 */
	public static String[] urlLst2={"http://track.flexlinks.com/a.ashx?foid=1077741.1605014&fot=9999&foc=2",
		"http://track.flexlinks.com/a.ashx?foid=1077741.1110308&fot=9999&foc=2",
		"http://track.flexlinks.com/a.ashx?foid=1077741.1093888&fot=9999&foc=2",
		"http://track.flexlinks.com/a.ashx?foid=1077741.991705&fot=9999&foc=2",
		"http://track.flexlinks.com/a.ashx?foid=1081987.1110308&fot=9999&foc=2",
		"http://track.flexlinks.com/a.ashx?foid=1077741.1971944&fot=9999&foc=2",
		"http://track.flexlinks.com/a.ashx?foid=1077741.1751245&fot=9999&foc=2",
		"http://track.flexlinks.com/a.ashx?foid=1077741.1850481&fot=9999&foc=2&url=http%3a%2f%2fshop.lenovo.com%2fus%2fen%2fdesktops%2fyoga%2fyoga-home%2fyoga-home-900%2f"
	};

	
    ListView lv;
    RevMobBanner banner;
    LinearLayout llBanner;
    RevMob revmob;


    @Override

	    public View onCreateView(LayoutInflater inflater,
	    		      ViewGroup container,
	    		      Bundle savedInstanceState)
	    {
	    	// The layout is inflated with a null parent. The root element's layout_ attributes
	    	// therefore have no container to resolve against when the view is created.
	    	View v = inflater.inflate(R.layout.deals_page, null);
	    	
	    	lv = (ListView) v.findViewById(R.id.lv_deals);
	    	// A new adapter is built from the static arrays each time the view is created, so
	    	// recreating the fragment always shows the same list.
	    	lv.setAdapter(new DealsCustomAdapter(getActivity(),prgmNameList, prgmImages, prgmImages2, urlLst1,urlLst2));


	    	/**** Code for revmob banner *****/

	    	llBanner = (LinearLayout) v.findViewById(R.id.ll_banner_deals);

	    	// The banner comes from the RevMob session for the host activity and is added to
	    	// ll_banner_deals. The layout must contain that container.
	    	revmob = RevMob.start(getActivity());
	    	banner = revmob.createBanner(getActivity());

	    	llBanner = (LinearLayout) v.findViewById(R.id.ll_banner_deals);


	    	llBanner.addView(banner);
	    	
	    	
	    	return v;
}
}
