/*
 * Contract that adds one mutable LiveData Boolean, isSuccessRegistration, to BaseViewModel for
 * both observers and writers.
 */
package ru.melrivel.app2.ui.screen.intro.activity

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface IntroActivityViewModel: BaseViewModel{
    val isSuccessRegistration: MutableLiveData<Boolean>
}
