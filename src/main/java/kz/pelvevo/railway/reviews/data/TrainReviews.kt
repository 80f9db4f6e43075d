package kz.pelvevo.railway.reviews.data

/** A train's reviews and the mean of their ratings (null without reviews). */
data class TrainReviews(val rating: Double?, val reviews: List<Review>)
