/*
 * Keys for the five editable fields of a resume work-experience entry.
 */
package ru.melrivel.app2.shared.resume.ui.experience

enum class ExperienceField{
    POSITION,
    COMPANY,
    CITY,
    START_WORK,
    END_WORK
}
