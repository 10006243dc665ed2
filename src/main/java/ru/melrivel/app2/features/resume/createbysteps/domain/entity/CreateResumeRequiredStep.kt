package ru.melrivel.app2.features.resume.createbysteps.domain.entity

import ru.melrivel.app2.R

/**
 * Steps of the step-by-step resume creation, in the flow's order.
 *
 * @property screenName the step's screen in the flow's analytics
 * @property destinationId the step's node in graph_resume_create_by_steps
 */
enum class CreateResumeRequiredStep(val screenName: String, val destinationId: Int) {
    GENERAL_INFO_STEP("CreateResumeUserInfo", R.id.createResumeUserInfoFragment),
    POSITION_STEP("CreateResumePosition", R.id.createResumePositionFragment),
    EXPERIENCE_STEP("CreateResumeExperience", R.id.createResumeExperienceStepFragment),
    SKILLS_STEP("CreateResumeSkills", R.id.createResumeSkillsFragment),
    LOCATION_STEP("CreateResumeWorkCity", R.id.createResumeWorkCityFragment),
    SALARY_STEP("CreateResumeSalary", R.id.createResumeSalaryFragment),
    EDUCATION_STEP("CreateResumeEducationLevel", R.id.createResumeEducationLevelStepFragment),
    LANGUAGES_STEP("CreateResumeLanguages", R.id.createResumeLanguagesStep),
}
