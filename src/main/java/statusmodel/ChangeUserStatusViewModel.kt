package statusmodel

import androidx.lifecycle.LiveData
import app.userstatus.ChangeUserStatusUIState
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.shared.userstatus.domain.models.UserStatusItemData

/**
 * The status change screen's view model, as ChangeUserStatusFragment uses it.
 */
interface ChangeUserStatusViewModel : BaseViewModel {

    val state: LiveData<ChangeUserStatusUIState>

    fun onUserStatusChanged(status: UserStatusItemData)

    /** Sends the selected status. */
    fun saveUserStatus()

    /** Loads the statuses again after a failed load. */
    fun retry()

    /** Closes the screen. */
    fun close()

    /** A status could not be saved. */
    fun messageEvent(): LiveData<Throwable>

    /** The status that was saved. */
    fun statusResultEvent(): LiveData<UserStatusItemData>
}
