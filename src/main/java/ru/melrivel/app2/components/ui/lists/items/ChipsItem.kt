/*
 * Binds a single checkable chip in a Flexbox list, showing an optionally capitalised title and the
 * checked state, and passes clicks to onClick with the item id and the stored checked value. One
 * AppCompatCheckedTextView fills both fields of CheckedTextPairBinding, and bind uses
 * secondCheckedText.
 */
package ru.melrivel.app2.components.ui.lists.items

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.view.updateLayoutParams

import bindable.BindableItem
import app.ui.binding2.CheckedTextPairBinding
import com.xwray.groupie.Item
import ru.melrivel.app2.components.ui.R

import com.google.android.flexbox.FlexboxLayoutManager

class ChipsItem(
    id: Int,
    val title: String,
    var checked: Boolean,
    val capitalize: Boolean = false,
    val clickable: Boolean = true,
    val selectable: Boolean = true,
    val onClick: (id: Int, checked: Boolean) -> Unit = { _, _ -> }
) : BindableItem<CheckedTextPairBinding>(id) {

    override fun getLayoutId(): Int = R.layout.item_chip

    // Diff equality looks only at id, checked and title, so a change in capitalize, clickable or
    // onClick alone is not seen as new content.
    override fun isContentTheSame(other: Item<*>): Boolean {
        return (other as? ChipsItem)?.let {
            id == it.id && checked == it.checked && title == it.title
        } ?: false
    }

    override fun bind(viewBinding: CheckedTextPairBinding, position: Int) {

        val title = title.run {
            // Only a lowercase first character is title-cased: "зарплата" becomes "Зарплата". An
            // empty title is left as it is.
            if (capitalize && this.isNotEmpty()) {
                this[0].run { if (isLowerCase()) titlecase() else toString() } + substring(1)
            } else {
                this
            }
        }


        viewBinding.secondCheckedText.apply {

            text = title
            isChecked = checked

            if (this@ChipsItem.clickable) {
                setOnClickListener { click() }
            } else {
                // Recycled views may still hold the previous item's listener, so it is cleared
                // here.
                setOnClickListener(null)
            }

            (this.layoutParams as? FlexboxLayoutManager.LayoutParams)?.apply {
                // The chip never stretches along its Flexbox line; width wraps the text, the end
                // margin is removed, and a posted requestLayout applies the new params.
                flexGrow = 0f
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    marginEnd = 0
                }
                post { requestLayout() }
            }
        }

    }

    override fun createBinding(view: View): CheckedTextPairBinding =
        (view as AppCompatCheckedTextView).let {
            CheckedTextPairBinding(it, it)
        }

}

/**
 * The checked value is passed as stored; clicking does not toggle it.
 */
private fun ChipsItem.click() = onClick.invoke(id.toInt(), checked)
