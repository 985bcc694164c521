package dalbefen.AppLockLib;

import android.content.Context;
import android.content.res.Resources;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

/**
 * KeyboardController takes a keyboard view and a target view and handles key events forwarding.
 */
public final class KeyboardController implements KeyboardView.OnKeyboardActionListener {
    /**
     * Alphabetic mode.
     */
    public static final int MODE_ALPHA = 0;

    /**
     * Numeric mode.
     */
    public static final int MODE_NUMERIC = 1;

    public static final int ACTION_DELETE = 1005;

    public static final int ACTION_ENTER = 1011;
    /**
     * Shift state: off.
     */
    private static final int SHIFT_OFF = 0;

    /**
     * Shift state: shifted for a single key.
     */
    private static final int SHIFT_SINGLE = 1;
    // Shift state: locked.
    private static final int SHIFT_LOCKED = 2;

    /**
     * The application context.
     */
    private Context context;

    /**
     * The view to forward key events to.
     */
    private View targetView;
    private KeyboardView keyboardView;

    /**
     * The current mode.
     */
    private int mode = MODE_ALPHA;

    // Keyboard definitions.
    private ShiftKeyboard numericKeyboard;
    private ShiftKeyboard lowerKeyboard;
    private ShiftKeyboard upperKeyboard;
    private ShiftKeyboard symbolsKeyboard;
    private ShiftKeyboard symbolsShiftKeyboard;

    /**
     * Shift is tracked across keyboards. It is reset to off whenever the mode or the symbols
     * toggle switches keyboards.
     */
    private int shiftPhase = SHIFT_OFF;

    /**
     * Vibration source.
     */
    private Vibrator vibrator;

    /**
     * Vibration pattern.
     */
    private long[] vibrationPattern;

