/*
 * Shows a company's rating in one category as a title, the numeric value and a linear progress
 * bar. createBinding looks up the three child views and throws with the missing view's resource
 * name if one is absent. bind then fills the views from the CompanyRating.
 */
package app.company.items

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.RatingCategoryBinding
import ru.melrivel.app2.components.models.company.CompanyRating
import androidx.viewbinding.ViewBinding
import app.ui.bindable.BindableItem
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * Элемент с оценкой компании по категории
 */
class RatingCategoryItem(val ratingCategory: CompanyRating) : BindableItem() {
    override val layoutId = R.layout.list_item_rating_category

    override fun bind(viewBinding: ViewBinding, position: Int) {
        viewBinding as RatingCategoryBinding
        // A missing category leaves the title empty.
        viewBinding.title.text = ratingCategory.category?.name
        viewBinding.ratingValue.text = ratingCategory.value.toString()
        // The value is multiplied by 20 and truncated, so 4.5 gives 90 and 4.36 gives 87.
        // Animation is off, so recycled rows jump straight to their value.
        viewBinding.progress.setProgress((ratingCategory.value.times(20)).toInt(), false)
    }

    override fun createBinding(view: View): ViewBinding {
        // id tracks the view being looked up, so the thrown message names the first child that is
        // missing.
        var id = 2131362881
        val progress = ViewBindings.findChildViewById(view, 2131362881) as LinearProgressIndicator?
        if (progress != null) {
            id = 2131363474
            val title = ViewBindings.findChildViewById(view, 2131363474) as AppCompatTextView?
            if (title != null) {
                id = 2131363501
                val ratingValue = ViewBindings.findChildViewById(view, 2131363501) as AppCompatTextView?
                if (ratingValue != null) {
                    return RatingCategoryBinding(view as ConstraintLayout, progress, title, ratingValue)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
