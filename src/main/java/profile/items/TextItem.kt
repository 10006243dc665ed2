/*
 * Plain text row with no explicit id and no click handling. Content matches for the same instance
 * or for another TextItem with equal text.
 */
package profile.items

import android.view.View
import android.widget.TextView
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import app.ui.binding3.TextViewPairBinding

class TextItem(val text: String) : BindableItem<TextViewPairBinding>() {

    override fun getLayout(): Int = 2131558867

    override fun hasSameContentAs(other: Item<*>): Boolean =
        equals(other) || (other is TextItem && text == other.text)

    override fun bind(viewBinding: TextViewPairBinding, position: Int) {
        viewBinding.firstText.text = text
    }

    /**
     * The cast requires the inflated root to be a TextView, or it throws ClassCastException.
     */
    override fun initializeViewBinding(view: View): TextViewPairBinding = TextViewPairBinding.bind(view as TextView)
}
