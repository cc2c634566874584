/*
 * Shows a list of invitable friends, each a JSON object, by building one row per position with a
 * profile picture, a first name and a checkbox image. Selection is kept in a boolean array indexed
 * by row position, and each toggle is reported to the registered select interface. A picture comes
 * from an in-memory cache of responses keyed by user id when one is there. Otherwise an
 * asynchronous download is started, and its callback puts the bitmap on the row's image view only
 * if the view's tag still matches. The tag holds the user id while loading and the image URI once
 * a picture is set.
 */
package com.zallera.dummyq;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.internal.ImageDownloader;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InviteUserArrayAdapter extends ArrayAdapter<JSONObject> {

    private static final String PICTURE = "picture";
    private static final String ID = "id";
    private static final String NAME = "name";
    /**
     * Cap on prefetchedPictureCache: once it holds 20 entries, adding another first removes the id
     * at the front of prefetchedProfilePictureIds from the cache.
     */
    private static final int MAX_PREFETCHED_PICTURES = 20;
    final private Context context;
    final private List<JSONObject> invitableFriends;
    /**
     * One flag per friend, true meaning checked, indexed by the row position.
     */
    final private boolean[] select_llist;
    /**
     * Called on every checkbox toggle without a null check, so it must be set before a row's
     * checkbox is touched.
     */
    private InviteFriendSelectInterface invitable_select_interface;

    /**
     * In-flight picture requests keyed by user id: added when a download starts and removed in
     * processImageResponse; a second request for the same id replaces the entry.
     */
    private final Map<String, ImageRequest> pendingRequests = new HashMap<String, ImageRequest>();

    /**
     * Completed responses keyed by user id, written only for downloads started with no image view;
     * getView reads from it before downloading.
     */
    private Map<String, ImageResponse> prefetchedPictureCache = new HashMap<String, ImageResponse>();
    private ArrayList<String> prefetchedProfilePictureIds = new ArrayList<String>();

    /**
     * Reassigned on every getView call, so outside getView it refers only to the most recently
     * built row.
     */
    private ImageView profilePicView;

    public InviteUserArrayAdapter(Context context, List<JSONObject> friends){
        super(context, R.layout.picker_friend_list_item, friends);
        this.context = context;
        this.invitableFriends = friends;
        // Every flag starts false, so all rows begin unchecked.
        this.select_llist = new boolean[friends.size()];
    }

    public void setSelectInterface(InviteFriendSelectInterface listener){
        this.invitable_select_interface = listener;
    }

    /**
     * Reads the "id" field with optString; a null result raises FacebookException, which then
     * propagates out of getView.
     */
    String getId(JSONObject user) {
        String id = user.optString(ID);
        if (id == null) {
            throw new FacebookException("Received an object without an ID.");
        }
        return id;
    }

    protected Uri getPictureUri(JSONObject user) {
        String url = null;
        // The picture field is accepted in two shapes: a plain string U, or an object
        // {"data":{"url":U}}; both yield Uri.parse(U), and any other type or a missing field
        // yields null.
        Object field = user.opt(PICTURE);
        if (field == null) {
            // no-op
        } else if (field instanceof String) {
            url = (String) field;
        } else if (field instanceof JSONObject) {
            JSONObject pictureData = ((JSONObject)field).optJSONObject("data");
            if (pictureData != null) {
                url = pictureData.optString("url");
            }
        }
        return url == null ? null : Uri.parse(url);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on each call and convertView is ignored, so no state from a
        // recycled row carries over.
        View rowView = inflater.inflate(R.layout.picker_friend_list_item, parent, false);

        profilePicView = (ImageView) rowView.findViewById(R.id.inviteListItemProfilePic);
        TextView userNameView = (TextView) rowView.findViewById(R.id.inviteListItemName);
        final ImageView checkBox = (ImageView) rowView.findViewById(R.id.inviteListItemCheckbox);
        JSONObject friend = invitableFriends.get(position);
        final String userId = getId(friend);
        Uri pictureUri = getPictureUri(friend);

        // Use the cached picture if there is one; otherwise
        // this call will do an async fetch, if necessary.
        if ( this.prefetchedPictureCache.containsKey(userId) ) {

            ImageResponse response = this.prefetchedPictureCache.get(userId);

            this.profilePicView.setImageBitmap(response.getBitmap());
            // Tagging the view with the image URI marks the picture as shown;
            // downloadProfilePicture compares the tag with the URI to skip a repeat request.
            this.profilePicView.setTag(response.getRequest().getImageUri());

        }else {
            // With a null pictureUri nothing is requested and the view keeps the image from the
            // layout.
            downloadProfilePicture(userId, pictureUri, this.profilePicView);
        }

        userNameView.setText(friend.optString("first_name"));
        userNameView.setTextColor(Color.rgb(50, 50, 50));

        // The position is stored as a string tag so the touch handler can parse it back with
        // Integer.parseInt.
        checkBox.setTag(String.valueOf(position));
        if(this.select_llist[position]){
            checkBox.setImageResource(R.drawable.com_facebook_button_check_on);
        }
        else{
            checkBox.setImageResource(R.drawable.com_facebook_button_check_off);
        }

        checkBox.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                if ( checkBox.getTag() != null ) {
                    int position = Integer.parseInt(checkBox.getTag().toString());
                    // Flips the flag, swaps the drawable to match the new state, then notifies the
                    // listener in both branches; the callback carries only the position, not
                    // whether the row became checked.
                    if ( InviteUserArrayAdapter.this.select_llist[position] == true ) {
                        InviteUserArrayAdapter.this.select_llist[position] = false;
                        checkBox.setImageResource(R.drawable.com_facebook_button_check_off);

                        InviteUserArrayAdapter.this.invitable_select_interface.OnSelectInviteFriend(position);
                    }
                    else{
                        InviteUserArrayAdapter.this.select_llist[position] = true;
                        checkBox.setImageResource(R.drawable.com_facebook_button_check_on);

                        InviteUserArrayAdapter.this.invitable_select_interface.OnSelectInviteFriend(position);
                    }
                }

                // Returning false leaves the touch event unconsumed, so it continues to the view's
                // own handling.
                return false;
            }
        });

        return rowView;


    }

    /**
     * Returns early on a null URI, or when the view's tag already equals the URI, meaning that
     * picture is already on it. A null view marks a prefetch, whose bitmap goes to the cache
     * instead of a view.
     */
    private void downloadProfilePicture(final String id, Uri uri, final ImageView view) {
        if ( uri == null) {
            return;
        }

        boolean reload = (view == null || !uri.equals(view.getTag()));

        if (!reload) {
            return;
        }

        if (view != null) {
            // Tagging with the user id before the request lets processImageResponse check that the
            // view still wants this user when the result arrives; the placeholder shows in the
            // meantime.
            view.setTag(id);
            view.setImageResource(getPlaceholderResId());
        }
        final ImageRequest request = new ImageRequest.Builder(context.getApplicationContext(), uri)
                .setCallerTag(this)
                .setCallback(
                        new ImageRequest.Callback() {
                            @Override
                            public void onCompleted(ImageResponse response) {
                                processImageResponse(response, id, view);
                            }
                        }
                )
                .build();

        // keep track of the pending request by user id.
        this.pendingRequests.put(id, request);
        // Runs asynchronously; the result comes back through the callback above into
        // processImageResponse.
        ImageDownloader.downloadAsync(request);
    }

    private void processImageResponse(ImageResponse response, String userIdForRequest, ImageView view) {

        // once the ImageResponse has been fulfilled, it will call us here,
        // so we can remove the ImageRequest from our list of pending things.
        this.pendingRequests.remove(userIdForRequest);

        Exception error = response.getError();

        if (view == null) {
            // we will try and cache these.
            if (response.getBitmap() != null) {

                // Example: with 20 entries cached, the id at index 0 of
                // prefetchedProfilePictureIds is removed from the cache before the new response
                // goes in, so the size stays at 20.
                if (this.prefetchedPictureCache.size() >= MAX_PREFETCHED_PICTURES) {
                    String userIdToRemove = this.prefetchedProfilePictureIds.remove(0);
                    this.prefetchedPictureCache.remove(userIdToRemove);
                }

                this.prefetchedPictureCache.put(userIdForRequest, response);
            }

        } else {
            // if the tag on the image view is what we requested...
            if (userIdForRequest.equals(view.getTag())) {

                Bitmap responseBitmap = response.getBitmap();

                // The bitmap is set only when there is no error and the bitmap is non-null; the
                // tag then changes from the user id to the image URI.
                if (error == null && responseBitmap != null) {
                    // Since all we ever request for is the profile pic, let's just set it.
                    view.setImageBitmap(responseBitmap);
                    Uri requestUri = response.getRequest().getImageUri();
                    view.setTag(requestUri);
                }
            }
        }
    }

    /**
     * Drawable shown while a picture downloads; subclasses can return another resource id.
     */
    protected int getPlaceholderResId() {
        // allow subclasses to customize this.
        return R.drawable.profile_default_icon;
    }
}
