package ru.melrivel.app2.ui.screen.cvskills.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCvSkill
import ru.melrivel.app2.components.network.models.cv.DataCvWorkSkill
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseRecyclerAdapter
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentCvEditSkillsBinding
import ru.melrivel.app2.shared.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import ru.melrivel.app2.ui.screen.cv_skills.fragment.CvEditSkillsFragmentViewModelImpl
import ru.melrivel.app2.ui.screen.cvskills.item.ItemCvSkillAutocomplete
import ru.melrivel.app2.ui.screen.cvskills.item.ItemCvSkills

/**
 * The CV's skills editor: a skill picked from the skills dictionary's suggestions joins the CV's skills (a chip each,
 * its close icon removes it); Save sends them and closes the screen once the view model reports the update.
 */
class CvEditSkillsFragment : BaseVMFragment<CvEditSkillsFragmentViewModel, FragmentCvEditSkillsBinding>() {

    override val binding by viewBind(FragmentCvEditSkillsBinding::bind)

    override val viewModel: CvEditSkillsFragmentViewModel by viewModel<CvEditSkillsFragmentViewModelImpl>()

    private val skillsAdapter by lazy { BaseRecyclerAdapter(emptyList()) }

    override val layoutId: Int = R.layout.fragment_cv_edit_skills
    override val softInputMode: Int =
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
    override val increaseScreenCountForRating: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CvEditSkillsFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY).run {
            viewModel.saveParams(vacancyId, isSendAbAnalytics)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerSkillsCv.adapter = skillsAdapter
        with(viewModel) {
            listData.observe(viewLifecycleOwner) { updateSkills(it) }
            skillDictionaryData.observe(viewLifecycleOwner) { dictionary ->
                if (dictionary == null) return@observe
                binding.fieldSkillsName.setAdapter(
                    FilterableBaseRecyclerAdapter(dictionary.map { ItemCvSkillAutocomplete(it, ::onSkillSuggestionClicked) }, MAX_FILTER_ITEMS_COUNT)
                )
                // Tapping the field opens the suggestions even with no typed text.
                binding.fieldSkillsName.setOnClickListener { binding.fieldSkillsName.showDropDown() }
            }
            isUpdate().observe(viewLifecycleOwner) { if (it) findNavController().navigateUp() }
            isLoading.observe(viewLifecycleOwner) { if (it) binding.progress.show() else binding.progress.hide() }
        }

        binding.buttonSaveSkillCv.setOnClickListener {
            // The keyboard is closed before saving because a successful save pops this screen.
            activity?.hideKeyboard()
            viewModel.saveSkills()
        }
    }

    /** A picked suggestion joins the CV's skills; addSkill does not post the list, so the same list is posted again here. */
    private fun onSkillSuggestionClicked(skill: DataDictionaryCvSkill) {
        viewModel.addSkill(skill)
        viewModel.listData.value = viewModel.listData.value
        binding.fieldSkillsName.apply {
            setText("")
            dismissDropDown()
        }
    }

    private fun updateSkills(skills: List<DataCvWorkSkill>?) {
        skillsAdapter.replaceElements(skills.orEmpty().map { ItemCvSkills(it, viewModel::deleteItem) })
        skillsAdapter.notifyDataSetChanged()
    }

    companion object {
        // Maximum number of suggestions shown in the skills dropdown.
        private const val MAX_FILTER_ITEMS_COUNT = 5
    }
}
