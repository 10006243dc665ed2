/*
 * Lists seven second wizard-step fields, birth date through education level, each with a dotted
 * key the enum doesn't keep.
 */
package ru.melrivel.app2.features.resume.wizard.ui.step2

internal enum class WizardResumeStep2Field(key: String) {
    BIRTH_DATE("request.resume.birthDate"),
    REGION("request.resume.region"),
    CITIZENSHIP("request.resume.citizenship"),
    POSITION("request.resume.position"),
    SALARY("request.resume.salary.from"),
    EXPERIENCE_TOTAL("request.resume.experienceTotal"),
    EDUCATION_LEVEL("request.resume.educationLevel")
}
