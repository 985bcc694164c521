/*
 * Finds the app's launcher activity through the package manager, builds it with Robolectric and
 * then inspects whatever the user would see first: the latest dialog that is still showing, or the
 * activity's own window when there is none. The chosen decor view is read twice, once by a
 * depth-first walk that prints its texts and once by drawing it onto a bitmap that is saved as a
 * PNG.
 */
package dalbefen.AppLock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command of README.md: launches the activity that the manifest's MAIN/LAUNCHER intent
 * names, prints the texts of its first screen and writes a picture of it to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The package filter keeps queryIntentActivities to this app's activities, and get(0)
		// takes the first match, so the run fails at once if the manifest has no MAIN/LAUNCHER
		// entry.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		System.out.println("Launcher activity: " + info.activityInfo.name);
		// asSubclass throws ClassCastException when the named class is not an Activity, and
		// setup() takes the activity through create, start and resume so that any dialog it opens
		// on startup exists before it is looked for.
		Activity activity = Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class),
				new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name))
				.setup().get();

		// A dialog that was shown and then dismissed during startup does not count, so the
		// activity window is used in that case.
		Dialog dialog = ShadowDialog.getLatestDialog();
		View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
				: activity.getWindow().getDecorView();
		System.out.println("First screen:");
		printTexts(screen);

		// The size comes from the laid-out decor view, and createBitmap throws when either side is
		// zero.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// The dark grey fill is what shows through transparent parts of the window, such as the
		// area around a dialog.
		canvas.drawColor(Color.DKGRAY);
		screen.draw(canvas);
		// FileOutputStream fails when the target directory does not exist.
		try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/first-screen.png");
	}

	/**
	 * Stops at any view that is not VISIBLE, so nothing inside an INVISIBLE or GONE group is
	 * printed; buttons are TextViews and their labels print too, one per line with a two-space
	 * indent.
	 */
	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
