/*
 * Declares the splash view model contract: start the splash, record the screen type, and expose
 * the flag that chooses intro or main.
 */
package ru.melrivel.app2.ui.screen.splash.fragment

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface SplashFragmentViewModel : BaseViewModel {
    fun getNavigateToIntroScreen(): MutableLiveData<Boolean>

    fun startSplash()

    fun saveScreenType(type: String)
}
