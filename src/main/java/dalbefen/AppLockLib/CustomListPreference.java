/*
 * Single-choice list that edits one string preference. The "showDialog" intent extra, 0 to 8,
 * picks the preference key, title, labels, stored values and default; most come from resource
 * arrays, while camera resolutions and home apps are built at run time. onCreate checks the row
 * whose value equals the stored one, and a click writes that row's value and finishes.
 */
package dalbefen.AppLockLib;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Vector;

public class CustomListPreference extends ListActivity{
	private ListAdapter listAdapter;

	private CharSequence[] entries;
	private CharSequence[] entryValues;
	private String prefKey;
	private String defaultValue;
	private ListView listView;
	private TextView titleView;
	private String dialogTitle;
	/**
	 * Stays -1 when the stored value matches no entry, and then no row is checked.
	 */
	private int checkedIndex = -1;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private String currentValue;

	private void initFromIntent (){
		int type = getIntent().getIntExtra("showDialog", -1);
		
		switch (type){
		case 0:
			prefKey = "notification_visibility";
			dialogTitle = this.getResources().getString(ResourceIds.notificationVisibilityTitle);
			entries = getResources().getTextArray(ArrayResources.notificationVisibilityEntries);
			entryValues = getResources().getTextArray(ArrayResources.notificationVisibilityValues);
			defaultValue = "show";
			break;
		case 1:
			prefKey = "security_level";
			dialogTitle = this.getResources().getString(ResourceIds.securityLevelTitle);
			entries = getResources().getTextArray(ArrayResources.securityLevelEntries);
			entryValues = getResources().getTextArray(ArrayResources.securityLevelValues);
			defaultValue = "med";
			break;
		case 2:
			prefKey = "camera_rotation";
			dialogTitle = this.getResources().getString(ResourceIds.cameraRotationTitle);
			entries = getResources().getTextArray(ArrayResources.cameraRotationEntries);
			entryValues = getResources().getTextArray(ArrayResources.cameraRotationValues);
			defaultValue = "0";
			break;
		case 3:
			prefKey = "camera_resolution";
			dialogTitle = this.getResources().getString(ResourceIds.cameraResolutionTitle);
			loadCameraResolutions();
			defaultValue = "";
			break;
		case 4:
			prefKey = "lock_delay";
			dialogTitle = this.getResources().getString(ResourceIds.lockDelayTitle);
			entries = getResources().getTextArray(ArrayResources.lockDelayEntries);
			entryValues = getResources().getTextArray(ArrayResources.lockDelayValues);
			defaultValue = "none";
			break;
		case 5:
			prefKey = "liveness_status";
			dialogTitle = this.getResources().getString(ResourceIds.livenessTitle);
			entries = getResources().getTextArray(ArrayResources.livenessEntries);
			entryValues = getResources().getTextArray(ArrayResources.livenessValues);
			defaultValue = "off";
			break;
		case 6:
			prefKey = "homescreen";
			dialogTitle = this.getResources().getString(ResourceIds.homescreenTitle);
			loadHomeApps();
			defaultValue = "";
			break;
		case 7:
			prefKey = "lock_mode";
			dialogTitle = this.getResources().getString(ResourceIds.lockModeTitle);
			entries = getResources().getTextArray(ArrayResources.lockModeEntries);
			entryValues = getResources().getTextArray(ArrayResources.lockModeValues);
			defaultValue = "applock";
			break;
		case 8:
			prefKey = "timeout";
			dialogTitle = this.getResources().getString(ResourceIds.timeoutTitle);
			entries = getResources().getTextArray(ArrayResources.timeoutEntries);
			entryValues = getResources().getTextArray(ArrayResources.timeoutValues);
			defaultValue = "5";
			break;
			
		}
	}
	private void loadCameraResolutions (){
		// The cache holds a comma-separated list; each part is both label and value, so "a,b"
		// gives two rows, a and b.
		String cameraResolution = ResolutionCache.readResolutions(this);

		String[] cameraRes = cameraResolution.split(",");

		entryValues = new String[cameraRes.length];
		entries = new String[cameraRes.length];

		for (int i=0; i<cameraRes.length; i++){
			entries[i]=cameraRes[i];
			entryValues[i]=cameraRes[i];
		}		
	}
	private void loadHomeApps(){
		final PackageManager packageManager = getPackageManager();
		// Finds every activity that can act as a home screen.
		Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
		resolveIntent.addCategory(Intent.CATEGORY_HOME);

		List<ResolveInfo> activities = packageManager.queryIntentActivities(resolveIntent, 0);

		Vector<String> packageToLaunch = new Vector<String>();
		Vector<String> nameOfLauncher = new Vector<String>();

		for (int i=0; i<activities.size(); i++){
			ResolveInfo info = activities.get(i);
			// skip this application's own launcher
			if (info.loadLabel(packageManager).toString().equals("Security"))
				continue;

			// Labels are shown; each value is "package,activityClass", e.g. a launcher in package
			// p with activity p.Main is stored as "p,p.Main".
			nameOfLauncher.add(info.loadLabel(packageManager).toString());
			packageToLaunch.add(info.activityInfo.packageName+","+info.activityInfo.name);
		}

		entries = nameOfLauncher.toArray(new CharSequence[nameOfLauncher.size()]);
		entryValues = packageToLaunch.toArray(new CharSequence[packageToLaunch.size()]);
	}

	
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(LayoutResources.listPreference);

		// Must run before the views are filled, since the title, entries and values come from it.
		initFromIntent();

		titleView = (TextView) findViewById(StringResources.listTitle);
		titleView.setText(dialogTitle);

		// Rows show entries; positions match entryValues by index, which the click handler relies
		// on.
		listAdapter = new ArrayAdapter<CharSequence>(this, LayoutResources.listPreferenceItem, StringResources.listItemText, entries);
		setListAdapter(listAdapter);

		listView = getListView();
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		prefs = PreferenceStore.getPreferences(this);
		prefsEditor = prefs.edit();

		// The stored value, or the chosen case's default, decides which row starts checked.
		currentValue = prefs.getString(prefKey, defaultValue);

		// The first exact match wins; e.g. with values [x, y] and a stored y, checkedIndex becomes
		// 1.
		for (int i=0; i<entryValues.length; i++){
			if (entryValues[i].equals(currentValue)){
				checkedIndex = i;
				break;
			}
		}

		if (checkedIndex != -1){
			listView.setItemChecked(checkedIndex, true);
			// setSelection scrolls the list so the checked row is in view.
			listView.setSelection(checkedIndex);
		}

	}
	@Override 
	protected void onListItemClick(ListView listView, View view, int position, long i){
		// apply saves in the background and the activity finishes right away, so one tap both
		// picks and closes.
		currentValue = entryValues[position].toString();
		prefsEditor.putString(prefKey, currentValue);
		prefsEditor.apply();
		finish();
	}
	@Override
	public void onResume() {
		super.onResume();

		com.samsung.ui.a_2.g(this);

	}
}
