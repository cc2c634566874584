// Stand-in for the Facebook SDK's graph requests (the social service is not rebuilt here). Requests
// are answered on the main thread from an in-memory graph that only putGraphPath fills, path by
// path; an unfilled path answers {"data":[]}, and with nobody signed in every request answers an
// error.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private static final Map<String, String> graph = new HashMap<String, String>();
    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;
    private Bundle parameters = new Bundle();

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }

    GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    /** Sets what the graph holds at a path; null empties it. */
    public static void putGraphPath(String graphPath, String rawResponse) {
        if (rawResponse == null) graph.remove(graphPath);
        else graph.put(graphPath, rawResponse);
    }

    public static String getGraphPath(String graphPath) {
        String raw = graph.get(graphPath);
        return raw == null ? "{\"data\":[]}" : raw;
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(accessToken, graphPath, callback);
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, final GraphJSONArrayCallback callback) {
        return new GraphRequest(accessToken, "/me/friends", new Callback() {
            public void onCompleted(GraphResponse response) {
                JSONArray data = null;
                try {
                    if (response.getError() == null) data = new JSONObject(response.getRawResponse()).getJSONArray("data");
                } catch (JSONException e) {
                }
                callback.onCompleted(data, response);
            }
        });
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final GraphResponse response = accessToken == null || AccessToken.getCurrentAccessToken() == null
                ? new GraphResponse(null, new FacebookRequestError("no user is signed in"))
                : new GraphResponse(getGraphPath(graphPath), null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (callback != null) callback.onCompleted(response);
            }
        });
    }
}
