/*
 * Builds a lookup key from a fixed prefix plus the app's package name and returns the channel id
 * the repository gives for it, which may be null.
 */
package ru.melrivel.app2.shared.usecase.honor

import ru.melrivel.app2.shared.repository.application.ApplicationDataRepository
import ru.melrivel.app2.shared.repository.honor.HonorChannelRepository

class HonorChannelIdUseCase(
    private val applicationDataRepository: ApplicationDataRepository,
    private val honorChannelRepository: HonorChannelRepository
) {
    /**
     * With the package name com.example.app, the key becomes ro.channel.com.example.app.
     */
    operator fun invoke(): String? {
        val prefix = "ro.channel."
        return honorChannelRepository.provideChannelId(prefix + applicationDataRepository.packageName)
    }

    companion object
}
