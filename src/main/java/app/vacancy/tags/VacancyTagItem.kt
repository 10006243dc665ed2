/*
 * Groupie item that shows one known VacancyTagType in a VacancyTagView, using the type's ordinal
 * as the item ID, so items of the same type share an ID. Its binding matches the unknown-tag item
 * except for the setter it calls.
 */
package app.vacancy.tags

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem

import com.google.android.flexbox.FlexboxLayoutManager

import app.views.VacancyTagsViewHolder

import ru.melrivel.app2.components.ui.view.VacancyTagType
import ru.melrivel.app2.components.ui.view.VacancyTagView

/** Item для отображения тегов вакансии */
class VacancyTagItem(
    private val tagType: VacancyTagType
) : BindableItem<VacancyTagsViewHolder>(tagType.ordinal.toLong()) {

    // ID ресурса разметки тега
    override fun getLayout(): Int = 2131558764

    override fun bind(viewBinding: VacancyTagsViewHolder, position: Int) {
        viewBinding.secondTag.setTagType(tagType)
        val layoutParams = viewBinding.secondTag.layoutParams
        if (layoutParams is FlexboxLayoutManager.LayoutParams) {
            layoutParams.flexGrow = 0f
        }
    }

    /**
     * The inflated root view is itself the tag view, and it is passed as both holder arguments.
     */
    override fun initializeViewBinding(view: View): VacancyTagsViewHolder {
        val vacancyTagsView = view as VacancyTagView
        return VacancyTagsViewHolder(vacancyTagsView, vacancyTagsView)
    }

}
