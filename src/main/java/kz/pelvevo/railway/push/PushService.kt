package kz.pelvevo.railway.push

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Registers the device's push token with the phone it belongs to (and the Firebase app instance, when known). */
interface PushService {

    @FormUrlEncoded
    @POST("yandex_appmetrica/create")
    suspend fun sendPush(
        @Field("token") pushToken: String,
        @Field("phone") phoneNumber: String
    ): Response<Unit>

    @FormUrlEncoded
    @POST("yandex_appmetrica/create")
    suspend fun sendPush(
        @Field("token") pushToken: String,
        @Field("phone") phoneNumber: String,
        @Field("app_instance_id") appInstanceId: String
    ): Response<Unit>
}
