package ru.melrivel.app2.components.models.responds

/**
 * @param vacancyId id вакансии
 * @param resumeId id резюме
 */
data class NoCvRespond(
        val vacancyId: Int,
        val resumeId: Int
)
