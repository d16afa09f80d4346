package com.mivorio.dev847738.app1022490;

import android.widget.AdapterView;

/**
 * A list activity that has an action bar.
 */
public abstract class ActionBarListActivity extends MivorioActivity implements AdapterView.OnItemClickListener
{
}
