/*
 * Renders a dismissible info banner with an optional icon, title, description and action text.
 * Three callbacks are passed in and routed to distinct targets. The close view calls onCloseClick.
 * The text button calls onInfoClick. A whole-item click delivered to onClicked calls
 * onButtonClick. createBinding validates the layout's barriers and child views, then hands them to
 * InfoBannerBinding for bind to use.
 */
package app.banner.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding4.InfoBannerBinding
import app.ui.bindable.BindableItem
import app.ui.text.bindText
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.melrivel.app2.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

class InfoBannerItem(
    val title: String?,
    val description: String?,
    val buttonText: String?,
    val onInfoClick: () -> Unit,
    val onButtonClick: () -> Unit,
    val onCloseClick: () -> Unit
) : BindableItem(title.hashCode().toLong()) {

    /**
     * bind reads this nullable value to decide whether the icon is shown.
     */
    val iconRes: Int? = R.drawable.ic_light_bulb

    override val layoutId: Int
        get() = R.layout.info_banner_item

    override fun isSameItem(other: Item<*>): Boolean {
        if (other is InfoBannerItem) {
            val otherIcon = other.iconRes
            // All displayed fields take part in the comparison. A banner whose description or
            // button text changes counts as a different item, not an updated one.
            return (this.iconRes == otherIcon) &&
                title == other.title &&
                description == other.description &&
                buttonText == other.buttonText
        }
        return false
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as InfoBannerBinding

        val iconResId = iconRes
        // The image is set only for a non-null resource. The visibility line after it hides the
        // icon otherwise, so no stale image stays visible.
        if (iconResId != null) {
            binding.icon.setImageResource(iconResId)
        }
        binding.icon.visibility = if (iconResId != null) View.VISIBLE else View.GONE

        binding.title.bindText(title)
        binding.description.text = description

        // Close is made visible on every bind, whatever its visibility in the layout.
        binding.close.visibility = View.VISIBLE
        binding.close.setOnClickListener { onCloseClick() }

        with(binding.button) {
            text = buttonText
            setOnClickListener { onInfoClick() }
        }
    }

    override fun onClicked(holder: GroupieViewHolder) {
        onButtonClick()
    }

    override fun createBinding(view: View): ViewBinding {
        // The two barriers are looked up only to check that they exist. Neither is stored in the
        // binding.
        ViewBindings.findChildViewById(view, R.id.barrier_start) as Barrier?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.barrier_start)
            )
        ViewBindings.findChildViewById(view, R.id.barrier_end) as Barrier?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.barrier_end)
            )

        val layout = view as ConstraintLayout

        val iconView = ViewBindings.findChildViewById(view, R.id.icon) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.icon)
            )
        val closeView = ViewBindings.findChildViewById(view, R.id.close) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.close)
            )
        val buttonView = ViewBindings.findChildViewById(view, R.id.button) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.button)
            )
        // The description text view has the ID subtitle in the layout.
        val descriptionView = ViewBindings.findChildViewById(view, R.id.subtitle) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.subtitle)
            )
        val titleView = ViewBindings.findChildViewById(view, R.id.title) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
            )

        // Arguments must follow InfoBannerBinding's constructor order: root, icon, close, button,
        // description, title.
        return InfoBannerBinding(
            layout,
            iconView,
            closeView,
            buttonView,
            descriptionView,
            titleView
        )
    }
}
