/*
 * Gives observers the deep-link LiveData held by DeepLinkDataHolder, which
 * UpdateDeepLinkDataUseCase writes to.
 */
package ru.melrivel.app2.shared.applink.usecase

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.applink.DeepLinkData
import ru.melrivel.app2.shared.applink.DeepLinkDataHolder

class GetDeepLinkDataUseCase(private val deepLinkDataHolder: DeepLinkDataHolder) {

    /**
     * Not marked operator, so callers must write invoke() explicitly.
     */
    fun invoke(): LiveData<DeepLinkData> = deepLinkDataHolder.data
}
