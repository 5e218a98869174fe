/*
 * main runs this one test through JUnitCore, prints any failure traces and exits with 0 on success
 * or 1 otherwise. The test waits for both the categories and the price-alert badge. It then walks
 * the decor view depth first and draws it into an ARGB_8888 bitmap, which NATIVE graphics mode
 * renders for real.
 */
package b3net.org.techiesmartstore;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.GraphicsMode;

// The start: the tab screen in Robolectric against the store stand-in, on the device -Ddevice names;
// once the Home tab's categories have loaded it prints the screen's texts and saves target/start.png
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreStart extends StoreAppTest {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(StoreStart.class);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void showTabScreen() throws Exception {
		loadHome(System.getProperty("device", THREE_ALERTS));
		waitFor("the price-alert count", () -> TabAccessActivityTest.badge(activity) != null);
		View window = activity.getWindow().getDecorView();
		System.out.println("---- the screen shows:");
		print(window);
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("---- screenshot: target/start.png");
	}

	private static void print(View view) {
		// A view that is not VISIBLE hides its whole subtree, so the walk stops there.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
