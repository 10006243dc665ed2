package ru.melrivel.app2.components.models.limits

/**
 * What the user's limits count: resumes, career-assistant uses and professional skills in a resume
 * (the sections of the limits response).
 */
enum class LimitType {
    RESUME,
    CAREER_ASSISTANT,
    SKILL
}
