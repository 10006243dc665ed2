package ru.melrivel.app2.components.models

/**
 * Data-класс, описывающий данные о пользователе.
 *
 * @property id Идентификатор пользователя
 * @property firstName Имя
 * @property middleName Отчество
 * @property lastName Фамилия
 * @property gender Пол пользователя
 * @property birthAt Дата рождения
 * @property photo Фото пользователя
 */
@Deprecated("Use DataProfile instead")
class DataUser(
    val id: Int,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phones: List<DataPhone>? = null,
    val birthAt: String? = null,
    val roles: List<String>? = null,
    val gender: String? = null,
    val photo: DataPhoto? = null,
    val region: DataRegion? = null,
    val socialAccounts: List<DataSocialAccount>? = null,
    val createdAt: Int? = null,
    val lastModifiedAt: Int? = null,
    val lastLoginAt: Int? = null,
    val isBlocked: Boolean? = null,
    val hasResume: Boolean? = null,
    val settings: DataAccountSettings? = null,
)
