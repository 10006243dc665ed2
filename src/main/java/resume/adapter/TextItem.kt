/*
 * Shows a single title string in a list row: bind sets the text and a fixed size, and
 * createBinding finds the title view or throws an exception naming the missing view's resource.
 */
package resume.adapter

import androidx.viewbinding.ViewBinding
import app.ui.bindable.BindableItem
import ru.melrivel.app2.R
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import bindings.TitleBinding

class TextItem(
    val text: String,
) : BindableItem() {
    /**
     * Fixed on every instance and passed to setTextSize(Float), which reads it as scaled pixels.
     */
    val textSize: Float = 20f

    override val layoutId: Int = R.layout.title_item

    override fun bind(binding: ViewBinding, position: Int) {
        with(binding as TitleBinding) {
            titleText.apply {
                setText(this@TextItem.text)
                setTextSize(this@TextItem.textSize)
            }
        }
    }

    override fun createBinding(view: View): ViewBinding {
        val title = ViewBindings.findChildViewById(view, R.id.id_7f0a06e1) as AppCompatTextView?
        if (title == null) {
            val resourceName = view.resources.getResourceName(R.id.id_7f0a06e1)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return TitleBinding(view as ViewGroup, title)
    }
}
