/*
 * Holds the profile settings screen's state as one immutable value, and can save it to and restore
 * it from an Android Parcel. writeToParcel writes the fields in a fixed order and the CREATOR
 * reads them back in exactly that order. If a field is added, removed or reordered, both sides
 * must change together, or every later field is read wrongly. Nullable primitives and nullable
 * inline objects are preceded by a 0/1 presence int. Each collection is written as a count
 * followed by its items.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import android.os.Parcel
import android.os.Parcelable

import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.profile.DataCitizenShip
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.Certificate
import ru.melrivel.app2.ui.screen.profilesettings.fragment.item.NotificationItemData

/**
 * Every property has a default, so ProfileSettingsState() is an empty, non-loading state, and
 * updates are expected to go through copy().
 */
internal data class ProfileSettingsState(
    val name: String? = null,
    val surname: String? = null,
    val secondName: String? = null,
    val birthday: Long? = null,
    val phone: String? = null,
    val email: String? = null,
    val gender: DataGender? = null,
    val loading: Boolean = false,
    val socialNetworks: List<SocialNetwork> = emptyList(),
    val notifications: List<NotificationItemData> = emptyList(),
    val selectedNotifications: Set<Int> = emptySet(),
    val phoneConfirmationState: ConfirmationState? = null,
    val emailConfirmationState: ConfirmationState? = null,
    val city: DataRegion? = null,
    val isMarried: Boolean? = null,
    val hasChildren: Boolean? = null,
    val citizenship: DataCitizenShip? = null,
    val educationLevel: DataEducationLevel? = null,
    val educations: List<DataEducation> = emptyList(),
    val experiences: List<DataCvExperience> = emptyList(),
    val certificates: List<Certificate> = emptyList(),
    val languages: String? = null,
    val errors: Map<String, String> = emptyMap(),
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileSettingsState> = object : Parcelable.Creator<ProfileSettingsState> {
            override fun createFromParcel(parcel: Parcel): ProfileSettingsState {
                // Arguments are positional and follow both the constructor's parameter order and
                // writeToParcel's write order; for example, birthday reads a flag int and reads a
                // long only when that flag is non-zero.
                return ProfileSettingsState(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else DataGender.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    mutableListOf<SocialNetwork>().also { list ->
                        (1..parcel.readInt()).forEach {
                            // The count is read first; a count of 0 gives the empty range 1..0, so
                            // no items are read. Each item is read with SocialNetwork's own
                            // CREATOR, matching the inline writeToParcel at the writer.
                            list.add(SocialNetwork.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<NotificationItemData>().also { list ->
                        (1..parcel.readInt()).forEach {
                            list.add(NotificationItemData.CREATOR.createFromParcel(parcel))
                        }
                    },
                    (1..parcel.readInt()).fold(mutableSetOf<Int>()) { acc, _ ->
                        acc.add(parcel.readInt())
                        // Values come from a Set on the writer side, so re-adding to a set cannot
                        // collapse distinct values.
                        acc
                    },
                    if (parcel.readInt() == 0) null else ConfirmationState.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ConfirmationState.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(ProfileSettingsState::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readParcelable(ProfileSettingsState::class.java.classLoader),
                    parcel.readParcelable(ProfileSettingsState::class.java.classLoader),
                    mutableListOf<DataEducation>().also { list ->
                        (1..parcel.readInt()).forEach {
                            // The !! relies on each element having been written with
                            // writeParcelable from a non-null list.
                            list.add(parcel.readParcelable(ProfileSettingsState::class.java.classLoader)!!)
                        }
                    },
                    mutableListOf<DataCvExperience>().also { list ->
                        (1..parcel.readInt()).forEach {
                            list.add(parcel.readParcelable(ProfileSettingsState::class.java.classLoader)!!)
                        }
                    },
                    mutableListOf<Certificate>().also { list ->
                        (1..parcel.readInt()).forEach {
                            list.add(parcel.readParcelable(ProfileSettingsState::class.java.classLoader)!!)
                        }
                    },
                    parcel.readString(),
                    (1..parcel.readInt()).fold(mutableMapOf<String, String>()) { acc, _ ->
                        acc.put(parcel.readString()!!, parcel.readString()!!)
                        // Keys and values alternate in the parcel (key, value, key, value), and
                        // both come from a Map<String, String>, so neither is null.
                        acc
                    },
                )
            }

            // Creates the typed, null-filled array that the Parcelable.Creator contract asks for.
            override fun newArray(size: Int): Array<ProfileSettingsState?> = arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0
    /**
     * The write order here is the contract that createFromParcel reads against.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(surname)
        parcel.writeString(secondName)
        // Parcel has no nullable long, so a flag is written first: a null birthday writes just 0,
        // and 1700000000000 writes 1 followed by the long.
        if (birthday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(birthday)
        }
        parcel.writeString(phone)
        parcel.writeString(email)
        if (gender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by constant name and restored with valueOf, so renaming a
            // DataGender constant makes older saved state fail to restore.
            parcel.writeString(gender.name)
        }
        // Stored as an int and read back as true for any non-zero value.
        parcel.writeInt(if (loading) 1 else 0)
        // The size goes before the items because the reader uses it as the loop bound.
        parcel.writeInt(socialNetworks.size)
        socialNetworks.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(notifications.size)
        notifications.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(selectedNotifications.size)
        // Ints are written in the set's iteration order; the order does not matter because they
        // are read back into a set.
        selectedNotifications.forEach { parcel.writeInt(it) }
        if (phoneConfirmationState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline without a class name and read back through ConfirmationState.CREATOR,
            // so it always comes back as the type that CREATOR builds.
            phoneConfirmationState.writeToParcel(parcel, flags)
        }
        if (emailConfirmationState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            emailConfirmationState.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class and handles null by itself, so no presence flag is
        // needed; readParcelable restores the value with this class's class loader.
        parcel.writeParcelable(city, flags)
        if (isMarried == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean? takes two ints: null writes 0, false writes 1 then 0, and true writes 1
            // then 1.
            parcel.writeInt(if (isMarried) 1 else 0)
        }
        if (hasChildren == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasChildren) 1 else 0)
        }
        parcel.writeParcelable(citizenship, flags)
        parcel.writeParcelable(educationLevel, flags)
        parcel.writeInt(educations.size)
        // Each element is written with writeParcelable so that readParcelable on the reading side
        // can rebuild it.
        educations.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(experiences.size)
        experiences.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(certificates.size)
        certificates.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(languages)
        parcel.writeInt(errors.size)
        // Key and value are written back to back for each entry, in the map's iteration order.
        errors.forEach { parcel.writeString(it.key); parcel.writeString(it.value) }
    }
}
