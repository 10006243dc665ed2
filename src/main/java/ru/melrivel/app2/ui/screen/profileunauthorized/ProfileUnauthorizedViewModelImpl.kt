/*
 * Exposes the state of the logged-out profile screen as LiveData. From construction until
 * onCleared it observes the auth data stream and maps each emission to a logged-in flag. Login
 * clicks go to navigation, and support clicks fire a one-shot mail event.
 */
package ru.melrivel.app2.ui.screen.profileunauthorized

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.navigation.root.RootCoordinator
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.usecase.auth.GetAuthDataUseCase
import ru.melrivel.app2.shared.usecase.honor.HonorChannelIdUseCase

class ProfileUnauthorizedViewModelImpl(
    private val authDataUseCase: GetAuthDataUseCase,
    private val rootCoordinator: RootCoordinator,
    private val honorChannelIdUseCase: HonorChannelIdUseCase
) : BaseViewModelImpl(), ProfileUnauthorizedViewModel {

    /**
     * JvmName renames the delegated property's getter so it does not clash with getMailIntent(),
     * which has the same JVM signature. The same applies to the two properties below.
     */
    @get:JvmName("mailIntentValue")
    private val mailIntent: SingleLiveEvent<Unit> by lazy { SingleLiveEvent<Unit>() }
    override fun getMailIntent(): SingleLiveEvent<Unit> = mailIntent

    @get:JvmName("isLoginUserValue")
    private val isLoginUser: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    override fun isLoginUser(): MutableLiveData<Boolean> = isLoginUser

    @get:JvmName("honorChannelValue")
    private val honorChannel: MutableLiveData<String> by lazy {
        MutableLiveData(honorChannelIdUseCase.invoke())
    }
    override fun getHonorChannel(): MutableLiveData<String> = honorChannel

    // Tracks whether the user is logged in
    var authObserver: Observer<DataAuthInfo?> = Observer { authInfo ->
        isLoginUser.value = authInfo != null
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it. authObserver is declared above this block, so it is already set when this
        // runs.
        authDataUseCase.invoke().observeForever(authObserver)
    }

    override fun onCleared() {
        // This detaches the observer only if invoke() returns the same LiveData it returned in
        // init.
        authDataUseCase.invoke().removeObserver(authObserver)
        super.onCleared()
    }

    override fun onLoginClick() {
        rootCoordinator.showAuth()
    }

    override fun onSupportClick(value: Boolean) {
        mailIntent.call()
    }
}
