// Stand-in for the Facebook SDK's set-up: there is no Facebook service to set up here.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context applicationContext) {
    }
}
