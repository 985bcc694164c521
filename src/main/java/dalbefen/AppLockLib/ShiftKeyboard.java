package dalbefen.AppLockLib;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;

/**
 * Keyboard whose shift key cycles through off, single-shift and locked states, each with its own
 * icon. When no shift key was found, the shift queries fall back to the base Keyboard.
 */
public final class ShiftKeyboard extends Keyboard {
    /**
     * Key code of the space key.
     */
    public static final int SPACE_CODE = 32;

    /**
     * Vertical offset in pixels added to touches on the space key.
     */
    static int spaceOffset;
    /**
     * Shift state: off.
     */
    private static final int SHIFT_OFF = 0;
    /**
     * Shift state: on.
     */
    private static final int SHIFT_ON = 1;

    // Shift state: locked.
    private static final int SHIFT_LOCKED = 2;
 
    /**
     * The icon the layout gave the shift key. findShiftKey captures it and setShifted(false) puts
     * it back.
     */
    private Drawable normalShiftIcon;
 
    /**
     * The current shift state.
     */
    private int shiftState = SHIFT_OFF;

    /**
     * The key to toggle the shift state.
     */
    private Key shiftKey;
    private Key enterKey;

    private Drawable shiftLockIcon;
    private Drawable shiftOffIcon;

    private Drawable shiftOnIcon;

    /**
     * Passes a mode id of 0 unchanged to the base Keyboard.
     */
    public ShiftKeyboard(final Context context, final int layoutTemplateResourceId) {
        this(context, layoutTemplateResourceId, 0);
    }

    public ShiftKeyboard(final Context context, final int layoutTemplateResourceId,
            final int modeId) {
        super(context, layoutTemplateResourceId, modeId);

        final Resources res = context.getResources();
            // Only the off icon gets bounds in this class. The on and lock icons are handed to the
            // key as loaded.
            shiftOnIcon = res.getDrawable(DrawableResources.shiftOn);
            shiftLockIcon = res.getDrawable(DrawableResources.shiftLocked);
            shiftOffIcon = res.getDrawable(DrawableResources.shiftOff);
            shiftOffIcon.setBounds(0, 0,
                    shiftOffIcon.getIntrinsicWidth(),
                    shiftOffIcon.getIntrinsicHeight());
        // This field is static, so every construction overwrites the offset that every ToggleKey
        // reads, including keys of keyboards built earlier.
        spaceOffset = res.getDimensionPixelOffset(DimenResources.keySpaceOffset);
    }

    /**
     * Constructor for a Keyboard populated with the given characters.
     * @param context Application or service context.
     * @param layoutTemplateResourceId Id of the xml resource describing the keyboard.
     * @param characters The characters to display on the keyboard.
     * @param columns Number of columns, or -1 to fill the width.
     * @param horizontalPadding Padding to use between keys.
     */
    private ShiftKeyboard(final Context context, final int layoutTemplateResourceId,
            final CharSequence characters, final int columns, final int horizontalPadding) {
        super(context, layoutTemplateResourceId, characters, columns, horizontalPadding);
    }

    /**
     * Sets the enter key's appearance.
     * @param res Resources object for loading resources.
     * @param enterIconPreviewResourceId Id of the preview icon for the enter key.
     * @param enterIconResourceId Id of the icon for the enter key.
     * @param enterLabelResourceId Id of the string label for the enter key.
     */
    private void setEnterKeyAppearance(final Resources res,
            final int enterIconPreviewResourceId,
            final int enterIconResourceId,
            final int enterLabelResourceId) {
        // Does nothing until createKeyFromXml has met a key whose first code is a newline. Popups
        // and text are cleared so only the new icon and label remain.
        if (enterKey != null) {
            enterKey.popupCharacters = null;
            enterKey.popupResId = 0;
            enterKey.text = null;
            enterKey.iconPreview = res.getDrawable(enterIconPreviewResourceId);
            enterKey.icon = res.getDrawable(enterIconResourceId);
            enterKey.label = res.getText(enterLabelResourceId);
            if (enterKey.iconPreview != null) {
                enterKey.iconPreview.setBounds(0, 0,
                        enterKey.iconPreview.getIntrinsicWidth(),
                        enterKey.iconPreview.getIntrinsicHeight());
            }
        }
    }

    /**
     * Locates the key to toggle the shift state.
     */
    final void findShiftKey() {
        // Must run after the base constructor has parsed the layout. A negative index leaves
        // shiftKey null, and the shift methods then defer to the base Keyboard.
        final int shiftKeyIndex = getShiftKeyIndex();
        if (shiftKeyIndex >= 0) {
            shiftKey = getKeys().get(shiftKeyIndex);
            if (shiftKey instanceof ToggleKey) {
                ((ToggleKey) shiftKey).enableToggle();
            }
            // Saved so that turning shift off can restore the layout's own icon.
            normalShiftIcon = shiftKey.icon;
        }
    }

    /**
     * Puts the shift key into the locked or the single-shift state.
     */
    final void applyShiftState(final boolean locked) {
        // Without a shift key this does nothing.
        if (shiftKey != null) {
            if (locked) {
                shiftKey.on = true;
                shiftKey.icon = shiftLockIcon;
                shiftState = SHIFT_LOCKED;
            } else {
                shiftKey.on = false;
                shiftKey.icon = shiftOnIcon;
                shiftState = SHIFT_ON;
            }
        }
    }

    @Override
    protected final Key createKeyFromXml(final Resources res, final Row parent, final int x,
            final int y, final XmlResourceParser parser) {
        final ToggleKey key = new ToggleKey(res, parent, x, y, parser);
        final int primaryCode = key.codes[0];
        // Keys whose primary code is a control or non-ASCII character (for example 8 or 200),
        // other than newline, get a blank label and never register touches. Negative codes such as
        // the base shift and delete codes pass through unchanged.
        if ((primaryCode >= 0) && (primaryCode != '\n') && ((primaryCode < 32) || (primaryCode > 127))) {
            key.label = " ";
            key.disableHitTest();
        }
        // If a layout has several newline keys, the last one parsed becomes the enter key.
        switch (key.codes[0]) {
        case '\n':
            enterKey = key;
            break;
        default:
            break;
        }
        return key;
    }

    @Override
    public final boolean isShifted() {
        if (shiftKey != null) {
            // Both single and locked shift count as shifted.
            return shiftState != SHIFT_OFF;
        }
        return super.isShifted();
    }

    @Override
    public final boolean setShifted(final boolean shiftState) {
        boolean shiftChanged = false;
        if (shiftKey != null) {
            if (!shiftState) {
                // Turning shift off always clears the on flag and restores the normal icon,
                // whatever the previous state.
                shiftChanged = this.shiftState != SHIFT_OFF;
                this.shiftState = SHIFT_OFF;
                shiftKey.on = false;
                shiftKey.icon = normalShiftIcon;
            } else if (this.shiftState == SHIFT_OFF) {
                // Asking to shift while already on or locked leaves the state alone and reports no
                // change, so a locked key stays locked.
                shiftChanged = this.shiftState == SHIFT_OFF;
                this.shiftState = SHIFT_ON;
                shiftKey.on = false;
                shiftKey.icon = shiftOnIcon;
            }
        } else {
            shiftChanged = super.setShifted(shiftState);
        }
        return shiftChanged;
    }
}
