package kz.pelvevo.railway.base.network

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Retrofit interface of the monolith backend (`Api.MONOLITH`). */
interface MonolithService {

    @FormUrlEncoded
    @POST("api/subscribe/tickets_sale")
    suspend fun subscribeToStartSales(
        @Field("departure_station") departureStation: String,
        @Field("arrival_station") arrivalStation: String,
        @Field("departure_date") departureDate: String,
        @Field("email") email: String?,
        @Field("token") token: String?
    ): Response<Any>
}
