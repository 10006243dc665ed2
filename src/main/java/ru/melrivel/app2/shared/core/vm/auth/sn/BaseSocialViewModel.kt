/*
 * Declares the social-login contract: a login call with an optional vacancy id and a boolean live
 * outcome.
 */
package ru.melrivel.app2.shared.core.vm.auth.sn

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.auth.SocialLoginInfo
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface BaseSocialViewModel: BaseViewModel {

    val isSocialSuccessLogin: MutableLiveData<Boolean>

    /**
     * A default of -1 means no vacancy.
     */
    fun socialLogin(info: SocialLoginInfo, vacancyId: Int = -1)
}
