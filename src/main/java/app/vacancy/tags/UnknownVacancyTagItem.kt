/*
 * Shows a vacancy tag that has no known VacancyTagType by its raw name, as a Groupie item bound to
 * a VacancyTagView.
 */
package app.vacancy.tags

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem

import com.google.android.flexbox.FlexboxLayoutManager

import app.views.VacancyTagsViewHolder

import ru.melrivel.app2.components.ui.view.VacancyTagView

/**
 * The item ID is the hash of the name, so unknown tags with equal names get equal IDs.
 */
class UnknownVacancyTagItem(
    private val tagName: String
) : BindableItem<VacancyTagsViewHolder>(tagName.hashCode().toLong()) {

    // ID ресурса разметки тега
    override fun getLayout(): Int = 2131558764

    override fun bind(viewBinding: VacancyTagsViewHolder, position: Int) {
        viewBinding.secondTag.setUnknownTag(tagName)
        val layoutParams = viewBinding.secondTag.layoutParams
        // A flexGrow of 0 keeps the tag at its own width inside a Flexbox row instead of
        // stretching it to fill the row.
        if (layoutParams is FlexboxLayoutManager.LayoutParams) {
            layoutParams.flexGrow = 0f
        }
    }

    override fun initializeViewBinding(view: View): VacancyTagsViewHolder {
        val vacancyTagsView = view as VacancyTagView
        return VacancyTagsViewHolder(vacancyTagsView, vacancyTagsView)
    }
}
