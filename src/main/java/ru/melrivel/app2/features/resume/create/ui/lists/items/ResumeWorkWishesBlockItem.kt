package ru.melrivel.app2.features.resume.create.ui.lists.items

import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import stringutils.capitalizeFirstLetter

import viewmodels.ResumeWorkWishesViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import bindings.ResumeWorkWishesBinding

import com.xwray.groupie.GroupieViewHolder as ItemViewHolder

import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeWorkWishesItemViewModelImpl
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseFieldInResume

class ResumeWorkWishesBlockItem(
    private val isDetailedSchedule: Boolean,
    private val isHeaderVisible: Boolean,
    private val onEditClick: (() -> Unit)
) : ItemWithAutoresponseRequiredFields() {

    private val viewBinding: (View) -> ResumeWorkWishesBinding = ResumeWorkWishesBinding::bind

    private val autoresponseFieldsMap: (ResumeWorkWishesBinding) -> Map<AutoresponseFieldInResume, TextView> = { binding ->
        mapOf(
            AutoresponseFieldInResume.POSITION to binding.position,
            AutoresponseFieldInResume.SCHEDULES to binding.schedules,
            AutoresponseFieldInResume.SALARY_FROM to binding.salary
        )
    }

    private val itemViewModel: ResumeWorkWishesViewModel by viewModel<ResumeWorkWishesItemViewModelImpl>(scope = scope)

    override fun getLayoutRes() = R.layout.item_resume_block_work_wishes

    /**
     * These views are the ones the base item can mark as required autoresponse fields.
     */
    override fun getFieldViews() = autoresponseFieldsMap

    override fun getViewBinder() = viewBinding

    override fun getViewModel() = itemViewModel

    override fun bind(holder: ItemViewHolder, position: Int) {
        super.bind(holder, position)

        val binding = ResumeWorkWishesBinding.bind(holder.itemView)
        // The header flag controls only the locations line.
        binding.locations.isVisible = isHeaderVisible
        binding.editButton.setOnClickListener { onEditClick() }

        // Observes with the holder's lifecycle owner, so each rebind adds an observer; every text
        // is rewritten on each emission, and an empty Optional clears all fields to null.
        itemViewModel.workWishes.observe(getLifecycleOwner(holder)) { workWishesOptional ->
            workWishesOptional.orElse(null).let { workWishes ->
                binding.locations.text = workWishes?.workRegions?.regions?.mapNotNull { it.name }?.joinToString()

                // the placeholder for a missing position is not shown
                binding.position.text = workWishes?.position?.takeIf { it != "Должность не указана" }
                    ?.capitalizeFirstLetter()

                // The salary is truncated to an integer before formatting, so 50000.9 is shown as
                // 50000.
                binding.salary.text = workWishes?.salary?.let { "${binding.salary.resources.getString(R.string.resume_salary_from_msg, it.toInt())}" }

                // Names are lowercased and only the first letter is raised, e.g. "IT, Sales"
                // becomes "It, sales".
                binding.specializations.text = workWishes?.specializations
                    ?.joinToString(transform = { it.name.lowercase() })
                    ?.capitalizeFirstLetter()
                    ?.takeIf { it.isNotEmpty() }

                // The detailed mode joins operating schedules, work hours and employments in that
                // order and drops blank names; the short mode uses schedules alone.
                val schedulesString = if (isDetailedSchedule) {
                    workWishes?.operatingSchedules?.map { it.name }.orEmpty()
                        .plus(workWishes?.workHours?.map { it.name }.orEmpty())
                        .plus(workWishes?.employments?.map { it.name }.orEmpty())
                        .filterNot { it.isBlank() }
                        .joinToString(transform = { it.lowercase() })
                } else {
                    workWishes?.schedules?.joinToString(transform = { it.name.lowercase() })
                }
                // An empty joined string becomes null, so the view shows nothing instead of an
                // empty capitalised string.
                binding.schedules.text = schedulesString
                    ?.capitalizeFirstLetter()
                    ?.takeIf { it.isNotEmpty() }

                // False sets an empty string while a missing flag sets null; both leave the view
                // blank.
                binding.businessTrip.text = workWishes?.readyForBusinessTrip?.let { if (it) binding.businessTrip.resources.getString(R.string.resume_ready_to_business_trip) else "" }
                binding.relocation.text = workWishes?.readyForRelocation?.let { if (it) binding.relocation.resources.getString(R.string.resume_ready_to_relocation) else "" }
            }
        }
    }
}
