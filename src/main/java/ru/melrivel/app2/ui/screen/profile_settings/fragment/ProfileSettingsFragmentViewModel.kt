/*
 * Defines what the profile settings screen expects from its view model. The fragment observes
 * LiveData streams for the profile, the notification toggles, an OAuth link, a mail intent, logout
 * and save state. It then calls the action methods, whose results come back through those streams
 * rather than return values.
 */
package ru.melrivel.app2.ui.screen.profile_settings.fragment

import android.content.Intent

import androidx.lifecycle.LiveData

import org.joda.time.DateTime

import ru.melrivel.app2.components.models.DataSocialNetwork
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.components.utils.LogHelper
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.ui.screen.profile_settings.fragment.item.NotificationItemData

interface ProfileSettingsFragmentViewModel : BaseViewModel {

    val profile: LiveData<DataProfile>

    val notificationSettings: LiveData<List<NotificationItemData>>

    /**
     * Nullable, so an emitted null can mean there is no link to open.
     */
    val oAuthLink: LiveData<String?>

    /**
     * Pairs the mail intent with a LogHelper so its log file can travel with it.
     */
    val mailIntent: LiveData<Pair<Intent, LogHelper>>

    val isLogOut: LiveData<Boolean>

    val isSaved: LiveData<Boolean>

    /**
     * dateOfBirth is the only nullable parameter; every other field is passed as entered.
     */
    fun saveSettings(
        name: String,
        surname: String,
        secondName: String,
        dateOfBirth: DateTime?,
        phoneNumber: String,
        email: String,
        isMale: Boolean,
        groups: Map<Int, Int>
    )

    fun logoutClicked()

    fun openSocialAuthorisationPage(socialNetwork: DataSocialNetwork)

    /**
     * The caller supplies the current connectivity instead of the view model checking it.
     */
    fun preparingToSendData(isNetworkConnected: Boolean)
}
