/*
 * Shows a word in a text view whose root is the text view itself. A WordTouchListener reports
 * drawable taps back to onWordClick with the word. isSameContent treats two WordItems with equal
 * words as unchanged.
 */
package app.banner.items

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.bindable.BindableItem
import app.ui.layouts.WordBinding
import androidx.viewbinding.ViewBinding
import ru.melrivel.app2.R
import com.xwray.groupie.Item

class WordItem(
    val word: String,
    val onWordClick: (String) -> Unit
) : BindableItem(word.hashCode().toLong()) {

    override val layoutId: Int
        get() = R.layout.word_item

    override fun isSameContent(other: Item<*>): Boolean {
        val otherItem = other as? WordItem
        return otherItem != null && this.word == otherItem.word
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as WordBinding
        binding.title.apply {
            text = this@WordItem.word
            // A new touch listener replaces any previous one on each bind, so a recycled view
            // reports this item's word.
            setOnTouchListener(WordTouchListener(this@WordItem, this))
        }
    }

    override fun createBinding(view: View): ViewBinding {
        val textView = view as AppCompatTextView
        // The same text view is passed as both the root and the title.
        return WordBinding(textView, textView)
    }
}
