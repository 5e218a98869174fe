/*
 * Backs a list of subcategory search suggestions. The full list is cloned into itemsAll once,
 * while items is the same list the ArrayAdapter shows. The filter matches names against itemsAll
 * and then rewrites the shown rows with clear() and add(). Tapping a row hides the keyboard and
 * opens Websearchview for that subcategory in the tab content.
 */
package b3net.org.techismartstore.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import b3net.org.techiesmartstore.R;
import b3net.org.techiesmartstore.Websearchview;
import b3net.org.techiesmartstore.util.Subcategory;

import java.util.ArrayList;

@SuppressLint("DefaultLocale")
public class ProductsearchAdapter extends ArrayAdapter<Subcategory> {
	
	private ArrayList<Subcategory> items;
	private ArrayList<Subcategory> itemsAll;
	private ArrayList<Subcategory> suggestions;
	private int viewResourceId;
	FragmentActivity con;
	
	public ProductsearchAdapter(FragmentActivity context, int textViewResourceId, ArrayList<Subcategory> items) {
		super(context, textViewResourceId, items);
		
		this.items = items;
		// A shallow clone, so later clear() and add() calls on the shown list leave this master
		// copy intact for every new search.
		this.itemsAll = (ArrayList<Subcategory>) items.clone();
		this.suggestions = new ArrayList<Subcategory>();
		this.viewResourceId = textViewResourceId;
		con=context;
		System.out.println("gggggggggggg"+itemsAll.size());
		for(int i=0;i<items.size();i++){
			System.out.println("ddddddddddddddddd"+items.get(i).getChi_name());
		}
	}
     
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                    LayoutInflater vi 	= (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v 					= vi.inflate(viewResourceId, null);
            }
            
            // items is the list given to super, so it tracks what the last filter published, and
            // positions line up with the shown rows.
            final Subcategory  productcat = items.get(position);
     
            if (productcat != null) {
                    TextView productLabel = (TextView) v.findViewById(android.R.id.text1);
                    productLabel.setBackgroundResource(R.drawable.list_line);
                    if (productLabel != null) {
                         productLabel.setText(productcat.getChi_name());                            
                    }
            }
    
            // The path id and name are passed as w_pathid and w_pathname. The page replaces
            // realtabcontent and goes on the back stack under "B".
            v.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				InputMethodManager inputManager = (InputMethodManager)
    						con.getSystemService(Context.INPUT_METHOD_SERVICE);
    						inputManager.hideSoftInputFromWindow(con.getCurrentFocus().getWindowToken(), 
    						InputMethodManager.HIDE_NOT_ALWAYS);
    				System.out.println("sssss"+productcat.getChi_path_id());
    				
    				Websearchview wb_search =new Websearchview();
    				FragmentManager f_search = con.getSupportFragmentManager();
    				FragmentTransaction f_search_tran = f_search.beginTransaction();
    				 Bundle bundle=new Bundle();
                    bundle.putString("w_pathid", productcat.getChi_path_id());
                    bundle.putString("w_pathname",productcat.getChi_name());
                    wb_search.setArguments(bundle);
    				
    				
					f_search_tran.replace(R.id.realtabcontent, wb_search, "B");
    				f_search_tran.addToBackStack("B");
    				f_search_tran.commit();
    			}
    		});
           return v;
    }
    
    
    @Override
    public Filter getFilter() {
            return nameFilter;
    }
    
    @SuppressLint("DefaultLocale")
	Filter nameFilter = new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
            	
                return ((Subcategory) resultValue).getChi_name();
            }
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
             
            	FilterResults results;
               
             if(constraint != null) {
                    suggestions = new ArrayList<Subcategory>();
                    
                        for (Subcategory product : itemsAll) {
                        	
                                    if(product.getChi_name().toLowerCase().startsWith(constraint.toString().toLowerCase())){              
                                            suggestions.add(product);                    
                                    }
                            }
                      
                        results = new FilterResults();
                        results.values = suggestions;
                        results.count = suggestions.size();
                    
                    return results;
             }
             else {
                    // A null constraint yields empty results with a count of 0, which
                    // publishResults ignores.
                    results = new FilterResults();
                    return results;
             }
            }
     
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
            	
                    @SuppressWarnings("unchecked")
					ArrayList<Subcategory> filteredList = (ArrayList<Subcategory>)results.values;
                    // Runs on the UI thread. Only a non-empty result replaces the rows, so a
                    // search with no matches keeps the previous suggestions on screen.
                    if(results != null && results.count > 0) {
                            clear();
                            for (Subcategory c : filteredList) {
                                    add(c);
                            }
                            notifyDataSetChanged();
                    }
            }
    };
    
    
}
