/*
 * Drives the resume screen where the user picks driver licences: a RecyclerView backed by a
 * Groupie adapter holds two sections, one with licence checkboxes and one with a single switch.
 * Both sections are filled from the view model's LiveData. The licence list and the selected ids
 * are combined into selectable items, `licenseEnabled` rebuilds the switch, and `isLoading` shows
 * the progress bar. User input goes back to the view model through `setLicenseChecked`,
 * `setHasLicense` and `save`.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.SimpleItemAnimator
import ru.melrivel.app2.features.resume.create.databinding.FragmentResumeDriverLicensesBinding
import androidx.core.content.ContextCompat
import ru.melrivel.app2.features.resume.create.ui.lists.items.DriverLicenseItem
import com.xwray.groupie.Section
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import ru.melrivel.app2.components.ui.lists.items.SwitchItem
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import app.dialog.DriverLicenseView
import ru.melrivel.app2.components.ui.lists.decorators.GroupDividerDecoration
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.presentation.additional.ResumeDriverLicenceViewModelImpl
import ru.melrivel.app2.shared.core.livedata.combineWith
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment

class ResumeDriverLicensesFragment : BaseVMFragment<DriverLicenseView, FragmentResumeDriverLicensesBinding>() {

    override val binding: FragmentResumeDriverLicensesBinding by viewBindingFragment(FragmentResumeDriverLicensesBinding::bind)
    override val viewModel: DriverLicenseView by stateViewModel<ResumeDriverLicenceViewModelImpl>()

    /**
     * The adapter and both sections are fields of the fragment, so a recreated view reuses them
     * and keeps their current items.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override val layoutId = R.layout.fragment_resume_driver_licenses

    private val dividerSize: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.driver_licenses_divider_height)
    }

    private val mediumMargin: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.margin_medium)
    }

    private val driverLicenseGroup: Section by lazy { Section() }
    private val hasAutoGroup: Section by lazy { Section() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sections are attached before any data arrives, in this order: licences first, switch
        // below. Later observers only call `update` on a section, never on the adapter.
        adapter.update(arrayOf(driverLicenseGroup, hasAutoGroup).toList(), true)
        binding.btnSave.setOnClickListener { viewModel.save() }

        with(binding.rvContent) {
            adapter = this@ResumeDriverLicensesFragment.adapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            val backgroundColor = ContextCompat.getColor(context, R.color.background_light)
            val separatorDrawer =
                GroupDividerDecoration(
                    dividerSize,
                    backgroundColor,
                    R.layout.driver_licenses_separator,
                    startInset = mediumMargin,
                    endInset = mediumMargin
                )
            addItemDecoration(separatorDrawer)
        }

        // Each licence is paired with whether its id is in the selected collection, and a null
        // selection counts as unselected. For example, licences with ids 1 and 2 and a selection
        // of {2} give (1, false) and (2, true). A null licence list yields null, and the `?.let`
        // then leaves the section unchanged.
        viewModel.licenseMessage.combineWith(viewModel.licenseSelected) { first, second ->
            first?.map { SelectableData(it, second?.contains(it.id) ?: false) }
        }.observe(viewLifecycleOwner) { licenseItems ->
            licenseItems?.map { license ->
                DriverLicenseItem(license) { selectedData ->
                    viewModel.setLicenseChecked(selectedData.data, selectedData.isSelected)
                }
            }?.let {
                // `Section.update` compares the new items with the current ones and applies only
                // the differences.
                driverLicenseGroup.update(it)
            }
        }

        val title = resources.getString(R.string.resume_driver_licence_switch_text)
        viewModel.licenseEnabled.observe(viewLifecycleOwner) {
            // The title is read once outside the observer, and each emission builds a new switch
            // item that replaces the section's only item.
            SelectableData(title, it)
                .let { selectableData ->
                    val switch = SwitchItem(selectableData) { viewModel.setHasLicense(it) }
                    hasAutoGroup.update(listOf(switch))
                }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // The progress bar is shown exactly while `isLoading` is true.
            binding.pbContent.isVisible = it
        }

        viewModel.licenseError.observe(viewLifecycleOwner) { error ->
            binding.rvContent.isVisible = error
            binding.btnSave.isVisible = error
        }
    }
}
