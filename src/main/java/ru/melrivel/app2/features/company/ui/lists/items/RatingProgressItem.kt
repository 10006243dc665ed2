/*
 * Shows one rating category as its name, its numeric value and a progress bar. The bar value is
 * the rating times 20 cut to an integer, so 3.5 gives 70 and 3.99 gives 79; the false argument
 * sets the progress without animation.
 */
package ru.melrivel.app2.features.company.ui.lists.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.models.company.CompanyRating
import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.databinding.ItemRatingProgressBinding

class RatingProgressItem(
    private val ratingCategory: CompanyRating
) : BindableItem<ItemRatingProgressBinding>() {

    companion object {}

    override fun getLayout(): Int =
        R.layout.item_rating_progress

    override fun initializeViewBinding(view: View) =
        ItemRatingProgressBinding.bind(view)

    override fun bind(viewBinding: ItemRatingProgressBinding, position: Int) {
        viewBinding.apply {
            // category is nullable, and when it is null the text is set to null, which leaves the
            // name empty.
            tvName.text = ratingCategory.category?.name
            tvRating.text = ratingCategory.value.toString()
            // Rating is on a 0..5 scale, progress on 0..100
            progress.setProgress((ratingCategory.value * 20).toInt(), false)
        }
    }
}
