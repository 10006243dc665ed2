/*
 * Declares the app-wide navigation entry points that feature coordinators delegate to, such as
 * main, auth, chat and the DalbeNex screens.
 */
package ru.melrivel.app2.navigation.root

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator
import ru.melrivel.app2.features.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.features.auth.domain.entity.social.DataDalbeNexCode

interface RootCoordinator : BaseCoordinator {

    fun showMain()

    fun showRecommendation()

    /**
     * Defaults mean a caller passing only vacancyId gets needResume false and phone null.
     */
    fun showAuth(
        needResume: Boolean = false,
        vacancyId: Int = -1,
        phone: String? = null
    )

    fun showChat(roomId: Int, isRequest: Boolean = false)

    fun openRating()

    fun showDalbeNex(data: DataDalbeNexCode)
    fun showDalbeNexInternal(isUnification: Boolean = false)

    fun showResponseNoCvAuthCode(data: EnterCodeData)
}
