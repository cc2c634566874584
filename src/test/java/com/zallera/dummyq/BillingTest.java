/*
 * Exercises in-app billing when no store can be reached. A buy request must leave the saved
 * payload alone. Purchase updates are pushed straight into the activity's BillingEntireManager
 * through report, and only an OK update reaches the core's signature check. Because Core's shadow
 * of that check returns 0, the first test expects the unknown-bill alert afterwards. Each test
 * begins with Core.startMain, which clears the recorded calls so that assertions see only that
 * test's traffic; the last test builds a BillingManager directly and follows its log after a
 * failed connect.
 */
package com.zallera.dummyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.zallera.dummyq.util.BillingEntireManager;
import com.zallera.dummyq.util.BillingManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Buying an item, restoring purchases and BillingManager, with no store (nothing is bought). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Core.Activity.class, Core.Renderer.class})
public class BillingTest {
    // One purchase record in the JSON form a Purchase is parsed from. It is also the exact text
    // expected inside the recorded AuthBill call, so any edit here must keep that assertion
    // consistent.
    static final String JSON = "{\"orderId\":\"GPA.1\",\"packageName\":\"com.zallera.dummyq\",\"productId\":\"itme01\","
            + "\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token-1\"}";

    // Reads the private m_BillManager by reflection and calls its purchase-updated callback
    // directly with the given response code and the single JSON purchase. It then idles the main
    // looper so that work posted by the callback runs before the caller asserts.
    static BillingEntireManager report(DummyQActivity activity, int responseCode) throws Exception {
        BillingEntireManager manager = ReflectionHelpers.getField(activity, "m_BillManager");
        manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(responseCode).build(),
                Collections.singletonList(new Purchase(JSON, "signature-1")));
        ShadowLooper.idleMainLooper();
        return manager;
    }

    @Test
    public void buyingBuysNothingAndAReportedPurchaseIsConsumedAndRefusedByTheCore() throws Exception {
        // commit writes synchronously, so the payload is stored before the activity starts and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(GameConfig.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString("Payload", "payload-1").commit();
        DummyQActivity activity = Core.startMain().get();
        // A buy request for another item with another payload. Afterwards the stored Payload must
        // still be payload-1, meaning the request did not replace it.
        DummyQActivity.jniMessageInterrupt(GameConfig._JNI_MSG_GAME_BILL_ITEM_, 0, 0, "itme02", "payload-2");
        ShadowLooper.idleMainLooper();
        assertEquals("payload-1", activity.GetPreferenceString("Payload", ""));

        assertFalse(report(activity, BillingClient.BillingResponseCode.OK).isConnected());
        // The expected text shows that the saved payload, not the one from the buy request, is
        // passed along with the purchase data and signature.
        assertTrue(Core.received("AuthBill(" + JSON + ",signature-1,payload-1)"));
        assertEquals(activity.getString(R.string.msg_unknow_bill, "Consume"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void canceledOrFailedPurchaseIsNotConsumed() throws Exception {
        DummyQActivity activity = Core.startMain().get();
        report(activity, BillingClient.BillingResponseCode.USER_CANCELED);
        report(activity, BillingClient.BillingResponseCode.ERROR);
        // Neither USER_CANCELED nor ERROR may reach the signature check or raise a dialog.
        assertFalse(Core.calls.stream().anyMatch(c -> c.startsWith("AuthBill")));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void restoreDoesNothingWhileBillingIsNotConnected() {
        Core.startMain();
        DummyQActivity.jniMessageInterrupt(GameConfig._JNI_MSG_GAME_ON_LOGIN_, 0, 0, null, null);
        ShadowLooper.idleMainLooper();
        // Restore is judged by silence: nothing logged under the ContentValues tag and no AuthBill
        // call.
        assertTrue(ShadowLog.getLogsForTag("ContentValues").isEmpty());
        assertFalse(Core.calls.stream().anyMatch(c -> c.startsWith("AuthBill")));
    }

    @Test
    public void billingManagerFailsToConnectWithNoStoreAndBuysNothing() throws Exception {
        DummyQActivity activity = Core.startMain().get();
        BillingManager manager = new BillingManager(activity);
        ShadowLooper.idleMainLooper();
        // The connect attempt, finished once the looper idles, is expected to end in the fail
        // state.
        assertEquals(BillingManager.connectStatusTypes.fail, manager.connectStatus);
        manager.get_Sku_Detail_List();
        ShadowLooper.idleMainLooper();
        // With no connection, the detail query leaves mSkuDetailsList null.
        assertNull(manager.mSkuDetailsList);
        manager.purchase(new SkuDetails("{\"productId\":\"gold_500\",\"type\":\"inapp\",\"price\":\"$0.99\"}"));
        ShadowLooper.idleMainLooper();
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("IN-APP-BILLING");
        // Only the newest IN-APP-BILLING log line is checked. It must begin with the
        // SERVICE_DISCONNECTED code, showing that purchase ran into the unconnected client.
        assertTrue(logs.get(logs.size() - 1).msg.startsWith("BillingResult [" + BillingClient.BillingResponseCode.SERVICE_DISCONNECTED + "]"));
    }
}
