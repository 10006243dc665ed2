/*
 * User name and default email as Gson fills them from first_name, last_name and default_email.
 * Private setters stop outside changes, and equality and hashing use all three fields.
 */
package app.yandex

import com.google.gson.annotations.SerializedName

class YandexUserData {
    @SerializedName(value = "first_name")
    lateinit var firstName: String
        private set
    @SerializedName(value = "last_name")
    lateinit var lastName: String
        private set
    @SerializedName(value = "default_email")
    lateinit var defaultEmail: String
        private set

    /**
     * All three fields are lateinit, so equals, hashCode and toString throw if any field was left
     * unset, for example when its key was missing from the JSON.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YandexUserData) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (defaultEmail != other.defaultEmail) return false
        return true
    }

    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + defaultEmail.hashCode()
        return result
    }

    override fun toString(): String {
        return "YandexUserData(firstName=$firstName, lastName=$lastName, defaultEmail=$defaultEmail)"
    }
}
