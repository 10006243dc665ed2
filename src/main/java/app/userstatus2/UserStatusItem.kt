/*
 * A Groupie list item for one selectable user status, keyed by itemId. bind fills in the title and
 * description and styles the card by selection state. It also shows the promotion view and extra
 * top margins only at position 0. initializeViewBinding looks up the five child views in a fixed
 * order and throws naming the first one missing.
 */
package app.userstatus2

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton
import databinding.UserStatusItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import ru.melrivel.app2.shared.userstatus.domain.models.UserStatusItemData

class UserStatusItem(
    private val onClick: (UserStatusItemData) -> Unit, private val item: SelectableData<UserStatusItemData>
) : BindableItem<UserStatusItemBinding>(item.data.itemId) {

    /**
     * Only the selection flag is compared, so a changed title or description with the same
     * selection counts as the same content. Any other item type gives false.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        (other as? UserStatusItem)?.item?.isSelected == item.isSelected

    override fun getLayout() = R.layout.user_status_item

    override fun bind(viewBinding: UserStatusItemBinding, position: Int) {
        viewBinding.run {
            item.data.run {
                // The click callback receives the bare data, not the selection wrapper.
                cardView.setOnClickListener { onClick.invoke(item.data) }
                titleView.text = title
                descriptionView.text = description
                // A blank description such as "  " hides the view.
                descriptionView.isVisible = !description.isBlank()
                radioButton.isChecked = item.isSelected
                // Stroke and background colors switch together on the same selection flag.
                cardView.setStrokeColor(cardView.context.getColor(if (item.isSelected) R.color.selected else R.color.stroke))
                cardView.setCardBackgroundColor(
                    cardView.context.getColor(
                        if (item.isSelected) R.color.selectedBackground else R.color.background
                    )
                )
                // Items not at position 0 reset both margins to 0, so a reused view that once held
                // position 0 loses its extra spacing.
                val isPromotion = position == 0
                promotionView.isVisible = isPromotion
                val resource = cardView.resources
                cardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = if (isPromotion) resource.getDimensionPixelSize(R.dimen.spacing_extra_large) else 0
                }
                titleView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = if (isPromotion) resource.getDimensionPixelSize(R.dimen.spacing_small) else 0
                }
            }
        }
    }

    override fun initializeViewBinding(view: View): UserStatusItemBinding {
        // Id of the first child view that could not be found
        var missingId = 2131362113
        // Each successful lookup moves missingId to the next id, so at the throw it holds the id
        // that failed.
        val cardView = ViewBindings.findChildViewById(view, 2131362113) as MaterialCardView?
        if (cardView != null) {
            missingId = 2131362891
            val promotionView = ViewBindings.findChildViewById(view, 2131362891) as MaterialCardView?
            if (promotionView != null) {
                missingId = 2131362901
                val radioButton = ViewBindings.findChildViewById(view, 2131362901) as MaterialRadioButton?
                if (radioButton != null) {
                    missingId = 2131363413
                    val descriptionView = ViewBindings.findChildViewById(view, 2131363413) as AppCompatTextView?
                    if (descriptionView != null) {
                        missingId = 2131363553
                        val titleView = ViewBindings.findChildViewById(view, 2131363553) as AppCompatTextView?
                        if (titleView != null) {
                            // The root is cast to ConstraintLayout, so a root of another type
                            // throws ClassCastException.
                            return UserStatusItemBinding(
                                view as ConstraintLayout,
                                cardView,
                                promotionView,
                                radioButton,
                                descriptionView,
                                titleView
                            )
                        }
                    }
                }
            }
        }
        // The exception message reports the resource name rather than the numeric id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
