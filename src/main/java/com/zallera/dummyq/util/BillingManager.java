/*
 * Play Billing wrapper that connects in its constructor and records the outcome in the public
 * connectStatus field for callers to poll. get_Sku_Detail_List queries details for one fixed
 * product id and stores them in the public mSkuDetailsList. purchase starts the billing flow for a
 * SkuDetails the caller passes, such as an entry of that list. Purchase results arrive in
 * onPurchasesUpdated, which logs by response code.
 */
package com.zallera.dummyq.util;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {

    final String logTag = "IN-APP-BILLING";

    private Activity mActivity;
    private BillingClient mBillingClient;

    /**
     * Null until get_Sku_Detail_List gets an OK response with a non-null list; replaced on each
     * such response.
     */
    public List<SkuDetails> mSkuDetailsList;

    /**
     * Starts as waiting; the setup callback sets connected or fail, and the disconnect callback
     * sets disconnected.
     */
    public connectStatusTypes connectStatus = BillingManager.connectStatusTypes.waiting;


    private ConsumeResponseListener mConsumResListnere;

    /**
     * Nothing in this class reconnects, so fail and disconnected stay until a new manager is
     * created.
     */
    public enum connectStatusTypes
    {
        waiting,
        connected,
        fail,
        disconnected
    }

    public BillingManager(Activity activity)
    {
        super();
        this.mActivity = activity;

        Log.d(logTag,"구글 결제 매니저를 초기화 하고 있습니다.");

        // 구매 이벤트는 이 객체(PurchasesUpdatedListener)가 받는다.
        mBillingClient = BillingClient.newBuilder(this.mActivity).setListener(this).enablePendingPurchases().build();
        // Connecting is asynchronous, so connectStatus can still be waiting when the constructor
        // returns; callers should check for connected before querying or buying.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.

                    connectStatus = BillingManager.connectStatusTypes.connected;
                    Log.d(logTag,"구글 결제 서버에 접속을 성공하였습니다.");

                }else {

                    connectStatus = BillingManager.connectStatusTypes.fail;
                    Log.d(logTag,"구글 결제 서버 접속에 실패하였습니다.\n오류코드:"+billingResult);
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                connectStatus = BillingManager.connectStatusTypes.disconnected;
                Log.d(logTag,"구글 결제 서버와 접속이 끊어졌습니다.");
            }
        });

        // 소모 리스너
        mConsumResListnere = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    // Handle the success of the consume operation.
                    Log.d(logTag,"상품을 성공적으로 소모하였습니다. 소모된 상품=>"+purchaseToken);

                }
                else{
                    Log.d(logTag,"상품 소모에 실패하였습니다. 오류코드 ("+billingResult+"), 대상 상품 코드:"+purchaseToken);
                }
            }
        };

    }

    /**
     * Requests details for the single id gold_500 without checking connectStatus; a successful
     * reply with one item leaves mSkuDetailsList with size 1.
     */
    public void get_Sku_Detail_List() {

        List<String> skuList = new ArrayList<>();
        skuList.add("gold_500");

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
                            Log.d(logTag,"상품 정보를 가지고 오던 중 오류를 만났습니다. 오류코드 : "+billingResult);
                            return; // 함수 종료
                        }

                        //skuDetailsList에 원하는 정보가 있는지 체크
                        if(skuDetailsList == null) {
                            Log.d(logTag,"상품 정보가 존재하지 않습니다.");
                            return; // 함수 종료
                        }

                        // An error code or a null list returns before this point and keeps the
                        // previous mSkuDetailsList.
                        Log.d(logTag,"응답 받은 데이터 숫자:" + skuDetailsList.size());

                        //skuDetailsList에 정상적으로 sku리스트의 모든 정보가 넘어옴.
                        for(int i = 0 ; i <skuDetailsList.size(); i++){
                            SkuDetails skuDetails = skuDetailsList.get(i);
                            Log.d(logTag,skuDetails.getSku()+": "+skuDetails.getTitle()+", "+skuDetails.getPrice()+", "+skuDetails.getDescription());
                            Log.d(logTag,skuDetails.getOriginalJson());
                        }

                        // 다 가져오면... 전역변수에 저장
                        mSkuDetailsList = skuDetailsList;
                    }
                });
    }

    /**
     * The item must come from a details query; the outcome is delivered to onPurchasesUpdated.
     */
    public void purchase(SkuDetails item){
        //실제로 결제 필요한 정보를 덩어리로 만드는 것,
        BillingFlowParams purchaseParams =  BillingFlowParams.newBuilder().setSkuDetails(item).build();

        mBillingClient.launchBillingFlow(mActivity, purchaseParams);
    }

    // 결제 이벤트를 받는다.
    // 구글결제 서비스를 통해서 결제가 발생하면, 내 앱이 담긴폰으로 "결제완료" 메시지가 들어온다.
    // 여기서는 결과 코드만 로그로 남긴다.
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                // An OK response with a null list logs and returns; with a list the switch ends
                // without further handling.
                if (purchases == null) {
                    Log.d(logTag, "Null Purchase List Returned from OK response!");
                    return;
                }

                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i(logTag, "onPurchasesUpdated: User canceled the purchase");
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.i(logTag, "onPurchasesUpdated: The user already owns this item");
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Log.e(logTag, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;

            // Any code not listed above logs its number and the debug message.
            default:
                Log.d(logTag, "BillingResult [" + billingResult.getResponseCode() + "]: "
                        + billingResult.getDebugMessage() );
        }
    }

}
