/*
 * Sets up OneSignal push notifications once per process as the application starts, before any
 * activity is created.
 */
package com.zallera.dummyq;

import android.app.Application;
import android.util.Log;

import com.onesignal.OneSignal;

public class DummyQApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        InitOneSignal();
    }

    public void InitOneSignal(){
        try{
            // Notifications that arrive while the app is in the foreground are shown as normal
            // notifications, the device unsubscribes when the user disables notifications, and any
            // OneSignal notifications already posted are then cleared.
            OneSignal.startInit(this)
                    .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                    .unsubscribeWhenNotificationsAreDisabled(true)
                    .init();

            OneSignal.clearOneSignalNotifications();
        }catch (Exception e)
        {
            // Failures are swallowed so startup continues; they are logged only when TRACE is on.
            if(GameConfig.TRACE)
                Log.d("GAME_TRACE","InitOneSignal Error! " + e.toString());
        }
    }
}
