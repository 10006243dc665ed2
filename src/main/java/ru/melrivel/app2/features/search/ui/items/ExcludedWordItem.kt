/*
 * Shows one word excluded from search, and reports that word back when the right-hand drawable of
 * its text view is touched. The item id is the word's hash, while isSameAs compares the words
 * themselves, so equal words are treated as one item when the list is diffed.
 */
package ru.melrivel.app2.features.search.ui.items

import android.annotation.SuppressLint
import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.edittext.RightDrawableOnTouchListener
import ru.melrivel.app2.databinding.ItemExcludedWordBinding

/**
 * Элемент отображающий исключенное слово из поиска
 */
class ExcludedWordItem(
    val word: String,
    private val onRemoveClick: (excludedWord: String) -> Unit,
) : BindableItem<ItemExcludedWordBinding>(word.hashCode().toLong()) {

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(viewBinding: ItemExcludedWordBinding, position: Int) {
        viewBinding.tvExcludedWord.text = word
        // A touch listener is used instead of a click listener. RightDrawableOnTouchListener calls
        // onDrawableTouch, which passes this item's word to onRemoveClick; the lint suppression
        // covers the touch handling.
        viewBinding.tvExcludedWord.setOnTouchListener(object : RightDrawableOnTouchListener(viewBinding.tvExcludedWord) {
            override fun onDrawableTouch() {
                onRemoveClick.invoke(word)
            }
        })
    }

    override fun getLayout(): Int = R.layout.item_excluded_word

    override fun initializeViewBinding(view: View): ItemExcludedWordBinding {
        return ItemExcludedWordBinding.bind(view)
    }

    /**
     * Identity rests on the word text rather than the hashed id, so two different words whose
     * hashes collide are still kept apart.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ExcludedWordItem && word == other.word
    }
}
