/*
 * Drives a cold start from the launcher. The splash activity resolved from the launch intent must
 * hold a wake lock, stay up for about three seconds, then start the main activity with fade
 * transitions and release the lock. The main activity is then built from that same intent. The
 * test checks the first core calls recorded by Core's shadows, the stored device UUID, both
 * databases being open, the GL view inside the layout, billing left unconnected and at least one
 * registered receiver. Core.prepareDevice must run before either activity is built, because it
 * supplies the ANDROID_ID and makes AsyncTask work run inline.
 */
package com.zallera.dummyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.zallera.dummyq.util.BillingEntireManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Core.Activity.class, Core.Renderer.class})
public class AppStartTest {
    @Test
    public void launcherShowsSplashThenStartsMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DummyQApplication);
        Core.prepareDevice();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GameIntro.class.getName(), launch.getComponent().getClassName());
        GameIntro intro = Robolectric.buildActivity(GameIntro.class, launch).setup().get();
        ViewGroup splash = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.app_name), ((TextView) splash.getChildAt(0)).getText().toString());
        PowerManager.WakeLock splashLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(splashLock.isHeld());
        // Idling 2900 ms and then another 100 ms brackets the splash delay. The activity must not
        // be finishing at 2900 ms, but must have started the next screen by 3000 ms.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertFalse(intro.isFinishing());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(DummyQActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertFalse(splashLock.isHeld());
        assertEquals(R.layout.fadein, shadowOf(intro).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.layout.fadeout, shadowOf(intro).getPendingTransitionExitAnimationResourceId());

        // Clearing here makes calls.get(0) and get(1) below refer to the main activity's own first
        // core calls, not to anything recorded while the splash ran.
        Core.calls.clear();
        ActivityController<DummyQActivity> main = Robolectric.buildActivity(DummyQActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        DummyQActivity activity = main.get();
        // A 36-character string is the usual text form of a UUID: 32 hex digits plus 4 hyphens.
        String uuid = app.getSharedPreferences(GameConfig.PREFS_NAME, Context.MODE_PRIVATE).getString("uuid", "");
        assertEquals(36, uuid.length());
        assertEquals(uuid, activity.getDeviceUUID());
        assertTrue(DBOpenHelper.mDB.isOpen());
        assertTrue(GameDBOpenHelper.mDB.isOpen());
        // The pattern fixes the recorded argument order as net, path, descriptor validity, length.
        // The value passed as path must equal the stored UUID, the descriptor must be valid, and
        // the length may be any digits.
        assertTrue(Core.calls.get(0).matches("OnCreate\\(2," + uuid + ",true,\\d+\\)"));
        assertTrue(Core.calls.get(1).startsWith("ResourcePath(/"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(((TableLayout) content.getChildAt(0)).getChildAt(0) instanceof GameGLView);
        // Codes are compared only as recorded text, so this asserts that one window message code
        // was sent during startup and the other was not.
        assertTrue(Core.received("Window(4,0,0,null,null)"));
        assertFalse(Core.received("Window(2,0,0,null,null)"));
        assertFalse(((BillingEntireManager) ReflectionHelpers.getField(activity, "m_BillManager")).isConnected());
        assertTrue(shadowOf(app).getRegisteredReceivers().size() > 0);
    }
}
