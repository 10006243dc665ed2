/*
 * A zero-argument factory that returns a new MutableLiveData holding List<Int>, with no initial
 * value.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

import androidx.lifecycle.MutableLiveData

//@formatter:off
private object SearchResultListFragmentViewModelImplLoadedVacanciesIds2 : () -> MutableLiveData<List<Int>> {
    override fun invoke() = MutableLiveData<List<Int>>()
}
//@formatter:on
