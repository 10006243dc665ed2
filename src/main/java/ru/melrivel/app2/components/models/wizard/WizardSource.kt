/*
 * Makes a WizardSourceType parcelable by writing only its constant name. CREATOR reads that name
 * back in the same order and turns it into a constant with valueOf.
 */
package ru.melrivel.app2.components.models.wizard

import android.os.Parcel
import android.os.Parcelable

data class WizardSource(
    val type: WizardSourceType
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WizardSource> {
            // This throws if the string read is null or matches no WizardSourceType constant, so
            // the writer and the reader must agree on constant names.
            override fun createFromParcel(parcel: Parcel): WizardSource {
                return WizardSource(
                    type = WizardSourceType.valueOf(
                        parcel.readString()!!
                    )
                )
            }

            override fun newArray(size: Int): Array<WizardSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
