/*
 * Starts the purchase of the "pro" in-app product through the fragment's billing client and
 * queries existing purchases. queryProductDetails fetches product details, picks the entry with id
 * "pro", builds purchase parameters carrying an offer token, and launches the billing flow on the
 * fragment's activity; on failure it logs and shows a toast. acknowledgeBilling queries purchases
 * with a timeout and passes them to handlePurchases. Both wait on a CompletableDeferred that a
 * BillingListener completes.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.CompletableDeferred
import pro.vitalii.andropods.R

internal suspend fun SettingsFragment.queryProductDetails() {
    val s = this
    val param = ProductQueryBuilder(11, false)
    val productList = listOf(ProductEntry())

    if (productList.isEmpty()) {
      ErrorLog.fail("Product list cannot be empty.")
      return
    }

    val productType = productList.
        map { "inapp" }.toSet()
    if (productType.size > 1) {
      ErrorLog.fail(
          ("All products should be of the same " + "product type.")
      )
      return
    }
    param.productList = ListSnapshot.copyOf(productList)
    if (param.productList == null) {
      ErrorLog.fail(
          ("Product list must be set to a non " + "empty list.")
      )
      return
    }
    val billingParams = BillingRequest(param)

    val client = s.billingClient
    val deferred = CompletableDeferred<ProductQueryResult>()
    val listener = BillingListener()
    listener.deferred = deferred
    client.queryProductDetailsAsync(billingParams, listener)
    val detailsResult = deferred.await()

    // A null list or no "pro" entry leaves productDetails null, which takes the failure branch
    // below.
    val productDetails = detailsResult.productDetailsList?.find {
      it.productId == "pro"
    }
    val billingResult = detailsResult.billingResult

    if (billingResult.responseCode == 0 && productDetails != null) {
      val detailsParams = ProductParamsWrapper(6)
      detailsParams.productDetails = productDetails
      // The one-time offer token is set first; when offers has a first entry with a token, that
      // token replaces it.
      if (productDetails.oneTimeOffer() != null) {
        val offerToken = productDetails.oneTimeOffer()!!.offerToken
        if (offerToken != null) {
          detailsParams.offerToken = offerToken
        }
      }
      val offerToken = productDetails.offers?.
          run { if (isEmpty()) null else get(0) }
          ?.offerToken
      if (offerToken != null) {
        // An empty token from the first offer stops here without launching the flow.
        if (TextUtils.isEmpty(offerToken)) {
          ErrorLog.fail("offerToken can not be empty")
          return
        }
        detailsParams.offerToken = offerToken
      }
      val productList = listOf(ProductParams(detailsParams))
      val productDetailsList = ArrayList(productList)
      if (productDetailsList.isEmpty()) {
        ErrorLog.fail("Details of the products must be provided.")
        return
      }
      for (params in productDetailsList) {
        if (params == null) {
          ErrorLog.fail("ProductDetailsParams cannot be null.")
          return
        }
      }
      val queryParams = QueryParams()
      // optString yields an empty string when "packageName" is absent, so this flag is true only
      // for a non-empty value.
      queryParams.hasPackageName = !productDetailsList[0].
      productDetails.json.optString("packageName").isEmpty()
      queryParams.callback = ViewCallback(8)
      queryParams.extras = ArrayList()
      queryParams.productParamsList = ListSnapshot.copyOf(productDetailsList)
      // requireActivity throws if the fragment is not attached to an activity.
      val activity = s.requireActivity()
      s.billingClient
          .launchBillingFlow(activity, queryParams)
    } else {
      Log.e("BillingClient", "queryProductDetails failed: " + billingResult.responseCode + " " + billingResult.debugMessage
          )
      val context = s.context
      // The toast is skipped when the fragment has no context.
      if (context != null) {
        Toast.makeText(
            context,
            context.getString(R.string.billing_unavailable),
            Toast.LENGTH_LONG
        ).show()
      }
    }
}

/**
 * Queries existing purchases and hands them to handlePurchases.
 */
internal suspend fun SettingsFragment.acknowledgeBilling() {
    val s = this
    val client = s.billingClient
    val deferred = CompletableDeferred<PurchasesResult>()
    val listener = BillingListener()
    listener.deferred = deferred
    // Run the query with a 30 s timeout; if it cannot be scheduled, report the timeout result with no purchases
    if (BillingConnection.executeAsync(
            QueryPurchasesCallable(client, listener),
            30000L,
            QueryTimeoutRunnable(client, listener, 7),
            client.resultHandler(),
            client.executorService()
        ) == null
    ) {
        // When the query cannot be scheduled, the listener is completed at once with the timeout
        // result and no purchases, so the await below does not hang.
        val timeoutResult = client.serviceTimeoutResult()
        client.logResult(25, 9, timeoutResult)
        listener.onResponse(timeoutResult, SnapshotList.EMPTY)
    }
    val billingResult = deferred.await()
    // Purchases are passed on without checking the response code.
    handlePurchases(billingResult.purchases)
}
