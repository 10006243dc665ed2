/*
 * Tells whether one may work, or the minimum age for employment.
 */
package ru.melrivel.app2.components.models.resume

interface AgeRestrictionToWork {
    object MayWork : AgeRestrictionToWork
    data class TooYoung(val minimumAgeForEmployment: Int) : AgeRestrictionToWork
}
