package codeinput

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.auth.ui.base.code.AuthCodeResult
import ru.melrivel.app2.shared.auth.ui.base.code.CodeState
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * The model of a code entry screen (shared.auth's BaseEnterCodeFragment): where the code went
 * ([codeHint]), the pin field's state, the resend countdown and the close event; the screen hands
 * it the typed code, the resend and close taps.
 */
interface CodeViewModel : BaseViewModel {
    val codeHint: LiveData<CharSequence>
    val codeState: LiveData<CodeState>
    val timerState: LiveData<AuthCodeResult>
    val closeEvent: LiveData<Unit>

    fun onCloseClicked()
    fun onCodeEntered(code: String)
    fun onResendClick()

    /** The screen is shown again; a model with nothing to refresh then leaves this as it is. */
    fun onResume() {}
}
