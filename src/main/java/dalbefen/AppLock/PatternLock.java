/*
 * Checks a drawn pattern against the stored one on the lock screen. LockPatternView calls
 * onSuccess when the finger lifts: a match sends LockService the "unlocked" extra and closes the
 * screen, and anything else shows Wrong until a new touch, whose onReset brings the prompt back.
 * Stealth mode follows a preference, and back goes to the home screen.
 */
package dalbefen.AppLock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.app.Activity;
import android.widget.TextView;

import dalbefen.AppLockLib.CheckResult;
import dalbefen.AppLockLib.LayoutResources;
import dalbefen.AppLockLib.LockCallback;
import dalbefen.AppLockLib.LockPatternView;
import dalbefen.AppLockLib.PasswordStore;
import dalbefen.AppLockLib.PreferenceStore;
import dalbefen.AppLockLib.ResourceIds;
import dalbefen.AppLockLib.StringResources;

/** The pattern unlock screen: the right pattern unlocks, a wrong one shows Wrong. */
public class PatternLock extends Activity implements LockCallback {

	private LockPatternView patternView;
	private TextView headerText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.patternLock);
		// Sets up the key file paths that checkPattern reads
		new PasswordStore(this);
		headerText = (TextView) findViewById(StringResources.headerText);
		headerText.setText(ResourceIds.patternPrompt);
		patternView = (LockPatternView) findViewById(StringResources.patternView);
		// Stealth is the inverse of visible_pattern, which defaults to true, so the path shows
		// unless that preference is off.
		patternView.setInStealthMode(!PreferenceStore.getPreferences(this).getBoolean("visible_pattern", true));
		patternView.setCallback(this);
	}

	@Override
	public void onSuccess() {
		if (PasswordStore.checkPattern(patternView.getPattern())) {
			// The extra makes the service let the stopped app through and apply the lock delay or
			// the lock-screen steps.
			Intent intent = new Intent(this, LockService.class);
			intent.putExtra("unlocked", true);
			startService(intent);
			finish();
		} else {
			patternView.setDisplayMode(CheckResult.Wrong);
			headerText.setText(ResourceIds.patternWrong);
		}
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void onAnimationEnd() {
	}

	@Override
	public void onReset() {
		headerText.setText(ResourceIds.patternPrompt);
	}

	/* The back button goes home */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		// The screen finishes only when the home intent's resolved activity has a name without
		// ResolverActivity in it; otherwise it stays behind the home screen it started.
		ResolveInfo r = getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
		startActivity(intent);
		if (!r.activityInfo.name.contains("ResolverActivity"))
			finish();
	}
}
