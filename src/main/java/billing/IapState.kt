/*
 * Acknowledges a purchase with the client that reported it, inside a main-thread coroutine under
 * the caller's job, and passes the resulting BillingResult to onResult.
 */
package billing

import app.di.Result
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Acknowledges a purchase that is not acknowledged yet; delivers the store's BillingResult. */
class IapState {
    fun execute(request: PurchaseRequest, job: Job, onResult: (Result<*>) -> Unit) {
        CoroutineScope(Dispatchers.Main + job).launch {
            if (request.purchase.isAcknowledged) {
                // An already acknowledged purchase needs no store call, so a locally built OK
                // result with an empty debug message is delivered instead.
                onResult(Result.Success(BillingResult(BillingResponseCode.OK, "")))
                return@launch
            }
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(request.purchase.purchaseToken)
                .build()
            val billingResult = suspendCoroutine<BillingResult> { cont ->
                request.billingClient.acknowledgePurchase(params) { cont.resume(it) }
            }
            // Store errors are also wrapped in Success, so callers must check responseCode.
            onResult(Result.Success(billingResult))
        }
    }
}
