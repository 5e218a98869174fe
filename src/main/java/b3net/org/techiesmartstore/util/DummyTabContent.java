/*
 * Returns a new, empty View built on the stored context for every tab tag, whatever the tag is.
 */
package b3net.org.techiesmartstore.util;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

// An empty tab body: the tabs' fragments go into R.id.realtabcontent instead
public class DummyTabContent implements TabHost.TabContentFactory {
	private Context mContext;

	public DummyTabContent(Context context) {
		mContext = context;
	}

	@Override
	public View createTabContent(String tag) {
		return new View(mContext);
	}
}
