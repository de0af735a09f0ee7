/*
 * Lists the user's in-app purchases through the store client inside a main-thread coroutine tied
 * to the caller's job. The purchases are reduced to whether the remove-ads product is bought, and
 * store errors reach onResult as Failure.
 */
package billing

import app.di.Result
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Whether the remove-ads product is owned: delivers true or false, or null when the query fails. */
class IapFlow {
    fun execute(client: BillingClient, job: Job, onResult: (Result<*>) -> Unit) {
        CoroutineScope(Dispatchers.Main + job).launch {
            val params = QueryPurchasesParams.newBuilder().setProductType(ProductType.INAPP).build()
            val (billingResult, purchases) = suspendCoroutine<Pair<BillingResult, List<Purchase>>> { cont ->
                client.queryPurchasesAsync(params) { result, list -> cont.resume(result to list) }
            }
            onResult(
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    Result.Success(
                        purchases.any {
                            it.purchaseState == Purchase.PurchaseState.PURCHASED &&
                                REMOVE_ADS_PRODUCT_ID in it.products
                        },
                    )
                } else {
                    // The failure carries the store's BillingResult for the caller to inspect.
                    Result.Failure<Boolean>(billingResult)
                },
            )
        }
    }
}
