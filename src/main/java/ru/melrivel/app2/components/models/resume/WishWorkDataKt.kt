/*
 * Maps wish data onto a Resume field by field.
 */
@file:JvmName("WishWorkDataKt")

package ru.melrivel.app2.components.models.resume

/**
 * A null readyToRelocation becomes false in the Relocation flag, while the regions list is passed
 * through as given.
 */
fun WishWorkData.getResume(): Resume = Resume(
    salaryFrom = salaryFrom,
    position = position,
    readyToBusinessTrip = readyToBusinessTrip,
    readyToRelocation = readyToRelocation,
    experience = experience,
    relocation = Relocation(readyToRelocation == true, relocationRegions),
    schedule = schedule
)
