package ru.melrivel.app2.features.resume.create.domain.entity.block

import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseFieldInResume

/**
 * The blocks of the resume screen, in screen order. The order matters: the resume screen picks each
 * block's "filled" check by ordinal (photo, user info, wish work, experience, education, skills,
 * additional).
 */
enum class ResumeBlockType {
    PHOTO,
    USER_INFO,
    WISH_WORK,
    EXPERIENCE,
    EDUCATION,
    SKILLS,
    ADDITIONAL;

    companion object {
        /**
         * The block that holds a field the autoresponse requires; null for the visibility flags
         * and unknown fields, which belong to no block.
         */
        @JvmStatic
        fun fromAutoresponseField(field: AutoresponseFieldInResume): ResumeBlockType? = when (field) {
            AutoresponseFieldInResume.EMAIL,
            AutoresponseFieldInResume.PHONE,
            AutoresponseFieldInResume.REGION,
            AutoresponseFieldInResume.CITIZENSHIP,
            AutoresponseFieldInResume.FULL_NAME -> USER_INFO
            AutoresponseFieldInResume.POSITION,
            AutoresponseFieldInResume.SALARY_FROM,
            AutoresponseFieldInResume.SCHEDULES -> WISH_WORK
            AutoresponseFieldInResume.EXPERIENCES,
            AutoresponseFieldInResume.EXPERIENCES_TOTAL -> EXPERIENCE
            AutoresponseFieldInResume.EDUCATIONS,
            AutoresponseFieldInResume.EDUCATION_LEVEL,
            AutoresponseFieldInResume.CERTIFICATES -> EDUCATION
            AutoresponseFieldInResume.SKILLS -> SKILLS
            AutoresponseFieldInResume.LANGUAGES,
            AutoresponseFieldInResume.DRIVER_LICENSE_CLASSES,
            AutoresponseFieldInResume.ADDITIONAL_INFORMATION,
            AutoresponseFieldInResume.PORTFOLIO -> ADDITIONAL
            else -> null
        }
    }
}
