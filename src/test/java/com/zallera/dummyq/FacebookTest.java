/*
 * Covers the social features driven by core messages: login, friends, invites, page like,
 * publishing and logout. All of them run against the com.facebook classes, which the tests control
 * through AccessToken, Profile and GraphRequest's path table. Before each test the token, the
 * profile and three Graph paths are reset and the main screen is started, so each test chooses
 * whether a user is signed in and what each path returns. Results are read back from SNSLogin,
 * SNSFriend and Window entries in Core.calls, from the invite dialog and its adapter, from the
 * invite database, and from the newest entry in /me/feed.
 */
package com.zallera.dummyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.Profile;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Facebook login, friends, invite, like, publish and logout, through the Facebook stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Core.Activity.class, Core.Renderer.class})
public class FacebookTest {
    DummyQActivity activity;

    @Before
    public void start() {
        // Clears any token and profile left by an earlier test, and resets each Graph path with
        // null, before the activity starts.
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        for (String path : new String[] {"/me/friends", "/me/invitable_friends", "/me/feed"}) GraphRequest.putGraphPath(path, null);
        activity = Core.startMain().get();
    }

    static void signIn() {
        // A token carrying public_profile and user_friends, plus a current profile, is the
        // signed-in state these tests use.
        AccessToken.setCurrentAccessToken(new AccessToken("token-1", Arrays.asList("public_profile", "user_friends")));
        Profile.setCurrentProfile(new Profile("1234567", "Malee"));
    }

    @Test
    public void loginReportsTheSignedInUserAndLogoutEndsTheSession() {
        Core.message(GameConfig._JNI_MSG_GAME_SNS_LOGIN_, 0, 0);
        // With nobody signed in, the core gets -1 and an empty string for every field.
        assertTrue(Core.received("SNSLogin(-1,,,,,)"));
        signIn();
        Core.message(GameConfig._JNI_MSG_GAME_SNS_LOGIN_, 0, 0);
        // The profile id 1234567 arrives left-padded with zeros to 20 digits, and the token text
        // comes last.
        assertTrue(Core.received("SNSLogin(1,00000000000001234567,Malee,97898789878,,token-1)"));

        Core.calls.clear();
        Core.message(GameConfig._JNI_MSG_GAME_LOGOUT_, 0, 0);
        assertNull(AccessToken.getCurrentAccessToken());
        Core.message(GameConfig._JNI_MSG_GAME_SNS_LOGIN_, 0, 0);
        // The only call after logout is the signed-out login report, so logout itself sent nothing
        // to the core.
        assertEquals("[SNSLogin(-1,,,,,)]", Core.calls.toString());
    }

    @Test
    public void friendsIdsReachTheCorePaddedEachAnswerAloneAndAFailedRequestSendsNone() {
        Core.message(GameConfig._JNI_MSG_GAME_SNS_FRIEND_, 0, 0);
        // Without a session, no SNSFriend call reaches the core.
        assertFalse(Core.calls.toString().contains("SNSFriend"));
        signIn();
        GraphRequest.putGraphPath("/me/friends", "{\"data\":[{\"id\":\"42\",\"name\":\"A\"},{\"id\":\"98765432109876543210\",\"name\":\"B\"}]}");
        Core.message(GameConfig._JNI_MSG_GAME_SNS_FRIEND_, 0, 0);
        // Ids shorter than 20 digits are left-padded with zeros; a 20-digit id passes unchanged.
        assertTrue(Core.received("SNSFriend(0,[00000000000000000042, 98765432109876543210])"));
        GraphRequest.putGraphPath("/me/friends", "{\"data\":[{\"id\":\"7\",\"name\":\"C\"}]}");
        Core.message(GameConfig._JNI_MSG_GAME_SNS_FRIEND_, 0, 0);
        // The second answer is reported alone, with none of the ids from the first request.
        assertTrue(Core.received("SNSFriend(0,[00000000000000000007])"));
    }

