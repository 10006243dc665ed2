/*
 * Implements three flow collectors selected by type. Type 1 stores the first value in a Ref and
 * aborts the flow, so collection stops after one element. Type 0 treats the value as an id and
 * writes it, or its salted SHA-256 hex, to the NetworkConfig's clickstreamId and to the state's
 * DeviceIdHolder. Other types pass the value to the subscriber and suspend once the counter
 * reached through b_2.g drops to zero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.clickstream2

import app.device.DeviceIdHolder
import app.text.StringUtils
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.r_2
import kotlinx.coroutines.reactive.b_2
import kotlinx.coroutines.suspendCancellableCoroutine

class TokenFlowCollector(val target: Any?, val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            1 -> {
                val result = target as Ref.ObjectRef<Any?>
                result.element = value
                throw AbortFlowException(this)
            }
            0 -> {
                val s = value as String
                val blank = StringUtils.isNullOrEmpty(s)
                val cfg = target as NetworkConfig
                // When StringUtils reports the id as null or empty, it is stored as is, with no
                // hashing.
                if (blank) {
                    cfg.clickstreamId = s
                    (cfg.state.secondary as DeviceIdHolder?)?.cachedDeviceId = s
                } else if (!StringUtils.isNullOrEmpty(s)) {
                    // a non-blank id is replaced by the SHA-256 hex of the salted value
                    val salted = s + "clickstream"
                    val digest = MessageDigest.getInstance("SHA256")
                    val bytes = digest.digest(salted.toByteArray(StandardCharsets.UTF_8))
                    val hex = bytes.joinToString("") { "%02x".format(it) }
                    // Each byte becomes two lowercase hex digits, which gives 64 characters. An
                    // unchanged hash returns early, so repeating the same id skips both writes.
                    if (cfg.clickstreamId == hex) return
                    cfg.clickstreamId = hex
                    (cfg.state.secondary as DeviceIdHolder?)?.cachedDeviceId = hex
                }
            }
            else -> {
                val subscriber = target as b_2<Any?>
                subscriber.f.h(value)
                // At zero or below, emit suspends after storing its continuation through b_2.h.
                // Otherwise it calls r_2.d with subscriber.d and returns without suspending.
                if (b_2.g.decrementAndGet(subscriber) <= 0L) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        b_2.h.set(subscriber, continuation)
                    }
                } else {
                    r_2.d(subscriber.d)
                }
            }
        }
    }
}
