/*
 * Holds the profile screen's resume state and parcels it by hand: error and authorization flags,
 * the resume list, app bar state, the chosen user status, and autoresponse info keyed by int.
 * writeToParcel and the CREATOR handle the fields in one fixed order. Each nullable collection is
 * preceded by a 1 or 0 int that says whether it is present. Adding or reordering fields means
 * changing both sides in step.
 */
package ru.melrivel.app2.features.profile.ui.state

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.autoresponse.AutoresponseInfo
import ru.melrivel.app2.features.profile.ui.utils.AppBarStateChangeListener
import ru.melrivel.app2.shared.userstatus.domain.models.UserStatusItemData
import java.util.ArrayList
import java.util.LinkedHashMap

data class ProfileResumesState(
    val loadingError: Boolean = false,
    val isAuthorized: Boolean = false,
    val resumeList: List<ProfileResumeItemType>? = null,
    val appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE,
    val selectedUserStatus: UserStatusItemData? = null,
    val autoresponseInfo: Map<Int, AutoresponseInfo>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileResumesState> =
            object : Parcelable.Creator<ProfileResumesState> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(source: Parcel): ProfileResumesState =
                    ProfileResumesState(
                        loadingError = source.readInt() != 0,
                        isAuthorized = source.readInt() != 0,
                        resumeList = if (source.readInt() != 0) {
                            // The presence flag was 1, so the next int is the element count,
                            // followed by that many parcelables; for example, a two-item list is
                            // read as 1, 2, then two entries.
                            val size = source.readInt()
                            val list = ArrayList<ProfileResumeItemType?>(size)
                            repeat(size) {
                                list.add(source.readParcelable(ProfileResumesState::class.java.classLoader))
                            }
                            list as List<ProfileResumeItemType>
                        } else {
                            null
                        },
                        appBarState = AppBarStateChangeListener.State.valueOf(source.readString()!!),
                        selectedUserStatus = source.readParcelable(ProfileResumesState::class.java.classLoader),
                        autoresponseInfo = if (source.readInt() != 0) {
                            val size = source.readInt()
                            // LinkedHashMap keeps insertion order, so the entries come back in the
                            // same order writeToParcel wrote them.
                            val map = LinkedHashMap<Int, AutoresponseInfo?>(size)
                            repeat(size) {
                                // Each entry is an int key followed by its value parcelable;
                                // Kotlin evaluates the arguments left to right, so the key is read
                                // first, which matches the write order.
                                map.put(source.readInt(), source.readParcelable(ProfileResumesState::class.java.classLoader))
                            }
                            map as Map<Int, AutoresponseInfo>
                        } else {
                            null
                        }
                    )

                override fun newArray(size: Int): Array<ProfileResumesState?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (loadingError) 1 else 0)
        dest.writeInt(if (isAuthorized) 1 else 0)

        // A null list writes a single 0; otherwise the code writes 1, the size, then each item, so
        // an empty list (1, 0) stays distinct from null.
        if (resumeList != null) {
            dest.writeInt(1)
            dest.writeInt(resumeList.size)

            resumeList.forEach {
                dest.writeParcelable(it, flags)
            }
        } else {
            dest.writeInt(0)
        }

        // Stored by enum name and restored with valueOf, so renaming a State constant makes
        // parcels written under the old name fail to restore.
        dest.writeString(appBarState.name)
        // This field has no presence flag: writeParcelable records a null itself, and
        // readParcelable returns null for it.
        dest.writeParcelable(selectedUserStatus, flags)

        if (autoresponseInfo != null) {
            dest.writeInt(1)
            dest.writeInt(autoresponseInfo.size)

            autoresponseInfo.forEach {
                dest.writeInt(it.key)
                dest.writeParcelable(it.value, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }
}
