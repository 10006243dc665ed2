package ru.melrivel.app2.components.ui.view

/** The kinds of vacancy tag that VacancyTagView draws with their own text, icon and colours. */
enum class VacancyTagType {
    TAG_TYPE_HOT,
    TAG_TYPE_MORE_TWO_JOBS,
    TAG_TYPE_NEW_JOB,
    TAG_TYPE_OVERSHARP_TAG,
    TAG_TYPE_PREMIUM,
    TAG_TYPE_URGENT,
}
