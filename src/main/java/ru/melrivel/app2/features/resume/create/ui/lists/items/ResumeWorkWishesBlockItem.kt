/*
 * Renders the resume work-wishes block as a Groupie list item. The base class receives the layout,
 * view binder, item view model and a map from three autoresponse fields to their text views. In
 * bind, tapping the root view calls onEditClick, and the view model's work wishes are observed to
 * fill the position, salary, schedule, business-trip and relocation texts.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import ru.melrivel.app2.components.extensions.capitalize

import ru.melrivel.app2.features.resume.create.presentation.items.ResumeWorkWishesItemViewModel

import ru.melrivel.app2.features.resume.create.databinding.ItemResumeBlockWorkWishesBinding as ResumeWorkWishesBinding

import com.xwray.groupie.GroupieViewHolder

import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeWorkWishesItemViewModelImpl
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseFieldInResume

class ResumeWorkWishesBlockItem(
    private val isDetailedSchedule: Boolean,
    private val isHeaderVisible: Boolean,
    private val onEditClick: (() -> Unit)
) : ItemWithAutoresponseRequiredFields<ResumeWorkWishesBinding, ResumeWorkWishesItemViewModelImpl>() {

    private val viewBinding: (View) -> ResumeWorkWishesBinding = ResumeWorkWishesBinding::bind

    /**
     * Builds a fresh map for each binding, linking the position, schedules and salary-from fields
     * to their text views for the base class.
     */
    private val autoresponseFieldsMap: (ResumeWorkWishesBinding) -> Map<AutoresponseFieldInResume, TextView> = { binding ->
        mapOf(
            AutoresponseFieldInResume.POSITION to binding.tvPosition,
            AutoresponseFieldInResume.SCHEDULES to binding.tvSchedule,
            AutoresponseFieldInResume.SALARY_FROM to binding.tvSalary
        )
    }

    private val itemViewModel: ResumeWorkWishesItemViewModelImpl by viewModel<ResumeWorkWishesItemViewModelImpl>()

    override fun getLayout() = R.layout.item_resume_block_work_wishes

    override fun getFieldViews() = autoresponseFieldsMap

    override fun getViewBinder() = viewBinding

    override fun getViewModel() = itemViewModel

    override fun bind(holder: GroupieViewHolder, position: Int) {
        super.bind(holder, position)

        val binding = ResumeWorkWishesBinding.bind(holder.itemView)
        binding.root.setOnClickListener { onEditClick() }

        // Observes with the holder's lifecycle owner. An empty Optional becomes null, so every
        // text below is set to null and the row is cleared.
        itemViewModel.getWorkWishes().observe(getLifecycleOwner(holder)) { workWishesOptional ->
            workWishesOptional.orElse(null).let { workWishes ->
                // the placeholder for a missing position is not shown
                binding.tvPosition.text = workWishes?.position?.takeIf { it != "Должность не указана" }
                    ?.capitalize()

                // The salary is converted with toInt() before it is inserted into the format
                // string.
                binding.tvSalary.text = workWishes?.salaryFrom?.let { "${binding.tvSalary.resources.getString(R.string.resume_salary_from_msg, it.toInt())}" }

                // Detailed mode drops blank schedule names and turns a null list into an empty
                // string. For example, names "A" and " " give "a".
                val schedulesString = if (isDetailedSchedule) {
                    workWishes?.schedule?.map { it.name }.orEmpty()
                        .filterNot { it.isBlank() }
                        .joinToString(transform = { it.lowercase() })
                } else {
                    // Non-detailed mode keeps blank names, and a null schedule list stays null.
                    workWishes?.schedule?.joinToString(transform = { it.name.lowercase() })
                }
                // takeIf turns an empty result into null, so no schedules leave the text unset
                // instead of empty.
                binding.tvSchedule.text = schedulesString
                    ?.capitalize()
                    ?.takeIf { it.isNotEmpty() }

                // False sets an empty string, while a null flag sets null text.
                binding.tvBusinessTrip.text = workWishes?.readyToBusinessTrip?.let { if (it) binding.tvBusinessTrip.resources.getString(R.string.resume_ready_to_business_trip) else "" }
                binding.tvMove.text = workWishes?.readyToRelocation?.let { if (it) binding.tvMove.resources.getString(R.string.resume_ready_to_relocation) else "" }
            }
        }
    }
}
