/*
 * Contract for the intro auth screen: registering with a phone number, and dismissing the intro,
 * which signals navigation onward.
 */
package ru.melrivel.app2.ui.screen.intro.fragments.intro_auth

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface IntroAuthFragmentViewModel : BaseViewModel {
    val navigationNextScreen: MutableLiveData<Any>
    val isSuccessRegistration: MutableLiveData<Boolean>

    fun notShowScreenAgain()

    fun sendPhone(phone: String)
}
