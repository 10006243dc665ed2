package resume.adapter

import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.TitleBinding

/**
 * Title row whose text size is always 20.
 */
class TextItem(
    val text: String,
) : BindableItem() {
    val textSize: Float = 20f

    override fun getLayoutId(): Int = R.layout.title_item

    override fun bind(binding: ViewBinding, position: Int) {
        with(binding as TitleBinding) {
            title.apply {
                setText(this@TextItem.text)
                setTextSize(this@TextItem.textSize)
            }
        }
    }

    /**
     * Throws with the resource name if the title view is missing from the inflated layout.
     */
    override fun createBinding(view: View): ViewBinding {
        val title = ViewBindings.findChildViewById(view, 2131363553) as AppCompatTextView?
        if (title == null) {
            val resourceName = view.resources.getResourceName(2131363553)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return TitleBinding(view as ConstraintLayout, title)
    }
}
