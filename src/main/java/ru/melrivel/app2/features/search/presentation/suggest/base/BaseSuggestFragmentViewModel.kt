/*
 * Contract between a suggestion screen and its view model: the input text, the results and an
 * empty-state flag flow out as LiveData, while text edits, input taps and picked items flow in.
 */
package ru.melrivel.app2.features.search.presentation.suggest.base

import androidx.lifecycle.LiveData

import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface BaseSuggestFragmentViewModel<R : Any> : BaseViewModel {

    val suggestResult: LiveData<List<SuggestResult<R>>>
    val suggestText: LiveData<String>
    val resultEmpty: LiveData<Boolean>
    fun onSuggestTextChanged(text: String?)
    fun onSuggestInputClick()
    fun onSuggestItemClick(data: R)
}
