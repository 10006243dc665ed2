/*
 * Shows the third resume-wizard step, which lists work experience, lets the user add or edit
 * entries, and offers the final respond or publish actions. The view model is built from
 * navigation args. onViewCreated wires back handling, list decorations, button clicks and LiveData
 * observers for loading, the experience list and the title. Each experience-list emission goes
 * through updateExperienceList, which switches the section's header and footer between an
 * add-experience banner and an add button. The adapter is filled only on the first emission. A
 * one-shot layout listener sets the list's bottom padding to match the button container.
 */
package ru.melrivel.app2.features.resume.wizard.ui.step3

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ky.HeaderDescriptionItem
import ru.melrivel.app2.features.resume.wizard.ui.step3.WizardResumeStep3FragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.shared.resume.items.ResumeAddButtonItem
import profile.items.ExperienceItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.features.resume.wizard.presentation.step3.WizardResumeStep3ViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import un.ResumeItemDecoration
import ru.melrivel.app2.components.ui.lists.items.StepperItem
import ru.melrivel.app2.features.resume.wizard.databinding.FragmentWizardResumeStep3Binding

internal class WizardResumeStep3Fragment : BaseVMFragment<WizardResumeStep3ViewModelImpl, FragmentWizardResumeStep3Binding>() {
    /**
     * The four positional parameters must match the order the view model's Koin definition reads
     * them in.
     */
    override val viewModel: WizardResumeStep3ViewModelImpl by viewModel { parametersOf(resumeArgs.vacancyId, resumeArgs.cvId, null, null) /* this version's args: no message or analytics bundle */ }
    override val layoutId: Int
        get() = R.layout.fragment_wizard_resume_step3
    private val resumeArgs: WizardResumeStep3FragmentArgs by navArgs()
    override val binding: FragmentWizardResumeStep3Binding by viewBindingFragment(FragmentWizardResumeStep3Binding::bind)

    /**
     * Lazy because getString needs the fragment attached to a context, which it is not while
     * fields initialize; the banner and footer items below are lazy for the same reason.
     */
    private val stepperSection by lazy {
        Section().apply {
            add(
                StepperItem(3, 3, getString(R.string.step3_experience_title))
            )
        }
    }
    /**
     * Holds the header (banner or empty), one ExperienceItem per entry, and the footer (add button
     * or empty).
     */
    private val experienceSection = Section()
    private val adapter by lazy { GroupAdapter<GroupieViewHolder>() }

    private val headerDescriptionList by lazy {
        HeaderDescriptionItem(
            getString(R.string.step3_banner_add_experience_title),
            getString(R.string.step3_banner_add_experience_subtitle),
            viewModel::onAddExperienceClick
        )
    }
    private val addExperienceFooterItem by lazy {
        ResumeAddButtonItem(
            getString(R.string.work_experience_add),
            viewModel::onAddExperienceClick,
        )
    }
    /**
     * Registered against viewLifecycleOwner, so it is dropped when the view is destroyed; unlike
     * the ivBack click, this path logs an analytics event before navigating back.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.analyticsTracker.logEvent("RESUME-WIZARD-EXPERIENCE", "RESUME-WIZARD_CLICK_BACK")
            viewModel.navigateBack()
        }
    }


    // Leaves room at the bottom of the list for the button container
    private val layoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            binding.rvContent.setPadding(
                binding.rvContent.paddingLeft,
                binding.rvContent.paddingTop,
                binding.rvContent.paddingRight,
                binding.llBtnContainer.height
            )
            // Removing itself means the padding is set from the button container's height at the
            // first layout only; later height changes are not applied.
            binding.root.removeOnLayoutChangeListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        binding.root.addOnLayoutChangeListener(layoutChangeListener)
        binding.rvContent.apply {
            adapter = this@WizardResumeStep3Fragment.adapter
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(requireContext())

            // Evaluated at its first use, in decAddButton, and then shared by all three
            // decorations.
            val mediumMargin by lazy { resources.getDimensionPixelSize(R.dimen.margin_medium) }

            val decAddButton = ResumeItemDecoration(
                item = listOf(R.layout.item_resume_add_button),
                top = mediumMargin,
                bottom = mediumMargin
            )
            addItemDecoration(decAddButton)

            val decStepperContentItem = ResumeItemDecoration(
                item = listOf(R.layout.item_resume_sublist),
                left = mediumMargin,
                right = mediumMargin
            )
            addItemDecoration(decStepperContentItem)
            val decAddExperienceBannerItem = ResumeItemDecoration(
                item = listOf(R.layout.item_banner_add_experience),
                left = mediumMargin,
                right = mediumMargin,
                bottom = mediumMargin
            )
            addItemDecoration(decAddExperienceBannerItem)
        }

        binding.ivBack.setOnClickListener {
            viewModel.navigateBack()
        }

        binding.btnAction.setOnClickListener {
            viewModel.onActionClick()
        }
        binding.btnCompleteResume.setOnClickListener {
            viewModel.navigateToVacancyResponse()
        }


        // When isResponse is true, the action button reads as respond and the complete button is
        // shown; otherwise it reads as publish and the complete button is hidden.
        val btnTextRes = if (viewModel.isResponse) {
            R.string.step3_respond_btn
        } else {
            R.string.step3_publish_btn
        }
        val completeVisibility = if (viewModel.isResponse) View.VISIBLE else View.GONE
        binding.btnCompleteResume.visibility = completeVisibility
        binding.btnAction.setText(btnTextRes)

        // While loading, only the progress view shows, and both the list and the buttons are
        // hidden.
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.progress.isVisible = isLoading
            binding.rvContent.isVisible = !isLoading
            binding.llBtnContainer.isVisible = !isLoading
        }

        viewModel.experienceList.observe(viewLifecycleOwner, ::updateExperienceList)
        viewModel.titleResId.observe(viewLifecycleOwner) { titleResId ->
            binding.tvTitle.text = getString(titleResId)
        }
    }

    private fun updateExperienceList(experiences: List<DataCvExperience>) {
        // For an empty list, the header is the banner and the footer is an empty Section; for one
        // or more entries, the header is an empty Section and the footer is the add button, so
        // only one add entry point is visible.
        val headerItem = if (experiences.isNotEmpty()) Section() else headerDescriptionList
        val footerItem = if (experiences.isEmpty()) Section() else addExperienceFooterItem
        // getPosition returns NO_POSITION when the group is not in the section, so the banner and
        // the add button are not reset while already in place; a fresh empty Section is never
        // found, so it is always set.
        if (experienceSection.getPosition(headerItem) == RecyclerView.NO_POSITION) {
            experienceSection.setHeader(headerItem)
        }
        if (experienceSection.getPosition(footerItem) == RecyclerView.NO_POSITION) {
            experienceSection.setFooter(footerItem)
        }
        // Each click lambda captures its entry's index in this emission, which editExperience
        // receives after the edit event is logged.
        experienceSection.update(experiences.mapIndexed { index, item ->
            ExperienceItem(item) {
                viewModel.analyticsTracker.logEvent(
                    "RESUME-WIZARD-EXPERIENCE",
                    "RESUME-WIZARD_CLICK_EDIT-EXPERIENCE",
                    viewModel.analyticsParams()
                )
                viewModel.editExperience(index)
            }
        })
        // The adapter field outlives the view, so the sections are added once, with the stepper
        // first, and the later updates only change experienceSection.
        if (adapter.groupCount == 0) {
            adapter.add(stepperSection)
            adapter.add(experienceSection)
        }
    }

}
