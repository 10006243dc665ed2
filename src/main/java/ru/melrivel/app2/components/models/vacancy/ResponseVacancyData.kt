package ru.melrivel.app2.components.models.vacancy

import ru.melrivel.app2.components.models.auth.DataAuthInfo

/**
 * Данные необходимые для переходов в жадное и быстрый отклик.
 */
data class ResponseVacancyData(
    var authData: DataAuthInfo? = null,
    var isHasCvs: Boolean = false,
    var isNewResponseFlowTarget: Boolean = false
)
