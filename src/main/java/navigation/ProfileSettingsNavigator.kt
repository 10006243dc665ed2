package navigation

import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData

/**
 * Where the profile settings screen leads: the code entry for a contact, the city and citizenship
 * choice, the profile's education, experience and diploma items, help, the password dialog, the
 * resume list, and back.
 */
interface ProfileSettingsNavigator {
    fun close()
    fun openHelp()
    fun openItem(itemId: Int?)
    fun openLink(linkId: Int?)
    fun openOption(optionId: Int?)
    fun openResumeList()
    fun showAvatarPicker(cityName: String?)
    fun showCitizenship(countryName: String?)
    fun showCodeData(data: EnterCodeData)
    fun showPasswordDialog()
}
