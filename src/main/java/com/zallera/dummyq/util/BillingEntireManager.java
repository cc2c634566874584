/*
 * Wraps the Play Billing client for one-time in-app items and reports connection and consume
 * results to a broker, which also supplies the activity and the product ids. startSetup must run
 * first: it builds the client with this object as the purchase listener, connects, and on success
 * loads product details into a field that purchase later searches by product id. Each purchase in
 * the PURCHASED state, whether from the billing flow or from refreshPurchasesAsync, goes to
 * consumePurchase, which consumes it and passes the result to the broker. The
 * mBillingSetupComplete flag makes loading product details, purchase and refreshPurchasesAsync
 * return without acting until the connection succeeds.
 */
package com.zallera.dummyq.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.zallera.dummyq.DummyQActivity;

import java.util.ArrayList;
import java.util.List;

public class BillingEntireManager implements PurchasesUpdatedListener  {

    /**
     * Supplies the activity and product id list and receives callbacks; it is used without null
     * checks, so it must not be null.
     */
    private BillingEntireManagerBroker mBillBroker;
    /**
     * Null until startSetup runs; other methods check mBillingSetupComplete first, and that flag
     * only becomes true after the client exists.
     */
    private BillingClient mBillingClient;

    /**
     * True only from a successful setup callback until a disconnect; isConnected returns it.
     */
    private boolean mBillingSetupComplete = false;

    /**
     * Null until the first successful details query; each later success replaces the whole list.
     */
    private List<SkuDetails> mSkuDetailsList_item;

    public BillingEntireManager( BillingEntireManagerBroker actBill){

        this.mBillBroker = actBill;

        DummyQActivity.APP_TRACE("구글 결제 매니저를 초기화 하고 있습니다.");
    }

