/*
 * Maps resume, region, contact, experience and token models between the app's data classes and the
 * network API classes, and gathers helpers for map cameras, input-method text, Compose layout,
 * UTF-8 encoding, byte escaping, argument checks, Koin scope lookup and analytics. Almost all of
 * it is @JvmStatic functions on the companion, so callers need no instance, and the only mutable
 * state is three nullable companion fields that start empty. toApiResume and toApiCreateResume fan
 * each resume field out to the smaller per-type mappers, which build new API objects field by
 * field. An instance acts as a sharing strategy that starts at once, a stack-trace trimmer and an
 * event logger that only writes a debug line.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapping

import android.content.ComponentCallbacks
import android.graphics.RadialGradient
import android.os.Bundle
import android.os.RemoteException
import android.text.TextPaint
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.layout.SpacerMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.TextFieldValue
import androidx.datastore.preferences.protobuf.ByteString
import app.analytics.AnalyticsTracker as AnalyticsEventTracker
import app.captcha.GenderMapper
import app.exception.StackTraceTransformer
import app.koin.KoinAware
import app.koin.ScopeAware
import app.koin.android.AndroidScopeAware
import app.koin.context.GlobalKoinContext
import app.metrics2.EducationMapper
import app.util.date.formatDate
import applier.ApplierErrors
import map.CameraUpdate
import cancellation.CancellationExceptions
import channels.ConsumableChannel
import gms.common.internal.Preconditions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.willy.ratingbar.d_2
import crash.CrashReportingComponent
import crashlytics.EventLogger
import drawing.DrawResource
import geometry.OffsetValues
import graphics.ColorStops
import graphics.GraphicsContext
import graphics.GraphicsResource
import graphics.TileModes
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.util.Date
import java.util.Locale
import java.util.Optional
import java.util.concurrent.CancellationException
import keyhash.KeyHashUpdater
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import mapcamera.MapCameraUpdate
import nodeupdater.NodeUpdater
import org.koin.core.scope.Scope
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.Certificate
import ru.melrivel.app2.components.models.resume.Contacts
import ru.melrivel.app2.components.models.resume.DriverLicense
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.components.models.resume.Portfolio
import ru.melrivel.app2.components.models.resume.Relocation
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.WorkRegions
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.network.apimodel.v3.auth.ApiV3Token
import ru.melrivel.app2.components.network.apimodel.v4.driverlicense.ApiV4DriverLicense
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4Education
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevel
import ru.melrivel.app2.components.network.apimodel.v4.language.ApiV4LanguageLevel
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint
import ru.melrivel.app2.components.network.apimodel.v4.metro.ApiV4ResumeSubwayStation
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Contacts
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4ContactsData
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.create.ApiV4CreateResume
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditDiploma
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPortfolio
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4ResumeExperience
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeEmployment
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeWorkHours
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeWorkSchedule
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Certificate
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4DocumentImages
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4ExternalLink
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4ForeignLanguage
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Language
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Portfolio
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Relocation
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Skill
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4WorkRegions
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4CompanySimple
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4OperatingSchedule
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Salary
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import strings.MessageBuilder

/**
 * The kind value is read only by toString. Overriding command, transform and logEvent gives one
 * object three unrelated roles, and none of them keeps state between calls.
 */
