/*
 * Declares what the profile settings screen observes and calls. Output comes as LiveData: the
 * screen state, an Optional of education levels, an error event, a link string, a mail Intent, a
 * logout flag and a channel string. Input comes as one method per user action. Edits pass the
 * field's new value (a string, region, country, gender, education level, flag or Long), and saving
 * is a separate onSaveClick.
 */
package ru.melrivel.app2.features.profile.settings.presentation.settings

import android.content.Intent
import androidx.lifecycle.LiveData
import educationlevels.EducationLevelsData
import java.util.Optional
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion

/**
 * The profile settings screen's view model: its state, events and the user's actions.
 */
interface ProfileSettingsViewModel {
    val state: LiveData<ProfileSettingsState>
    /** The education levels to choose from (empty when none could be loaded). */
    val observeAccount: LiveData<Optional<EducationLevelsData>>
    /** Unsaved changes on leaving the screen. */
    val errorEvents: LiveData<Unit>
    val oAuthLink: LiveData<String>
    val mailIntent: LiveData<Intent>
    val isLogOut: LiveData<Boolean>
    val honorChannel: LiveData<String>

    fun showLoader()
    fun onSocialLoginClick(socialNetwork: SocialNetwork)
    fun onPhoneConfirmed()
    /**
     * The screen reports whether the network is available as an argument.
     */
    fun onWriteToSupportClick(isNetworkAvailable: Boolean)
    fun onCityChanged(region: DataRegion)
    fun onEmailConfirmed()
    fun showDatePicker()
    fun onEducationLevelClick()
    /**
     * itemId, optionId and linkId are nullable, so a click without an id can still be passed on.
     */
    fun onItemClick(itemId: Int?)
    /**
     * id selects the notification setting and isEnabled is its new value.
     */
    fun onNotificationSettingChanged(id: Int, isEnabled: Boolean)
    fun onMarriedClick(isMarried: Boolean)
    fun onOptionClick(optionId: Int?)
    fun onBirthdayChanged(value: Long)
    fun onSecondChanged(value: String)
    fun showPasswordDialog()
    fun onLinkClick(linkId: Int?)
    fun onSaveClick()
    fun logoutProfile()
    fun onNameChanged(value: String)
    fun onPhoneChanged(value: String)
    fun onSurnameChanged(value: String)
    fun showProfileEdit()
    fun openResumeList()
    fun onCitizenshipChanged(country: DataDictionaryCountry)
    fun onBackClick()
    fun onHasChildrenClick(hasChildren: Boolean)
    fun onHelpClick()
    fun onEmailChanged(value: String)
    fun onGenderChanged(gender: DataGender)
    fun onHasWorkPermissionClick(hasWorkPermission: Boolean)
    fun onEducationLevelChanged(level: DataEducationLevel)
    fun showAvatarPicker()
}
