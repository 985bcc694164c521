/*
 * Runnable that copies the owner's app list into its adapter, checks the rows whose category is in
 * the saved set, and links each app to every other app sharing its category. It then dismisses the
 * progress dialog unless the owner is paused, and refreshes the adapter.
 */
package dalbefen.AppLockLib;

import android.widget.ListView;

/* Fills the application list and links apps that share a category */
final class AppListRefresher implements Runnable
{

	/* Application list activity */
	final AppListFrameWork owner;

	AppListRefresher(AppListFrameWork owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{

		if (owner.apps != null && owner.apps.size() > 0)
		{

			// Calculate application relations
			ListView lst = owner.getListView();

			owner.adapter.notifyDataSetChanged();

			for (int i = 0; i < owner.apps.size(); i++)
			{
				owner.adapter.add(owner.apps.get(i));
				if (owner.savedItems.contains(owner.apps.get(i).getCategory()))
				{
					lst.setItemChecked(i, true);
					owner.apps.get(i).setChecked(true);
				}
				// Each pair is compared once and both sides are updated, so three apps sharing a
				// category each end up with two group names and two indices.
				for (int j = i + 1; j < owner.apps.size(); j++)
				{
					if (owner.apps.get(i).getCategory().equals(owner.apps.get(j).getCategory()))
					{
						owner.apps.get(i).addGroupName(owner.apps.get(j).getAppName());
						owner.apps.get(j).addGroupName(owner.apps.get(i).getAppName());
						owner.apps.get(i).addIndex(j);
						owner.apps.get(j).addIndex(i);
					}
				}
			}
		}

		// While paused the dialog is left open, and any exception from dismiss is ignored.
		if (!owner.paused)
		{
			try
			{
				owner.progressDialog.dismiss();
			}
			catch (Exception e)
			{
			}
		}

		owner.adapter.notifyDataSetChanged();
	}
}
