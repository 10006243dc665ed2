/*
 * Two gender values used by profile data, with no behaviour attached.
 */
package ru.melrivel.app2.components.models.profile

enum class DataGender {
    MALE, FEMALE
}
