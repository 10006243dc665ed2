package viewmodels

import androidx.lifecycle.LiveData
import codeinput.CodeViewModel
import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData

/**
 * The model of ContactsConfirmFragment: a code entry whose accepted code gives the confirmation
 * ([confirmationEvent]), which the screen hands back to the screen that opened it.
 */
interface ContactsConfirmFragmentViewModel : CodeViewModel {
    val confirmationEvent: LiveData<ConfirmationResponseData>
}
