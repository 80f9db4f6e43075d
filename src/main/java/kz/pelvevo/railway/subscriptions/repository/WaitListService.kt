/*
 * Retrofit routes of the wait list (create, list and delete), all under free-seats/, each with the
 * Authorization header that the caller gives.
 */
package kz.pelvevo.railway.subscriptions.repository

import kz.pelvevo.railway.subscriptions.models.SubscriptionsPage
import kz.pelvevo.railway.trip.trains.domain.model.WaitListParams
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The wait list of the signed-in user ([authorization] is "Token <user token>"). */
interface WaitListService {
    @POST("free-seats/")
    suspend fun subscribe(@Header("Authorization") authorization: String?, @Body params: WaitListParams): Response<Any>

    /**
     * Returns the body itself, so a non-2xx status makes Retrofit throw HttpException. The two
     * Response-returning calls hand such a status back as a Response instead.
     */
    @GET("free-seats/")
    suspend fun getSubscriptions(@Header("Authorization") authorization: String?): SubscriptionsPage

    @DELETE("free-seats/{id}/")
    suspend fun deleteSubscription(@Header("Authorization") authorization: String?, @Path("id") id: Int): Response<Unit>
}
