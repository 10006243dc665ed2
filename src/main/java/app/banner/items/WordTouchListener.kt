/*
 * Connects DrawableClickTouchListener to a WordItem, calling onWordClick with the item's word when
 * onDrawableClicked fires.
 */
package app.banner.items

import androidx.appcompat.widget.AppCompatTextView
import app.ui.touch.DrawableClickTouchListener

class WordTouchListener(
    val item: WordItem,
    view: AppCompatTextView
) : DrawableClickTouchListener(view) {

    override fun onDrawableClicked() {
        item.onWordClick(item.word)
    }
}