    public void startSetup(){

        // 구매 이벤트는 이 객체(PurchasesUpdatedListener)가 받는다.
        mBillingClient = BillingClient.newBuilder(this.mBillBroker.getActivity()).setListener(this).enablePendingPurchases().build();
        // The connection is asynchronous; the broker's onBillingSetupFinished is called on success
        // and on failure, after the details query has been started in the success case.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.

                    mBillingSetupComplete = true;
                    DummyQActivity.APP_TRACE("구글 결제 서버에 접속을 성공하였습니다.");

                     // 여기서 아이템 정보 땡겨 와서 전역변수에 뿌려놓기
                    getSkuDetailList();

                }else {
                    DummyQActivity.APP_TRACE("구글 결제 서버 접속에 실패하였습니다.\n오류코드: "+billingResult.getResponseCode());
                }
                mBillBroker.onBillingSetupFinished(billingResult);
            }
            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the flag makes later purchase and refresh calls return early; no
                // reconnect is started here.
                mBillingSetupComplete = false;

                mBillBroker.onBillingServiceDisconnected();

                DummyQActivity.APP_TRACE("구글 결제 서버와 접속이 끊어졌습니다.");
            }
        });

    }

    public boolean isConnected(){
        return mBillingSetupComplete;
    }

    /**
     * Queries owned in-app purchases and consumes each one in the PURCHASED state; PENDING ones
     * are skipped and an error code is only logged.
     */
    public void refreshPurchasesAsync(){
        if (!mBillingSetupComplete) return;

        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purches) {
                        // check billingResult, then consume each purchased item
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            // Handle any error response codes.
                            Log.e("ContentValues", "Problem getting purchases: " + billingResult.getDebugMessage());
                        } else {
                            // otherwise purchases can be empty
                            for (int i = 0; i < purches.size(); i++) {
                                Purchase purchase = purches.get(i);
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    // consumePurchase checks the state again before consuming.
                                    consumePurchase(purchase);
                                }
                            }
                        }
                    }
                }
        );
        // Logged as soon as the query is issued, before any result arrives.
        Log.d("ContentValues", "Refreshing purchases started.");
    }

    private void getSkuDetailList() {
        if (!mBillingSetupComplete)
            return;

        // Product ids come from the broker; an empty array results in a query for an empty id
        // list.
        String[] itemList = this.mBillBroker.getItemList();
        List<String> skuList = new ArrayList<>();

        for(int i = 0 ; i < itemList.length; i++){
            skuList.add(itemList[i]);
        }

        // sku리스트를 만들고 DetailsParam 변수에 저장합니다.
        // Details에서 필요한 정보는 sku 고유넘버이다. (상품에 맞게끔 이름을 만들때 정해준다.)
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        //
                        //sku 리스트로 등록된 상품정보를 가지고 온 것입니다.
                        //각 상품별로 SkuDetails형식의 정보를 가지고 옵니다.
                        //SkuDetails에는 sku이름, 타이틀, 가격, 할인율... 등등의 정보가 있음

                        if (billingResult.getResponseCode() !=  BillingClient.BillingResponseCode.OK){
                            DummyQActivity.APP_TRACE("(인앱) 상품 정보를 가지고 오던 중 오류가 발생했습니다.\n오류코드: "+billingResult.getResponseCode());
                            return; // 함수 종료
                        }

                        //skuDetailsList에 원하는 정보가 있는지 체크
                        if(skuDetailsList == null) {
                            DummyQActivity.APP_TRACE("(인앱) 상품 정보가 존재하지 않습니다.");
                            return; // 함수 종료
                        }

                        // Reached only on an OK response with a non-null list; each item is logged
                        // and the list is stored, while an error or a null list keeps the previous
                        // value.
                        DummyQActivity.APP_TRACE("(인앱) 응답 받은 데이터 숫자: " + skuDetailsList.size());

                        //skuDetailsList에 정상적으로 sku리스트의 모든 정보가 넘어옴.
                        for(int i = 0 ; i <skuDetailsList.size(); i++){
                            SkuDetails skuDetails = skuDetailsList.get(i);
                            DummyQActivity.APP_TRACE(skuDetails.getSku()+": "+skuDetails.getTitle()+", "+skuDetails.getPrice() );
                            DummyQActivity.APP_TRACE(skuDetails.getOriginalJson());
                        }

                        // 다 가져오면... 전역변수에 저장
                        mSkuDetailsList_item = skuDetailsList;
                    }
                });
    }

    /**
     * Does nothing until setup has succeeded or until product details have been loaded; the first
     * entry whose getSku equals itemName exactly is chosen.
     */
    public void purchase( final String itemName, final String metaData){

        if(!mBillingSetupComplete) return;

        SkuDetails item = null;

        if(mSkuDetailsList_item != null){
            for(int i = 0; i < mSkuDetailsList_item.size(); i++ ){
                SkuDetails temp = mSkuDetailsList_item.get(i);
                if( temp.getSku().equals(itemName)){
                    item = temp;
                    break;
                }
            }

            //실제로 결제 필요한 정보를 덩어리로 만드는 것,
            BillingFlowParams purchaseParams =  BillingFlowParams.newBuilder().setSkuDetails(item).build();
            // Opens the purchase screen on the broker's activity; the outcome arrives later in
            // onPurchasesUpdated.
            mBillingClient.launchBillingFlow(this.mBillBroker.getActivity(), purchaseParams);
        }

    }

    /**
     * A PURCHASED item is consumed by its purchase token; a PENDING item is only logged, with no
     * broker callback, and other states are ignored.
     */
    void consumePurchase(Purchase purchase) {

        if( purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED ){
            // Purchase retrieved from BillingClient#queryPurchases or your PurchasesUpdatedListener.
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                        // Handle the success of the consume operation.
                        DummyQActivity.APP_TRACE("상품을 성공적으로 소모하였습니다. 소모된 상품 => " + purchaseToken);
                    }
                    else{
                        DummyQActivity.APP_TRACE("상품 소모에 실패하였습니다. 오류코드 ("+billingResult.getResponseCode()+"), 대상 상품 코드: " + purchaseToken);
                    }

                    // The broker receives the result on success and on failure, along with the
                    // original Purchase.
                    mBillBroker.onConsumeResponse(billingResult, purchase);
                }
            };

            mBillingClient.consumeAsync(consumeParams, listener);

        }else if(purchase.getPurchaseState() == Purchase.PurchaseState.PENDING){

            DummyQActivity.APP_TRACE("해당 아이템에 대해 소모되지 않은 결제가 있음");
        }


    }

    // 결제 이벤트를 받는다.
    // 구글결제 서비스를 통해서 결제가 발생하면, 내 앱이 담긴폰으로 "결제완료" 메시지가 들어온다.
    // 정상 결제건이라면 상품별로 소모 요청을 한다.
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // On OK with a non-null list, every purchase is sent to consumePurchase; the broker's
        // onPurchasesUpdated is not called here, and cancel or error codes are only logged.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {

            // 여기가 단 순이 결재이벤트를 확인하는 곳
            // 각각의 상품들에 대한 정보는 Purchase객체에 담아져 있다.
            // 이제 이들을 소모요청 해줘야 한다.
            DummyQActivity.APP_TRACE("결제에 성공했으며, 아래에 구매한 상품들이 나열됨");
            for (Purchase purchase : purchases) {
                DummyQActivity.APP_TRACE("purchases: " + purchases);
                try {
                    // An exception from one purchase is caught so the remaining purchases in the
                    // list are still processed.
                    consumePurchase(purchase); //결재한 상품별로 소모 요청한다.
                } catch (Exception e) {
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            DummyQActivity.APP_TRACE( "사용자에 의해 결제취소");
        } else {
            // Handle any other error codes.
            DummyQActivity.APP_TRACE("결제가 취소 되었습니다. 종료코드: "+billingResult.getResponseCode());
            billingResult.getResponseCode();
        }

    }

    // Signature is not verified; always returns true.
    private boolean isSignatureValid(@NonNull Purchase purchase){
        String signatureBase64 = purchase.getOriginalJson();
        String signature = purchase.getSignature();
        String payload = purchase.getDeveloperPayload();
        return true;
    }

}
