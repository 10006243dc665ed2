package sberfirst

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * The view model of the Sber-first sign-in screen (SberFirstLoginFragment), as the screen and its
 * view model (SberFirstLoginFragmentViewModelImpl) use it: the loading flag, the Sber ID client id
 * the button is made with, and the screen's clicks.
 */
interface SberFirstLoginViewModel : BaseViewModel {
    val loadingLiveData: MutableLiveData<Boolean>
    val sberClientIdLiveData: MutableLiveData<String?>

    /** The Sber ID button: starts the Sber ID sign-in. */
    fun onSocialLoginLinkClick()

    /** "Another way": the sign-in by login. */
    fun onLoginClick()

    fun onBackClick()
}
