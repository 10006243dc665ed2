package ru.melrivel.app2.features.resume.create.domain.entity.file

/**
 * Сущность с полями портфолио в резюме
 */
data class ResumePortfolioUpdate(
    val name: String?,
    val document: String?
)
