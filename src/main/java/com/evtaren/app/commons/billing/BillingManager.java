/*
 * Wraps a Play Billing client so that product-detail queries, purchase queries and purchase flows
 * are queued as runnables and run once the billing service connects. Each queued operation goes
 * through runWhenConnected, which either drains the queue at once when the client is ready or
 * starts one connection and drains the queue from the setup callback. Purchase results arrive in
 * onPurchasesUpdated, which acknowledges newly bought items and, after each successful
 * acknowledgement, hands the purchase list to the BillingCallback through AppHelper. The queue and
 * the connecting flag are state shared by all of these paths.
 */
package com.evtaren.app.commons.billing;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.evtaren.app.commons.AppHelper;

import java.util.Collections;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Thin wrapper around BillingClient that queues work until the billing service is connected.
 */
public class BillingManager implements PurchasesUpdatedListener {
    public static final String TAG = "BillingManager";
    public final BillingClient billingClient;
    public final Activity activity;
    public final BillingCallback callback;
    /**
     * Set while a startConnection call is outstanding, so repeated runWhenConnected calls do not
     * open a second connection; both listener callbacks clear it.
     */
    public volatile boolean connecting;
    /**
     * Work waiting for a ready client, kept in request order and drained as one batch by
     * invokeRunnables2.
     */
    public LinkedList<Runnable> pendingRunnables = new LinkedList<>();

    public BillingManager(Activity activity, BillingCallback callback) {
        this.activity = activity;
        // Pending purchases are enabled for one-time products, so onPurchasesUpdated can receive
        // purchases that are not yet in the PURCHASED state.
        PendingPurchasesParams pendingPurchasesParams =
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        this.billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener(this)
                .build();
        this.callback = callback;
        // A null runnable queues nothing and only starts connecting early, so the first real
        // request may find the client already ready.
        runWhenConnected(null);
    }

    public void destroy() {
        // Releases the service connection that runWhenConnected opened.
        billingClient.endConnection();
    }

