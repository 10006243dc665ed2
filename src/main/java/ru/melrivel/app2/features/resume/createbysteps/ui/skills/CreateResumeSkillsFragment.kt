/*
 * Drives the resume-creation step where the user picks professional skills, wiring the base skills
 * fragment to a state-restoring view model. The skillsState observer shows the next button once
 * any skill is chosen, disables the search-and-skills layout at the skill limit, adds or drops the
 * recommended group and sets the title from the limit. The loadingState observer swaps the
 * progress bar and the content. Tapping a skill item either removes it or selects it, and the next
 * button calls onSaveClick.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.skills

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.decoration.ExcludingOffsetDecoration
import groups.buildWithItems
import helpers.EdgeToEdgeHelper
import app.ui.items3.FlexCheckedTextItem
import app.ui.items3.SizeItem
import app.ui.items3.TextItem
import ru.melrivel.app2.components.utils.KeyboardUtils
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.features.resume.createbysteps.databinding.CreateResumeSkillsFragmentBinding
import ru.melrivel.app2.features.resume.createbysteps.presentation.skills.CreateResumeSkillsViewModelImpl
import ru.melrivel.app2.shared.resume.ui.skills.BaseProfessionalSkillsFragment
import viewmodel.CreateResumeSkillsViewModel

class CreateResumeSkillsFragment : BaseProfessionalSkillsFragment<CreateResumeSkillsFragmentBinding>() {

    override val binding: CreateResumeSkillsFragmentBinding by viewBinding(CreateResumeSkillsFragmentBinding::bind)

    override val viewModel: CreateResumeSkillsViewModel by stateViewModel<CreateResumeSkillsViewModelImpl>()

    /**
     * Lazy, so resources are first read when the group is used, once the fragment is attached.
     */
    override val skillsListGroup by lazy {
        buildWithItems(
            SizeItem(1, resources.getDimensionPixelSize(R.dimen.keyline_1)),
            SizeItem(1, resources.getDimensionPixelSize(R.dimen.keyline_1)),
            true
        )
    }
    override val recommendedListGroup by lazy {
        buildWithItems(
            TextItem(getString(R.string.create_resume_professional_skills_recommended)),
            hideWhenEmpty = true
        )
    }

    override val searchInput: EditText
        get() = binding.etSearch

    /**
     * Returning null means no empty-state text view is given to the base fragment.
     */
    override fun getEmptyView(): AppCompatTextView? = null

    override fun getRecyclerView(): RecyclerView = binding.rvProfessionalSkills

    override val progressBar: ProgressBar?
        get() = binding.pbLoading

    override fun initObservers() {
        super.initObservers()
        viewModel.skillsState.observe(viewLifecycleOwner) { state ->
            binding.run {
                bnNext.isVisible = state.skills.isNotEmpty()
                // The layout is enabled only while below the limit, e.g. with a limit of 5 it is
                // enabled at 4 skills and disabled at 5.
                layoutSearchAndSkills.isEnabled = state.skills.size < state.skillLimit

                // Recommendations are hidden once the skill limit is reached
                when {
                    state.skills.size >= state.skillLimit -> skillsAdapter.remove(recommendedListGroup)
                    else -> {
                        // Adding only when the adapter holds one group keeps the recommended group
                        // from being added twice; after a removal the count falls back to 1, so
                        // dropping below the limit brings the group back.
                        if (skillsAdapter.groupCount == 1) {
                            skillsAdapter.add(recommendedListGroup)
                        }
                    }
                }

                // skillLimit serves both as the plural quantity and as the number formatted into
                // the phrase, which is then inserted into the title string.
                tvTitle.text = getString(
                    R.string.create_resume_professional_skills_title,
                    resources.getQuantityString(
                        R.plurals.professional_skills_title_plur,
                        state.skillLimit,
                        state.skillLimit
                    )
                )
            }
        }

        // Only items of the skill-item layout get the margin_m left and right offsets; other view
        // types keep no extra horizontal offset.
        val hDecor = resources.getDimensionPixelSize(R.dimen.margin_m)
        binding.rvProfessionalSkills.addItemDecoration(
            ExcludingOffsetDecoration(
                viewTypes = listOf(R.layout.bottom_sheet_professional_skills_skill_item),
                left = hDecor, right = hDecor
            )
        )

        // Content is hidden for the whole time loading is in progress, so the two views are never
        // visible together.
        viewModel.loadingState.observe(viewLifecycleOwner) { inProgress ->
            binding.pbLoading.isVisible = inProgress
            binding.clContent.isVisible = !inProgress
        }
    }

    override fun createSkillItem(data: ProfessionalSkill, checked: Boolean): FlexCheckedTextItem {
        return FlexCheckedTextItem(
            data.name.hashCode(), data.name, checked, onCheckedChange = { _, _ ->
            when (checked) {
                true -> viewModel.removeSkill(data)
                else -> {
                    // Focus is cleared and the keyboard hidden only if the search field had focus,
                    // before the selection reaches the view model.
                    searchInput.takeIf { it.hasFocus() }?.apply {
                        clearFocus()
                        KeyboardUtils.hide(this)
                    }
                    viewModel.onSkillSelected(data)
                }
            }
        })
    }

    override val layoutId = R.layout.create_resume_skills_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            EdgeToEdgeHelper.applyInsets(root)

            tvProfession.text = getString(R.string.create_resume_professional_skills_selected_position,
                viewModel.getPosition()
            )

            bnNext.setOnClickListener { view ->
                viewModel.onSaveClick()
            }
        }
    }
}
