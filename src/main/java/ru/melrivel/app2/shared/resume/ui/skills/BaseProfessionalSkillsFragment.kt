package ru.melrivel.app2.shared.resume.ui.skills

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import groups.ListItem
import com.xwray.groupie.Section
import androidx.viewbinding.ViewBinding

import viewmodel.SkillsViewModel

import search.SuggestResult

import suggest2.SuggestCountryItem
import suggest2.SuggestSkillItem

import app.ui.items3.FlexCheckedTextItem

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ProgressBar

import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.LayoutManager

import com.google.android.flexbox.FlexboxLayoutManager

import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.shared.suggester.ui.base.BasePagingSuggestFragment

abstract class BaseProfessionalSkillsFragment<VB : ViewBinding> :
  BasePagingSuggestFragment<ProfessionalSkill, SkillsViewModel, VB>() {

  abstract fun getProgressBar(): ProgressBar
  abstract fun getSkillsSection(): Section
  abstract fun getRecommendedSkillsAdapter(): Section
  abstract fun createSkillItem(skill: ProfessionalSkill, checked: Boolean) : FlexCheckedTextItem

  private val layoutManagerSuggest by lazy {
    LinearLayoutManager(requireContext())
  }

  /**
   * Section order sets display order: selected skills come first, recommended skills after them.
   */
  protected val adapterSkills by lazy {
    GroupAdapter<GroupieViewHolder>().apply {
      add(getSkillsSection())
      add(getRecommendedSkillsAdapter())
    }
  }

  protected val layoutManagerSkills by lazy {
    FlexboxLayoutManager(requireContext())
  }

  override fun initObservers() {
    super.initObservers()
    // Every skill in the state is already selected, so each item is created checked.
    viewModel.skillsState().observe(
      viewLifecycleOwner,
      Observer { skillsState ->
        getSkillsSection().update(
          skillsState.skills.map { skill ->
            createSkillItem(skill, true)
          }
        )
      }
    )

    viewModel.recommendedSkills().observe(
      viewLifecycleOwner,
      Observer { skills ->
        getRecommendedSkillsAdapter().update(
          skills.filterNot { it.hide }.map { skill ->
            createSkillItem(skill.skill, false)
          }
        )
      }
    )

    viewModel.clearSearchEvent().observe(
      viewLifecycleOwner,
      Observer {
        // Clearing the field text is how the search is reset when the view model asks for it.
        getSearchField().setText("")
      }
    )

    // Switches the list between suggestions and the selected/recommended skills
    viewModel.suggestMode().asLiveData().observe(
      viewLifecycleOwner,
      Observer { isSuggestMode ->

        val adapter: Adapter<*>
        val layoutManager: LayoutManager
        // Suggest mode uses a linear list; otherwise the flexbox chip layout shows selected and
        // recommended skills, with the progress bar forced hidden since loading only applies to
        // suggestions.
        if (isSuggestMode) {
          adapter = suggestAdapter
          layoutManager = layoutManagerSuggest
        } else {
          adapter = adapterSkills
          layoutManager = layoutManagerSkills
          setLoading(false)
        }

        with(getRecyclerView()) {
          this.adapter = adapter
          this.layoutManager = layoutManager
        }
      }
    )
  }

  override fun createUserInputItem(userInput: String): ListItem<*> {
    // The typed text serves as both fields of the result, and changes in it are passed on to the
    // view model.
    return SuggestCountryItem(0, onInput = { text -> viewModel.onUserInput(text) }, data = SuggestResult(userInput, userInput))
  }

  override fun setLoading(loading: Boolean) {
    // The bar shows only while loading and the suggestions adapter is attached, so a late loading
    // signal after leaving suggest mode keeps it hidden.
    getProgressBar().visibility =
      if (loading && getRecyclerView().adapter == suggestAdapter) VISIBLE else GONE
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
  }

  override fun createSuggestItem(data: SuggestResult<ProfessionalSkill>): ListItem<*>{
      return SuggestSkillItem(0, onSkillSelected = { skill ->
          viewModel.onSkillSelected(skill)
        }, data = data)
    }

  /**
   * Free-text input is disabled here, so only suggested skills can be picked.
   */
  override fun isUserInputAllowed(): Boolean { return false }
}
