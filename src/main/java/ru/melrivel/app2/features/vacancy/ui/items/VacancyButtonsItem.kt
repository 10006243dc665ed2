/*
 * Provides a Groupie list row holding the vacancy's response buttons, present only when forced or
 * when a response is possible. getItemCount decides whether the row exists, bind fills the buttons
 * through setAlmeVioData and hides the root if that helper returns false, and hasSameContentAs
 * lets the adapter skip rebinding when the inputs are unchanged.
 */
package ru.melrivel.app2.features.vacancy.ui.items

import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.response.DataResponsePossibility
import ru.melrivel.app2.databinding.ItemVacancyButtonsBinding
import ru.melrivel.app2.features.vacancy.presentation.vacancy.AlmeVioListener
import ru.melrivel.app2.features.vacancy.ui.utils.setAlmeVioData

class VacancyButtonsItem(
    private val responsePossibility: DataResponsePossibility?,
    private val forceVisible: Boolean,
    private val almeVioListener: AlmeVioListener
) : BindableItem<ItemVacancyButtonsBinding>() {

    override fun bind(viewBinding: ItemVacancyButtonsBinding, position: Int) {
        // The helper's Boolean result sets root visibility, a second guard alongside the item
        // count.
        viewBinding.root.isVisible = setAlmeVioData(
            vacancyButtons = viewBinding.vacancyButtons,
            responsePossibility = responsePossibility,
            forceVisible = forceVisible,
            listener = almeVioListener
        )
    }

    override fun getItemCount(): Int {
        // Must agree with what bind gets back from setAlmeVioData; a count of 0 keeps the
        // row out of the list entirely, so bind never runs for it.
        val shouldShow = forceVisible || responsePossibility?.canResponse == true
        return if (shouldShow) 1 else 0
    }

    override fun getLayout() = R.layout.item_vacancy_buttons

    /**
     * The listener is left out of the comparison, so a new listener alone does not cause a rebind.
     */
    override fun hasSameContentAs(other: Item<*>) =
        other is VacancyButtonsItem &&
            other.responsePossibility == responsePossibility &&
            forceVisible == other.forceVisible

    override fun initializeViewBinding(view: View) = ItemVacancyButtonsBinding.bind(view)
}
