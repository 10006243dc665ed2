/*
 * Defines the contract for starting a social-network login, with vacancy id defaulting to -1, plus
 * a flag that reports the result.
 */
package ru.melrivel.app2.features.authorization.presentation.base.auth.sn

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.auth.SocialLoginInfo
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface BaseSocialViewModel : BaseViewModel {
    val isSocialSuccessLogin: MutableLiveData<Boolean>
    fun socialLogin(info: SocialLoginInfo, vacancyId: Int = -1)
}
