/*
 * Deep-link data that carries one MotivationNavigationModel to navigate with.
 */
package app.navigation.deeplink

import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel

internal data class ResumeEmptyFieldsMotivationLinkData(
    val motivation: MotivationNavigationModel
) : LinkData()
