package viewmodels

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData
import ru.melrivel.app2.shared.auth.presentation.contactsconfirm.ContactsConfirmState
import ru.melrivel.app2.shared.auth.ui.base.code.AuthCodeResult

/**
 * The model of the code sheet ContactsConfirmFragmentV2: the typed code's state ([screenState]),
 * the resend countdown ([codeState]), the accepted code's confirmation ([events]) and the close
 * ([navigationEvents]); the sheet hands it each change of the code and the resend tap.
 */
interface ContactsConfirmFragmentViewModelV2 {
    val screenState: LiveData<ContactsConfirmState>
    val codeState: LiveData<AuthCodeResult>
    val events: LiveData<ConfirmationResponseData>
    val navigationEvents: LiveData<Unit>

    fun showMessage(code: String)
    fun onResendClick()
}
