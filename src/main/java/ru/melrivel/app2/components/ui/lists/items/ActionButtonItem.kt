/*
 * Shows a single action button as a Groupie list row: the row is inflated from item_action_button
 * and wrapped in its view binding, and each bind gives the button the stored text, style state and
 * click callback.
 */
package ru.melrivel.app2.components.ui.lists.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.ui.R
import ru.melrivel.app2.components.ui.databinding.ItemActionButtonBinding
import ru.melrivel.app2.components.ui.view.ActionButton

/**
 * Элемент списка, содержащий кнопку действия
 *
 * @param actionText Текст на кнопке
 * @param styleState Состояние кнопки
 * @param onClickListener Обработчик клика по кнопке
 */
class ActionButtonItem(
    private val actionText: String,
    private val styleState: ActionButton.StyleState = ActionButton.StyleState.PRIMARY_LIGHT_BLUE,
    private val onClickListener: () -> Unit
) : BindableItem<ItemActionButtonBinding>() {

    override fun getLayout(): Int = R.layout.item_action_button

    override fun initializeViewBinding(view: View): ItemActionButtonBinding =
        ItemActionButtonBinding.bind(view)

    override fun bind(viewBinding: ItemActionButtonBinding, position: Int) {
        viewBinding.btnAction.apply {
            text = actionText
            setStyleState(styleState)
            // The listener is replaced on every bind, so a recycled row only calls the callback of
            // the item currently bound to it.
            setOnClickListener { onClickListener.invoke() }
        }
    }
}
