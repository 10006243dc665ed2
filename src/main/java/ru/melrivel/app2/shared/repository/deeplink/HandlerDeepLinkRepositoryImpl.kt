/*
 * Keeps the pending deep-link navigation in a plain field, starting as null.
 */
package ru.melrivel.app2.shared.repository.deeplink

import ru.melrivel.app2.shared.usecase.deeplink.DeepLinkNavigation

class HandlerDeepLinkRepositoryImpl : HandlerDeepLinkRepository {

    override var navigationDeepLink: DeepLinkNavigation? = null

}
