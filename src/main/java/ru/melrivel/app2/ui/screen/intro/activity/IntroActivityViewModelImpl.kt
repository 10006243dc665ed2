/*
 * Implements IntroActivityViewModel on BaseViewModelImpl, and adds only the isSuccessRegistration
 * LiveData.
 */
package ru.melrivel.app2.ui.screen.intro.activity

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class IntroActivityViewModelImpl: BaseViewModelImpl(), IntroActivityViewModel {

    /**
     * Created lazily on first access with no initial value, so observers receive nothing until a
     * value is set or posted.
     */
    override val isSuccessRegistration: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

}