    @Test
    public void inviteWithNobodySignedInTellsTheCoreAndOpensNothing() {
        Core.message(GameConfig._JNI_MSG_GAME_SNS_INVITABLE_, 100, 0);
        // With no session, the core gets Window(7,-1,0,...) and no invite dialog opens.
        assertTrue(Core.received("Window(7,-1,0,null,null)"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    // Builds one invitable-friend entry; first_name is the text before the first space in the
    // name.
    static String friend(String id, String name, String picture) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"first_name\":\"" + name.split(" ")[0]
                + "\",\"picture\":{\"data\":{\"url\":\"" + picture + "\"}}}";
    }

    @Test
    public void inviteShowsTheNotYetInvitedFriendsAndSendsToTheCheckedOnes() throws Exception {
        signIn();
        // The first offered friend is stored as already invited, so the adapter lists only two of
        // the three.
        activity.inviteDb.insertColumn("Anan Dee");
        File png = new File(activity.getCacheDir(), "anan.png");
        // Copies the launcher icon into a cache file, so that picture URL points at a real image.
        try (java.io.InputStream in = activity.getResources().openRawResource(R.drawable.ic_launcher)) { Files.copy(in, png.toPath()); }
        String picture = Uri.fromFile(png).toString();
        GraphRequest.putGraphPath("/me/invitable_friends", "{\"data\":[" + friend("t1", "Anan Dee", picture) + ","
                + friend("t2", "Boon Mee", picture) + "," + friend("t3", "Chai Yo", "file:///missing.png") + "]}");
        Core.message(GameConfig._JNI_MSG_GAME_SNS_INVITABLE_, 100, 3);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2, activity.inviteAdapter.getCount());

        View row = activity.inviteAdapter.getView(0, null, activity.invitesGridView);
        // Idling after getView lets any work it posted, such as setting the picture, finish before
        // the row is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("Boon", ((TextView) row.findViewById(R.id.inviteListItemName)).getText().toString());
        ImageView pic = row.findViewById(R.id.inviteListItemProfilePic);
        assertEquals(Uri.parse(picture), pic.getTag());
        assertNotNull(((BitmapDrawable) pic.getDrawable()).getBitmap());
        ImageView check = row.findViewById(R.id.inviteListItemCheckbox);
        // Two taps turn the check on and off again, leaving selectedInvites empty; the third tap
        // leaves it on.
        for (int i = 0; i < 2; i++) check.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(activity.selectedInvites.isEmpty());
        check.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The checked state is read from the resource the drawable was created from.
        assertEquals(R.drawable.com_facebook_button_check_on, shadowOf(check.getDrawable()).getCreatedFromResId());
        View missing = activity.inviteAdapter.getView(1, null, activity.invitesGridView);
        ShadowLooper.idleMainLooper();
        assertEquals("t3", missing.findViewById(R.id.inviteListItemProfilePic).getTag());

        Core.calls.clear();
        dialog.findViewById(R.id.inviteButton).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Sending records exactly one Window(7,1,0,...) call and stores the checked friend's name
        // in the invite database.
        assertEquals("[Window(7,1,0,null,null)]", Core.calls.toString());
        Cursor stored = activity.inviteDb.getMatchName("Boon Mee");
        assertEquals(1, stored.getCount());
        stored.close();
    }

    @Test
    public void cancelClosesTheInviteAndSendsNothing() {
        signIn();
        GraphRequest.putGraphPath("/me/invitable_friends", "{\"data\":[" + friend("t2", "Boon Mee", "") + "]}");
        Core.message(GameConfig._JNI_MSG_GAME_SNS_INVITABLE_, 100, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checks the only listed friend by position; cancel must then send nothing and store
        // nothing.
        activity.OnSelectInviteFriend(0);
        Core.calls.clear();
        dialog.findViewById(R.id.invateCancelButton).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(Core.calls.isEmpty());
        assertEquals(0, activity.inviteDb.getMatchName("Boon Mee").getCount());
    }

    @Test
    public void likeOpensTheAppPage() {
        Core.message(GameConfig._JNI_MSG_GAME_SNS_LIKE_, 0, 0);
        assertEquals(activity.getString(R.string.app_url), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    static JSONObject lastPost() throws Exception {
        // Parses /me/feed and returns the last element of its data array.
        JSONArray feed = new JSONObject(GraphRequest.getGraphPath("/me/feed")).getJSONArray("data");
        return feed.getJSONObject(feed.length() - 1);
    }

    @Test
    public void publishSharesALevelUpOrATournamentAndAPostTellsTheCore() throws Exception {
        Core.message(GameConfig._JNI_MSG_GAME_SNS_PUBLIC_, 0, 7);
        // Signed out, publishing leaves the feed's data array empty.
        assertEquals("{\"data\":[]}", GraphRequest.getGraphPath("/me/feed"));
        signIn();
        Core.message(GameConfig._JNI_MSG_GAME_SNS_PUBLIC_, 0, 7);
        JSONObject post = lastPost();
        // param1 0 shares a level-up, and param2 appears zero-padded to two digits in the image
        // name: 7 becomes 07, while 12 stays 12.
        assertEquals("http://www.game-site.example/images/share_levelup_07.png", post.getString("picture"));
        assertEquals(activity.getString(R.string.msg_sns_level_title, "Malee", 7), post.getString("name"));
        assertEquals(activity.getString(R.string.msg_sns_level_content, "Malee"), post.getString("description"));
        // A successful post sends Window(9,1,0,...) to the core.
        assertTrue(Core.received("Window(9,1,0,null,null)"));
        Core.message(GameConfig._JNI_MSG_GAME_SNS_PUBLIC_, 0, 12);
        assertEquals("http://www.game-site.example/images/share_levelup_12.png", lastPost().getString("picture"));

        // param1 1 shares a tournament result. A param2 of 3 gives image 03, but 9 gives 04, so
        // the tournament image number is not simply param2.
        Core.message(GameConfig._JNI_MSG_GAME_SNS_PUBLIC_, 1, 3);
        post = lastPost();
        assertEquals("http://www.game-site.example/images/share_tm_03.png", post.getString("picture"));
        assertEquals(activity.getString(R.string.msg_sns_tm_content, "Malee", 3), post.getString("description"));
        Core.message(GameConfig._JNI_MSG_GAME_SNS_PUBLIC_, 1, 9);
        assertEquals("http://www.game-site.example/images/share_tm_04.png", lastPost().getString("picture"));
    }

    @Test
    public void idsArePaddedWithZerosAndTokensAreEqualByIdAndJoinedById() {
        // make_id_string pads on the left with the given character up to the width. A longer id,
        // 21 digits here, is returned whole rather than cut.
        assertEquals("00000000000000000042", DummyQActivity.make_id_string("42", 20, "0"));
        assertEquals("123456789012345678901", DummyQActivity.make_id_string("123456789012345678901", 20, "0"));
        // InvateFriendToken equality compares only the first constructor argument and ignores the
        // name. join concatenates those first arguments and gives empty text for an empty list.
        assertEquals(new InvateFriendToken("t1", "Anan"), new InvateFriendToken("t1", "Other"));
        assertFalse(new InvateFriendToken("t1", "Anan").equals(new InvateFriendToken("t2", "Anan")));
        assertEquals("t1,t2", InvateFriendToken.join(",", Arrays.asList(new InvateFriendToken("t1", "A"), new InvateFriendToken("t2", "B"))));
        assertEquals("", InvateFriendToken.join(",", Arrays.<InvateFriendToken>asList()));
    }
}
