/*
 * Implements several unrelated single-method callbacks in one object: an Rx error fallback, Div
 * value and list validators, a Tink primitive step guarded by a FIPS check, a Tink AES-GCM key
 * parser, and a reader for the app's minimum SDK version. Only apply and the single-value isValid
 * look at type.
 */
package app.mappers

import io.reactivex.functions.Function
import android.content.Context
import com.google.crypto.tink.config.internal.TinkFipsUtil
import com.google.crypto.tink.internal.p_2
import com.google.crypto.tink.internal.s_2
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.m_2
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.serialization.ParsingContext
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import k5.i_2
import kotlin.jvm.internal.Intrinsics
import m7.n_2
import org.json.JSONObject
import ru.melrivel.app2.components.models.resume.Resume
import w7.l_2
import z8.e_2

// Shared implementation of several callbacks; the behaviour is selected by [type].
class TypeSwitchedHandler(@JvmField val type: Int) :
    Function<Throwable, Any>,
    i_2,
    com.google.crypto.tink.internal.b_2.a_2<s7.h_2, t7.b_2>,
    ValueValidator<Any>,
    ListValidator<Any?>,
    p_2.a_2<s_2>,
    e_2.a_2 {

    companion object {
        @JvmStatic
        fun allowPropertyOverride(
            context: ParsingContext,
            contextName: String,
            json: JSONObject,
            jsonName: String
        ): Boolean {
            // The second and fourth arguments are only the names reported for a null context or
            // json; the answer comes from context alone.
            Intrinsics.checkNotNullParameter(context, contextName)
            Intrinsics.checkNotNullParameter(json, jsonName)
            return context.allowPropertyOverride
        }
    }

    // Failures are ignored.
    override fun a(e: Exception) {}

    /**
     * Type 0 turns any error into an empty Resume and every other type into an empty string, so
     * the stream goes on with a default value.
     */
    override fun apply(error: Throwable): Any {
        return when (type) {
            0 -> Resume()
            else -> String()
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun b(key: s7.h_2): t7.b_2 {
        val primitive = t7.b_2()
        // The primitive is built first, but it is returned only if this check passes; otherwise
        // the call fails with GeneralSecurityException.
        if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.a()) {
            throw GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.")
        }
        return primitive
    }

    @Throws(GeneralSecurityException::class)
    override fun c(serialization: s_2): Df.a_2 {
        val secretKeyAccess = n_2.a
        // Any other type URL throws IllegalArgumentException, not GeneralSecurityException.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
        }
        try {
            val protoKey = l_2.H(serialization.c, m_2.a())
            if (protoKey.F() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            var variant = n7.p_2.a_2.d
            val size = protoKey.E().size()
            // For example, a 20-byte key is rejected here; 16, 24 or 32 is passed on as the size
            // in the parameters below.
            if (size != 16 && size != 24 && size != 32) {
                throw InvalidAlgorithmParameterException(
                    String.format(
                        "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                        Integer.valueOf(size)
                    )
                )
            }
            val outputPrefixType = serialization.e
            // Mapped by ordinal: 1 picks b, 2 and 4 both pick c, 3 keeps d, and any other ordinal,
            // 0 included, throws.
            when (outputPrefixType.ordinal) {
                1 -> variant = n7.p_2.a_2.b
                2 -> variant = n7.p_2.a_2.c
                3 -> {}
                4 -> variant = n7.p_2.a_2.c
                else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.q())
            }
            val parameters = n7.p_2(size, 12, 16, variant)
            val builder = n7.m_2.a_2()
            builder.b = null
            builder.c = null
            builder.a = parameters
            // The raw key bytes are wrapped with the secretKeyAccess read at the start.
            builder.b = i9.b_2.e(protoKey.E().t(), secretKeyAccess)
            builder.c = serialization.f
            return builder.a()
        } catch (e: InvalidProtocolBufferException) {
            // Protobuf parse errors leave the method as the GeneralSecurityException it declares.
            throw GeneralSecurityException("Parsing AesGcmKey failed")
        }
    }

    override fun d(context: Context): String {
        val applicationInfo = context.applicationInfo
        // A null applicationInfo gives an empty string; otherwise minSdkVersion is returned as
        // decimal text, so 21 gives "21".
        return if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
    }

    override fun isValid(value: Any): Boolean {
        // Each branch casts value directly, so a value of the wrong boxed type throws
        // ClassCastException instead of returning false.
        return when (type) {
            // These types accept any non-negative Long, so 0 passes.
            5, 6, 8, 10, 11, 12, 14, 15, 16, 18 -> (value as Long) >= 0L
            7, 21 -> {
                val doubleValue = value as Double
                // Inclusive on both ends: 0.0 and 1.0 pass, and 1.2 fails.
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            13, 22 -> (value as Long) > 0L
            else -> {
                val longValue = value as Long
                // All remaining types, 0 included, accept 1 to 100; 0 and 101 fail.
                longValue > 0L && longValue <= 100L
            }
        }
    }

    override fun isValid(list: List<Any?>): Boolean {
        // Any non-empty list passes, whatever its elements.
        return list.size >= 1
    }
}
