package ru.melrivel.app2.features.resume.create.domain.entity.file

/**
 * Сущность с полями диплома в резюме
 */
data class ResumeDiplomaUpdate(
    val name: String?,
    val year: Int?,
    val document: String?
)
