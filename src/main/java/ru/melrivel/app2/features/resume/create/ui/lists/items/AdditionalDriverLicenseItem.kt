/*
 * Shows the driver-license entry as one comma-separated line in the additional-info list. Each
 * emission of the view model's license data becomes a line of category names. A private-car note
 * is appended when the data is marked valid. The base row supplies the title, the hint and the
 * click handler.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import androidx.lifecycle.LifecycleOwner
import ru.melrivel.app2.features.resume.create.databinding.ItemAdditionalItemBinding
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.presentation.items.driver.licence.AdditionalDriverLicenseItemViewModelImpl

internal class AdditionalDriverLicenseItem(
    onAddClick: () -> Unit
) : AdditionalSimpleItem<Any>(
    titleRes = R.string.driver_license,
    hintRes = R.string.resume_skills_block_empty_msg,
    onAddClick = onAddClick
) {

    private val itemViewModel: AdditionalDriverLicenseItemViewModelImpl by viewModel<AdditionalDriverLicenseItemViewModelImpl>()

    override fun onViewBinding(viewBinding: ItemAdditionalItemBinding, owner: LifecycleOwner) {
        itemViewModel.getDriverLicense().observe(owner) {
            // к списку категорий прав добавляем отметку о наличии личного автомобиля
            val hasPrivateCarDescription = if (it.isValid == true)
                // The note is lowercased so it reads as one more list item. When isValid is false
                // or null it becomes "", which the blank filter then removes.
                viewBinding.root.context.getString(R.string.has_private_car).lowercase() else ""

            // Example: names B and C with isValid true give "B, C, " plus the lowercased note. A
            // null license list gives "", which drops the note too and leaves the hint showing.
            viewBinding.tvText.setText(
                (it.driverLicenses?.map { licence -> licence.name }?.plus(hasPrivateCarDescription)
                    ?: emptyList())
                    .filter { it.isNotBlank() }
                    .joinToString()
            )
        }
    }

    override fun getViewModel(): Any = itemViewModel
}
