/*
 * Supplies the network layer's ErrorMessagesProvider with localized texts. Each method looks up
 * one fixed string resource through the injected ResourcesManager and returns it as is.
 */
package ru.melrivel.app2.components.utils

import ru.melrivel.app2.R
import ru.melrivel.app2.components.managers.resource.ResourcesManager
import ru.melrivel.app2.components.network.utils.ErrorMessagesProvider

class ErrorMessagesProviderImpl(
    private val resourcesManager: ResourcesManager
) : ErrorMessagesProvider {

    override fun getInternetConnectionMessage(): String {
        return resourcesManager.getString(R.string.no_internet_connection)
    }

    override fun getPersonalDataError(): String {
        return resourcesManager.getString(R.string.error_no_personal_data)
    }
}
