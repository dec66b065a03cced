/*
 * Forwards a URI to the holder's service and acknowledges a purchase, suspending on a
 * CompletableDeferred that the billing listener completes when the client answers.
 */
package unnamed

import android.net.Uri
import android.util.Log
import kotlinx.coroutines.CompletableDeferred

internal suspend fun ServiceHolder.acknowledgeUri(uri: Uri) {
    service.submitUri(uri)
}
internal suspend fun PurchaseInfo.acknowledgePurchase(billingHolder: SettingsFragment) {
    val purchase = json
    // The "token" key is preferred; "purchaseToken" is read only as its fallback.
    val token = purchase.optString("token", purchase.
    optString("purchaseToken"))
    if (token == null) {
        ErrorLog.fail("Purchase token must be set")
        return
    }
    val billingParams = AcknowledgeParams()
        .apply { purchaseToken = token }
    val client = billingHolder.billingClient
    val deferred = CompletableDeferred<ResponseStatus>()
    val listener = BillingRequest(6)
    listener.deferred = deferred
    client.acknowledgePurchase(billingParams, listener)
    val billingResult = deferred.await()

    // A non-zero response code is logged, not thrown.
    if (billingResult.responseCode != 0) {
        Log.e("BillingClient", "acknowledgePurchase failed: " + billingResult.responseCode
            + " " + billingResult.debugMessage)
    }
}
