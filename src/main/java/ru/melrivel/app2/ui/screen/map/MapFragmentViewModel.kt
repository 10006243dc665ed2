package ru.melrivel.app2.ui.screen.map

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * Map screen contract with a single location toggle.
 */
interface MapFragmentViewModel : BaseViewModel {
    /**
     * Exposed as MutableLiveData, so callers can set the value as well as observe it.
     */
    val showMyLocation: MutableLiveData<Boolean>
}
