/*
 * Shows the resume's languages as a row in the additional-info list. Its text follows the view
 * model's language value, and the base row supplies the title, the hint and the click handler.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import androidx.lifecycle.LifecycleOwner
import ru.melrivel.app2.features.resume.create.databinding.ItemAdditionalItemBinding
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.presentation.items.language.AdditionalLanguageItemViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.items.language.AdditionalLanguageItemViewModel

internal class AdditionalLanguageItem(
    onAddClick: () -> Unit
) : AdditionalSimpleItem<AdditionalLanguageItemViewModel>(
    titleRes = R.string.resume_languages_msg,
    hintRes = R.string.resume_skills_block_empty_msg,
    onAddClick = onAddClick
) {

    /**
     * Created as the Impl but held by its interface, so getViewModel returns the same type the
     * generic parameter declares.
     */
    private val itemViewModel: AdditionalLanguageItemViewModel by viewModel<AdditionalLanguageItemViewModelImpl>()

    override fun onViewBinding(viewBinding: ItemAdditionalItemBinding, owner: LifecycleOwner) {
        itemViewModel.language.observe(owner) {
            viewBinding.tvText.setText(it)
        }
    }

    override fun getViewModel() = itemViewModel
}
