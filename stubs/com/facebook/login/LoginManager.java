// Stand-in for the Facebook SDK's LoginManager (the sign-in service is not rebuilt here): it never
// signs anyone in by itself. Login answers success for the user a caller has already set with
// AccessToken.setCurrentAccessToken, and cancel when nobody is signed in; logOut clears the user.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (callback == null) return;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) callback.onCancel();
        else callback.onSuccess(new LoginResult(accessToken));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
