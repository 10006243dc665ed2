/*
 * Contract for holding one pending deep-link target that can be read, set and cleared, plus a
 * stream of the user-tags saving flag.
 */
package ru.melrivel.app2.shared.usecase.deeplink

import io.reactivex.subjects.BehaviorSubject

interface HandlerDeepLinkUseCase {
    fun getNavigationDeepLink(): DeepLinkNavigation?
    fun resetNavigationDeepLink()
    fun setNavigationDeepLink(navigation: DeepLinkNavigation)
    fun isSaveUserTags(): BehaviorSubject<Boolean>
}
