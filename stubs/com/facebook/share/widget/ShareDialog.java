// Stand-in for the Facebook SDK's share dialog (the social service is not rebuilt here): with a user
// signed in it posts the content to "/me/feed" of the in-memory graph and reports the post's new id;
// with nobody signed in it answers cancel.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.share.Sharer;
import com.facebook.share.internal.ShareFeedContent;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareDialog {
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareFeedContent content) {
        if (callback == null) return;
        if (AccessToken.getCurrentAccessToken() == null) { callback.onCancel(); return; }
        try {
            JSONObject feed = new JSONObject(GraphRequest.getGraphPath("/me/feed"));
            String postId = "post_" + (feed.getJSONArray("data").length() + 1);
            feed.getJSONArray("data").put(new JSONObject().put("id", postId).put("link", content.getLink())
                    .put("name", content.getLinkName()).put("caption", content.getLinkCaption())
                    .put("description", content.getLinkDescription()).put("picture", content.getPicture()));
            GraphRequest.putGraphPath("/me/feed", feed.toString());
            callback.onSuccess(new Sharer.Result(postId));
        } catch (JSONException e) {
            callback.onError(new FacebookException(e.toString()));
        }
    }
}
