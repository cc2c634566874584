/*
 * Contract between BillingEntireManager and its host: the host supplies the activity and in-app
 * product ids, and receives setup, disconnect and consume results.
 */
package com.zallera.dummyq.util;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public interface BillingEntireManagerBroker {

    public Activity getActivity();

    public String[] getItemList();

    public void onBillingSetupFinished(final BillingResult billingResult);

    public void onBillingServiceDisconnected();

    public void onPurchasesUpdated(BillingResult billingResult);

    public void onQueryPurchasesResponse(BillingResult billingResult);

    public void onConsumeResponse(BillingResult billingResult, Purchase purchase);

}
