/*
 * Enumerates two menu actions, unpublish and delete, as plain constants with no data.
 */
package ru.melrivel.app2.features.resume.create.domain.entity.main

enum class ResumeMenuAction {
    UNPUBLISH,
    DELETE,
}
