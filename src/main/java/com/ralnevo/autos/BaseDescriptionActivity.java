/*
 * On every resume, shows an error dialog when the device is offline; subclass resume code still
 * runs afterward.
 */
package com.ralnevo.autos;

import com.ralnevo.helper.Utils;

public abstract class BaseDescriptionActivity extends BaseListActivity{

	@Override
	protected void onResume() {
		super.onResume();
		if (!Utils.isOnline(this))
        {
        	Utils.showDialog(this, getString(R.string.error),getString(R.string.no_network),getString(R.string.close));	
        }
	}
	
}
