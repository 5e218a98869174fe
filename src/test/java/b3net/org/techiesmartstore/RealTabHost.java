/*
 * Takes effect only in tests whose Robolectric configuration lists these classes as shadows.
 * TabSpec needs its own class because each shadow implements one framework class.
 */
package b3net.org.techiesmartstore;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

// Empty shadows in place of Robolectric's own TabHost ones, so that the real widget builds its tab views
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
