// Stand-in for the OneSignal push SDK, which is not rebuilt here: init registers nothing with any
// push service, and there are no notifications of its own to clear.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void clearOneSignalNotifications() {
        Log.d("OneSignal", "clearOneSignalNotifications: none to clear");
    }

    public static class Builder {
        OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.InAppAlert;
        boolean unsubscribe;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            displayOption = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribe = set;
            return this;
        }

        public void init() {
            Log.d("OneSignal", "init: display " + displayOption + ", unsubscribe when disabled " + unsubscribe + "; nothing registered");
        }
    }
}
