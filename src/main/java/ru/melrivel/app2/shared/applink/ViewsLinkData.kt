package ru.melrivel.app2.shared.applink

/**
 * Данные для deeplink просмотров
 *
 * @property id - идентификатор
 */
data class ViewsLinkData(
    val id: Int
) : DeepLinkData()
