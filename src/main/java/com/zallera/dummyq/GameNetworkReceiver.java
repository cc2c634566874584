/*
 * Forwards connectivity-change broadcasts to DummyQActivity.OnNetworkStateChange once SetReceiver
 * has supplied the activity. Before that, and for any other action, broadcasts are ignored.
 */
package com.zallera.dummyq;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class GameNetworkReceiver extends BroadcastReceiver {
	String action;
	DummyQActivity activity = null;
	
	public void SetReceiver(DummyQActivity _activity)
	{
		activity = _activity;
	}
	
    @Override
    public void onReceive(Context context, Intent intent) {
         action = intent.getAction();
         if(action.equals(ConnectivityManager.CONNECTIVITY_ACTION) && activity != null)
         {
        	 activity.OnNetworkStateChange();
         }
    }
}
