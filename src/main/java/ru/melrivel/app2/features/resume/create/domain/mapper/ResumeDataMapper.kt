/*
 * Extension functions that split a Resume into the per-block values the create-resume screens
 * edit: general data, wish-work data and settings. They also build the display name that the
 * general block uses.
 */
package ru.melrivel.app2.features.resume.create.domain.mapper

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import ru.melrivel.app2.components.extensions.formatDefault
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.ResumeSettingData
import ru.melrivel.app2.components.models.resume.WishWorkData
import ru.melrivel.app2.features.resume.create.domain.entity.block.GeneralData

/**
 * If formatDefault returns null for a non-null phone, the raw phone is kept.
 */
fun Resume.getGeneralData(phoneNumberUtil: PhoneNumberUtil) = GeneralData(
    getUserNameFormatted(),
    this.firstName,
    this.secondName,
    this.surname,
    this.email,
    this.phone?.let { phoneNumberUtil.formatDefault(it) } ?: this.phone,
    this.birthday,
    this.city,
    this.metroStations,
    this.citizenship,
    this.gender,
    this.isMarried,
    this.hasChildren
)

/**
 * When relocation is null, both the readiness flag and the regions become null.
 */
fun Resume.getWishWorkData() = WishWorkData(
    this.salaryFrom,
    this.position,
    this.readyToBusinessTrip,
    this.relocation?.isReadyToRelocation,
    this.relocation?.regions,
    this.operatingSchedule,
    this.experienceTotal
)

fun Resume.getSettingData() = ResumeSettingData(
    this.visibility,
    this.isHiddenSurname,
    this.isHiddenBirthdate,
    this.isHiddenPersonal,
    this.isHiddenLastWorkplace
)

/**
 * Joins the non-null names as first, surname, secondName, with null for a blank result. For
 * example, "Ann", null, "Lee" gives "Ann Lee", and all null gives "" and so null.
 */
fun Resume.getUserNameFormatted(separator: CharSequence = " ") = listOfNotNull(
    firstName,
    surname,
    secondName
).joinToString(separator).takeIf { !it.isBlank() }
