package kz.pelvevo.railway.base.network

import kz.pelvevo.railway.trip.wagons.data.model.PlatformSearchParams
import kz.pelvevo.railway.trip.wagons.data.model.PlatformSearchPlaceResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Retrofit interface of the platform services. */
interface AviaPlatformService {

    /** Starts a seat search; its answer names the search by key and says when to ask again. */
    @POST("railways/places/search/")
    suspend fun searchPlaces(@Body params: PlatformSearchParams): PlatformSearchPlaceResponse

    @GET("railways/places/search/{key}/")
    suspend fun continuePlacesSearch(
        @Path("key") key: String,
        @Query("exchange_price") exchangePrice: Int?,
        @Query("tickets_count") ticketsCount: Int?
    ): PlatformSearchPlaceResponse
}
