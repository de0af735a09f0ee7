/*
 * Queries the store for the single in-app product REMOVE_ADS_PRODUCT_ID. The client's callback is
 * bridged into a main-thread coroutine, and the outcome goes to onResult.
 */
package billing

import app.di.Result
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Id of the in-app product that removes ads. */
const val REMOVE_ADS_PRODUCT_ID = "remove_ads"

/** Queries the remove-ads product; delivers its ProductDetails, or null when the store has none. */
class IapConfig {
    fun execute(client: BillingClient, job: Job, onResult: (Result<*>) -> Unit) {
        // The scope runs on the main dispatcher under the caller's job, so onResult runs on the
        // main thread and cancelling the job drops the result.
        CoroutineScope(Dispatchers.Main + job).launch {
            val params = QueryProductDetailsParams.newBuilder().setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(REMOVE_ADS_PRODUCT_ID)
                        .setProductType(ProductType.INAPP)
                        .build(),
                ),
            ).build()
            // The callback resumes the continuation once with both values as a Pair, which is then
            // destructured.
            val (billingResult, details) = suspendCoroutine<Pair<BillingResult, List<ProductDetails>>> { cont ->
                client.queryProductDetailsAsync(params) { result, list -> cont.resume(result to list) }
            }
            onResult(
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // An OK response with an empty list gives Success(null) rather than a failure.
                    Result.Success(details.firstOrNull())
                } else {
                    Result.Failure<ProductDetails>(billingResult)
                },
            )
        }
    }
}
