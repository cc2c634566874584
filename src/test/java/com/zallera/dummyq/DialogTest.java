/*
 * Checks the dialogs DummyQActivity opens in reaction to core messages and input requests. Each
 * test starts the main screen through Core.startMain, posts a message with jniMessageInterrupt or
 * jniInputString, and idles the main looper so the posted work runs. It then inspects the latest
 * dialog Robolectric saw. What a dialog reports back is observed as Window entries in Core.calls,
 * so a missing entry is how a rejected input is detected.
 */
package com.zallera.dummyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The progress splash, web, new version, send message and text input dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Core.Activity.class, Core.Renderer.class})
public class DialogTest {
    // Sends a core message, lets the main thread act on it, and returns the newest dialog. That
    // may be a dialog from an earlier step if this message opened nothing.
    static Dialog message(int msg, int param1, int param2, String strParam1, String strParam2) {
        Core.message(msg, param1, param2, strParam1, strParam2);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void progressSplashShowsAndGoesAtOffOrWhenItsTimeRunsOut() throws Exception {
        DummyQActivity activity = Core.startMain().get();
        Dialog first = message(GameConfig._JNI_MSG_SPLASH_, 1, 1000, null, null);
        // The failure message carries the dialog and its state, so a failing run shows what was
        // actually latest.
        assertTrue("" + first + first.isShowing(), first instanceof GameProgressDialog && first.isShowing());
        // The same message with param1 0 must dismiss the dialog opened above.
        message(GameConfig._JNI_MSG_SPLASH_, 0, 0, null, null);
        assertFalse("active " + activity.ProgressActive + " latest " + ShadowDialog.getLatestDialog() + " first " + first, first.isShowing());

        // A new on message must create a fresh dialog instance rather than reshow the dismissed
        // one.
        Dialog second = message(GameConfig._JNI_MSG_SPLASH_, 1, 1000, null, null);
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        // Sleeps as well as advancing the looper, for up to 100 rounds, so the timed dismissal has
        // both real and looper time in which to arrive.
        for (int i = 0; i < 100 && second.isShowing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertFalse(second.isShowing());
        assertFalse(activity.ProgressActive);
        // Once the timeout has cleared ProgressActive, a further on message shows a splash again.
        assertTrue(message(GameConfig._JNI_MSG_SPLASH_, 1, 1000, null, null).isShowing());
    }

    @Test
    public void webOpensABrowserOrAWebViewThatItsPageCanClose() {
        DummyQActivity activity = Core.startMain().get();
        String url = "http://www.game-site.example/notice";
        // param1 0 sends the URL to an external ACTION_VIEW activity; param1 1 below opens it
        // inside a WebView dialog instead.
        message(GameConfig._JNI_MSG_GO_WEB_, 0, 0, url, null);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());

        Dialog dialog = message(GameConfig._JNI_MSG_GO_WEB_, 1, 0, url, null);
        WebView web = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        ((DummyQActivity.WebViewJavaScriptInterface) shadowOf(web).getJavascriptInterface("android")).close_webview();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newVersionDialogOpensTheStoreAndOnlyAnOptionalUpdateCanBeCancelled() {
        DummyQActivity activity = Core.startMain().get();
        // param1 1 gives a dialog that cannot be cancelled and has no visible negative button. The
        // two strings are joined into the link that the positive button opens.
        AlertDialog must = (AlertDialog) message(GameConfig._JNI_MSG_GAME_NEW_VERSION_, 1, 7, "market://details?id=", "com.zallera.dummyq");
        assertFalse(shadowOf(must).isCancelable());
        assertEquals(View.GONE, must.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        must.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.zallera.dummyq", shadowOf(activity).getNextStartedActivity().getDataString());

        AlertDialog optional = (AlertDialog) message(GameConfig._JNI_MSG_GAME_NEW_VERSION_, 0, 7, "market://details?id=", "com.zallera.dummyq");
        assertEquals(View.VISIBLE, optional.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    // Types the text, presses the positive button and returns the latest dialog, because the
    // dialog to check next may be a new one holding the error.
    static Dialog send(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.message_msg)).setText(text);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void sendMessageShowsTheTargetRejectsEmptyAndTooLongAndSendsAGoodOne() {
        DummyQActivity activity = Core.startMain().get();
        Dialog dialog = message(GameConfig._JNI_MSG_GAME_MESSAGE_, 0, 0, "Somchai", null);
        EditText target = dialog.findViewById(R.id.message_target);
        assertEquals("Somchai", target.getText().toString());
        assertFalse(target.isEnabled());

        dialog = send(dialog, "");
        assertEquals(activity.getString(R.string.msg_err_content_null), ((TextView) dialog.findViewById(R.id.message_result)).getText().toString());
        // 126 characters, one more than the 125 limit that the expected error is formatted with.
        String tooLong = new String(new char[126]).replace('\0', 'a');
        dialog = send(dialog, tooLong);
        // After the error, the typed text and the target are still in place, as the next two
        // checks show.
        assertEquals(activity.getString(R.string.msg_err_max_bound, 125, 126), ((TextView) dialog.findViewById(R.id.message_result)).getText().toString());
        assertEquals(tooLong, ((EditText) dialog.findViewById(R.id.message_msg)).getText().toString());
        assertEquals("Somchai", ((EditText) dialog.findViewById(R.id.message_target)).getText().toString());
        // No Window(6,...) entry means neither rejected message reached the core.
        assertFalse(Core.calls.stream().anyMatch(c -> c.startsWith("Window(6,")));

        send(dialog, "good game");
        // A good message reaches the core as Window(6,0,0,target,text).
        assertTrue(Core.received("Window(6,0,0,Somchai,good game)"));
    }

    // Requests a text input with the given id, mode, max length and password flag. It returns the
    // edit field of the static dlg_ime_Dialog, which holds the latest input dialog.
    static EditText input(int id, int mode, int len, int pwd) {
        DummyQActivity.jniInputString(id, mode, len, pwd, "hint", "", "message");
        ShadowLooper.idleMainLooper();
        return DummyQActivity.dlg_ime_Dialog.findViewById(R.id.editInputString);
    }

    static void enter(EditText editText) {
        // A single ACTION_DOWN Enter is enough to submit.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void textInputSendsTheFilteredTextOnEnter() {
        Core.startMain();
        EditText text = input(7, GameConfig._JNI_MODE_INPUT_TYPE_NONE_, 10, 1);
        assertEquals("hint", text.getHint().toString());
        assertEquals(InputType.TYPE_CLASS_TEXT, text.getInputType());
        assertTrue(text.getTransformationMethod() instanceof PasswordTransformationMethod);
        text.setText("hello world!!");
        // The limit of 10 cuts "hello world!!" to its first 10 characters.
        assertEquals("hello worl", text.getText().toString());
        enter(text);
        // The recorded third value is the length of the submitted text, 10 here. The input dialog
        // is closed after sending.
        assertTrue(Core.received("Window(5,7,10,hello worl,null)"));
        assertFalse(DummyQActivity.dlg_ime_Dialog.isShowing());
    }

    @Test
    public void emailModeRejectsABadAddress() {
        Core.startMain();
        EditText text = input(8, GameConfig._JNI_MODE_INPUT_TYPE_EMAIL_, 40, 0);
        text.setText("player.example");
        enter(text);
        // A bad address raises an alert and sends nothing; the same field then accepts a valid
        // address.
        assertEquals("Invalid email address", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(Core.calls.stream().anyMatch(c -> c.startsWith("Window(5,")));
        text.setText("player@game-site.example");
        enter(text);
        // 24 is the length of the accepted address (6 + 1 + 9 + 8 characters), not the limit of 40
        // passed in.
        assertTrue(Core.received("Window(5,8,24,player@game-site.example,null)"));
    }

    @Test
    public void eachModeAppliesItsInputTypeAndFilter() {
        Core.startMain();
        // Each row gives the mode, the expected input type, the text typed, and the text left
        // after the mode's filter. An empty result means the whole entry was refused, for example
        // a space in ENG mode, a letter in PHONE mode, or an underscore in ID mode.
        Object[][] cases = {
                {GameConfig._JNI_MODE_INPUT_TYPE_NONE_, InputType.TYPE_CLASS_TEXT, "\uD83D\uDE00 hi", ""},
                {GameConfig._JNI_MODE_INPUT_TYPE_ENG_, InputType.TYPE_TEXT_VARIATION_URI, "a_b@c-1", "a_b@c-1"},
                {GameConfig._JNI_MODE_INPUT_TYPE_ENG_, InputType.TYPE_TEXT_VARIATION_URI, "a b", ""},
                {GameConfig._JNI_MODE_INPUT_TYPE_NUMBER_, InputType.TYPE_CLASS_NUMBER, "010-1234", "010-1234"},
                {GameConfig._JNI_MODE_INPUT_TYPE_PHONE_, InputType.TYPE_CLASS_PHONE, "12a", ""},
                {GameConfig._JNI_MODE_INPUT_TYPE_EMAIL_, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, "a b@c", "a b@c"},
                {GameConfig._JNI_MODE_INPUT_TYPE_ID_, InputType.TYPE_TEXT_VARIATION_URI, "abc123", "abc123"},
                {GameConfig._JNI_MODE_INPUT_TYPE_ID_, InputType.TYPE_TEXT_VARIATION_URI, "abc_123", ""},
        };
        // Every case opens a fresh input with id 1 and limit 20 and with the password flag off, so
        // no password transformation may be applied.
        for (Object[] c : cases) {
            EditText text = input(1, (Integer) c[0], 20, 0);
            assertEquals("mode " + c[0], (int) (Integer) c[1], text.getInputType());
            text.setText((String) c[2]);
            assertEquals("mode " + c[0] + " " + c[2], c[3], text.getText().toString());
            assertFalse(text.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
    }
}
