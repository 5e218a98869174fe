/*
 * Activity that only displays the optionspage layout and adds no behaviour of its own.
 */
package b3net.org.techiesmartstore;

import android.app.Activity;
import android.os.Bundle;

public class OptionsActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.optionspage);
	}
}
