/*
 * Holds a diploma as an id paired with a certificate, with equality, hashing and string form all
 * built from both values. It is written to a Parcel as the int id followed by the certificate, and
 * CREATOR reads them back in that same order, so the write and read sides must change together.
 */
package ru.melrivel.app2.shared.resume.domain.models.file

import android.os.Parcel
import android.os.Parcelable
import resumefiles.ResumeFileBase
import ru.melrivel.app2.components.models.resume.Certificate

/**
 * Диплом соискателя.
 */
class ResumeDiploma(
    val diplomaId: Int,
    val certificate: Certificate
) : ResumeFileBase(0), Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResumeDiploma) return false

        if (diplomaId != other.diplomaId) return false
        if (certificate != other.certificate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = diplomaId
        // Uses the usual 31-multiplier combination: for id 2 and a certificate hash of 10, the
        // result is 31 * 2 + 10 = 72.
        result = 31 * result + certificate.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResumeDiploma(id=$diplomaId, certificate=$certificate)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(diplomaId)
        out.writeParcelable(certificate, flags)
    }

    companion object CREATOR : Parcelable.Creator<ResumeDiploma> {

        override fun createFromParcel(parcel: Parcel): ResumeDiploma {
            // Reads the fields in write order; the !! throws if a null certificate was written,
            // because the constructor needs a non-null one.
            return ResumeDiploma(
                diplomaId = parcel.readInt(),
                certificate = parcel.readParcelable(ResumeDiploma::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ResumeDiploma?> {
            return arrayOfNulls(size)
        }
    }
}
