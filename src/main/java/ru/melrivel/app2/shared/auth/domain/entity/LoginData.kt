/*
 * Holds a login and an optional contact type as a Parcelable value, compared and hashed by both
 * fields. The parcel layout is the login string, then a 0 or 1 flag, then the enum constant's name
 * when the flag is 1. LoginDataCreator reads the same sequence back in the same order.
 */
package ru.melrivel.app2.shared.auth.domain.entity

import android.os.Parcel
import android.os.Parcelable

class LoginData(
    val login: String,
    val loginContactType: LoginContactType?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(login)
            loginContactType?.apply {
                writeInt(1)
                // The enum is stored by name, so renaming a LoginContactType constant stops older
                // parcels from being read back.
                writeString(loginContactType.name)
            } ?: run {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "LoginData(" +
                "login=$login, " +
                "loginContactType=$loginContactType" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginData) return false
        if (login != other.login) return false
        if (loginContactType != other.loginContactType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = login.hashCode()
        result = 31 * result + (loginContactType?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginData> = LoginDataCreator()
    }

    class LoginDataCreator : Parcelable.Creator<LoginData> {
        override fun createFromParcel(parcel: Parcel): LoginData {
            return parcel.run {
                LoginData(
                    readString()!!,
                    when (readInt()) {
                        0 -> null
                        else -> LoginContactType.valueOf(readString()!!)
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<LoginData?> {
            return arrayOfNulls(size)
        }
    }
}
