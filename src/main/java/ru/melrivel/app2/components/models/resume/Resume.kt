/*
 * Makes the resume model passable through Android Parcels by writing and reading every field by
 * hand. writeToParcel emits the fields in declaration order, and the CREATOR reads them back in
 * that same order through the constructor's named arguments, so the two sequences must stay
 * aligned field for field. Nullable numbers, booleans, nested parcelables and lists go through the
 * private writeTo overloads, which prefix an int presence marker. Strings rely on Parcel's own
 * null handling, and the two name-based fields write their marker inline. Lists also carry their
 * size, and after the caller has consumed the marker, toGeneric uses that size to rebuild them.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.components.models.operation.DataEmployment
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import ru.melrivel.app2.components.models.operation.DataWorkHours
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.models.profile.DataCitizenShip
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.profile.DataModeratorStatus
import ru.melrivel.app2.components.models.region.DataRegion

/**
 * Every property is nullable and defaults to null, so a resume can be built with any subset of
 * fields; null must survive a parcel round trip as null, which is why each writer records
 * presence.
 */
data class Resume(

    val id: Int? = null,

    val published: Boolean? = null,

    val photo: Image? = null,

    val fullName: String? = null,

    val firstName: String? = null,

    val secondName: String? = null,

    val surname: String? = null,

    val gender: DataGender? = null,

    val position: String? = null,

    val skills: List<ProfessionalSkill>? = null,

    val nativeLanguage: NativeLanguage? = null,

    val languages: List<ForeignLanguage>? = null,

    val driverLicences: List<DriverLicense>? = null,

    val hasPersonalCar: Boolean? = null,

    val certificates: List<Certificate>? = null,

    val portfolios: List<Portfolio>? = null,

    val aboutYourself: String? = null,

    val email: String? = null,

    val phone: String? = null,

    val birthday: String? = null,

    val city: DataRegion? = null,

    val workRegions: WorkRegions? = null,

    val metroStations: List<DataResumeMetroStation>? = null,

    val citizenship: DataCitizenShip? = null,

    val experiences: List<DataCvExperience>? = null,

    val experienceTotal: Int? = null,

    val salaryFrom: Int? = null,

    val operatingSchedule: List<DataOperatingSchedule>? = null,

    val relocation: Relocation? = null,

    val readyToBusinessTrip: Boolean? = null,

    val readyToRelocation: Boolean? = null,

    val educations: List<DataEducation>? = null,

    val isMarried: Boolean? = null,

    val hasChildren: Boolean? = null,

    val visibility: VisibilitySetting? = null,

    val isHiddenSurname: Boolean? = null,

    val isHiddenBirthdate: Boolean? = null,

    val isHiddenPersonal: Boolean? = null,

    val isEnabledAutoresponse: Boolean? = null,

    val isAvailableAutoresponse: Boolean? = null,

    val isHiddenLastWorkplace: Boolean? = null,

    val publishedAt: String? = null,

    val updatedAt: String? = null,

    val specializations: List<ResumeSpecialization>? = null,

    val currencySign: String? = null,

    val moderatorStatus: DataModeratorStatus? = null,

    val workSchedule: List<DataOperatingSchedule>? = null,

    val workHours: List<DataWorkHours>? = null,

    val employments: List<DataEmployment>? = null,

    val educationLevel: DataEducationLevel? = null,

    val isAutoresponseLimited: Boolean? = null,

    val contacts: Contacts? = null

) : Parcelable {

    // Kotlin picks the writeTo overload from each property's static type, so Int?, Boolean?,
    // Parcelable? and List<Parcelable>? fields each get the matching marker layout; adding a field
    // means adding its write here and its read at the same position in createFromParcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        id.writeTo(out, flags)
        published.writeTo(out, flags)
        photo.writeTo(out, flags)
        // Strings get no separate marker because Parcel.writeString already encodes null and
        // readString returns it.
        out.writeString(fullName)
        out.writeString(firstName)
        out.writeString(secondName)
        out.writeString(surname)
        // The value is stored by name, and the reader rebuilds it with DataGender.valueOf, which
        // throws if the string matches no constant.
        if (gender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(gender.name)
        }
        out.writeString(position)
        // A List<ProfessionalSkill> resolves to the List<Parcelable>? overload because Kotlin's
        // List is covariant.
        skills.writeTo(out, flags)
        nativeLanguage.writeTo(out, flags)
        languages.writeTo(out, flags)
        driverLicences.writeTo(out, flags)
        hasPersonalCar.writeTo(out, flags)
        certificates.writeTo(out, flags)
        portfolios.writeTo(out, flags)
        out.writeString(aboutYourself)
        out.writeString(email)
        out.writeString(phone)
        out.writeString(birthday)
        city.writeTo(out, flags)
        workRegions.writeTo(out, flags)
        metroStations.writeTo(out, flags)
        citizenship.writeTo(out, flags)
        experiences.writeTo(out, flags)
        experienceTotal.writeTo(out, flags)
        salaryFrom.writeTo(out, flags)
        // operatingSchedule and workSchedule share an element type, so swapping their order on
        // only one side would still decode without error but would silently exchange their
        // contents.
        operatingSchedule.writeTo(out, flags)
        relocation.writeTo(out, flags)
        readyToBusinessTrip.writeTo(out, flags)
        readyToRelocation.writeTo(out, flags)
        educations.writeTo(out, flags)
        isMarried.writeTo(out, flags)
        hasChildren.writeTo(out, flags)
        visibility.writeTo(out, flags)
        isHiddenSurname.writeTo(out, flags)
        isHiddenBirthdate.writeTo(out, flags)
        isHiddenPersonal.writeTo(out, flags)
        isEnabledAutoresponse.writeTo(out, flags)
        isAvailableAutoresponse.writeTo(out, flags)
        isHiddenLastWorkplace.writeTo(out, flags)
        out.writeString(publishedAt)
        out.writeString(updatedAt)
        specializations.writeTo(out, flags)
        out.writeString(currencySign)
        // Same marker-then-name scheme as gender, read back with DataModeratorStatus.valueOf.
        if (moderatorStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(moderatorStatus.name)
        }
        workSchedule.writeTo(out, flags)
        workHours.writeTo(out, flags)
        employments.writeTo(out, flags)
        educationLevel.writeTo(out, flags)
        isAutoresponseLimited.writeTo(out, flags)
        // contacts is the last value written and must stay the last argument read in
        // createFromParcel.
        contacts.writeTo(out, flags)
    }

    // Returns 0 because no field is written as a file descriptor or other special object.
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Resume> {

            // Kotlin evaluates named arguments in the order they appear at the call site, not the
            // constructor's order, so the text order below is the read order. Reordering the
            // arguments shifts every later read even though the names still match. For published =
            // false the stream holds 1, 0: the first readInt is 1 (present), and the second is 0,
            // which becomes false. Any non-zero value would decode as true.
            override fun createFromParcel(parcel: Parcel): Resume {
                return Resume(
                    id = if (parcel.readInt() == 0) null else parcel.readInt(),
                    published = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    photo = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                    fullName = parcel.readString(),
                    firstName = parcel.readString(),
                    secondName = parcel.readString(),
                    surname = parcel.readString(),
                    gender = if (parcel.readInt() == 0) null else DataGender.valueOf(parcel.readString()!!),
                    position = parcel.readString(),
                    skills = if (parcel.readInt() == 0) null else parcel.toGeneric { parcel ->
                        ProfessionalSkill.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    nativeLanguage = if (parcel.readInt() == 0) null else NativeLanguage.CREATOR.createFromParcel(
                        parcel
                    ),
                    languages = if (parcel.readInt() == 0) null else parcel.toGeneric { parcel ->
                        ForeignLanguage.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    driverLicences = if (parcel.readInt() == 0) null else parcel.toGeneric { parcel ->
                        DriverLicense.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    hasPersonalCar = if (parcel.readInt() == 0) null else parcel.readInt() != 0,

                    certificates = if (parcel.readInt() == 0) null else parcel.toGeneric { parcel ->
                        Certificate.CREATOR.createFromParcel(parcel)
                    },
                    portfolios = if (parcel.readInt() == 0) null else parcel.toGeneric { parcel ->
                        Portfolio.CREATOR.createFromParcel(parcel)
                    },
                    aboutYourself = parcel.readString(),
                    email = parcel.readString(),
                    phone = parcel.readString(),
                    birthday = parcel.readString(),
                    city = if (parcel.readInt() == 0) null else DataRegion.CREATOR.createFromParcel(parcel),
                    workRegions = if (parcel.readInt() == 0) null else WorkRegions.CREATOR.createFromParcel(parcel),
                    metroStations = if (parcel.readInt() == 0) null else parcel.toGeneric { parcel ->
                        DataResumeMetroStation.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    citizenship = if (parcel.readInt() == 0) null else DataCitizenShip.CREATOR.createFromParcel(
                        parcel
                    ),
                    experiences = if (parcel.readInt() == 0) null else parcel.toGeneric { parcel ->
                        DataCvExperience.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    experienceTotal = if (parcel.readInt() == 0) null else parcel.readInt(),
                    salaryFrom = if (parcel.readInt() == 0) null else parcel.readInt(),
                    operatingSchedule = if (parcel.readInt() == 0) null else parcel.toGeneric { parcel ->
                        DataOperatingSchedule.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    relocation = if (parcel.readInt() == 0) null else Relocation.CREATOR.createFromParcel(parcel),
                    readyToBusinessTrip = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    readyToRelocation = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    educations = if (parcel.readInt() == 0) null else parcel.toGeneric { parcel ->
                        DataEducation.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    isMarried = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    hasChildren = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    visibility = if (parcel.readInt() == 0) null else VisibilitySetting.CREATOR.createFromParcel(
                        parcel
                    ),
                    isHiddenSurname = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isHiddenBirthdate = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isHiddenPersonal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isEnabledAutoresponse = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isAvailableAutoresponse = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isHiddenLastWorkplace = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    publishedAt = parcel.readString(),
                    updatedAt = parcel.readString(),
                    specializations = if (parcel.readInt() == 0) null else parcel.toGeneric { parcel ->
                        ResumeSpecialization.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    currencySign = parcel.readString(),
                    moderatorStatus = if (parcel.readInt() == 0) null else DataModeratorStatus.valueOf(
                        parcel.readString()!!
                    ),
                    workSchedule = if (parcel.readInt() == 0) null else parcel.toGeneric { parcel ->
                        DataOperatingSchedule.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    workHours = if (parcel.readInt() == 0) null else parcel.toGeneric { parcel ->
                        DataWorkHours.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    employments = if (parcel.readInt() == 0) null else parcel.toGeneric { parcel ->
                        DataEmployment.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    educationLevel = if (parcel.readInt() == 0) null else DataEducationLevel.CREATOR.createFromParcel(
                        parcel
                    ),
                    isAutoresponseLimited = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    contacts = if (parcel.readInt() == 0) null else Contacts.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            // Supplies the typed array the Parcelable.Creator contract needs, filled with nulls
            // for the caller to populate.
            override fun newArray(size: Int): Array<Resume?> = arrayOfNulls(size)
        }
    }
}

// Writes a presence marker (0 or 1), then the value.
private fun Int?.writeTo(out: Parcel, flags: Int) {
    // A missing value becomes a single 0 with nothing after it, which the reader's "readInt() ==
    // 0" branch maps back to null.
    if (this == null) {
        out.writeInt(0)
    } else {
        out.writeInt(1)
        // For example, id = 42 is written as 1 followed by 42, two ints in total.
        out.writeInt(this)
    }
}

// Writes a presence marker (0 or 1), then the value as 0 or 1.
private fun Boolean?.writeTo(out: Parcel, flags: Int) {
    // A null flag takes one int, a present one takes two, so null, false and true stay
    // distinguishable.
    if (this == null) {
        out.writeInt(0)
    } else {
        out.writeInt(1)
        // The reader turns this into a Boolean with "!= 0".
        out.writeInt(if (this) 1 else 0)
    }
}

// Writes a presence marker (0 or 1), then the nested parcelable.
private fun Parcelable?.writeTo(out: Parcel, flags: Int) {
    // Used for nested models such as photo, city and contacts, and also for Resume fields whose
    // static type is a Parcelable.
    if (this == null) {
        out.writeInt(0)
    } else {
        out.writeInt(1)
        // The nested object writes only its own fields, with no class name, so the reader must
        // call the CREATOR of exactly that type to consume the same bytes.
        writeToParcel(out, flags)
    }
}

// Writes a presence marker (0 or 1), the size, then every element.
private fun List<Parcelable>?.writeTo(out: Parcel, flags: Int) {
    if (this == null) {
        out.writeInt(0)
    } else {
        out.writeInt(1)
        // The size comes right after the marker, so an empty list is written as 1, 0 and is read
        // back as an empty list rather than null.
        out.writeInt(size)
        for (item in this) {
            // Elements carry no per-item marker, so the list type does not allow null elements.
            item.writeToParcel(out, flags)
        }
    }
}

// Reads the size, then that many elements with the given reader.
private inline fun <T> Parcel.toGeneric(read: (Parcel) -> T): List<T> {
    // The caller has already read the presence marker, so the next int here is the element count
    // written by the list writeTo.
    val size = readInt()
    // The count sizes the backing array up front. A negative count makes the ArrayList constructor
    // throw IllegalArgumentException before any element is read.
    val list = ArrayList<T>(size)
    var index = 0
    // The loop stops exactly at size, so a count of 2 calls read twice and leaves the parcel
    // positioned at the next field.
    while (index != size) {
        list.add(read(this))
        index++
    }
    // Returns a fresh mutable ArrayList, exposed to callers only as a read-only List.
    return list
}
