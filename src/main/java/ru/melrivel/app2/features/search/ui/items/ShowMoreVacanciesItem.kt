/*
 * Button row that puts a pluralised vacancy count into a "show more" template and forwards taps to
 * onClickListener. The count is the item id and also the only content compared when diffing.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemShowMoreVacanciesBinding

class ShowMoreVacanciesItem(
    private val vacancyCount: Int,
    private val onClickListener: () -> Unit
) : BindableItem<ItemShowMoreVacanciesBinding>(vacancyCount.toLong()) {

    override fun getLayout() =
        R.layout.item_show_more_vacancies

    override fun initializeViewBinding(view: View) =
        ItemShowMoreVacanciesBinding.bind(view)

    override fun bind(viewBinding: ItemShowMoreVacanciesBinding, position: Int) {
        // vacancyCount is both the plural quantity and the format argument, so for 21 the form for
        // 21 is chosen with 21 filled in. That text is then inserted into the button template.
        val vacancyCountStr =
            viewBinding.btnShowMoreVacancies.resources.getQuantityString(
                R.plurals.plurals_count_vacancies, vacancyCount, vacancyCount
            )
        viewBinding.btnShowMoreVacancies.text =
            viewBinding.btnShowMoreVacancies.resources.getString(
                R.string.show_more_btn_template_txt, vacancyCountStr
            )
        viewBinding.btnShowMoreVacancies.setOnClickListener {
            onClickListener()
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (this === other) return true
        // Comparing the exact class rules out subclasses before the cast below.
        if (javaClass != other.javaClass) return false
        other as ShowMoreVacanciesItem
        return vacancyCount == other.vacancyCount
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
