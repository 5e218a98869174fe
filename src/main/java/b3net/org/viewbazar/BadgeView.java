/*
 * Attaches itself on construction to the tab at index in the given TabWidget, so that tab's view
 * must be a ViewGroup. The badge starts GONE, with white text on red; show and hide only switch
 * its visibility.
 */
package b3net.org.viewbazar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

// A count badge, added to the tab at the given index
public class BadgeView extends TextView {

	public BadgeView(Context context, TabWidget tabs, int index) {
		super(context);
		ViewGroup tab = (ViewGroup) tabs.getChildTabViewAt(index);
		setBackgroundColor(Color.rgb(198, 40, 40));
		setTextColor(Color.WHITE);
		// These paddings are raw pixels, not dp.
		setPadding(12, 0, 12, 0);
		setVisibility(GONE);
		tab.addView(this, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	// 5 centres the badge; odd positions put it at the left, even ones at the right
	public void setBadgePosition(int position) {
		((LinearLayout.LayoutParams) getLayoutParams()).gravity = position == 5 ? Gravity.CENTER_HORIZONTAL
				: position % 2 == 1 ? Gravity.LEFT : Gravity.RIGHT;
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}
}