    /**
     * Constructor for the KeyboardController class.
     * @param context The application context.
     * @param keyboardView The keyboard view this class lays out the keyboard on and uses for
     * event detection.
     * @param targetView The target view for forwarding key events.
     */
    public KeyboardController(final Context context, final KeyboardView keyboardView,
            final View targetView) {
        this.context = context;
        this.targetView = targetView;
        this.keyboardView = keyboardView;

        // Set up the keyboards.
        numericKeyboard = new ShiftKeyboard(this.context, XmlResources.keyboardNumeric);
        lowerKeyboard = new ShiftKeyboard(this.context, XmlResources.keyboardLower,
                StringResources.modeNormal);
        lowerKeyboard.findShiftKey();
        upperKeyboard = new ShiftKeyboard(this.context, XmlResources.keyboardUpper,
                StringResources.modeNormal);
        upperKeyboard.findShiftKey();
        // Starts shifted so its shift key shows the on icon before any press. The same applies to
        // the shifted symbols keyboard below.
        upperKeyboard.setShifted(true);
        symbolsKeyboard = new ShiftKeyboard(this.context, XmlResources.keyboardSymbols);
        symbolsKeyboard.findShiftKey();
        symbolsShiftKeyboard = new ShiftKeyboard(this.context, XmlResources.keyboardSymbolsShift);
        symbolsShiftKeyboard.findShiftKey();
        symbolsShiftKeyboard.setShifted(true);

        // Prepare the keyboard view.
        this.keyboardView.setOnKeyboardActionListener(this);

        // Vibrator lookup
        vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * @return True if the current mode is not a numeric mode.
     */
    private boolean isAlphaMode() {
        return mode == MODE_ALPHA;
    }

    /**
     * Rebuilds all keyboards.
     */
    private void rebuildKeyboards() {
        numericKeyboard = new ShiftKeyboard(context, XmlResources.keyboardNumeric);
        lowerKeyboard = new ShiftKeyboard(context, XmlResources.keyboardLower,
                StringResources.modeNormal);
        lowerKeyboard.findShiftKey();
        upperKeyboard = new ShiftKeyboard(context, XmlResources.keyboardUpper,
                StringResources.modeNormal);
        upperKeyboard.findShiftKey();
        upperKeyboard.setShifted(true);
        symbolsKeyboard = new ShiftKeyboard(context, XmlResources.keyboardSymbols);
        symbolsKeyboard.findShiftKey();
        symbolsShiftKeyboard = new ShiftKeyboard(context, XmlResources.keyboardSymbolsShift);
        symbolsShiftKeyboard.findShiftKey();
        symbolsShiftKeyboard.setShifted(true);
    }

    /**
     * Sends a backspace key to the target EditText.
     */
    private void sendBackspace() {
        final long now = SystemClock.uptimeMillis();
        targetView.dispatchKeyEvent(new KeyEvent(now,
                now,
                KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL,
                0,
                0,
                KeyCharacterMap.VIRTUAL_KEYBOARD,
                0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
        targetView.dispatchKeyEvent(new KeyEvent(now,
                now,
                KeyEvent.ACTION_UP,
                KeyEvent.KEYCODE_DEL,
                0,
                0,
                KeyCharacterMap.VIRTUAL_KEYBOARD,
                0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
    }

    /**
     * Forces the target EditText to recognize a character.
     * @param c The character to send.
     */
    private void sendCharacter(final int c) {
        // getEvents returns null when the character cannot be produced with the virtual key map,
        // and then nothing is sent.
        final KeyEvent[] events = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD)
                .getEvents(new char[] {
                        (char) c
                });
        if (events != null) {
            for (final KeyEvent event : events) {
                // Every generated event gets the soft-keyboard and keep-touch-mode flags added to
                // its own flags.
                final KeyEvent newEvent = KeyEvent.changeFlags(event, event.getFlags()
                        | KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                targetView.dispatchKeyEvent(newEvent);
            }
        }
    }

    /**
     * Toggles between a symbol and its base keyboard.
     */
    private void toggleSymbols() {
        final Keyboard currentKeyboard = keyboardView.getKeyboard();
        Keyboard targetKeyboard = null;
        // Any other keyboard, such as the numeric one, is left in place and shift is not reset.
        if ((currentKeyboard == lowerKeyboard) || (currentKeyboard == upperKeyboard)) {
            targetKeyboard = symbolsKeyboard;
        } else if ((currentKeyboard == symbolsKeyboard) || (currentKeyboard == symbolsShiftKeyboard)) {
            targetKeyboard = lowerKeyboard;
        }
        if (targetKeyboard != null) {
            keyboardView.setKeyboard(targetKeyboard);
            // Switching always drops shift, so the target keyboard opens unshifted.
            shiftPhase = SHIFT_OFF;
        }
    }

    /**
     * Sends a key to the target EditText.
     * @param c The key to send.
     */
    private void sendKey(int c) {
        if (keyboardView.isShifted()) {
            switch (c) {
            case ShiftKeyboard.SPACE_CODE:
            case '\n':
                break;
            default:
                c = Character.toUpperCase(c);
            }
        }
        final KeyEvent[] events = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD)
                .getEvents(new char[] {
                        (char) c
                });
        if (events != null) {
            for (final KeyEvent event : events) {
                final KeyEvent newEvent = KeyEvent.changeFlags(event, event.getFlags()
                        | KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                targetView.dispatchKeyEvent(newEvent);
            }
        }
    }

    /**
     * Sends a backspace key to the target EditText.
     */
    private void sendBackspaceKey() {
        // Down and up share one timestamp, which forms a single instant press.
        final long now = SystemClock.uptimeMillis();
        targetView.dispatchKeyEvent(new KeyEvent(now,
                now,
                KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL,
                0,
                0,
                KeyCharacterMap.VIRTUAL_KEYBOARD,
                0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
        targetView.dispatchKeyEvent(new KeyEvent(now,
                now,
                KeyEvent.ACTION_UP,
                KeyEvent.KEYCODE_DEL,
                0,
                0,
                KeyCharacterMap.VIRTUAL_KEYBOARD,
                0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
    }

    /**
     * Cycles the shift state between SHIFT_OFF, SHIFT_SINGLE, and SHIFT_LOCKED.
     */
    private void cycleShiftState() {
        // Letters go from off to single to locked and back to off. Symbol keyboards skip single
        // and go straight from off to locked.
        if (keyboardView != null) {
            // Check whether an alphabetic keyboard is shown.
            final Keyboard currentKeyboard = keyboardView.getKeyboard();
            ShiftKeyboard targetKeyboard = null;
            final boolean isAlphaKeyboard = (currentKeyboard == lowerKeyboard)
                    || (currentKeyboard == upperKeyboard);

            if (shiftPhase == SHIFT_OFF) {
                shiftPhase = isAlphaKeyboard ? SHIFT_SINGLE : SHIFT_LOCKED;
                targetKeyboard = isAlphaKeyboard ? upperKeyboard : symbolsShiftKeyboard;
            } else if (shiftPhase == SHIFT_SINGLE) {
                shiftPhase = SHIFT_LOCKED;
                targetKeyboard = isAlphaKeyboard ? upperKeyboard : symbolsShiftKeyboard;
            } else if (shiftPhase == SHIFT_LOCKED) {
                shiftPhase = SHIFT_OFF;
                targetKeyboard = isAlphaKeyboard ? lowerKeyboard : symbolsKeyboard;
            }
            if (targetKeyboard != null) {
                if (targetKeyboard != currentKeyboard) {
                    keyboardView.setKeyboard(targetKeyboard);
                }
                // The lock or on icon is applied first. keyboardView.setShifted then reaches
                // ShiftKeyboard.setShifted, which leaves an on or locked state untouched, so that
                // icon survives.
                targetKeyboard.applyShiftState(shiftPhase == SHIFT_LOCKED);
                keyboardView.setShifted(shiftPhase != SHIFT_OFF);
            }
        }
    }

    private static void doNothing() {
    }

    /**
     * Sets the keyboard mode.
     * @param mode The mode to switch to.
     */
    public final void setMode(final int mode) {
        switch (mode) {
        case MODE_NUMERIC:
            keyboardView.setKeyboard(numericKeyboard);
            shiftPhase = SHIFT_OFF;
            // Disable the preview for numeric mode.
            keyboardView.setPreviewEnabled(false);
            break;
        case MODE_ALPHA:
            keyboardView.setKeyboard(lowerKeyboard);
            shiftPhase = SHIFT_OFF;
                // Key preview follows the system show-password setting and defaults to shown when
                // the setting is absent.
                boolean shouldBePreview = Settings.System.getInt(context.getContentResolver(),
                        Settings.System.TEXT_SHOW_PASSWORD, 1) != 0;
                keyboardView.setPreviewEnabled(shouldBePreview);
            break;
        default:
            break;
        }
        // An unrecognised mode is still stored, but the keyboard and preview stay unchanged.
        this.mode = mode;
    }

    /**
     * Loads a vibration pattern.
     * @param resourceId The ID of an integer array describing a vibration pattern.
     */
    public final void loadVibrationPattern(final int resourceId) {
        int[] vibrationPatternIntArray;
        try {
            // A missing resource disables vibration instead of throwing.
            vibrationPatternIntArray = context.getResources().getIntArray(resourceId);
        } catch (final Resources.NotFoundException e) {
            vibrationPatternIntArray = null;
        }
        if (vibrationPatternIntArray == null) {
            // Disable vibration.
            vibrationPattern = null;
        } else {
            // Copy int array to long array.
            vibrationPattern = new long[vibrationPatternIntArray.length];
            // Widened element by element because vibrate takes a long array.
            for (int i = 0; i < vibrationPatternIntArray.length; i++) {
                vibrationPattern[i] = vibrationPatternIntArray[i];
            }
        }
    }

    @Override
    public final void onKey(final int primaryCode, final int[] keyCodes) {
        switch (primaryCode) {
        case Keyboard.KEYCODE_DELETE:
                // Send a backspace key.
                sendBackspaceKey();
            break;
        case Keyboard.KEYCODE_SHIFT:
            cycleShiftState();
            break;
        case Keyboard.KEYCODE_CANCEL:
            // The cancel key is ignored.
            break;
        case Keyboard.KEYCODE_MODE_CHANGE:
            if (keyboardView != null) {
                    toggleSymbols();
                break;
            }
            // Without a keyboard view the code is handled like any other key.
        default:
            // Shift uppercases everything except space and newline. Character.toUpperCase leaves
            // digits and symbols unchanged.
            sendCharacter((keyboardView.isShifted()
                    && (primaryCode != ShiftKeyboard.SPACE_CODE)
                    && (primaryCode != '\n'))
                    ? Character.toUpperCase(primaryCode) : primaryCode);
            // After a single-shifted key, return to the unshifted state.
            if (shiftPhase == SHIFT_SINGLE) {
                // Forcing locked makes the next cycle step land on off, which returns letters to
                // lowercase after one key.
                shiftPhase = SHIFT_LOCKED;
                cycleShiftState();
            }
        }
    }

    @Override
    public final void onPress(final int primaryCode) {
        // Check if there is an existing vibration pattern.
        if (vibrationPattern != null) {
            // A repeat index of -1 plays the pattern once.
            vibrator.vibrate(vibrationPattern, -1);
        }
    }

    @Override
    public final void onRelease(final int primaryCode) {
    }

    @Override
    public final void onText(final CharSequence text) {
    }

    @Override
    public final void swipeDown() {
    }

    @Override
    public final void swipeLeft() {
    }

    @Override
    public final void swipeRight() {
    }

    @Override
    public final void swipeUp() {
    }
}
