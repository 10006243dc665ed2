/*
 * Builds a GetSettingUseCase for Koin from four dependencies looked up in the scope: the app
 * settings repository, the debug settings repository, OtherStorage and the user tags repository.
 */
package ru.melrivel.app2.shared.usecase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.melrivel.app2.components.storage.other.OtherStorage
import ru.melrivel.app2.shared.debug.repository.DebugSettingsRepository
import ru.melrivel.app2.shared.repository.settings.SettingsAppRepository
import ru.melrivel.app2.shared.repository.usertags.UserTagsRepository
import ru.melrivel.app2.shared.usecase.settings.GetSettingUseCase

internal object GetSettingUseCaseFactory : Function2<Scope, ParametersHolder, GetSettingUseCase> {

    override fun invoke(p1: Scope, p2: ParametersHolder): GetSettingUseCase {
        val settingsAppRepository: SettingsAppRepository = p1.get()
        val debugSettingsRepository: DebugSettingsRepository = p1.get()
        val otherStorage: OtherStorage = p1.get()
        // UserTagsRepository is the same type that GetUserTagsUseCaseFactory and
        // HandlerDeepLinkUseCaseFactory look up, so these use cases all draw on one definition.
        val userTagsRepository: UserTagsRepository = p1.get()

        // The arguments are positional and must keep this order: app settings, debug settings,
        // OtherStorage, user tags. If two of these ever share a type, a swap would still compile.
        return GetSettingUseCase(
            settingsAppRepository, debugSettingsRepository, otherStorage, userTagsRepository
        )
    }
}
