package kz.pelvevo.railway.reviews.data

import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query

interface ReviewsService {

    /** The reviews of the cars of type [carVariant] in train [trainNumber], newest first. */
    @GET("api/reviews/cars")
    suspend fun fetchCarReviews(
        @Query("train_number") trainNumber: String,
        @Query("car_variant") carVariant: String
    ): List<Review>

    /** The reviews of train [trainNumber] in all its cars, newest first, with its mean rating. */
    @GET("api/reviews/trains")
    suspend fun fetchTrainReviews(@Query("train_number") trainNumber: String): TrainReviews

    companion object {
        fun createService(): ReviewsService = ServiceGenerator.createService(Api.MONOLITH, ReviewsService::class.java)
    }
}
