/*
 * Each call returns a fresh MutableLiveData<Int> and leaves its value unset until something writes
 * it.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

import androidx.lifecycle.MutableLiveData

//@formatter:off
private object SearchResultListFragmentViewModelImplTotal2 : () -> MutableLiveData<Int> {
    override fun invoke() = MutableLiveData<Int>()
}
//@formatter:on
