/*
 * Base for checkbox suggestion rows: it keeps the item's data and wraps the caller's callback in a
 * CompoundButton listener that hands that data back on every check change. A full bind first draws
 * the text through BaseSuggestItem and then pushes data.selected into the view. A bind whose first
 * payload is a Boolean only calls updateView with that value and skips the text. Subclasses supply
 * updateView and removeListeners, and unbind calls removeListeners so a recycled view keeps no
 * listener tied to this item.
 */
package ru.melrivel.app2.shared.suggester.ui.items

import android.widget.CompoundButton

import androidx.viewbinding.ViewBinding

import com.xwray.groupie.viewbinding.GroupieViewHolder

import ru.melrivel.app2.components.models.Selected
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

/**
 * Базовый класс элементов с возможностью мульти выбора
 * @see MultiChooseSuggestItem
 */
internal abstract class BaseMultiChooseSuggestItem<T : Selected, B : ViewBinding>(
    id: Int,
    suggestResult: SuggestResult<T>,
    private val onItemCheckedChangeListener: (T) -> Unit,
) : BaseSuggestItem<B>(id.toLong(), suggestResult) {

    internal companion object {
        const val DEFAULT_INDEX = 0
    }

    private val suggestData = suggestResult.data

    /**
     * Both the button and the new checked state are ignored, and the same data object is always
     * passed, so the callback must work out the new selection itself.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        onItemCheckedChangeListener(suggestData)
    }

    val data: T
        get() = suggestData
    val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener
        get() = checkedChangeListener

    override fun bind(viewBinding: B, position: Int, payloads: MutableList<Any>) {
        // For example, payloads [true] only runs updateView(binding, true), while an empty list or
        // a non-Boolean first payload goes to the parent's payload bind.
        when (val label = payloads.firstOrNull() as? Boolean) {
            //Обновление происходит только при изменений чекбокса
            null -> super.bind(viewBinding, position, payloads)
            else -> updateView(viewBinding, label)
        }
    }

    override fun bind(viewBinding: B, position: Int) {
        super.bind(viewBinding, position)
        updateView(viewBinding, suggestData.selected)
    }

    override val highlightSuggestedText: Boolean
        get() = false

    /**
     * Удалить все слушатели из viewBinding
     */
    abstract fun removeListeners(viewBinding: B)

    /**
     * Обновить View, если изменилось значение selected
     */
    abstract fun updateView(viewBinding: B, selected: Boolean)

    override fun unbind(viewHolder: GroupieViewHolder<B>) {
        super.unbind(viewHolder)
        removeListeners(viewHolder.binding)
    }
}
