/*
 * Hands a new deep-link payload to the shared DeepLinkDataHolder, whose LiveData
 * GetDeepLinkDataUseCase exposes.
 */
package ru.melrivel.app2.shared.applink.usecase

import ru.melrivel.app2.shared.applink.DeepLinkData
import ru.melrivel.app2.shared.applink.DeepLinkDataHolder

class UpdateDeepLinkDataUseCase(private val deepLinkDataHolder: DeepLinkDataHolder) {

    operator fun invoke(deepLinkData: DeepLinkData) = deepLinkDataHolder.update(deepLinkData)
}
