/*
 * A single lazily created MutableLiveData<Int> serves as both the results view and the navigation
 * view, and both getters return that same object. navEvent writes the NavType, clearResults writes
 * 1 and reset writes null, each through setValue, so calls belong on the main thread.
 */
package ru.melrivel.app2.shared.handlers.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.results.ResultsHolder

class NavigationHandlerImpl : ResultsHolder, NavigationHandler {

    private val navEventData by lazy { MutableLiveData<Int>() }

    override fun getResults(): MutableLiveData<Int> = navEventData

    override fun clearResults() {
        navEventData.value = 1
    }

    override fun reset() {
        navEventData.value = null
    }

    // NavigationHandler (MainFragmentViewModelImpl): the same event data, set to the tab's NavType
    override fun getNavEventData(): LiveData<Int> = navEventData

    override fun navEvent(@NavType navType: Int) {
        navEventData.value = navType
    }

}
