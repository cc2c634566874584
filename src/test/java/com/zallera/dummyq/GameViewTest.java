/*
 * Drives the GL view and its renderer. Touches must reach the core as codes 0, 1 and 2, and CANCEL
 * is dropped. Surface creation and change reach the core and set m_create_game_done. FPS requests
 * are clamped to 10..60, and onDrawFrame sleeps only for what is left of the frame budget.
 * Core.calls records what the core received, in order.
 */
package com.zallera.dummyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Touches and frames, and the FPS clamp and touch mapping they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Core.Activity.class, Core.Renderer.class})
public class GameViewTest {
    // Every touch lands at (12,34), and onTouchEvent must report the event as consumed.
    static void touch(GameGLView view, int action) {
        assertTrue(view.onTouchEvent(MotionEvent.obtain(0, 0, action, 12, 34, 0)));
    }

    @Test
    public void touchesAndSurfaceReachTheCoreAndFpsIsClamped() throws Exception {
        DummyQActivity activity = Core.startMain().get();
        // The GL view is the first child of a TableLayout, which is itself the first child of the
        // content frame.
        GameGLView view = (GameGLView) ((TableLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_MOVE);
        touch(view, MotionEvent.ACTION_UP);
        touch(view, MotionEvent.ACTION_CANCEL);
        // Touches reach the core asynchronously, so the test waits for the UP touch (code 1)
        // before counting.
        Core.await("Touch(1,12,34)");
        // Four events were sent but only three are recorded, because CANCEL is not forwarded.
        assertEquals(3, Core.calls.stream().filter(c -> c.startsWith("Touch")).count());
        assertTrue(Core.calls.indexOf("Touch(0,12,34)") < Core.calls.indexOf("Touch(2,12,34)"));

        GameGLRenderer renderer = ReflectionHelpers.getField(view, "m_coreRenderer");
        // Clearing the flag first means the assertion after onSurfaceChanged proves that the
        // renderer sets it.
        DummyQActivity.m_create_game_done = false;
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 800, 480);
        assertTrue(Core.received("SurfaceChanged(800,480)"));
        assertTrue(DummyQActivity.m_create_game_done);

        // A request for 5 FPS is raised to 10, and the request for 120 below is cut to 60.
        DummyQActivity.jniMessageInterrupt(GameConfig._JNI_MSG_FPS_SET_, 5, 0, null, null);
        assertEquals(10, (int) ReflectionHelpers.getField(renderer, "m_fps"));
        DummyQActivity.jniMessageInterrupt(GameConfig._JNI_MSG_FPS_SET_, 120, 0, null, null);
        assertEquals(60, (int) ReflectionHelpers.getField(renderer, "m_fps"));
    }

    @Test
    public void touchActionsMapToCoreCodes() {
        GameGLRenderer renderer = new GameGLRenderer();
        // handleOnTouchEvent forwards synchronously, so no await is needed. The order DOWN, UP,
        // MOVE gives the codes 0, 1, 2.
        Core.calls.clear();
        renderer.handleOnTouchEvent(MotionEvent.ACTION_DOWN, 1, 2);
        renderer.handleOnTouchEvent(MotionEvent.ACTION_UP, 1, 2);
        renderer.handleOnTouchEvent(MotionEvent.ACTION_MOVE, 1, 2);
        assertEquals("[Touch(0,1,2), Touch(1,1,2), Touch(2,1,2)]", Core.calls.toString());
    }

    @Test
    public void frameCapSleepsOnlyWhatIsLeftOfTheBudget() {
        GameGLRenderer renderer = new GameGLRenderer();
        renderer.SetFPS(30);
        renderer.onSurfaceCreated(null, null);
        // At 30 FPS the budget is 1000/30 = 33 ms. Moving the start 30 ms back leaves about 3 ms
        // to sleep, so the measured sleep must be at least 3 ms and well under a full frame.
        renderer.m_lStartTime -= 30;
        long start = System.nanoTime();
        renderer.onDrawFrame(null);
        long slept = (System.nanoTime() - start) / 1000000;
        assertTrue("slept " + slept, slept >= 3 && slept < 30);
        // Moving the start 40 ms back puts the frame past its 33 ms budget, so the draw should
        // return without sleeping. The 10 ms bound leaves room for scheduling slack.
        renderer.m_lStartTime -= 40;
        start = System.nanoTime();
        renderer.onDrawFrame(null);
        assertTrue((System.nanoTime() - start) / 1000000 < 10);
    }
}
