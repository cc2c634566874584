/*
 * Replaces the app's native entry points with Robolectric shadows that append a text form of each
 * call to the shared calls list, so tests assert on what reached the core by comparing strings.
 * Tests enable Activity and Renderer through @Config. startMain clears the list, prepares device
 * state, builds and resumes DummyQActivity, and then waits until Resume has been recorded.
 * Renderer calls can arrive on the GL thread while tests read on the test thread, so record and
 * received lock the list around each add and lookup.
 */
package com.zallera.dummyq;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import android.opengl.GLSurfaceView;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Plays the absent native core's receiving side in tests: each jniNative* call is recorded as text,
 * and the bill-signature check refuses, as the core's stand-in does.
 */
public class Core {
    /**
     * Call log in arrival order, shared by every test. Only startMain or a direct clear() empties
     * it, and it is written from both the main thread and the GL thread.
     */
    public static final List<String> calls = new ArrayList<String>();

    /** Device state the app needs: an ANDROID_ID, media info for MediaPlayer, and the init task run inline. */
    public static void prepareDevice() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e7c0de5a1e7c0");
        // Running AsyncTask work with Runnable::run executes it on the calling thread at once, so
        // init work is done before later steps are checked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Gives every media source a 1000 ms duration with no preparation delay, so MediaPlayer
        // setup finds media info for any source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Starts the main screen as the splash does. */
    public static ActivityController<DummyQActivity> startMain() {
        calls.clear();
        prepareDevice();
        // setup() drives create, start and resume; idling then runs whatever those steps posted.
        ActivityController<DummyQActivity> controller = Robolectric.buildActivity(DummyQActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Resume is reported by the renderer, possibly on another thread, so startMain blocks
        // until it appears or await fails.
        await("Resume");
        return controller;
    }

    /** Sends a message as the core does, and lets the main thread handle what it posted. */
    public static void message(int msg, int param1, int param2, String strParam1, String strParam2) {
        DummyQActivity.jniMessageInterrupt(msg, param1, param2, strParam1, strParam2);
        ShadowLooper.idleMainLooper();
    }

    public static void message(int msg, int param1, int param2) {
        message(msg, param1, param2, null, null);
    }

    /** Waits for a call that the GL thread makes. */
    public static void await(String call) {
        // Polls up to 200 times with 10 ms parks, about two seconds in all, then fails with the
        // full call log in the message.
        for (int i = 0; i < 200 && !received(call); i++) LockSupport.parkNanos(10000000);
        if (!received(call)) throw new AssertionError(call + " not in " + calls);
    }

    static void record(String call) {
        synchronized (calls) { calls.add(call); }
    }

    public static boolean received(String call) {
        synchronized (calls) { return calls.contains(call); }
    }

    @Implements(DummyQActivity.class)
    public static class Activity extends ShadowActivity {
        @Implementation
        protected static void jniNativeOnCreateWithFileDescriptor(int w, int h, int lang, int net, String path, FileDescriptor fd, long offset, long length) {
            // Keeps only the descriptor's validity and the length, so the expected text does not
            // depend on a real descriptor; width, height, language and offset are dropped.
            record("OnCreate(" + net + "," + path + "," + fd.valid() + "," + length + ")");
        }

        @Implementation
        protected static int jniNativeAuthBillSignature(String data, String signature, String payload) {
            // The order data, signature, payload is what BillingTest's expected AuthBill text
            // relies on.
            record("AuthBill(" + data + "," + signature + "," + payload + ")");
            return 0;
        }

        @Implementation
        protected static void jniNativeOnExit(int retVal) { record("OnExit(" + retVal + ")"); }

        @Implementation
        protected static void jniNativeOnSNSFriend(int fcmd, Object[] friends) {
            // Arrays.toString renders the array as [a, b], with a comma and a space, which matches
            // the SNSFriend texts FacebookTest expects.
            record("SNSFriend(" + fcmd + "," + Arrays.toString(friends) + ")");
        }

        @Implementation
        protected static void jniNativeOnSNSLogin(int ret, String id, String name, String info, String phone, String key) {
            // A null would print as null here, so FacebookTest's expected SNSLogin(-1,,,,,) means
            // the app passes empty strings when nobody is signed in.
            record("SNSLogin(" + ret + "," + id + "," + name + "," + info + "," + phone + "," + key + ")");
        }

        @Implementation
        protected static void jniNativeWindowMessage(int msg, int p1, int p2, String id, String text) {
            // Null strings print literally, so expected texts such as Window(4,0,0,null,null) must
            // spell them out.
            record("Window(" + msg + "," + p1 + "," + p2 + "," + id + "," + text + ")");
        }

        @Implementation
        protected static void jniNativeSetResourcePath(String path) { record("ResourcePath(" + path + ")"); }
    }

    /**
     * Static native renderer calls are recorded through the locked record, since they can run off
     * the test thread.
     */
    @Implements(GameGLRenderer.class)
    public static class Renderer {
        @Implementation
        protected static void jniNativeOnPause() { record("Pause"); }

        @Implementation
        protected static void jniNativeOnResume() { record("Resume"); }

        @Implementation
        protected static void jniNativeOnTouchEvent(int action, int x, int y) { record("Touch(" + action + "," + x + "," + y + ")"); }

        @Implementation
        protected static void jniNativeSurfaceChanged(int w, int h) { record("SurfaceChanged(" + w + "," + h + ")"); }

        @Implementation
        protected static void jniNativeSurfaceCreated(int w, int h) { record("SurfaceCreated(" + w + "," + h + ")"); }
    }

    /** Records that the GL thread was asked to pause, which Robolectric's own shadow ignores. */
    @Implements(GLSurfaceView.class)
    public static class GLView extends ShadowGLSurfaceView {
        /**
         * Only a record is made, so GLSurfaceView's own pause path does not run while this shadow
         * is enabled.
         */
        @Implementation
        protected void onPause() { record("GLThreadPause"); }
    }
}
