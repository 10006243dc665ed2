/*
 * Builds a HandlerDeepLinkUseCaseImpl for Koin. invoke looks up a HandlerDeepLinkRepository and a
 * UserTagsRepository in the scope and passes them to the use case, the deep-link repository first.
 */
package ru.melrivel.app2.shared.usecase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.melrivel.app2.shared.repository.deeplink.HandlerDeepLinkRepository
import ru.melrivel.app2.shared.repository.usertags.UserTagsRepository
import ru.melrivel.app2.shared.usecase.deeplink.HandlerDeepLinkUseCaseImpl

internal object HandlerDeepLinkUseCaseFactory : Function2<Scope, ParametersHolder, HandlerDeepLinkUseCaseImpl> {

    override fun invoke(p1: Scope, p2: ParametersHolder): HandlerDeepLinkUseCaseImpl {

        val handlerDeepLinkRepository: HandlerDeepLinkRepository = p1.get()
        // This is the same UserTagsRepository type that GetSettingUseCaseFactory and
        // GetUserTagsUseCaseFactory look up, so deep-link handling shares that definition with
        // them.
        val userTagsRepository: UserTagsRepository = p1.get()

        return HandlerDeepLinkUseCaseImpl(handlerDeepLinkRepository, userTagsRepository)
    }
}
