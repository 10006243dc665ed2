/*
 * Answers synchronously whether this is the first install by asking InstallUtil, with no stream
 * wrapping.
 */
package ru.melrivel.app2.shared.usecase.utils

import ru.melrivel.app2.components.utils.InstallUtil

/**
 * UseCase для работы с [InstallUtil]
 */
class GetIsFirstInstallUseCase(private val installUtil: InstallUtil) {
    operator fun invoke(): Boolean {
        return installUtil.isFirstInstall()
    }
}
