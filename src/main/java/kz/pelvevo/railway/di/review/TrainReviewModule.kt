package kz.pelvevo.railway.di.review

import kz.pelvevo.railway.reviews.data.ReviewsService
import org.koin.dsl.module

/** The reviews of trains and their cars. */
val trainReviewModule = module {
    single { ReviewsService.createService() }
}
