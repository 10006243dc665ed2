package ru.melrivel.app2.features.resume.create.ui.education

/**
 * Fields of one education entry in the resume form.
 * [value] is the field's key in the API's error field names.
 */
enum class ResumeEducationField(val value: String) {
    EDUCATION_LEVEL("level"),
    INSTITUTION_NAME("name"),
    SPECIALITY("speciality"),
    FINISHED_AT("finished_at");

    companion object {
        val all: List<ResumeEducationField> = entries
    }
}
