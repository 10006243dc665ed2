/*
 * Shows one list row with a title, an optional description, an error flag and a rating bar, and
 * reports rating changes made by the user. isItemSame matches rows by id alone, while
 * isContentSame also compares every displayed field. createViewBinding builds the binding from the
 * row view by finding each required child. bind then fills those views from the item's fields and
 * attaches a listener that passes each new rating to onRatingChanged.
 */
package app.rating

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import bindingitems.BindableItem
import androidx.viewbinding.ViewBindings
import com.willy.ratingbar.BaseRatingBar
import ru.melrivel.app2.databinding.ItemRatingBinding
import listitems.ListItem
import ru.melrivel.app2.R
import views.setTextOrGone

class RatingItem(
    id: Int,
    val title: String,
    val description: String,
    val rating: Float?,
    val hasError: Boolean,
    val onRatingChanged: (value: Float) -> Unit
) : BindableItem<ItemRatingBinding>(id) {

    override fun getLayoutId(): Int = R.layout.item_rating

    /**
     * Leaves out onRatingChanged, so a change to that alone does not count as
     * changed content and may not rebind.
     */
    override fun isContentSame(other: ListItem): Boolean {
        return other is RatingItem &&
                id == other.id &&
                title == other.title &&
                description == other.description &&
                rating == other.rating &&
                hasError == other.hasError
    }

    /**
     * Because only id is compared, a row with the same id but a new title or rating counts as the
     * same item with changed content.
     */
    override fun isItemSame(other: ListItem): Boolean {
        return other is RatingItem && id == other.id
    }

    override fun createViewBinding(view: View): ItemRatingBinding {
        // Each child view is looked up in turn; the id of the first missing one is reported.
        var missingId = 2131362918
        val ratingBar = ViewBindings.findChildViewById(view, 2131362918) as BaseRatingBar?
        if (ratingBar != null) {
            missingId = 2131363413
            val tvDescription = ViewBindings.findChildViewById(view, 2131363413) as AppCompatTextView?
            if (tvDescription != null) {
                missingId = 2131363423
                val tvError = ViewBindings.findChildViewById(view, 2131363423) as AppCompatTextView?
                if (tvError != null) {
                    missingId = 2131363553
                    val tvTitle = ViewBindings.findChildViewById(view, 2131363553) as AppCompatTextView?
                    if (tvTitle != null) {
                        // The root is cast to LinearLayout, so a layout with another root type
                        // fails here with a ClassCastException rather than the missing-view error.
                        return ItemRatingBinding(view as LinearLayout, ratingBar, tvDescription, tvError, tvTitle)
                    }
                }
            }
        }
        // If missingId is not a known resource, getResourceName throws its own exception before
        // this message is built.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(viewBinding: ItemRatingBinding, position: Int) {
        viewBinding.tvTitle.setText(title)
        viewBinding.tvDescription.setTextOrGone(description)
        viewBinding.tvError.setVisibility(if (hasError) View.VISIBLE else View.GONE)
        // A null rating shows as an empty bar at 0, so an unrated item looks the same as one rated
        // zero.
        viewBinding.ratingBar.setRating(rating ?: 0f)
        // The listener is set again on every bind, so the callback follows whichever item is bound
        // to this view now.
        viewBinding.ratingBar.setOnRatingChangeListener(object : BaseRatingBar.OnRatingChangeListener {
            override fun onRatingChange(ratingBar: BaseRatingBar, rating: Float) {
                onRatingChanged.invoke(rating)
            }
        })
    }
}
