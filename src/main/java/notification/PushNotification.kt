/*
 * Models one push notification that Gson reads from id, data, timestamp and isRead. Its read state
 * starts false, and only markAsRead changes it, to true. equals and hashCode cover all four
 * fields, so marking a notification read changes its equality and hash, which matters for any
 * hash-based collection holding it.
 */
package notification

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.models.notifications.PushMessageData

class PushNotification constructor(
    @SerializedName("id")
    private val notificationId: Int,
    @SerializedName("data")
    val data: PushMessageData,
    @SerializedName("timestamp")
    val timestamp: Long
) {
    @SerializedName("isRead")
    var isRead: Boolean = false
        private set

    val id: Int
        get() = notificationId

    fun markAsRead() {
        this.isRead = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushNotification) return false

        if (notificationId != other.notificationId) return false
        if (data != other.data) return false
        if (timestamp != other.timestamp) return false
        if (isRead != other.isRead) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the factor 31, in the same order that equals compares them.
        var result = notificationId
        result = 31 * result + data.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + isRead.hashCode()
        return result
    }

    override fun toString(): String {
        return "PushNotification(id=$notificationId, data=$data, timestamp=$timestamp, isRead=$isRead)"
    }
}
