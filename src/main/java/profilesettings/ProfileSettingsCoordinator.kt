package profilesettings

import navigation.ProfileSettingsNavigator
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData

/**
 * The profile settings screen's routes as ru.melrivel.app2.navigation.ProfileSettingsCoordinatorImpl
 * names them: the diploma (id), education and experience items (index), the two suggest screens
 * (query), two screens without arguments, the contact code entry and back. The settings view model
 * calls the same routes through [ProfileSettingsNavigator]; they are matched here in the order the
 * view model declares them.
 */
interface ProfileSettingsCoordinator : ProfileSettingsNavigator {
    fun showResendTimer(id: Int?)
    fun showTimer(educationIndex: Int?)
    fun showMessage(query: String?)
    fun showPhoneError(query: String?)
    fun showLoading()
    fun onBack()
    fun onResendCode()
    fun showCounter(experienceIndex: Int?)
    override fun showCodeData(data: EnterCodeData)

    override fun openItem(itemId: Int?) = showResendTimer(itemId)
    override fun openOption(optionId: Int?) = showTimer(optionId)
    override fun openLink(linkId: Int?) = showCounter(linkId)
    override fun showCitizenship(countryName: String?) = showMessage(countryName)
    override fun showAvatarPicker(cityName: String?) = showPhoneError(cityName)
    override fun showPasswordDialog() = showLoading()
    override fun openHelp() = onResendCode()
    override fun openResumeList() = onBack()
    override fun close() = onBack()
}
