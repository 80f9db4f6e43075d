/*
 * Shows a fixed list of reviews in a RecyclerView, inflating one item binding per row. Each row
 * gets the review text plus author name and date. The car number line is filled only when
 * showCarNumber is set.
 */
package kz.pelvevo.railway.reviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ItemTrainReviewBinding
import kz.pelvevo.railway.reviews.data.Review

class ReviewsAdapter(
    private val reviews: List<Review>,
    private val showCarNumber: Boolean = false
) :
    RecyclerView.Adapter<ReviewsAdapter.CommentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(
            ItemTrainReviewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return reviews.size
    }

    inner class CommentViewHolder(private val binding: ItemTrainReviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The row comes from bindingAdapterPosition because bind takes no position. The holder
            // is inner so that it can reach reviews.
            reviews[bindingAdapterPosition].also {
                binding.reviewText.text = it.content
                binding.authorInfo.text = "${it.authorName} ${it.formattedDate}"

                // When the flag is off, wagonNumber is never assigned and keeps its layout text.
                if (showCarNumber) {
                    binding.wagonNumber.text =
                        binding.root.context.getString(R.string.car_reviews_number, it.car.number)
                }
            }
        }
    }
}
