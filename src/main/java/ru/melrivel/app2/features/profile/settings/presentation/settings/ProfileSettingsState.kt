/*
 * Bundles everything the profile settings screen shows into one immutable, parcelable value:
 * personal and contact data, phone and email confirmation, social networks, notification choices,
 * education, experience, certificates, languages and errors. Every property has a default, so the
 * no-argument constructor gives an empty, non-loading state with no errors. Changes are made by
 * building a new instance with the data class copy. Parcelize generates the Parcel code, so each
 * property type must itself be writable to a Parcel.
 */
package ru.melrivel.app2.features.profile.settings.presentation.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.profile.DataCitizenShip
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.Certificate
import ru.melrivel.app2.features.profile.settings.domain.entity.NotificationItemData

/**
 * selectedNotifications is a Set of Int, so selecting the same id twice leaves one entry. Null
 * values in the nullable fields and confirmation states are kept apart from false or empty values,
 * so readers must handle null as its own case.
 */
@Parcelize
data class ProfileSettingsState(

    // Profile's data
    val name: String? = null,
    val surname: String? = null,
    val secondName: String? = null,
    val birthday: Long? = null,
    val phone: String? = null,
    val email: String? = null,
    val gender: DataGender? = null,

    val loading: Boolean = false,

    // Social's states
    val socialNetworks: List<SocialNetwork> = emptyList(),

    // Notifications's states
    val notifications: List<NotificationItemData> = emptyList(),
    val selectedNotifications: Set<Int> = emptySet(),

    // Confirmation's states
    val phoneConfirmationState: ConfirmationState? = null,
    val emailConfirmationState: ConfirmationState? = null,

    //Personal info
    val city: DataRegion? = null,
    val isMarried: Boolean? = null,
    val hasChildren: Boolean? = null,
    val citizenship: DataCitizenShip? = null,

    //Education
    val educationLevel: DataEducationLevel? = null,
    val educations: List<DataEducation> = emptyList(),

    //Experiences
    val experiences: List<DataCvExperience> = emptyList(),

    //Certificates
    val certificates: List<Certificate> = emptyList(),

    //Languages
    val languages: String? = null,

    //Error
    val errors: Map<String, String> = emptyMap(),
    val saveError: Throwable? = null,
    val showConfirmationError: Boolean = false
) : Parcelable
