package ru.melrivel.app2.features.resume.createbysteps.domain.entity

/**
 * Steps of the step-by-step resume creation.
 */
enum class CreateResumeRequiredStep {
    WORK_CITY_STEP,
    POSITION_STEP,
    SKILLS_STEP,
    EXPERIENCE_STEP,
    USER_INFO,
    EDUCATION_STEP,
}
