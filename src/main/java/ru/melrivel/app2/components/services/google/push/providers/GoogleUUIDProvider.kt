/*
 * Supplies the Firebase instance ID as the UUIDProvider value, reading it from FirebaseInstanceId
 * again on each invoke call.
 */
package ru.melrivel.app2.components.services.google.push.providers

import com.google.firebase.iid.FirebaseInstanceId
import ru.melrivel.app2.components.services.providers.UUIDProvider

class GoogleUUIDProvider : UUIDProvider {

    override fun invoke(): String {
        return FirebaseInstanceId.getInstance().id
    }
}
