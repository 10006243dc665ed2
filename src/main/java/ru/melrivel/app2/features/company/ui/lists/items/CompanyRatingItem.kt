/*
 * Fills a rating row from a RatingBlock, showing the common rating as text and on a rating bar,
 * plus a line with the number of scores.
 */
package ru.melrivel.app2.features.company.ui.lists.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.databinding.ItemCompanyRatingBinding
import ru.melrivel.app2.features.company.domain.entity.blocks.RatingBlock

class CompanyRatingItem(
    private val ratingBlock: RatingBlock
) : BindableItem<ItemCompanyRatingBinding>() {

    override fun bind(viewBinding: ItemCompanyRatingBinding, position: Int) {
        viewBinding.apply {
            tvRating.text = ratingBlock.commonRating.toString()

            // The count text is built in two steps: the plural resource picks the word form for
            // feedbacksCount and formats the number, then that phrase is inserted into
            // company_rating_number_of_scores.
            tvNumScores.let { textView ->
                textView.text = textView.resources.getQuantityString(
                    R.plurals.plurals_company_rating_number_of_scores,
                    ratingBlock.feedbacksCount,
                    ratingBlock.feedbacksCount
                ).let {
                    textView.resources.getString(R.string.company_rating_number_of_scores, it)
                }
            }

            // The bar gets the same unrounded value shown in tvRating, so 4.5 appears as "4.5" and
            // as 4.5 on the bar.
            rbRatingBar.rating = ratingBlock.commonRating
        }
    }

    override fun getLayout(): Int =
        R.layout.item_company_rating

    override fun initializeViewBinding(view: View): ItemCompanyRatingBinding {
        return ItemCompanyRatingBinding.bind(view)
    }
}
