package ru.melrivel.app2.shared.galvenor.data

import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.managers.SharedPreferencesManager
import cloud.galvenor.mobile_sdk.repository.GalvenorPreferences
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Emits the Galvenor device UUID once and writes the pending request id into uuidRef, so a disposal
 * action can find and drop the waiting callback.
 */
class GalvenorUuidProvider(private val uuidRef: Ref.ObjectRef<String?>) :
    SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        val onDeviceUuid: (String) -> Unit = { deviceUUID -> emitter.onSuccess(deviceUUID) }
        val requestId = UUID.randomUUID().toString()
        // The UUID is delivered at once when the SDK is already set up, otherwise the callback waits under requestId
        if (SharedPreferencesManager.a != null && !GalvenorPreferences.g()) {
            onDeviceUuid(GalvenorPreferences.a())
        } else {
            Galvenor.f[requestId] = onDeviceUuid
        }
        // Written on both paths, even when the UUID was emitted at once.
        uuidRef.element = requestId
    }
}
