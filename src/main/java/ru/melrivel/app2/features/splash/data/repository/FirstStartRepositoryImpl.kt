package ru.melrivel.app2.features.splash.data.repository

import ru.melrivel.app2.features.splash.domain.repository.FirstStartRepository
import ru.melrivel.app2.shared.storage.other.OtherStorage

/**
 * Thin adapter over OtherStorage; the first-start flag lives there, not in this repository.
 */
class FirstStartRepositoryImpl(
    private val otherStorage: OtherStorage
) : FirstStartRepository {

    override fun isFirstStart() = otherStorage.isFirstStart()

    override fun setFirstStart() = otherStorage.setFirstStart()
}
