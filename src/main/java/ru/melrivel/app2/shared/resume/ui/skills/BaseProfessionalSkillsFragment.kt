/*
 * Provides a base fragment for picking professional skills that switches one RecyclerView between
 * two modes. When the view model reports an active query, the list shows the base class's
 * suggestion adapter in a vertical linear layout. Otherwise it shows a flexbox layout of two
 * sections: chosen skills, drawn checked, then recommended ones, drawn unchecked. Subclasses
 * supply the views, the sections and the item factory. The lazily built adapters and layout
 * managers are reused on every mode switch.
 */
package ru.melrivel.app2.shared.resume.ui.skills

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import androidx.viewbinding.ViewBinding

import viewmodel.SkillsViewModel

import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

import ru.melrivel.app2.features.resume.create.ui.lists.items.ProfessionalSkillSuggestItem

import app.ui.items3.FlexCheckedTextItem

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.EditText
import android.widget.ProgressBar

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.LayoutManager

import com.google.android.flexbox.FlexboxLayoutManager

import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.shared.suggester.ui.base.BasePagingSuggestFragment

abstract class BaseProfessionalSkillsFragment<VB : ViewBinding> :
  BasePagingSuggestFragment<ProfessionalSkill, SkillsViewModel, VB>() {

  abstract val progressBar: ProgressBar?
  abstract val skillsListGroup: Section
  abstract val recommendedListGroup: Section
  abstract val searchInput: EditText
  abstract fun createSkillItem(data: ProfessionalSkill, checked: Boolean) : FlexCheckedTextItem

  final override fun getEditText(): EditText = searchInput

  /**
   * Built on first access through requireContext, so it must not be read before the fragment is
   * attached.
   */
  private val layoutManagerSuggest by lazy {
    LinearLayoutManager(requireContext())
  }

  /**
   * The adding order sets what is shown: chosen skills first, then recommendations. Being lazy, it
   * reads the abstract sections only on first use.
   */
  protected val skillsAdapter by lazy {
    GroupAdapter<GroupieViewHolder>().apply {
      add(skillsListGroup)
      add(recommendedListGroup)
    }
  }

  protected val layoutManagerSkills by lazy {
    FlexboxLayoutManager(requireContext())
  }

  override fun initObservers() {
    super.initObservers()
    // A null state maps to an empty list, which clears the section.
    viewModel.skillsState.observe(
      viewLifecycleOwner,
      Observer { skillsState ->
        skillsListGroup.update(
          skillsState?.skills.orEmpty().map { skill ->
            createSkillItem(skill, true)
          }
        )
      }
    )

    // Entries flagged hide are dropped before the unchecked items are built.
    viewModel.recommendedSkills.observe(
      viewLifecycleOwner,
      Observer { skills ->
        recommendedListGroup.update(
          skills.filterNot { it.hide }.map { skill ->
            createSkillItem(skill.skill, false)
          }
        )
      }
    )

    viewModel.messageEvent.observe(
      viewLifecycleOwner,
      Observer {
        // The observer ignores the event's content; every event clears the search text.
        getEditText().setText("")
      }
    )

    // Switches the list between suggestions and the selected/recommended skills
    viewModel.hasQuery.observe(
      viewLifecycleOwner,
      Observer { isSuggestMode ->

        val adapter: Adapter<*>
        val layoutManager: LayoutManager
        if (isSuggestMode) {
          adapter = groupAdapter
          layoutManager = layoutManagerSuggest
        } else {
          adapter = skillsAdapter
          layoutManager = layoutManagerSkills
          // Leaving suggest mode turns off the progress bar that suggestion loading may have
          // shown.
          setLoading(false)
        }

        with(getRecyclerView()) {
          this.adapter = adapter
          this.layoutManager = layoutManager
        }
      }
    )
  }

  override fun onSuggestInitialLoadingChanged(isLoading: Boolean) = setLoading(isLoading)

  /**
   * The bar shows only while loading with the suggestion adapter attached. For example, loading
   * true in skills mode still hides it. A null bar makes this do nothing.
   */
  fun setLoading(loading: Boolean) {
    progressBar?.visibility =
      if (loading && getRecyclerView().adapter == groupAdapter) VISIBLE else GONE
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
  }

  /**
   * Free-text input is not offered (no filtered item), so only suggested skills can be picked.
   */
  override fun createSuggestItem(data: SuggestResult<ProfessionalSkill>): Item<*> {
      // Tapping a suggestion passes the skill to onSkillSelected.
      return ProfessionalSkillSuggestItem(data) { skill ->
          viewModel.onSkillSelected(skill)
        }
    }
}
