package ru.melrivel.app2.features.company.feedback.ui.rating

import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.ui.extensions.setTextOrHide
import ru.melrivel.app2.features.company.feedback.R
import ru.melrivel.app2.features.company.feedback.databinding.ItemCompanyRatingChangeValueBinding

/**
 * Groupie list row for one rating criterion; the id given here is also the item id that diffing
 * keys on.
 */
class CompanyRatingChangeValueItem(
    id: Int,
    val title: String,
    val description: String?,
    val rating: Float?,
    val showError: Boolean,
    val ratingChangedCallback: (Float) -> Unit
) : BindableItem<ItemCompanyRatingChangeValueBinding>(id.toLong()) {

    override fun bind(viewBinding: ItemCompanyRatingChangeValueBinding, position: Int) {
        with(viewBinding) {
            tvTitle.text = title
            tvDescription.setTextOrHide(description)
            tvError.isVisible = showError
            // A null rating shows as an empty bar (0 stars) rather than keeping a previous value
            // from a recycled view.
            rbRatingBar.rating = rating ?: 0f

            // Set on every bind so a recycled view reports changes to this item's callback, not to
            // the one it was last bound to. Only a user's change is reported: a bind's own rating
            // (of a recycled bar, inside the list's layout) is what the item already holds.
            rbRatingBar.setOnRatingChangeListener { _, rating, fromUser ->
                if (fromUser) ratingChangedCallback.invoke(rating)
            }
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is CompanyRatingChangeValueItem && this.id == other.id
    }

    /**
     * The callback is left out, so a change to it alone does not trigger a rebind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is CompanyRatingChangeValueItem &&
                this.id == other.id &&
                title == other.title &&
                description == other.description &&
                rating == other.rating &&
                showError == other.showError
    }

    override fun getLayout(): Int = R.layout.item_company_rating_change_value

    override fun initializeViewBinding(view: View) = ItemCompanyRatingChangeValueBinding.bind(view)
}
