package com.mivorio.dev847738.app1022490;

import android.widget.AdapterView;

/**
 * A list dashboard activity that has an action bar.
 */
public abstract class ActionBarListDashboardActivity extends DashboardActivity implements AdapterView.OnItemClickListener
{
}
