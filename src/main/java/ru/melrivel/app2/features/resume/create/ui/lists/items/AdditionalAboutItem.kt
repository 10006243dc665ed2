/*
 * Shows the resume's "about yourself" entry as a row in the additional-info list. The base row
 * supplies the title, the empty-text hint and the click handler, and this item fills the text from
 * its view model's about value each time that value is emitted for the given owner.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import androidx.lifecycle.LifecycleOwner
import ru.melrivel.app2.features.resume.create.databinding.ItemAdditionalItemBinding
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.presentation.items.about.AdditionalAboutItemViewModelImpl

internal class AdditionalAboutItem(
    onAddClick: () -> Unit
) : AdditionalSimpleItem<Any>(
    titleRes = R.string.resume_about_yourself_msg,
    hintRes = R.string.resume_about_empty,
    onAddClick = onAddClick
) {

    private val itemViewModel: AdditionalAboutItemViewModelImpl by viewModel<AdditionalAboutItemViewModelImpl>()

    override fun onViewBinding(viewBinding: ItemAdditionalItemBinding, owner: LifecycleOwner) {
        itemViewModel.getAbout().observe(owner) {
            viewBinding.tvText.setText(it)
        }
    }

    /**
     * Returned as Any, so callers get the view model with no typed access.
     */
    override fun getViewModel(): Any = itemViewModel
}
