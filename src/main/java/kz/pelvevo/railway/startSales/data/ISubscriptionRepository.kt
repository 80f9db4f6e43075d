/*
 * Contract for start-of-sales subscriptions: it reads the saved phone, if any, and sends a
 * subscription request that may fail.
 */
package kz.pelvevo.railway.startSales.data

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.trip.connection.request.SubscribeStartSalesParams

interface ISubscriptionRepository {
    fun getSavedPhone(): String?

    suspend fun subscribeToStartSales(params: SubscribeStartSalesParams): Result<Any>
}
