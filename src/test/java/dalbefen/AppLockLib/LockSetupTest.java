/*
 * Robolectric tests of the lock setup screens: the PIN and password rules of ChooseLockPassword,
 * the enter-and-confirm flow for a PIN and a pattern with the result read back through
 * PasswordStore, ChooseAlternativeLock starting the chosen setup, and the custom keyboard's shift
 * and mode keys. Text goes straight into the entry view and the header is read right after, so
 * these tests rely on the screen checking the text as it changes. Patterns are drawn through
 * TestSupport.drawPattern with cell numbers that run row by row, so number n is PatternCell.of(n /
 * 3, n % 3).
 */
package dalbefen.AppLockLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dalbefen.AppLock.ChooseLockPassword;
import dalbefen.AppLock.ChooseLockPattern;

@RunWith(RobolectricTestRunner.class)
public class LockSetupTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	/**
	 * The type extra chooses between the PIN rules (TYPE_NUMERIC) and the password rules
	 * (TYPE_ALPHA).
	 */
	private Activity choosePassword(int type) {
		return Robolectric.buildActivity(ChooseLockPassword.class,
				new Intent().putExtra(PasswordStore.PASSWORD_TYPE_KEY, type)).setup().get();
	}

	/* Types the text into the entry and gives the message that the header shows */
	private String type(Activity activity, String text) {
		((TextView) activity.findViewById(StringResources.passwordEntry)).setText(text);
		// No click is needed to see the message; setting the text alone updates the header.
		return ((TextView) activity.findViewById(StringResources.headerText)).getText().toString();
	}

	private void next(Activity activity) {
		activity.findViewById(StringResources.nextButton).performClick();
	}

	@Test
	public void pinAndPasswordRules() {
		// A PIN must be 4 to 16 digits: "12" is too short and keeps Next disabled, 17 digits is
		// too long, a letter is refused, and "1234" is acceptable and enables Next.
		Activity pin = choosePassword(PasswordStore.TYPE_NUMERIC);
		assertEquals(pin.getString(ResourceIds.pinTooShort, 4), type(pin, "12"));
		assertFalse(pin.findViewById(StringResources.nextButton).isEnabled());
		assertEquals(pin.getString(ResourceIds.pinTooLong, 16), type(pin, "12345678901234567"));
		assertEquals(pin.getString(ResourceIds.pinDigitsOnly), type(pin, "12a4"));
		assertEquals(pin.getString(ResourceIds.passwordAcceptable), type(pin, "1234"));
		assertTrue(pin.findViewById(StringResources.nextButton).isEnabled());

		Activity password = choosePassword(PasswordStore.TYPE_ALPHA);
		// A password of at least 4 characters needs a letter, so "1234" fails, and a space counts
		// as an illegal character.
		assertEquals(password.getString(ResourceIds.passwordTooShort, 4), type(password, "ab"));
		assertEquals(password.getString(ResourceIds.passwordNeedsLetter), type(password, "1234"));
		assertEquals(password.getString(ResourceIds.passwordIllegalCharacter), type(password, "ab d"));
		assertEquals(password.getString(ResourceIds.passwordAcceptable), type(password, "ab1d"));
	}

	@Test
	public void pinIsConfirmedAndSaved() {
		Activity activity = choosePassword(PasswordStore.TYPE_NUMERIC);
		type(activity, "1234");
		// After Next the screen asks for confirmation; a different PIN shows the wrong message and
		// keeps the screen open, while the same PIN finishes it.
		next(activity);
		assertEquals(activity.getString(StringResources.confirmMessage), type(activity, ""));
		type(activity, "1235");
		next(activity);
		assertEquals(activity.getString(StringResources.wrongMessage),
				((TextView) activity.findViewById(StringResources.headerText)).getText().toString());
		assertFalse(activity.isFinishing());

		type(activity, "1234");
		next(activity);
		assertTrue(activity.isFinishing());
		// A new PasswordStore reads back what was saved: only the exact PIN passes, the store
		// reports itself secure, and its type is TYPE_NUMERIC.
		PasswordStore store = new PasswordStore(RuntimeEnvironment.getApplication());
		assertTrue(store.checkPassword("1234"));
		assertFalse(store.checkPassword("1235"));
		assertTrue(store.isSecure());
		assertEquals(PasswordStore.TYPE_NUMERIC, store.getPasswordType());
	}

	@Test
	public void patternIsConfirmedAndSaved() {
		Activity activity = Robolectric.buildActivity(ChooseLockPattern.class).setup().get();
		LockPatternView view = (LockPatternView) activity.findViewById(StringResources.patternView);
		TextView header = (TextView) activity.findViewById(StringResources.headerText);

		// Cells 0, 1 and 2 are only three, below the minimum, so the view shows Wrong along with
		// patternTooShort.
		TestSupport.drawPattern(view, 0, 1, 2);
		assertEquals(CheckResult.Wrong, view.getDisplayMode());
		assertEquals(activity.getString(ResourceIds.patternTooShort), header.getText().toString());

		// 0 to 8 passes over 4, which joins the pattern
		TestSupport.drawPattern(view, 0, 8, 5);
		assertEquals(activity.getString(ResourceIds.patternConfirm), header.getText().toString());
		// The confirmation 0, 4, 8, 7 differs in its last cell from the first drawing, which
		// became 0, 4, 8, 5, so it is marked Wrong and the screen stays open.
		TestSupport.drawPattern(view, 0, 4, 8, 7);
		assertEquals(CheckResult.Wrong, view.getDisplayMode());
		assertFalse(activity.isFinishing());

		TestSupport.drawPattern(view, 0, 4, 8, 5);
		assertTrue(activity.isFinishing());
		PasswordStore store = new PasswordStore(RuntimeEnvironment.getApplication());
		// checkPattern matches the whole sequence (0,0), (1,1), (2,2), (1,2); its first three
		// cells alone fail.
		assertTrue(PasswordStore.checkPattern(
				Arrays.asList(PatternCell.of(0, 0), PatternCell.of(1, 1), PatternCell.of(2, 2), PatternCell.of(1, 2))));
		assertFalse(PasswordStore.checkPattern(Arrays.asList(PatternCell.of(0, 0), PatternCell.of(1, 1), PatternCell.of(2, 2))));
		assertTrue(store.isSecure());
		assertEquals(PasswordStore.TYPE_PATTERN, store.getPasswordType());
	}

	@Test
	public void chooseAlternativeLockStartsTheChosenSetup() {
		ChooseAlternativeLock activity = Robolectric.buildActivity(ChooseAlternativeLock.class).setup().get();
		// Picking the "pin" row starts ChooseLockPassword with TYPE_NUMERIC and finishes the
		// chooser.
		activity.onPreferenceClick(activity.findPreference("pin"));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChooseLockPassword.class.getName(), started.getComponent().getClassName());
		assertEquals(PasswordStore.TYPE_NUMERIC, started.getIntExtra(PasswordStore.PASSWORD_TYPE_KEY, 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void keyboardShiftCycleAndSymbols() throws Exception {
		Activity activity = choosePassword(PasswordStore.TYPE_ALPHA);
		KeyboardView keyboard = (KeyboardView) activity.findViewById(StringResources.keyboardView);
		// getOnKeyboardActionListener is not public in KeyboardView, so reflection reaches it;
		// keys are then sent to the listener directly, without touches, and the label of the first
		// key shows the current layout and case.
		Method getListener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
		getListener.setAccessible(true);
		KeyboardView.OnKeyboardActionListener keys = (KeyboardView.OnKeyboardActionListener) getListener.invoke(keyboard);
		TextView entry = (TextView) activity.findViewById(StringResources.passwordEntry);

		// Shift once: one capital, then lower case again
		keys.onKey(Keyboard.KEYCODE_SHIFT, null);
		assertEquals("Q", keyboard.getKeyboard().getKeys().get(0).label.toString());
		keys.onKey('a', null);
		assertEquals("q", keyboard.getKeyboard().getKeys().get(0).label.toString());
		// Shift twice: locked until shift comes again
		keys.onKey(Keyboard.KEYCODE_SHIFT, null);
		keys.onKey(Keyboard.KEYCODE_SHIFT, null);
		// After two presses the shift key is on, which marks the lock: "b" and "c" both come out
		// as capitals, the third press turns shift off, and "d" is typed in lower case, giving
		// "ABCd".
		assertTrue(shiftKey(keyboard).on);
		keys.onKey('b', null);
		keys.onKey('c', null);
		keys.onKey(Keyboard.KEYCODE_SHIFT, null);
		assertFalse(keyboard.isShifted());
		keys.onKey('d', null);
		assertEquals("ABCd", entry.getText().toString());

		// Mode change switches to the symbols layout, whose first key is "1", and a second press
		// goes back to lower-case letters.
		keys.onKey(Keyboard.KEYCODE_MODE_CHANGE, null);
		assertEquals("1", keyboard.getKeyboard().getKeys().get(0).label.toString());
		keys.onKey(Keyboard.KEYCODE_MODE_CHANGE, null);
		assertEquals("q", keyboard.getKeyboard().getKeys().get(0).label.toString());
	}

	/**
	 * Returns the first key whose primary code is KEYCODE_SHIFT in the current layout, and fails
	 * the test if there is none.
	 */
	private static Keyboard.Key shiftKey(KeyboardView view) {
		for (Keyboard.Key key : view.getKeyboard().getKeys()) {
			if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
				return key;
			}
		}
		throw new AssertionError("no shift key");
	}
}
