/*
 * Each invocation builds a fresh MutableLiveData<Boolean> and sets no initial value on it.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

import androidx.lifecycle.MutableLiveData

//@formatter:off
private object SearchResultListFragmentViewModelImplIsEmptyList2 : () -> MutableLiveData<Boolean> {
    override fun invoke() = MutableLiveData<Boolean>()
}
//@formatter:on
