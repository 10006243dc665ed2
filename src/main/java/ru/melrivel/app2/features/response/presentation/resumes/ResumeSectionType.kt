package ru.melrivel.app2.features.response.presentation.resumes

/**
 * Which group a [ResumeSection] shows: published resumes, the resume to create for the vacancy, or
 * unpublished resumes (the order the response screen lists them in).
 */
internal enum class ResumeSectionType {
    PUBLISHED,
    NEW,
    UNPUBLISHED
}
