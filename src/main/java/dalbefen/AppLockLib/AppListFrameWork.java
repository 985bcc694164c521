/*
 * Base list screen where the user ticks launcher apps to put on a blacklist kept in
 * BlackListDatabase. onCreate installs an empty adapter, starts a background thread with the
 * loader task and shows a progress dialog. loadApplications, run off the UI thread, opens the
 * database, reads the saved package names and builds the sorted app list, then posts
 * updateUiRunnable to the UI thread. Ticks are mirrored into AppInfo objects, and onPause rewrites
 * the database from the checked rows and, when the service preference is on, starts the subclass's
 * service to report the change.
 */
package dalbefen.AppLockLib;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AppListFrameWork extends ListActivity {
	protected ArrayList<AppInfo> apps = null;
	private Runnable loaderTask = null;
	protected ProgressDialog progressDialog = null;
	AppListAdapter adapter = null;
	/**
	 * appsLoaded is set on the loader thread and read on the UI thread, so these flags are
	 * volatile.
	 */
	protected volatile boolean appsLoaded = false;
	protected volatile boolean paused = false;
	protected BlackListDatabase database;
	/**
	 * Set by any row click and cleared in onResume; onPause saves only while it is true.
	 */
	protected boolean selectionChanged = false;
    ArrayList<String> savedItems;
	protected SharedPreferences prefs;
	
	AppInfo getItemAt(int position) {
		AppListAdapter adapter = (AppListAdapter) getListAdapter();
		return (AppInfo) adapter.getItem(position);
	}

	Runnable updateUiRunnable = new AppListRefresher(this);
	
	void loadApplications() {
		
		try{
    		database = new BlackListDatabase(getBaseContext());
    	}
    	catch (SQLException e){
    		// error!
    		database = null;
    		
    		// appsLoaded stays false on this path, so onPause never touches the null database; the
    		// UI refresh is still posted.
    		runOnUiThread(updateUiRunnable);
    		return;
    	}
		
		
    	// Get names from DB
    	savedItems = database.getPackages();
		
		// Each launcher activity becomes an AppInfo with its label as name, activity class as
		// detail and package name as category; the package name is what onPause saves.
		apps = new ArrayList<AppInfo>();

		final PackageManager packageManager = getPackageManager();

		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);

		final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);

		for (int i = 0; i < list.size(); i++) {
			ResolveInfo info = list.get(i);
			AppInfo application = new AppInfo();
			application.setAppName(info.loadLabel(packageManager).toString());
			application.setDetail(info.activityInfo.name);
			application.setCategory(info.activityInfo.packageName);
			application.setIcon(info.loadIcon(packageManager));

			apps.add(application);

		}
		// Sorted by AppInfo's own ordering; onPause treats list row positions as indexes into this
		// sorted list.
		Collections.sort(apps);

		appsLoaded = true;
		runOnUiThread(updateUiRunnable);

	}

	public abstract Intent getServiceIntent();
	 
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(LayoutResources.appList);

		apps = new ArrayList<AppInfo>();

		this.adapter = new AppListAdapter(this, apps);

		setListAdapter(this.adapter);
		getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		loaderTask = new AppListRefreshRunnable(this);

		appsLoaded = false;
		Thread thread = new Thread(null, loaderTask, "GetApplications");
		thread.start();

		progressDialog = ProgressDialog.show(this,
				this.getResources().getString(ResourceIds.loadingTitle), this.getResources().getString(ResourceIds.loadingMessage), true);

	}

	
	
	@Override 
	protected void onDestroy (){
		super.onDestroy();
		
		if (database != null){
			database.close();
		}
	}
	
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		final AppInfo i = (AppInfo) l.getItemAtPosition(position);

		i.setChecked(l.isItemChecked(position));
		l.setItemChecked(position, l.isItemChecked(position));

		// Rows listed in getIndices are linked to the clicked one and take its checked state, e.g.
		// clicking row 2 whose indices hold [5] ticks or unticks row 5 as well.
		for (int j = 0; j < i.getIndices().size(); j++) {
			((AppInfo) l.getItemAtPosition(i.getIndices().get(j)))
					.setChecked(l.isItemChecked(position));
			l.setItemChecked(i.getIndices().get(j), l.isItemChecked(position));
		}
		// The rows' check boxes are set in getView, so the rows are bound again.
		adapter.notifyDataSetChanged();

		selectionChanged = true;

	}

	
	
	@Override
	protected void onPause() {
		super.onPause();

		final ListView list = getListView();

		// Store changes in the list
		if (appsLoaded && selectionChanged) {
			
			// The whole table is cleared and refilled inside one transaction, so afterwards it
			// holds exactly the packages of the rows checked now.
			database.beginTransaction();
			database.clearPackages();
    	   	
			for (int i = 0; i < apps.size(); i++) {
				if (list.isItemChecked(i)) {
					
					database.addPackage(apps.get(i).getCategory());
				  
				}
			}
			database.setTransactionSuccessful();
			database.endTransaction();
	      
			
			prefs = PreferenceStore.getPreferences(getBaseContext());
			boolean service_enabled = prefs.getBoolean("service_checkbox", false);
		
			// The service is started with the dbChanged extra only when the "service_checkbox"
			// preference is on.
			if (service_enabled){
				Intent intent = getServiceIntent();
				intent.putExtra("dbChanged", true);
				startService(intent);
			}			
		}

		try {
			progressDialog.dismiss();
		} catch (Exception e) {
		}

		paused = true;
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		paused = false;
		selectionChanged = false; // no changes to the list on resume
	}
}
