/*
 * Two-step screen for setting an unlock password or PIN. The intent can supply the password type
 * and length limits; onCreate clamps them, then initViews wires the buttons, the text field and an
 * in-app keyboard. Entry moves through LockPromptStage values: in Introduction the text is checked
 * by validatePassword and kept in firstPin, in NeedToConfirm it must match, and on a match
 * PasswordStore is cleared, the password saved and RESULT_OK returned. Every stage change and
 * every edit goes through updateUi, which sets the header text and enables Next, and the stage and
 * first entry survive recreation through the saved instance state.
 */
package dalbefen.AppLockLib;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

/**
 * Activity that lets the user register a numeric or alphanumeric unlock password
 */
public abstract class ChooseLockPasswordFrameWork extends Activity implements TextWatcher,
        View.OnClickListener, TextView.OnEditorActionListener {
    public static final String PASSWORD_MIN_KEY = "lockscreen.password_min";
    public static final String PASSWORD_MAX_KEY = "lockscreen.password_max";

    /**
     * Replaced in onCreate by the intent's type extra when present.
     */
    private int passwordType = PasswordStore.TYPE_NUMERIC;
    
    /**
     * Inclusive length bounds; the intent can override them and onCreate raises a non-positive
     * minimum to 1.
     */
    private int minLength = 4;
    private int maxLength = 16;

    private KeyboardView keyboardView;
    private TextView passwordField;

    private static final String STAGE_KEY = "ui_stage";
    private static final String FIRST_PIN_KEY = "first_pin";

    private LockPromptStage stage = LockPromptStage.Introduction;
    private TextView messageView;
    private Button cancelButton;
    private Button nextButton;

    private KeyboardController keyboardHelper;
    private boolean alphaMode;
    /**
     * The first accepted entry, compared with the confirmation entry and kept across recreation in
     * the saved state.
     */
    private String firstPin;
    private PasswordStore lockUtils;
    
    static final int TYPE_DEFAULT = 1;

    private static final long STAGE_DELAY_MS = 3000;
    /**
     * Static, so one handler is shared by all instances; delayed stage steps are posted to it.
     */
    private static Handler uiHandler = new Handler();

    /**
     * Validate a password.
     * 
     * @param password
     *            The raw password the user typed in
     */
    private String validatePassword(String password) {
        // Returns null when acceptable, otherwise the message to show. Length is checked first,
        // then characters, then the type rule; e.g. with minLength 4, "123" gets the too-short
        // message formatted with 4.
        String error = null;

        if (password.length() < minLength) {
            error = getString(alphaMode ? ResourceIds.passwordTooShort : ResourceIds.pinTooShort,
                    minLength);
        } else if (password.length() > maxLength) {
            error = getString(alphaMode ? ResourceIds.passwordTooLong : ResourceIds.pinTooLong,
                    maxLength);
        } else {
            boolean hasAlpha = false;
            boolean hasDigit = false;
            boolean hasSymbol = false;

            for (int i = 0; i < password.length(); i++) {
                char c = password.charAt(i);
                // allow printable ASCII characters other than space only
                if (c <= 32 || c > 127) {
                    // Any character code outside 33 to 127, such as a space, rejects the password
                    // at once, before the type rules.
                    return getString(ResourceIds.passwordIllegalCharacter);
                }
                if (c >= '0' && c <= '9') {
                    hasDigit = true;
                } else if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                    hasAlpha = true;
                } else {
                    hasSymbol = true;
                }
            }
            
            // Type rules: NUMERIC rejects any letter or symbol ("12a4" fails); ALPHA needs a
            // letter ("1234" fails); MIXED needs a letter and a digit ("abcd" fails); any other
            // type, such as TYPE_NONE, accepts every entry that reached this point.
            boolean numericType=(PasswordStore.TYPE_NUMERIC==passwordType);

            if (numericType && (hasAlpha||hasSymbol)) {
            	error = getString(ResourceIds.pinDigitsOnly);
            }
            else{
            
            	boolean alphabeticType = PasswordStore.TYPE_ALPHA == passwordType;
            	boolean alphanumericType=PasswordStore.TYPE_MIXED == passwordType;
            	
            	if ((!alphabeticType && !alphanumericType) || hasAlpha) {
            
            			if(alphanumericType &&!hasDigit)
            				error = getString(ResourceIds.passwordNeedsDigit);
            			else
            				error=null;
            	} 
            	else {
            		error = getString(ResourceIds.passwordNeedsLetter);
            	} 
            }
        }
        return error;
    }

    
    private void initViews() {
        setContentView(LayoutResources.choosePassword);
        // FLAG_ALT_FOCUSABLE_IM keeps this window from interacting with the system input method,
        // so typing goes through the in-app keyboard view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        cancelButton = (Button) findViewById(StringResources.cancelButton);
        cancelButton.setOnClickListener(this);

        nextButton = (Button) findViewById(StringResources.nextButton);
        nextButton.setOnClickListener(this);

        keyboardView = (PasswordEntryKeyboardView) findViewById(StringResources.keyboardView);
        passwordField = (TextView) findViewById(StringResources.passwordEntry);

        passwordField.setOnEditorActionListener(this);
        passwordField.addTextChangedListener(this);

        // Only the ALPHA and MIXED types start the keyboard in alpha mode; alphaMode also picks
        // password rather than PIN wording in messages.
        alphaMode = PasswordStore.TYPE_ALPHA == passwordType
                || PasswordStore.TYPE_MIXED == passwordType;

        keyboardHelper = new KeyboardController(this, keyboardView,
        		passwordField);
        keyboardHelper.setMode(alphaMode ? KeyboardController.MODE_ALPHA
                : KeyboardController.MODE_NUMERIC);

        boolean haptic = lockUtils.isHapticEnabled();
        // A resource id of 0 is passed when haptic feedback is off.
        keyboardHelper.loadVibrationPattern(haptic ? ArrayResources.hapticPattern : 0);

        
        messageView = (TextView) findViewById(StringResources.headerText);
        keyboardView.requestFocus();
    }
    
    private void showMessage(String message,
            LockPromptStage next) {

        messageView.setText(message);
        // A step runnable for the given stage runs STAGE_DELAY_MS, 3 s, after the message appears.
        uiHandler.postDelayed(new ChooseLockPasswordStepRunnable(this, next),
                STAGE_DELAY_MS);
    }

    private void onNextClicked() {
        String password = passwordField.getText().toString();
        // Empty input is ignored in every stage.
        if (TextUtils.isEmpty(password)) {
            return;
        }

        String errorMsg = null;
        if (stage == LockPromptStage.Introduction) {
            errorMsg = validatePassword(password);
            if (errorMsg == null) {
                firstPin = password;
                setStage(LockPromptStage.NeedToConfirm);
                // Clearing the field fires afterTextChanged, which refreshes the UI for the
                // confirm stage.
                passwordField.setText("");
            }
        }

        else if (stage == LockPromptStage.NeedToConfirm) {
            if (firstPin.equals(password)) {
                
            	// Stored data is cleared before the new password is saved.
            	lockUtils.clear();
            	lockUtils.savePassword(password);
                setResult(Activity.RESULT_OK);
                finish();
                return;
            } else {
                setStage(LockPromptStage.ConfirmWrong);

                // Selecting all of the wrong entry lets the next keystroke replace it, and that
                // edit returns the stage to NeedToConfirm through afterTextChanged.
                CharSequence text = passwordField.getText();
                if (text != null) {
                    Selection.setSelection((Spannable) text, 0, text.length());
                }
            }
        }
        // Only the Introduction branch sets errorMsg, so the message is shown with the unchanged
        // stage.
        if (errorMsg != null) {
            showMessage(errorMsg, stage);
        }
    }

    private void updateUi() {
        String password = passwordField.getText().toString();
        final int length = password.length();
        // Live feedback only while typing the first password: too short disables Next, otherwise
        // validatePassword decides; e.g. "12" with minLength 4 shows the too-short text. Other
        // stages, or an empty field, show the stage prompt and enable Next for any non-empty text.
        if (stage == LockPromptStage.Introduction && length > 0) {
            if (length < minLength) {
                String msg = getString(alphaMode ? ResourceIds.passwordTooShort : ResourceIds.pinTooShort, minLength);
                messageView.setText(msg);
                nextButton.setEnabled(false);
            } else {
                String error = validatePassword(password);
                if (error != null) {
                	messageView.setText(error);
                    nextButton.setEnabled(false);
                } else {
                    messageView.setText(ResourceIds.passwordAcceptable);
                    nextButton.setEnabled(true);
                }
            }
        } else {
            messageView.setText(alphaMode ? stage.passwordPromptRes : stage.pinPromptRes);
            nextButton.setEnabled(length > 0);
        }
        nextButton.setText(stage.buttonTextRes);
    }

    /**
     * Updates the messages and hints according to the current state of the
     * world.
     * 
     * @param stage
     */
    protected final void setStage(LockPromptStage stage) {
        this.stage = stage;
        updateUi();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Changing the text while error displayed resets to NeedToConfirm
        if (stage == LockPromptStage.ConfirmWrong) {
            stage = LockPromptStage.NeedToConfirm;
        }
        updateUi();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == StringResources.nextButton) {
            onNextClicked();
        } else if (v.getId() == StringResources.cancelButton) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lockUtils = new PasswordStore(this);

        // Intent extras override the defaults; absent keys keep the current field values.
        passwordType = getIntent().getIntExtra(PasswordStore.PASSWORD_TYPE_KEY,
                passwordType);

        minLength = getIntent().getIntExtra(PASSWORD_MIN_KEY,
                minLength);
        maxLength = getIntent().getIntExtra(PASSWORD_MAX_KEY,
                maxLength);

        if (passwordType < 0) {
            passwordType = PasswordStore.TYPE_NONE;
        }

        if (minLength <= 0) {
        	minLength = 1;
        }

        initViews();
        // On recreation the stage comes from onRestoreInstanceState instead, so Introduction is
        // not forced over it.
        if (savedInstanceState == null) {
            setStage(LockPromptStage.Introduction);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Check if this was the result of hitting the enter key
        if (actionId == EditorInfo.IME_NULL) {
            onNextClicked();
            return true;
        }
        return false;
    }

    @Override
    protected void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        String stageName = inState.getString(STAGE_KEY);
        firstPin = inState.getString(FIRST_PIN_KEY);
        if (stageName != null) {
            // valueOf throws if the saved name is not a LockPromptStage constant.
            stage = LockPromptStage.valueOf(stageName);
            setStage(stage);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the current stage so the prompt and button text match after returning.
        setStage(stage);
        keyboardView.requestFocus();
        passwordField.requestFocus();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STAGE_KEY, stage.name());
        outState.putString(FIRST_PIN_KEY, firstPin);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
