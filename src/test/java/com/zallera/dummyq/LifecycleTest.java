/*
 * Runs the main activity through pause and resume, key presses, connectivity broadcasts, a core
 * exit request and an SMS message. Each test checks the messages the core records in Core.calls
 * and the Android state, such as the wake lock, finishing and registered receivers, that
 * Robolectric's shadows expose.
 */
package com.zallera.dummyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;

/** Lifecycle and keys, network change, exit, and the SMS phone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Core.Activity.class, Core.Renderer.class})
public class LifecycleTest {
    @Test
    public void glViewAndWakeLockFollowTheLifecycleAndKeysReachTheCore() throws Exception {
        ActivityController<DummyQActivity> controller = Core.startMain();
        DummyQActivity activity = controller.get();
        // The activity acquires a wake lock on start, and this is the latest one PowerManager
        // handed out.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        Core.calls.clear();
        // Pausing releases the lock at once, while the core's Pause arrives later, hence the await
        // before checking GLThreadPause.
        controller.pause();
        assertFalse(lock.isHeld());
        Core.await("Pause");
        assertTrue(Core.received("GLThreadPause"));
        controller.resume();
        // Resume acquires a new wake lock, so the latest lock is fetched again rather than reusing
        // the first.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        Core.await("Resume");

        Core.calls.clear();
        // A BACK press is sent to the core as Window message 1, and it must not also produce the
        // MENU message 2.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(Core.received("Window(1,0,0,null,null)"));
        assertFalse(Core.received("Window(2,0,0,null,null)"));
        // MENU is dispatched through the decor view and reaches the core as Window message 2.
        activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        assertTrue(Core.received("Window(2,0,0,null,null)"));
    }

    @Test
    public void networkChangeTellsTheCoreWifiMobileOrNone() {
        Core.startMain().get();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each broadcast is followed by idling the main looper so that the receiver runs before
        // the next network change.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // With Wi-Fi removed, the default mobile network is still present, so the second report is
        // 2. Removing that as well gives 0.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // The last three calls are Window message 3 with the network kind second: 1 for Wi-Fi, 2
        // for mobile, 0 for none.
        assertEquals("[Window(3,1,0,null,null), Window(3,2,0,null,null), Window(3,0,0,null,null)]",
                Core.calls.subList(Core.calls.size() - 3, Core.calls.size()).toString());
    }

    @Test
    public void exitUnregistersTellsTheCoreReleasesAndFinishes() {
        DummyQActivity activity = Core.startMain().get();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        // An exit request returns 1. It then tells the core OnExit(0), releases the wake lock,
        // finishes the activity and unregisters the GameNetworkReceiver.
        assertEquals(1, DummyQActivity.jniMessageInterrupt(GameConfig._JNI_MSG_GAME_CORE_EXIT_, 0, 0, null, null));
        assertTrue(Core.received("OnExit(0)"));
        assertFalse(lock.isHeld());
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.broadcastReceiver instanceof GameNetworkReceiver));
    }

    @Test
    public void smsPhoneIsKept() {
        DummyQActivity activity = Core.startMain().get();
        // The first string argument of an SMS message is kept unchanged as m_sms_phone.
        DummyQActivity.jniMessageInterrupt(GameConfig._JNI_MSG_GAME_SMS_, 0, 0, "01012345678", null);
        assertEquals("01012345678", activity.m_sms_phone);
    }
}