    /**
     * Builds a one-element list for startPurchaseFlow from the first subscription offer's token;
     * details must describe a subscription with at least one offer, otherwise get(0) has nothing
     * to read.
     */
    public static ArrayList<BillingFlowParams.ProductDetailsParams> asProductDetailsParams(ProductDetails details) {
        final ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        // Set the newly retrieved productDetails as productDetailsParamsList.
        String offerToken = details.getSubscriptionOfferDetails().get(0).getOfferToken();
        productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .setOfferToken(offerToken)
                .build());
        return productDetailsParamsList;
    }

    ///////////////
    ////// Query ProductDetails
    ///////////////
    public static List<QueryProductDetailsParams.Product> asProductList(List<String> productIds, String productType) {
        // Every id gets the same product type, so subscription ids and one-time ids need separate
        // lists; the result is read-only and keeps the input order, duplicates included.
        List<QueryProductDetailsParams.Product> list = new ArrayList<>();
        for(String productId : productIds) {
            QueryProductDetailsParams.Product p = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId).setProductType(productType).build();
            list.add(p);
        }
        return Collections.unmodifiableList(list);
    }

    public void queryProductDetails(final List<QueryProductDetailsParams.Product> products,
                                    final ProductDetailsResponseListener detailsResponseListener) {
        // The listener is called by the billing client, not by this class, and only after a
        // successful connection has drained the queue.
        runWhenConnected(new Runnable() {
            @Override
            public void run() {

                QueryProductDetailsParams queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(products)
                                .build();

                Log.i(TAG, "queryProductDetailsAsync");
                billingClient.queryProductDetailsAsync(queryProductDetailsParams, detailsResponseListener);
            }
        });
    }

    /**
     * Collects the names of Google-type accounts that match EMAIL_ADDRESS; the set drops
     * duplicates and is empty when no account matches.
     */
    public static Set<String> getAllGoogleAccounts(Context context) {
        AccountManager am = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        Pattern emailPattern = EMAIL_ADDRESS;
        HashSet<String> emails = new HashSet<>();
        for (Account account : am.getAccountsByType("com.google")) {
            if (emailPattern.matcher(account.name).matches()) {
                emails.add(account.name);
            }
        }
        return emails;
    }

    /**
     * Used only by getAllGoogleAccounts to filter account names.
     */
    public static final Pattern EMAIL_ADDRESS = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    ///////////////
    ////// Query Purchases
    ///////////////
    public void queryPurchasesAsync(final String productType, final PurchaseResultListener listener) {
        // Unlike queryPurchases, this may be called before the client is ready, because the query
        // is queued.
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                queryPurchases(productType, listener);
            }
        });
    }


    ///////////////
    ////// Purchases
    ///////////////
    public final void queryPurchases(String productType, PurchaseResultListener listener) {
        // Calls the client directly without queuing, so it needs a ready client;
        // queryPurchasesAsync wraps it for the not-yet-connected case.
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(productType).build();

        billingClient.queryPurchasesAsync(
                queryPurchasesParams,
                (billingResult, purchases) -> notifyPurchaseResult(listener, billingResult, purchases));
    }

    public static void notifyPurchaseResult(PurchaseResultListener listener, BillingResult billingResult, List<Purchase> purchases) {
        listener.onPurchaseResult(billingResult, purchases);
    }

    /**
     * Receives every queryPurchases outcome, non-OK results included, with the purchase list as
     * the billing client supplied it.
     */
    public interface PurchaseResultListener {
        void onPurchaseResult(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases);
    }


    ///////////////
    ////// Launch Flow
    ///////////////
    public void startPurchaseFlow(final List<BillingFlowParams.ProductDetailsParams> productDetailsParams) {
        // The flow launches from the stored activity, and its result comes back through
        // onPurchasesUpdated, not here.
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParams)
                        .build();
                // Any Throwable from launchBillingFlow is only logged, so the caller gets no
                // signal that the flow did not open.
                try {
                    billingClient.launchBillingFlow(activity, billingFlowParams);
                } catch (Throwable e) {
                    Log.e(TAG, "launchBillingFlow error", e);
                }
            }
        });
    }



    ///////////////
    ////// Purchase Result
    ///////////////
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result == null) {
            Log.wtf(TAG, "onPurchasesUpdated: null BillingResult");
            return;
        }
        int responseCode = result.getResponseCode();
        Log.i(TAG, "onPurchasesUpdated() response: " + responseCode);

        Log.d(TAG, "onPurchasesUpdated: " + responseCode + " " + result.getDebugMessage());
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                // An OK result with no list leaves nothing to acknowledge or deliver.
                if (purchases == null) {
                    Log.d(TAG, "onPurchasesUpdated: null purchase list");
                    return;
                }
                // One listener serves every acknowledgement, so each successful acknowledgement
                // delivers the whole list. With two unacknowledged PURCHASED items the callback
                // fires twice with the same list, and with none it never fires.
                AcknowledgePurchaseResponseListener acListener =
                        billingResult -> deliverPurchasesIfSuccessful(purchases, billingResult);
                for (Purchase purchase : purchases) {
                    // Pending purchases are skipped, and purchases that are already acknowledged
                    // are neither acknowledged again nor delivered from here.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged()) {
                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acListener);
                        }
                    }
                }
                break;
            // Cancel, already-owned and developer-error codes are only logged; any other code
            // passes through the switch with no action.
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
        }
    }

    public final void deliverPurchasesIfSuccessful(List<Purchase> purchases, BillingResult result) {
        // Delivery happens only when the acknowledgement returned OK, and it is handed to
        // AppHelper.runOnMainThread together with the activity.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            AppHelper.runOnMainThread(activity, () -> deliverPurchases(purchases));
        }
    }

    public final void deliverPurchases(List<Purchase> purchases) {
        callback.onPurchaseSuccess(purchases);
    }

    ///////////////
    ////// Purchase Result END
    ///////////////

    ///////////////
    ////// BillingService Connection
    ///////////////
    public final void runWhenConnected(Runnable runnable) {
        // Null is allowed and only triggers a connection attempt or a queue drain.
        if (runnable != null) {
            pendingRunnables.add(runnable);
        }

        // When the client is ready, everything queued so far runs now on the calling thread,
        // including work left over from an earlier failed setup.
        if (billingClient.isReady()) {
            invokeRunnables2();
        } else if (!connecting) {
            connecting = true;
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();
                    // On a failed setup the queue is left as it is and runs on the next
                    // runWhenConnected call that finds the client ready.
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        Log.i(TAG, "onBillingSetupFinished() response: " + responseCode);
                        invokeRunnables2();
                    } else {
                        Log.w(TAG, "onBillingSetupFinished() error code: " + responseCode);
                    }
                    connecting = false;
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Log.w(TAG, "onBillingServiceDisconnected()");
                    // A lost connection also clears the flag, so a later runWhenConnected can
                    // reconnect.
                    connecting = false;
                }
            });
        }
    }

    public final void invokeRunnables2() {
        // The queue is copied and cleared before running, so a runnable that queues more work
        // through runWhenConnected does not change the list being iterated; that new work runs in
        // a nested drain.
        ArrayList<Runnable> temp = new ArrayList<>(pendingRunnables);
        pendingRunnables.clear();

        Log.w(TAG, "123456:: invokeRunnables()" + temp.size());
        for (Runnable r : temp) {
            r.run();
        }
    }
}
