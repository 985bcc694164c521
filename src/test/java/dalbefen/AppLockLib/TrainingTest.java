/*
 * Robolectric tests of the face training screen: its one-time info dialog, DrawMenu redrawing on
 * touch, and the add, verify and reset path through VerificationAPI. Each test clears shared
 * state, sets camera_resolution to the 160x120 size of TestSupport frames and adds a front camera,
 * so fed frames fit the preview buffers. Frames go in through TestSupport.feed after
 * waitForCamera. Pausing the activity is what writes the face count and dbUpdate to preferences.
 */
package dalbefen.AppLockLib;

import static dalbefen.AppLockLib.TestSupport.face;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import dalbefen.AppLock.Training;
import dalbefen.Lib.VerificationAPI;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDialogActivity.class)
public class TrainingTest {
	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceStore.getPreferences(app);
		prefs.edit().putString("camera_resolution", TestSupport.RESOLUTION).apply();
		TestSupport.addFrontCamera();
	}

	@Test
	public void infoDialogShowsOnceWhenItsBoxIsTicked() {
		Robolectric.buildActivity(Training.class).setup();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		((CheckBox) dialog.findViewById(StringResources.infoCheckbox)).setChecked(true);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		// Ticking the box and confirming stores training_info.
		assertTrue(prefs.getBoolean("training_info", false));

		// A second Training activity then opens no dialog, so only the first dialog is counted.
		Robolectric.buildActivity(Training.class).setup();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void menuIsDrawnAgainOnEachTouch() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DrawMenu menu = new DrawMenu(activity, null);
		activity.setContentView(menu);
		long time = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// Cleared before each event, so each assert is tied to that one touch, down and up
			// alike.
			shadowOf(menu).clearWasInvalidated();
			menu.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 50, 50, 0));
			assertTrue(shadowOf(menu).wasInvalidated());
		}
	}

	@Test
	public void addTrainsTheFaceAndLongPressResetsTheModel() throws Exception {
		// Preset so that no info dialog covers the screen in this test.
		prefs.edit().putBoolean("training_info", true).apply();
		ActivityController<Training> controller = Robolectric.buildActivity(Training.class).setup();
		TrainingFrameWork training = controller.get();
		TestSupport.waitForCamera(training);
		DrawFaceDataTraining overlay = (DrawFaceDataTraining) training.drawView;

		// Add makes the next frame a training frame: face 1 becomes the only model, and the
		// overlay count becomes 1.
		training.findViewById(StringResources.addButton).performClick();
		TestSupport.feed(training, face(1, true));
		assertEquals(1, overlay.count);
		assertEquals(1, VerificationAPI.getModelCount());
		// Without Add, frames are verified: a known face, then an unknown one
		TestSupport.feed(training, face(1, true));
		// The known face puts the overlay at step 5; the unknown face 2 puts it at step 2.
		assertEquals(5, overlay.step);
		TestSupport.feed(training, face(2, true));
		assertEquals(2, overlay.step);

		controller.pause();
		assertEquals(1, prefs.getInt("face_recognition", 0));
		assertFalse(prefs.getString("dbUpdate", "").isEmpty());
		// Resuming reopens the camera, so the test waits for it again before feeding frames.
		controller.resume();
		TestSupport.waitForCamera(training);

		// A frame is fed after the long click before the count is read, and the model count is
		// then 0, which pausing stores as 0.
		assertTrue(overlay.performLongClick());
		TestSupport.feed(training, face(1, true));
		assertEquals(0, VerificationAPI.getModelCount());
		controller.pause();
		assertEquals(0, prefs.getInt("face_recognition", -1));
	}
}
