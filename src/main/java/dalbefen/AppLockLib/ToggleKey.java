package dalbefen.AppLockLib;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

/**
 * A toggle key to change the appearance of the key or to apply modifiers in a sticky-toggle state.
 */
final class ToggleKey extends Keyboard.Key {
    /**
     * Whether this key should register a hit.
     */
    private boolean hitTestEnabled = true;
    /**
     * Whether this key should toggle the key state on release.
     */
    private boolean toggleOnRelease;

    /**
     * Creates a key from an XML resource.
     * @param res Resources object for loading resources.
     * @param parent Parent row for this key.
     * @param x X coordinate for the key.
     * @param y Y coordinate for the key.
     * @param parser XML resources parser.
     */
    public ToggleKey(final Resources res, final Keyboard.Row parent, final int x, final int y,
            final XmlResourceParser parser) {
        // An empty popup string also clears the popup resource id.
        super(res, parent, x, y, parser);
        if ((popupCharacters != null) && (popupCharacters.length() == 0)) {
            popupResId = 0;
        }
    }

    final void disableHitTest() {
        hitTestEnabled = false;
    }

    final void enableToggle() {
        toggleOnRelease = true;
    }

    @Override
    public final boolean isInside(int x, int y) {
        // A key with hit testing disabled never claims a touch, whatever its code.
        if (!hitTestEnabled) {
            return false;
        }
        // The touch point is moved before the base test, which shifts the hit area. With height 60
        // and width 60, delete accepts touches up to 6 px lower and 10 px further right. Shift
        // accepts 6 px lower and 10 px further left. Space accepts spaceOffset px higher. Integer
        // division rounds these down.
        switch (codes[0]) {
        case Keyboard.KEYCODE_DELETE:
            y -= (height / 10);
            x -= (width / 6);
            break;
        case Keyboard.KEYCODE_SHIFT:
            y -= (height / 10);
            x += (width / 6);
            break;
        case ShiftKeyboard.SPACE_CODE:
            y += ShiftKeyboard.spaceOffset;
            break;
        default:
            break;
        }
        return super.isInside(x, y);
    }

    @Override
    public final void onReleased(final boolean inside) {
        if (!toggleOnRelease) {
            super.onReleased(inside);
        } else {
            // Toggle keys flip pressed on each release, so they stay pressed until the next
            // release.
            pressed = !pressed;
        }
    }
}
