/*
 * KeyboardView subclass for password entry that only forwards its constructors and declares the
 * key codes for the special keys.
 */
package dalbefen.AppLockLib;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * A keyboard view used for password entry.
 */
public class PasswordEntryKeyboardView extends KeyboardView {

    /**
     * The special keys use negative codes, so they can never equal a character code; enter uses
     * 10, the line feed character.
     */
    static final int KEYCODE_DELETE = -100;
    static final int KEYCODE_SHIFT = -101;
    static final int KEYCODE_MODE = -102;
    static final int KEYCODE_CANCEL = -103;
    static final int KEYCODE_SPACE = -104;
    static final int KEYCODE_ENTER = 10;

    public PasswordEntryKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordEntryKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
