/*
 * Robolectric tests of the first-run agreement shown by MainActivity and of the rows on the Info
 * screen, with ShadowDialogActivity applied to every test. Each test starts from
 * TestSupport.reset() and reads the app's preferences through PreferenceStore, the same store
 * where the agreement flag is checked. Dialogs are always taken as the latest one Robolectric
 * recorded, and every button press is followed by TestSupport.idle() before the next dialog or
 * started activity is read. Clicks on Info rows call the preference's own click listener rather
 * than tapping the list.
 */
package dalbefen.AppLockLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import dalbefen.AppLock.MainActivity;
import dalbefen.AppLock.Settings;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDialogActivity.class)
public class LauncherTest {
	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceStore.getPreferences(app);
	}

	/**
	 * Throws ClassCastException if the latest dialog is not an AlertDialog and
	 * NullPointerException if none was shown; the isShowing check keeps a dismissed dialog from
	 * passing as the current one.
	 */
	private static AlertDialog shownDialog() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/**
	 * button is one of AlertDialog.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL.
	 */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		TestSupport.idle();
	}

	@Test
	public void acceptingTheAgreementOpensSettingsNowAndLater() {
		// Accepting stores "eula.accepted" as true, starts Settings and finishes MainActivity.
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(app.getString(ResourceIds.eulaText), shadowOf(shownDialog()).getMessage().toString());
		click(shownDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(prefs.getBoolean("eula.accepted", false));
		assertEquals(Settings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());

		// Clearing the recorded dialogs makes the later count cover only the second launch, which,
		// with the flag now stored, goes straight to Settings without showing anything.
		ShadowDialog.reset();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(Settings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void declineRetryExitAndBack() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Declining shows the declined message, whose positive button brings the agreement back;
		// declining again and then pressing negative on the declined message finishes the activity
		// without storing the flag.
		click(shownDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(app.getString(ResourceIds.eulaDeclinedText), shadowOf(shownDialog()).getMessage().toString());
		click(shownDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(app.getString(ResourceIds.eulaText), shadowOf(shownDialog()).getMessage().toString());
		click(shownDialog(), AlertDialog.BUTTON_NEGATIVE);
		click(shownDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(main.isFinishing());
		assertFalse(prefs.getBoolean("eula.accepted", false));

		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Cancelling the agreement, as the back key does, also finishes the activity.
		shownDialog().cancel();
		TestSupport.idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void infoRowOpensItsDialogWhoseFaqOpensTheWebPage() {
		Info info = Robolectric.buildActivity(Info.class).setup().get();
		info.findPreference("help").getOnPreferenceClickListener().onPreferenceClick(info.findPreference("help"));
		AlertDialog help = shownDialog();
		assertEquals(app.getString(ResourceIds.helpText), shadowOf(help).getMessage().toString());
		// The help dialog's neutral button starts WebActivity, and the "url" extra of that intent
		// is exactly what the page loads.
		click(help, AlertDialog.BUTTON_NEUTRAL);
		Intent faq = shadowOf(info).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), faq.getComponent().getClassName());

		Activity web = Robolectric.buildActivity(WebActivity.class, faq).setup().get();
		// This expects the WebView to be the activity's content view, the first child of
		// android.R.id.content.
		WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(faq.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());

		info.findPreference("about").getOnPreferenceClickListener().onPreferenceClick(info.findPreference("about"));
		AlertDialog about = shownDialog();
		// The about dialog's positive button only closes it.
		click(about, AlertDialog.BUTTON_POSITIVE);
		assertFalse(about.isShowing());
	}

	@Test
	public void socialRowOpensTheChooserWithoutTheFacebookApp() throws Exception {
		Info info = Robolectric.buildActivity(Info.class).setup().get();
		// The system's chooser is there; the Facebook app is not
		ComponentName chooserActivity = new ComponentName("android", "android.ChooserActivity");
		// With checkActivities(true), starting an intent that no activity resolves throws, so the
		// test passes only when the social row starts a chooser, which is registered here with a
		// DEFAULT category filter, and not an app that is absent.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooserActivity);
		IntentFilter chooser = new IntentFilter(Intent.ACTION_CHOOSER);
		chooser.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooserActivity, chooser);
		shadowOf(app).checkActivities(true);
		info.findPreference("social").getOnPreferenceClickListener().onPreferenceClick(info.findPreference("social"));
		Intent started = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, started.getAction());
		// The chooser must carry the chooserTitle string as its title extra.
		assertEquals(app.getString(StringResources.chooserTitle), started.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
	}
}
