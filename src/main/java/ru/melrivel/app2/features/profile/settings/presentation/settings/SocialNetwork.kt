/*
 * Pairs a social login type with whether it is linked, and makes the pair Parcelable by hand.
 */
package ru.melrivel.app2.features.profile.settings.presentation.settings

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType

data class SocialNetwork(
    val type: SocialLoginType,
    val linked: Boolean,
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. The type travels as its enum name,
     * so a null or unknown name throws here.
     */
    constructor(parcel: Parcel) : this(SocialLoginType.valueOf(parcel.readString()!!), parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(if (linked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SocialNetwork> {
        override fun createFromParcel(parcel: Parcel): SocialNetwork = SocialNetwork(parcel)
        override fun newArray(size: Int): Array<SocialNetwork?> = arrayOfNulls(size)
    }
}
