/*
 * Adapts the first-start flag in OtherStorage to two repository interfaces: the plain methods
 * delegate to storage, and the suspend variants forward to them, so both interfaces read and write
 * one stored flag.
 */
package ru.melrivel.app2.features.splash.data.repository

import ru.melrivel.app2.features.splash.domain.repository.FirstStartRepository
import ru.melrivel.app2.features.splash.domain.repository.SplashRepository
import ru.melrivel.app2.shared.storage.other.OtherStorage

class FirstStartRepositoryImpl(
    private val otherStorage: OtherStorage
) : FirstStartRepository, SplashRepository {

    override fun isFirstStart() = otherStorage.isFirstStart()

    override fun setFirstStart() = otherStorage.setFirstStart()

    override suspend fun getIsFirstStart(): Boolean = isFirstStart()

    /**
     * Suspend only in signature, it runs synchronously on the caller.
     */
    override suspend fun markNotFirstStart() = setFirstStart()
}
