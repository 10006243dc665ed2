package ru.melrivel.app2.features.resume.create.ui.education

/**
 * Fields of one education entry in the resume form.
 */
enum class ResumeEducationField {
    EDUCATION_LEVEL,
    INSTITUTION_NAME,
    SPECIALITY,
    FINISHED_AT,
}
