/*
 * Declares the Retrofit endpoints for listing notifications and marking one as read, each
 * returning a Deferred Response for callers to await, and builds the client through
 * ServiceGenerator.
 */
package kz.pelvevo.railway.notification.connection

import kotlinx.coroutines.Deferred
import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import kz.pelvevo.railway.notification.model.NotificationResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface NotificationService {
    @GET("notifications")
    fun fetchNotification(): Deferred<Response<ArrayList<NotificationResponse>>>

    @FormUrlEncoded
    @PATCH("notifications/{id}/")
    fun readNotification(@Path("id") id: String, @Field("is_read") isRead: String): Deferred<Response<NotificationResponse>>

    companion object {
        // Headers default to null and are passed unchanged to ServiceGenerator along with
        // Api.MONOLITH.
        fun createService(headers: HashMap<String, String>? = null): NotificationService {
            return ServiceGenerator.createService(Api.MONOLITH, NotificationService::class.java, headers)
        }
    }
}
