/*
 * Inflates the options page and wires its price-alert entry. A tap swaps the fragment in
 * R.id.realtabcontent for a new PriceAlartFragement. The transaction is tagged and stacked as
 * "Pricealart", so Back returns to this page.
 */
package b3net.org.techiesmartstore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MoreFragement extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.optionspage, container, false);
		v.findViewById(R.id.option_pricealert).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.realtabcontent, new PriceAlartFragement(), "Pricealart");
				ft.addToBackStack("Pricealart");
				ft.commit();
			}
		});
		return v;
	}
}
