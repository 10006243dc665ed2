/*
 * Holds one pending deep-link navigation, or null when none is waiting.
 */
package ru.melrivel.app2.shared.repository.deeplink

import ru.melrivel.app2.shared.usecase.deeplink.DeepLinkNavigation

interface HandlerDeepLinkRepository {
    var navigationDeepLink: DeepLinkNavigation?
}
