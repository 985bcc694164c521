/*
 * Robolectric tests of the unlock screens: face check in Verify, PIN entry in PasswordLock and
 * pattern drawing in PatternLock. Success is judged by LockService being started with unlocked
 * set. Setup saves PIN 1234, adds a front camera at the 160x120 frame size, and trains
 * VerificationAPI on face 1, so Verify starts knowing one face. An unknown face keeps Verify open
 * until 3 s of looper time pass. Verify then hands over to PasswordLock, where the right PIN with
 * the face box ticked adds that face to the model.
 */
package dalbefen.AppLockLib;

import static dalbefen.AppLockLib.TestSupport.face;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dalbefen.AppLock.LockService;
import dalbefen.AppLock.PasswordLock;
import dalbefen.AppLock.PatternLock;
import dalbefen.AppLock.Verify;
import dalbefen.Lib.AppConfig;
import dalbefen.Lib.VerificationAPI;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceStore.getPreferences(app);
		prefs.edit().putString("camera_resolution", TestSupport.RESOLUTION).apply();
		new PasswordStore(app).savePassword("1234");
		TestSupport.addFrontCamera();

		// The model knows face 1
		AppConfig config = new AppConfig(app);
		// Sized to TestSupport frames, so the trained model matches the frames fed later.
		// configure, train and release all run before any screen starts.
		config.frameWidth = TestSupport.WIDTH;
		config.frameHeight = TestSupport.HEIGHT;
		VerificationAPI.configure(config);
		VerificationAPI.train(face(1, true));
		VerificationAPI.release();
	}

	private Verify startVerify() throws InterruptedException {
		Verify verify = Robolectric.buildActivity(Verify.class).setup().get();
		// Setup alone is not enough: the camera opens on another thread, so frames can only be fed
		// after it appears.
		TestSupport.waitForCamera(verify);
		return verify;
	}

	private void assertUnlockedServiceStarted() {
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(LockService.class.getName(), service.getComponent().getClassName());
		assertTrue(service.getBooleanExtra("unlocked", false));
	}

	@Test
	public void enrolledFaceUnlocks() throws Exception {
		Verify verify = startVerify();
		TestSupport.feed(verify, face(1, true));
		assertUnlockedServiceStarted();
		assertTrue(verify.isFinishing());
		// Automatic enrolment added the face
		assertEquals(1, prefs.getInt("face_recognition", 0));
	}

	@Test
	public void unknownFaceEndsOnPasswordScreenWhereTheRightPinAddsIt() throws Exception {
		Verify verify = startVerify();
		TestSupport.feed(verify, face(2, true));
		// The unknown face 2 puts the overlay at step 2 and Verify keeps running.
		assertEquals(2, ((DrawFaceDataVerify) verify.drawView).step);
		assertFalse(verify.isFinishing());
		// Verification ends after 3 s; the next frame shows the end and falls back
		TestSupport.advance(3000);
		TestSupport.feed(verify, face(2, true));
		assertEquals(3, ((DrawFaceDataVerify) verify.drawView).step);
		// 500 ms more lets the fallback run: PasswordLock is started and Verify is finishing.
		TestSupport.advance(500);
		Intent passwordIntent = shadowOf(verify).getNextStartedActivity();
		assertEquals(PasswordLock.class.getName(), passwordIntent.getComponent().getClassName());
		assertTrue(verify.isFinishing());

		// Built from the intent that Verify sent, PasswordLock shows the face layout with an
		// image.
		Activity password = Robolectric.buildActivity(PasswordLock.class, passwordIntent).setup().get();
		assertEquals(View.VISIBLE, password.findViewById(StringResources.faceLayout).getVisibility());
		assertNotNull(((ImageView) password.findViewById(StringResources.faceImage)).getDrawable());
		((CheckBox) password.findViewById(StringResources.faceCheckbox)).setChecked(true);
		TextView entry = (TextView) password.findViewById(StringResources.passwordEntry);
		entry.setText("1234");
		// IME_NULL submits the entry. The right PIN with the box ticked unlocks, stores count 1
		// and adds face 2 as a second model.
		entry.onEditorAction(EditorInfo.IME_NULL);
		assertUnlockedServiceStarted();
		assertEquals(1, prefs.getInt("face_recognition", 0));
		assertEquals(2, VerificationAPI.getModelCount());
	}

	@Test
	public void invalidResolutionShowsItsMessage() {
		// An empty resolution makes Verify show the invalid-resolution message in its visible
		// status text.
		prefs.edit().putString("camera_resolution", "").apply();
		Verify verify = Robolectric.buildActivity(Verify.class).setup().get();
		TextView status = (TextView) verify.findViewById(StringResources.statusText);
		assertEquals(verify.getString(ResourceIds.msgInvalidResolution), status.getText().toString());
		assertEquals(View.VISIBLE, status.getVisibility());
	}

	@Test
	public void wrongPinIsRefused() {
		// A wrong PIN sets the header to wrongPin, clears the entry, starts no service and keeps
		// the screen open.
		Activity password = Robolectric.buildActivity(PasswordLock.class).setup().get();
		TextView entry = (TextView) password.findViewById(StringResources.passwordEntry);
		entry.setText("9999");
		entry.onEditorAction(EditorInfo.IME_NULL);
		assertEquals(password.getString(ResourceIds.wrongPin),
				((TextView) password.findViewById(StringResources.headerText)).getText().toString());
		assertEquals("", entry.getText().toString());
		assertNull(shadowOf(app).getNextStartedService());
		assertFalse(password.isFinishing());
	}

	@Test
	public void rightPatternUnlocksAndWrongOneIsRefused() {
		// In drawPattern's row * 3 + column numbering, the saved cells (0,0), (0,1), (0,2), (1,2)
		// are 0, 1, 2, 5; the first drawing ends at 4 instead and is wrong.
		new PasswordStore(app).savePattern(Arrays.asList(PatternCell.of(0, 0), PatternCell.of(0, 1),
				PatternCell.of(0, 2), PatternCell.of(1, 2)));
		Activity activity = Robolectric.buildActivity(PatternLock.class).setup().get();
		LockPatternView view = (LockPatternView) activity.findViewById(StringResources.patternView);

		TestSupport.drawPattern(view, 0, 1, 2, 4);
		assertEquals(CheckResult.Wrong, view.getDisplayMode());
		assertEquals(activity.getString(ResourceIds.patternWrong),
				((TextView) activity.findViewById(StringResources.headerText)).getText().toString());
		assertNull(shadowOf(app).getNextStartedService());

		TestSupport.drawPattern(view, 0, 1, 2, 5);
		assertUnlockedServiceStarted();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void hiddenBypassHidesTheToolbarAndPatternLeadsToPatternScreen() throws Exception {
		// With visible_bypass false the toolbar is gone. Because a pattern is saved, the password
		// button opens PatternLock rather than PasswordLock.
		prefs.edit().putBoolean("visible_bypass", false).apply();
		new PasswordStore(app).savePattern(Arrays.asList(PatternCell.of(0, 0), PatternCell.of(0, 1),
				PatternCell.of(0, 2), PatternCell.of(1, 2)));
		Verify verify = startVerify();
		assertEquals(View.GONE, verify.findViewById(StringResources.toolbar).getVisibility());
		verify.clickPasswordButton(null);
		assertEquals(PatternLock.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
	}
}
