/*
 * Forwards every call to a repository. The pending target lives in the repository's
 * navigationDeepLink property, so set, get and reset all act on that one shared value. The tags
 * flag stream comes straight from UserTagsRepository.
 */
package ru.melrivel.app2.shared.usecase.deeplink

import io.reactivex.subjects.BehaviorSubject
import ru.melrivel.app2.shared.repository.deeplink.HandlerDeepLinkRepository
import ru.melrivel.app2.shared.repository.usertags.UserTagsRepository

/**
 * Базовая реализация [HandlerDeepLinkUseCase]
 */
class HandlerDeepLinkUseCaseImpl(
    private val deepLinkRepository: HandlerDeepLinkRepository,
    private val userTagsRepository: UserTagsRepository
): HandlerDeepLinkUseCase {

    override fun getNavigationDeepLink(): DeepLinkNavigation? =
        deepLinkRepository.navigationDeepLink

    /**
     * Setting it to null makes later getNavigationDeepLink calls return null until a new target is
     * set.
     */
    override fun resetNavigationDeepLink() {
        deepLinkRepository.navigationDeepLink = null
    }

    override fun setNavigationDeepLink(navigation: DeepLinkNavigation) {
        deepLinkRepository.navigationDeepLink = navigation
    }

    override fun isSaveUserTags(): BehaviorSubject<Boolean> = userTagsRepository.isSaveUserTags()
}