class AnalyticsTracker(
    @JvmField val kind: Int,
) : CrashReportingComponent, StackTraceTransformer, EventLogger, SharingStarted
{

    // Its functions are @JvmStatic, so Java code calls them as static methods on AnalyticsTracker.
    // The three @JvmField vars below are the only mutable state in this file.
    companion object {

        /**
         * Starts as null and, as a companion field, is one value shared by every instance and
         * every caller.
         */
        @JvmField
        var sharedResource: GraphicsResource? = null

        /**
         * Starts as null and is shared process-wide like sharedResource.
         */
        @JvmField
        var sharedContext: GraphicsContext? = null

        /**
         * Starts as null and is shared process-wide like the two fields above.
         */
        @JvmField
        var sharedDrawResource: DrawResource? = null

        // Bit 0 of defaultsMask means oldResumeId was not passed.
        @JvmStatic
        fun toApiResume(resume: Resume, oldResumeId: Int?, defaultsMask: Int): ApiV4Resume {
            // The mask bit wins over the argument, so with bit 0 set even a non-null oldResumeId
            // is dropped. A null result then falls back to resume.id. For example, mask 0 with
            // oldResumeId 42 sends id 42, and mask 1 sends resume.id.
            val resumeId = if ((defaultsMask and 1) != 0) null else oldResumeId
            // Nullable source fields stay null in the API object rather than taking defaults,
            // except employment, schedule and work-hour ids, which become 0 when missing. Lists
            // are mapped element by element, so an empty list stays empty and a null list stays
            // null. The status is the visibility name lowercased with Locale.ROOT, so a device
            // locale such as Turkish cannot change the letters sent.
            return ApiV4Resume(
                id = resumeId ?: resume.id,
                phone = resume.phone,
                email = resume.email,
                fullName = resume.fullName,
                firstName = resume.firstName,
                secondName = resume.secondName,
                surname = resume.surname,
                birthDate = resume.birthday,
                jobTitle = resume.position,
                gender = resume.gender?.let { GenderMapper.toApiGender(it) },
                isEnabled = resume.published,
                citizenship = resume.citizenship?.let { io.sentry.config.b_2.B(it) },
                city = resume.city?.let { toApiRegion(it) },
                otherRegions = resume.workRegions?.let { toApiWorkRegions(it) },
                workExperiences = resume.experiences?.map { d_2.r(it) },
                totalWorkExperience = resume.experienceTotal,
                about = resume.aboutYourself,
                certificates = resume.certificates?.map { toApiCertificate(it) },
                driverLicenses = resume.driverLicences?.map { toApiDriverLicense(it) },
                foreignLanguages = resume.languages?.map { toApiForeignLanguage(it) },
                nativeLanguage = resume.nativeLanguage?.let { toApiLanguage(it) },
                portfolios = resume.portfolios?.map { toApiPortfolio(it) },
                skills = resume.skills?.map { toApiSkill(it) },
                readyForBusinessTrips = resume.readyToBusinessTrip,
                relocation = resume.relocation?.let { toApiRelocation(it) },
                salary = resume.salaryFrom?.let { ApiV4Salary(it.toInt()) },
                operatingSchedule = resume.operatingSchedule?.map { toApiOperatingSchedule(it) },
                educations = resume.educations?.map { toApiEducation(it) },
                isMarried = resume.isMarried,
                hasChildren = resume.hasChildren,
                metroStations = resume.metroStations?.map { ApiV4ResumeSubwayStation(id = it.id, name = it.name) },
                status = resume.visibility?.name?.lowercase(Locale.ROOT),
                isHidingSurname = resume.isHiddenSurname,
                isHidingBirthDate = resume.isHiddenBirthdate,
                isHidingPersonalInfo = resume.isHiddenPersonal,
                isHidingLastWorkInfo = resume.isHiddenLastWorkplace,
                havePersonalCar = resume.hasPersonalCar,
                isEnabledAutoapply = resume.isEnabledAutoresponse,
                isAvailableAutoapply = resume.isAvailableAutoresponse,
                specializations = resume.specializations?.map { GenderMapper.toApiResumeSpecialization(it) },
                educationLevel = resume.educationLevel?.let { toApiEducationLevel(it) },
                employments = resume.employments?.map { ApiV4ResumeEmployment(id = it.id ?: 0) },
                workSchedules = resume.workSchedule?.map { ApiV4ResumeWorkSchedule(id = it.id ?: 0) },
                workHours = resume.workHours?.map { ApiV4ResumeWorkHours(id = it.id ?: 0) },
            )
        }

        // Bit 1 of defaultsMask means jobTitle was not passed, bit 2 means isEnabled was not passed.
        @JvmStatic
        fun toApiCreateResume(resume: Resume, jobTitle: String?, isEnabled: Boolean?, defaultsMask: Int): ApiV4CreateResume {
            // Uses the same pattern as toApiResume, but on bits 1 and 2. Mask 6 ignores both
            // overrides and sends resume.position and resume.published, while mask 0 with jobTitle
            // "Driver" sends "Driver". Only a null override falls back, so an explicit false for
            // isEnabled is still sent as false.
            val jobTitleOverride = if ((defaultsMask and 2) != 0) null else jobTitle
            val isEnabledOverride = if ((defaultsMask and 4) != 0) null else isEnabled
            // Unlike toApiResume, this sends contacts and leaves out otherRegions, the autoapply
            // flags, employments, work schedules and work hours. Certificates and portfolios are
            // flattened into edit parts with a single URL that prefers the original image URL and
            // falls back to the link. Certificates get a null id.
            return ApiV4CreateResume(
                resume.id,
                resume.phone,
                resume.email,
                resume.fullName,
                resume.firstName,
                resume.secondName,
                resume.surname,
                resume.birthday,
                jobTitleOverride ?: resume.position,
                resume.gender?.let { GenderMapper.toApiGender(it) },
                isEnabledOverride ?: resume.published,
                resume.citizenship?.let { io.sentry.config.b_2.B(it) },
                resume.city?.let { toApiRegion(it) },
                resume.experiences?.map { d_2.r(it) },
                resume.experienceTotal,
                resume.aboutYourself,
                resume.certificates?.map { ApiV4EditDiploma(null, it.name, it.year, it.images?.urlOriginal ?: it.link) },
                resume.driverLicences?.map { toApiDriverLicense(it) },
                resume.languages?.map { toApiForeignLanguage(it) },
                resume.nativeLanguage?.let { toApiLanguage(it) },
                resume.portfolios?.map { ApiV4EditPortfolio(it.description, it.images?.urlOriginal ?: it.link) },
                resume.skills?.map { toApiSkill(it) },
                readyForBusinessTrips = resume.readyToBusinessTrip,
                relocation = resume.relocation?.let { toApiRelocation(it) },
                salary = resume.salaryFrom?.let { ApiV4Salary(it.toInt()) },
                operatingSchedule = resume.operatingSchedule?.map { toApiOperatingSchedule(it) },
                educations = resume.educations?.map { toApiEducation(it) },
                isMarried = resume.isMarried,
                hasChildren = resume.hasChildren,
                metroStations = resume.metroStations?.map { ApiV4ResumeSubwayStation(id = it.id, name = it.name) },
                status = resume.visibility?.name?.lowercase(Locale.ROOT),
                isHidingSurname = resume.isHiddenSurname,
                isHidingBirthDate = resume.isHiddenBirthdate,
                isHidingPersonalInfo = resume.isHiddenPersonal,
                isHidingLastWorkInfo = resume.isHiddenLastWorkplace,
                havePersonalCar = resume.hasPersonalCar,
                specializations = resume.specializations?.map { GenderMapper.toApiResumeSpecialization(it) },
                educationLevel = resume.educationLevel?.let { toApiEducationLevel(it) },
                contacts = resume.contacts?.let { toApiContacts(it) },
            )
        }

        /**
         * Copies id, name and description one to one, and both resume builders use it.
         */
        @JvmStatic
        fun toApiDriverLicense(driverLicence: DriverLicense): ApiV4DriverLicense =
            ApiV4DriverLicense(
                id = driverLicence.id,
                name = driverLicence.name,
                description = driverLicence.description,
            )

        /**
         * Wraps the three image URLs in one ApiV4DocumentImages and the link in an
         * ApiV4ExternalLink; either stays null when the certificate has none. Only toApiResume
         * uses this, because toApiCreateResume flattens certificates itself.
         */
        @JvmStatic
        fun toApiCertificate(certificate: Certificate): ApiV4Certificate =
            ApiV4Certificate(
                id = certificate.id,
                images = certificate.images?.let { ApiV4DocumentImages(it.urlOriginal, it.urlSmall, it.urlMedium) },
                name = certificate.name,
                year = certificate.year,
                link = certificate.link?.let { ApiV4ExternalLink(it) },
            )

        /**
         * The nested level is rebuilt as its own API object only when it is present.
         */
        @JvmStatic
        fun toApiForeignLanguage(foreignLanguage: ForeignLanguage): ApiV4ForeignLanguage =
            ApiV4ForeignLanguage(
                id = foreignLanguage.id,
                level = foreignLanguage.level?.let { languageLevel ->
                    ApiV4LanguageLevel(
                        id = languageLevel.id,
                        name = languageLevel.name
                    )
                },
                name = foreignLanguage.name
            )

        /**
         * Copies id and name.
         */
        @JvmStatic
        fun toApiLanguage(nativeLanguage: NativeLanguage): ApiV4Language =
            ApiV4Language(
                id = nativeLanguage.id,
                name = nativeLanguage.name,
            )

        /**
         * Wraps images and link the same way as toApiCertificate, but carries a description
         * instead of an id, name and year.
         */
        @JvmStatic
        fun toApiPortfolio(portfolio: Portfolio): ApiV4Portfolio =
            ApiV4Portfolio(
                description = portfolio.description,
                images = portfolio.images?.let { ApiV4DocumentImages(it.urlOriginal, it.urlSmall, it.urlMedium) },
                link = portfolio.link?.let { ApiV4ExternalLink(it) },
            )

        /**
         * Arguments are positional: id, name, subway flag, geopoint and domain, then an explicit
         * null for the sixth parameter. The name is sent as stored, so a name that toDataRegion
         * built with a bracketed suffix goes back with that suffix.
         */
        @JvmStatic
        fun toApiRegion(city: DataRegion): ApiV4Region =
            ApiV4Region(
                city.id,
                city.name,
                city.hasSubway,
                city.geopoint?.let { ApiV4GeoPoint(latitude = it.latitude, longitude = it.longitude) },
                city.domain,
                null,
            )

        @JvmStatic
        fun toDataRegion(
            apiRegion: ApiV4Region,
        ): DataRegion {
            // Held in a local so the null and blank checks below test one stable value.
            val regionName = apiRegion.name
            return DataRegion(
                id = apiRegion.id,
                name = if (regionName == null || regionName.isBlank()) {
                    null
                } else {
                    buildString {
                        append(apiRegion.name)
                        val specify = apiRegion.specify
                        // isBlank also rejects whitespace-only values, which would otherwise add
                        // an empty-looking bracket pair.
                        if (specify != null && !specify.isBlank()) {
                            append(" (${apiRegion.specify})")
                        }
                    }
                },
                hasSubway = apiRegion.hasSubway,
                geopoint = apiRegion.geopoint?.run {
                    DataGeoPoint(
                        latitude = latitude,
                        longitude = longitude,
                    )
                },
                domain = apiRegion.domain,
            )
        }

        /**
         * Each relocation region goes through toApiRegion, so region names carry over as stored.
         */
        @JvmStatic
        fun toApiRelocation(relocation: Relocation): ApiV4Relocation =
            ApiV4Relocation(
                isReadyForRelocation = relocation.isReadyToRelocation,
                regions = relocation.regions?.map { toApiRegion(it) },
            )

        /**
         * Copies id and name.
         */
        @JvmStatic
        fun toApiSkill(skill: ProfessionalSkill): ApiV4Skill =
            ApiV4Skill(
                id = skill.id,
                name = skill.name
            )

        /**
         * Keeps the all-regions flag and maps the region list the same way as relocation.
         */
        @JvmStatic
        fun toApiWorkRegions(workRegions: WorkRegions): ApiV4WorkRegions =
            ApiV4WorkRegions(
                isAllRegions = workRegions.isAllRegions,
                regions = workRegions.regions?.map { toApiRegion(it) }
            )

        /**
         * The data field speciality maps to the API field specialty. The level reuses
         * toApiEducationLevel, as the resume builders do for the top-level education level.
         */
        @JvmStatic
        fun toApiEducation(education: DataEducation): ApiV4Education =
            ApiV4Education(
                id = education.id,
                name = education.name,
                specialty = education.speciality,
                finishedAt = education.finishedAt,
                level = education.level?.let { toApiEducationLevel(it) },
            )

        /**
         * A missing id is sent as 0, like the schedule ids in toApiResume.
         */
        @JvmStatic
        fun toApiOperatingSchedule(operatingSchedule: DataOperatingSchedule): ApiV4OperatingSchedule =
            ApiV4OperatingSchedule(
                id = operatingSchedule.id ?: 0,
                name = operatingSchedule.name,
            )

        /**
         * Copies id and name.
         */
        @JvmStatic
        fun toApiEducationLevel(educationLevel: DataEducationLevel): ApiV4EducationLevel =
            ApiV4EducationLevel(
                id = educationLevel.id,
                name = educationLevel.name
            )

        /**
         * Email and phone are passed positionally, email first. Each is rebuilt with its id, value
         * and confirmation flag, or left null.
         */
        @JvmStatic
        fun toApiContacts(contacts: Contacts): ApiV4Contacts =
            ApiV4Contacts(
                contacts.email?.let {
                    ApiV4ContactsData(it.id, it.value, it.isConfirmed)
                },
                contacts.phone?.let {
                    ApiV4ContactsData(it.id, it.value, it.isConfirmed)
                }
            )

        /**
         * Copies the three token fields unchanged; no expiry arithmetic is done here.
         */
        @JvmStatic
        fun toDataToken(token: ApiV3Token): DataApiV3Token =
            DataApiV3Token(
                accessToken = token.accessToken,
                expiresIn = token.expiresIn,
                signature = token.signature
            )

        /**
         * startedAt and finishedAt are read as epoch milliseconds, since Date(long) takes
         * milliseconds, and formatted with the yyyy-MM-dd pattern; a missing date stays null. A
         * null comment is sent as an empty string, and the company name is always wrapped in an
         * ApiV4CompanySimple.
         */
        @JvmStatic
        fun toApiExperience(experience: DataCvExperience): ApiV4ResumeExperience =
            ApiV4ResumeExperience(
                id = experience.id,
                dateSince = experience.startedAt?.let { formatDate(Date(it.toLong()), "yyyy-MM-dd") },
                dateUntil = experience.finishedAt?.let { formatDate(Date(it.toLong()), "yyyy-MM-dd") },
                company = ApiV4CompanySimple(name = experience.companyName),
                jobTitle = experience.position,
                city = experience.city,
                description = experience.comment ?: "",
            )

        /**
         * Reports the whole text: startOffset is 0 and partialStartOffset is -1, which the Android
         * input-method API reads as full text rather than a partial change.
         */
        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            return ExtractedText().also {
                val text = value.annotatedString.text
                it.text = text
                it.startOffset = 0
                it.partialEndOffset = text.length
                it.partialStartOffset = -1
                // min and max put the ends in order, so a selection dragged backwards from 5 to 2
                // is reported as 2 to 5.
                val selection = value.selection
                it.selectionStart = selection.min
                it.selectionEnd = selection.max
                // Any newline turns the single-line flag off. Text "a\nb" gives flags 0, while
                // "ab" gives FLAG_SINGLE_LINE.
                it.flags = if (!value.annotatedString.text.contains('\n')) {
                    ExtractedText.FLAG_SINGLE_LINE
                } else {
                    0
                }
            }
        }

        /**
         * Chooses by which fields are set. Both give a combined move and zoom, a position alone
         * moves without changing zoom, and a zoom alone keeps the position. Neither returns null
         * so the caller can skip the update.
         */
        @JvmStatic
        fun toCameraUpdate(update: CameraUpdate): MapCameraUpdate? {
            // Each value is read once into a local so the null checks and the later use see the
            // same value.
            val latLng = update.latLng
            val zoom = update.zoom
            return when {
                // Checked first so that a position with a zoom never falls into the position-only
                // branch.
                latLng != null && zoom != null -> {
                    val geo = toGoogleLatLng(latLng)
                    try {
                        val factory = EducationMapper.cameraUpdateFactory
                        // Throws when the factory has not been set up yet, before any call into
                        // the maps API.
                        Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized")
                        MapCameraUpdate(factory.newLatLngZoom(geo, zoom))
                    } catch (re: RemoteException) {
                        throw RuntimeRemoteException(re)
                    }
                }

                latLng != null -> {
                    val geo = toGoogleLatLng(latLng)
                    try {
                        val factory = EducationMapper.cameraUpdateFactory
                        Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized")
                        MapCameraUpdate(factory.newLatLng(geo))
                    } catch (re: RemoteException) {
                        throw RuntimeRemoteException(re)
                    }
                }

                zoom != null -> {
                    try {
                        val factory = EducationMapper.cameraUpdateFactory
                        Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized")
                        MapCameraUpdate(factory.zoomTo(zoom))
                    } catch (re: RemoteException) {
                        throw RuntimeRemoteException(re)
                    }
                }

                else -> null
            }
        }

        /**
         * Copies fields between the app's coordinate type and Google Maps LatLng, and the next
         * function reverses it. LatLng clamps latitude to -90..90 and wraps longitude into
         * -180..180, so a round trip can change out-of-range values.
         */
        @JvmStatic
        fun toGoogleLatLng(lng: MelrivelLatLng): LatLng = LatLng(
            /* latitude = */ lng.latitude,
            /* longitude = */ lng.longitude,
        )

        @JvmStatic
        fun toMelrivelLatLng(lng: LatLng): MelrivelLatLng = MelrivelLatLng(
            latitude = lng.latitude,
            longitude = lng.longitude,
        )

        /**
         * Compares through isSameValue. 0, 1 and 2 give Blocking, Optional and Async, and anything
         * else is echoed, so 7 gives "Invalid(value=7)".
         */
        @JvmStatic
        fun loadingStrategyToString(value: Int): String =
            if (isSameValue(value, 0)) {
                "Blocking"
            } else if (isSameValue(value, 1)) {
                "Optional"
            } else if (isSameValue(value, 2)) {
                "Async"
            } else {
                "Invalid(value=$value)"
            }

        // Murmur3 mixing step for a single 32-bit block.
        @JvmStatic
        fun mixHash(value: Int): Int =
            (Integer.rotateLeft((value * -862048943L).toInt(), 15) * 461845907L).toInt()

        // Packs both floats into one long: first in the high 32 bits, second in the low 32 bits.
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // The high half needs no mask, because shifting left by 32 discards the sign-extended
            // upper bits.
            val high = first.toRawBits().toLong()
            // The low half needs the mask. A float with its sign bit set, such as -1.0f, has raw
            // bits that sign-extend to ones in the upper 32 bits, which would overwrite the first
            // value.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // Bit 3 of defaultsMask means colorStops was not passed.
        @JvmStatic
        fun createRadialGradient(center: Long, radius: Float, colors: List<*>, colorStops: List<*>?, defaultsMask: Int): RadialGradient {
            var stops = colorStops
            if ((defaultsMask and 8) != 0) {
                stops = null
            }
            // Validation runs on the final stops, after the mask has been applied and before any
            // gradient arrays are built.
            ColorStops.validateColorStops(colors, stops)
            // The same count feeds both make helpers, so the color and stop arrays are derived
            // from one figure.
            val transparentColors = ColorStops.countTransparentColors(colors)
            // The packed center is split back into x and y through OffsetValues, and the radius is
            // used as given.
            return RadialGradient(
                OffsetValues.x(center),
                OffsetValues.y(center),
                radius,
                ColorStops.makeTransparentColors(transparentColors, colors),
                ColorStops.makeTransparentStops(transparentColors, stops, colors),
                TileModes.toAndroidTileMode(0),
            )
        }

        @JvmStatic
        fun spacer(composer: Composer, modifier: Modifier) {
            val measurePolicy = SpacerMeasurePolicy
            // Read before startReusableNode, so the key hash, modifier and locals belong to this
            // spacer's position in the composition.
            val compositeKeyHash = composer.compoundKeyHash
            val materializedModifier = composer.materialize(modifier)
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            // Fails through ApplierErrors when the composer's applier is not an Applier; the node
            // is emitted only after this check.
            if (composer.applier !is Applier<*>) {
                ApplierErrors.invalidApplier()
            }
            // startReusableNode and endNode must stay paired, and everything between them updates
            // one layout node. On first composition, when inserting, a new node is created from
            // the ComposeUiNode constructor; on recomposition the existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The measure policy, composition locals and modifier are set in this order on every
            // pass through NodeUpdater.
            NodeUpdater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
            NodeUpdater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
            NodeUpdater.set(ComposeUiNode.SetModifier, composer, materializedModifier)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or the remembered value differs
            // from the current hash, so an unchanged position skips the write.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                KeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            composer.endNode()
        }

        // Swaps opening and closing square and curly brackets.
        @JvmStatic
        fun mirrorBrackets(s: String?): String {
            // Escaped brackets are rewritten first so they survive the swap below. "[\" becomes
            // "\]" here and "\[" after the swap, which keeps the backslash in front of the
            // bracket. Plain brackets are then swapped one by one, so "a[b]{c}" gives "a]b[}c{".
            // Leading and trailing whitespace is trimmed before either step.
            val replaced = (s as CharSequence).trim().toString()
                .replace("[\\", "\\]", false)
                .replace("]\\", "\\[", false)
                .replace("{\\", "\\}", false)
                .replace("}\\", "\\{", false)
            // Capacity is the trimmed length, since each character maps to exactly one output
            // character.
            val chars = ArrayList<Char>(replaced.length)
            for (i in 0 until replaced.length) {
                var character = replaced[i]
                if (character == '[') {
                    character = ']'
                } else if (character == ']') {
                    character = '['
                } else if (character == '{') {
                    character = '}'
                } else if (character == '}') {
                    character = '{'
                }
                chars.add(character)
            }
            return chars.joinToString("")
        }

        // Returns the index of value, or -(insertion point + 1) when it is absent.
        @JvmStatic
        fun binarySearchIndex(array: IntArray, value: Int): Int {
            // Works only on arrays sorted ascending. With duplicates, any matching index may be
            // returned, and an empty array returns -1.
            var high = array.size - 1
            var low = 0
            while (low <= high) {
                // ushr 1 halves the sum as an unsigned value, so a sum above Int.MAX_VALUE still
                // gives the right midpoint.
                val middle = (low + high) ushr 1
                val middleValue = array[middle]
                if (value > middleValue) {
                    low = middle + 1
                    continue
                }
                // This is reached only when value is not greater than middleValue, so the test
                // means equal.
                if (value >= middleValue) {
                    return middle
                }
                high = middle - 1
            }
            // For array [1, 3, 5], value 4 ends with low 2, the insertion point, and returns -3.
            // Value 0 ends with low 0 and returns -1.
            low++
            return -low
        }

        @JvmStatic
        fun cancelConsumed(channel: ConsumableChannel, cause: Throwable?) {
            // An existing CancellationException is passed on unchanged. Any other cause, including
            // null, is wrapped in a new exception from CancellationExceptions.create with that
            // message and cause.
            val cancellation = if (cause is CancellationException) cause else null
            channel.cancel(
                cancellation ?: CancellationExceptions.create("Channel was consumed, consumer had failed", cause)
            )
        }

        @JvmStatic
        fun checkArgument(message: String?, condition: Boolean) {
            // Throws with the given message, which may be null.
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkArgumentNotNull(argument: Any?) {
            // Delegates with a fixed message.
            checkNotNullWithMessage(argument, "Argument must not be null")
        }

        @JvmStatic
        fun checkNotNullWithMessage(argument: Any?, message: String?) {
            // Returns nothing; callers rely only on the throw.
            if (argument == null) {
                throw NullPointerException(message)
            }
        }

        // Writes text[fromIndex, toIndex) as UTF-8 into buffer starting at dstOffset.
        // Returns the number of characters read in the upper 16 bits and bytes written in the lower 16 bits.
        @JvmStatic
        fun encodeUtf8(buffer: ByteBuffer, text: CharSequence, fromIndex: Int, toIndex: Int, dstOffset: Int, dstLimit: Int): Int {
            // Caps the characters read and the output limit at 65535, so both counts fit the
            // 16-bit halves of the result. The cap applies to dstLimit as an absolute position,
            // not to the room after dstOffset.
            val lastCharIndex = Math.min(toIndex, fromIndex + 65535)
            var resultLimit = dstLimit
            if (resultLimit > 65535) {
                resultLimit = 65535
            }
            var index = fromIndex
            var resultPosition = dstOffset
            // This is the ASCII fast path: one byte per char while both input and room remain. The
            // first non-ASCII char hands off to the loops below, and this outer loop never
            // resumes.
            while (resultPosition < resultLimit && index < lastCharIndex) {
                val character = text[index]
                val code = character.code and 0xffff
                if ((character.code and 0xff80) == 0) {
                    buffer.put(resultPosition, code.toByte())
                    resultPosition++
                    index++
                    continue
                }
                // A non-ASCII character: encode the rest with full code point handling,
                // keeping room for a 4-byte sequence.
                val fastLimit = resultLimit - 3
                // Keeps three bytes of headroom, so a 4-byte sequence started anywhere below
                // fastLimit always ends within resultLimit.
                while (fastLimit - resultPosition > 0 && index < lastCharIndex) {
                    val nextIndex = index + 1
                    var codePoint = text[index].code
                    // A high surrogate followed by a low one in range is combined into one
                    // supplementary code point and consumes two chars. A high surrogate at the end
                    // of the range, or before anything else, is replaced by the one-byte value 63
                    // and consumes one char. A lone low surrogate is not matched here and is
                    // encoded as a three-byte sequence.
                    if (Character.isHighSurrogate(codePoint.toChar())) {
                        if (nextIndex != lastCharIndex && Character.isLowSurrogate(text[nextIndex])) {
                            index += 2
                            codePoint = ((codePoint - 55232) shl 10) or (text[nextIndex].code - 56320)
                        } else {
                            index = nextIndex
                            codePoint = 63
                        }
                    } else {
                        index = nextIndex
                    }
                    val written: Int
                    // Byte counts follow UTF-8: one byte below 128, two below 2048, three below
                    // 65536 and four above. For example, é (233) is written as two bytes.
                    if (codePoint >= 0 && codePoint < 128) {
                        buffer.put(resultPosition, codePoint.toByte())
                        written = 1
                    } else if (128 <= codePoint && codePoint < 2048) {
                        buffer.put(resultPosition, ((codePoint shr 6) and 0x1f or 0xc0).toByte())
                        buffer.put(resultPosition + 1, (codePoint and 0x3f or 0x80).toByte())
                        written = 2
                    } else if (2048 <= codePoint && codePoint < 65536) {
                        buffer.put(resultPosition, ((codePoint shr 12) and 0xf or 0xe0).toByte())
                        buffer.put(resultPosition + 1, ((codePoint shr 6) and 0x3f or 0x80).toByte())
                        buffer.put(resultPosition + 2, (codePoint and 0x3f or 0x80).toByte())
                        written = 3
                    } else {
                        // Values outside the four-byte range throw through malformedCodePoint,
                        // which never returns.
                        if (65536 > codePoint || codePoint >= 1114112) {
                            malformedCodePoint(codePoint)
                        }
                        buffer.put(resultPosition, ((codePoint shr 18) and 7 or 0xf0).toByte())
                        buffer.put(resultPosition + 1, ((codePoint shr 12) and 0x3f or 0x80).toByte())
                        buffer.put(resultPosition + 2, ((codePoint shr 6) and 0x3f or 0x80).toByte())
                        buffer.put(resultPosition + 3, (codePoint and 0x3f or 0x80).toByte())
                        written = 4
                    }
                    resultPosition += written
                }
                // The careful tail runs only when the fast loop stopped exactly on fastLimit.
                // There at most three bytes remain, so each character is sized before it is
                // written.
                if (resultPosition == fastLimit) {
                    // Near the end of the buffer: only write characters that fit completely.
                    while (true) {
                        val remaining = resultLimit - resultPosition
                        if (remaining <= 0 || index >= lastCharIndex) {
                            break
                        }
                        val nextIndex = index + 1
                        var codePoint = text[index].code
                        if (!Character.isHighSurrogate(codePoint.toChar())) {
                            index = nextIndex
                        } else if (nextIndex != lastCharIndex && Character.isLowSurrogate(text[nextIndex])) {
                            index += 2
                            codePoint = ((codePoint - 55232) shl 10) or (text[nextIndex].code - 56320)
                        } else {
                            index = nextIndex
                            codePoint = 63
                        }
                        var size = 1
                        if (0 > codePoint || codePoint >= 128) {
                            if (128 <= codePoint && codePoint < 2048) {
                                size = 2
                            } else if (2048 <= codePoint && codePoint < 65536) {
                                size = 3
                            } else {
                                if (65536 > codePoint || codePoint >= 1114112) {
                                    malformedCodePoint(codePoint)
                                }
                                size = 4
                            }
                        }
                        // A character that does not fit is not written. index moves back to its
                        // first char, covering both halves of a pair, so the caller can resume
                        // from there with more room.
                        if (size > remaining) {
                            index = nextIndex - 1
                            break
                        }
                        val written: Int
                        if (codePoint >= 0 && codePoint < 128) {
                            buffer.put(resultPosition, codePoint.toByte())
                            written = 1
                        } else if (128 <= codePoint && codePoint < 2048) {
                            buffer.put(resultPosition, ((codePoint shr 6) and 0x1f or 0xc0).toByte())
                            buffer.put(resultPosition + 1, (codePoint and 0x3f or 0x80).toByte())
                            written = 2
                        } else if (2048 <= codePoint && codePoint < 65536) {
                            buffer.put(resultPosition, ((codePoint shr 12) and 0xf or 0xe0).toByte())
                            buffer.put(resultPosition + 1, ((codePoint shr 6) and 0x3f or 0x80).toByte())
                            buffer.put(resultPosition + 2, (codePoint and 0x3f or 0x80).toByte())
                            written = 3
                        } else {
                            if (65536 > codePoint || codePoint >= 1114112) {
                                malformedCodePoint(codePoint)
                            }
                            buffer.put(resultPosition, ((codePoint shr 18) and 7 or 0xf0).toByte())
                            buffer.put(resultPosition + 1, ((codePoint shr 12) and 0x3f or 0x80).toByte())
                            buffer.put(resultPosition + 2, ((codePoint shr 6) and 0x3f or 0x80).toByte())
                            buffer.put(resultPosition + 3, (codePoint and 0x3f or 0x80).toByte())
                            written = 4
                        }
                        resultPosition += written
                    }
                }
                // Leaving here ends the encoding, and the result reports whatever the fast or
                // careful loop reached.
                break
            }
            // Take text "aé" over range 0 to 2, with dstOffset 0 and dstLimit 10. "a" takes the
            // ASCII path and "é" takes two bytes, so 2 chars and 3 bytes give (2 shl 16) or 3 =
            // 131075.
            return (((index - fromIndex).toShort().toInt() and 0xffff) shl 16) or
                ((resultPosition - dstOffset).toShort().toInt() and 0xffff)
        }

        /**
         * Plain equality.
         */
        @JvmStatic
        fun isSameValue(first: Int, second: Int): Boolean = first == second

        // Escapes bytes like a C string literal; other non-printable bytes become three-digit octal escapes.
        @JvmStatic
        fun escapeBytes(bytes: ByteString): String {
            // Capacity assumes one output char per byte; escapes grow the builder beyond that.
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val value = bytes.a(i).toInt()
                // Quote, apostrophe, backslash and the seven control bytes that have C letter
                // escapes are handled first. Printable ASCII from 32 to 126 is copied as is.
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (value >= 32 && value <= 126) {
                            builder.append(value.toChar())
                        } else {
                            builder.append('\\')
                            // Three octal digits come from bits 6-7, 3-5 and 0-2, each offset to a
                            // digit char. Byte 0 gives "\000" and 127 gives "\177".
                            builder.append((((value ushr 6) and 3) + 48).toChar())
                            builder.append((((value ushr 3) and 7) + 48).toChar())
                            builder.append(((value and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        // Bit 0 of defaultsMask means separator was not passed, bit 5 means transform was not passed.
        @JvmStatic
        fun joinListToString(list: List<*>, separator: String?, transform: ((Any?) -> CharSequence)?, defaultsMask: Int): String {
            // Mask bit 0 forces ", " even over a given separator, and bit 5 drops any given
            // transform.
            var actualSeparator = separator
            var actualTransform = transform
            if ((defaultsMask and 1) != 0) {
                actualSeparator = ", "
            }
            if ((defaultsMask and 0x20) != 0) {
                actualTransform = null
            }
            val builder = StringBuilder()
            // The empty appends stand for an empty prefix and postfix, so an empty list returns
            // "".
            builder.append("")
            val size = list.size
            var count = 0
            for (index in 0 until size) {
                val element = list[index]
                // The separator goes before every element after the first, so [1, "a", 'b'] with
                // ", " gives "1, a, b".
                if (++count > 1) {
                    builder.append(actualSeparator)
                }
                // A transform takes every element. Without one, null and CharSequence elements are
                // appended as char sequences, with null appearing as "null"; a Char is appended as
                // a char, and anything else via toString.
                if (actualTransform != null) {
                    builder.append(actualTransform(element))
                } else if (element == null || element is CharSequence) {
                    builder.append(element as CharSequence?)
                } else if (element is Char) {
                    builder.append(element)
                } else {
                    builder.append(element.toString())
                }
            }
            builder.append("")
            return builder.toString()
        }

        /**
         * Checks run in order and the first match wins. An AndroidScopeAware or ScopeAware
         * component gives its own scope, and a KoinAware one gives the root scope of its Koin
         * instance. Anything else gets the root scope of the global Koin context.
         */
        @JvmStatic
        fun getKoinScope(callbacks: ComponentCallbacks): Scope =
            when (callbacks) {
                is AndroidScopeAware -> callbacks.scope
                is ScopeAware -> callbacks.scope
                is KoinAware -> callbacks.getKoin().scopeRegistry.rootScope
                else -> {
                    // Without a started global Koin instance, this throws IllegalStateException
                    // instead of returning null.
                    val koin = GlobalKoinContext.koin
                        ?: throw IllegalStateException("KoinApplication has not been started")
                    koin.scopeRegistry.rootScope
                }
            }

        /**
         * An empty Optional gives null, and a present one gives its value.
         */
        @JvmStatic
        fun getOrNull(optional: Optional<*>): Any? =
            if (optional.isPresent) optional.get() else null

        /**
         * Only these three types and their subclasses count; any other failure returns false.
         */
        @JvmStatic
        fun isNetworkError(e: Throwable): Boolean =
            e is UnknownHostException || e is SocketTimeoutException || e is ConnectException

        @JvmStatic
        fun trackUnlessEditing(
            tracker: AnalyticsEventTracker,
            flow: CreateSoltaRaType,
            screenId: String,
            eventName: String?,
            params: Map<String, Any?>?,
        ) {
            // Events in the Edit flow are dropped. Every other flow forwards screenId, eventName
            // and params unchanged, nulls included.
            if (flow !is CreateSoltaRaType.Edit) {
                tracker.trackEvent(screenId, eventName, params)
            }
        }

        /**
         * Declared as Nothing so the encoder's branches can call it in place of a value. The
         * message is built by MessageBuilder from the code point and the two text fragments.
         */
        @JvmStatic
        fun malformedCodePoint(codePoint: Int): Nothing {
            throw IllegalArgumentException(MessageBuilder.build(codePoint, "Malformed code-point ", " found"))
        }

        @JvmStatic
        fun setAlphaFraction(paint: TextPaint, alpha: Float) {
            // NaN leaves the paint's alpha untouched.
            if (!alpha.isNaN()) {
                var value = alpha
                if (value < 0.0f) {
                    value = 0.0f
                }
                // The value is clamped to 0..1, then scaled to 0..255 and rounded. 0.5 gives 128,
                // 1.7 gives 255 and -0.2 gives 0.
                paint.alpha = Math.round((if (value > 1.0f) 1.0f else value) * 255)
            }
        }
    }

    // Ignores subscriptionCount and emits a single START, so sharing begins at once and is never
    // told to stop.
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        flowOf(SharingCommand.START)

    // Keeps the first and the last 512 frames of overly long stack traces.
    override fun transform(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // A trace of 1024 frames or fewer comes back as the same array.
        return if (stackTrace.size <= 1024) {
            stackTrace
        } else {
            // A trace of 2000 frames keeps indices 0 to 511 and 1488 to 1999 in order, dropping
            // the middle. The two copies fill every slot, so the cast array holds no nulls.
            val elements = arrayOfNulls<StackTraceElement>(1024)
            System.arraycopy(stackTrace, 0, elements, 0, 512)
            System.arraycopy(stackTrace, stackTrace.size - 512, elements, 512, 512)
            @Suppress("UNCHECKED_CAST")
            elements as Array<StackTraceElement>
        }
    }

    // The bundle is ignored. The only effect is a debug line when the FirebaseCrashlytics tag is
    // loggable at level 3, which is Log.DEBUG.
    override fun logEvent(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    // Only kind 26 has a custom name; every other kind uses the default Object string.
    override fun toString(): String = when (this.kind) {
        26 -> "SharingStarted.Eagerly"
        else -> super.toString()
    }
}
