/*
 * Carries the login, the list of sent logins and the pause before the next attempt as a Parcelable
 * value, with equality and hashing over all three fields. writeToParcel lays the fields out as the
 * login, a presence flag, an optional counted list and then the pause. EnterCodeDataCreator reads
 * them back in that same order, so the writer and the reader must change together.
 */
package ru.melrivel.app2.shared.auth.domain.entity

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.features.auth.domain.entity.login.SentLoginEntity

class EnterCodeData(
    val pauseUntilNextAttempt: Int,
    val login: String,
    val sentLogins: List<SentLoginEntity>?
) : Parcelable {

    /**
     * For two sent logins the parcel holds login, 1, 2, the first entry, the second entry and the
     * pause; for a null list it holds login, 0 and the pause.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(login)
            sentLogins?.apply {
                writeInt(1)
                writeInt(sentLogins.size)
                for (sentLogin in sentLogins) {
                    writeParcelable(sentLogin, flags)
                }
            } ?: run {
                writeInt(0)
            }
            writeInt(pauseUntilNextAttempt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "EnterCodeData(" +
                "login=$login, " +
                "sentLogins=$sentLogins, " +
                "pauseUntilNextAttempt=$pauseUntilNextAttempt" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnterCodeData) return false
        if (login != other.login) return false
        if (sentLogins != other.sentLogins) return false
        if (pauseUntilNextAttempt != other.pauseUntilNextAttempt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = login.hashCode()
        result = 31 * result + (sentLogins?.hashCode() ?: 0)
        result = 31 * result + pauseUntilNextAttempt.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterCodeData> = EnterCodeDataCreator()
    }

    class EnterCodeDataCreator : Parcelable.Creator<EnterCodeData> {
        override fun createFromParcel(parcel: Parcel): EnterCodeData {
            return parcel.run {
                val login = readString()!!
                // Any non-zero flag counts as present, and an empty list comes back as an empty
                // list, not null.
                val sentLogins = when (readInt()) {
                    0 -> null
                    else -> {
                        val size = readInt()
                        ArrayList<SentLoginEntity>(size).apply {
                            repeat(size) {
                                add(readParcelable(EnterCodeData::class.java.classLoader)!!)
                            }
                        }
                    }
                }
                // The pause is read last, after the list, even though it is the first constructor
                // argument.
                EnterCodeData(readInt(), login, sentLogins)
            }
        }

        override fun newArray(size: Int): Array<EnterCodeData?> {
            return arrayOfNulls(size)
        }
    }
}
