/*
 * Lets a diploma, made of a numeric id and its certificate, pass through an Android Parcel.
 * writeToParcel writes the id and then the certificate, and createFromParcel must read them back
 * in that same order.
 */
package ru.melrivel.app2.features.resume.create.domain.entity.file

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.resume.Certificate

data class ResumeDiploma(
    val id: Int,
    val certificate: Certificate,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeParcelable(certificate, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResumeDiploma> {
        override fun createFromParcel(parcel: Parcel): ResumeDiploma {
            return ResumeDiploma(
                parcel.readInt(),
                parcel.readParcelable<Certificate>(ResumeDiploma::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ResumeDiploma?> {
            return arrayOfNulls(size)
        }
    }
}
