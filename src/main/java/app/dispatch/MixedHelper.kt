/*
 * Groups stateless callbacks, validators and parsers in one class whose only state is kind, which
 * selects the behaviour of apply and of the single-value isValid. The most involved method turns a
 * serialized key record into a SivKey. It checks the type URL, the version, the key size and the
 * prefix type in that order and throws on the first check that fails. Companion helpers build
 * strings from a prefix, a value and a suffix.
 */
package app.dispatch

import android.content.Context
import android.os.Bundle
import android.view.View
import ru.melrivel.app2.shared.managers.auth.AuthManager
import app.callback.StringCallback
import app.crypto.AbstractScreenHelper
import app.crypto.access.KeyAccess
import app.crypto.aead.SivKey
import app.crypto.aead.SivParameters
import app.crypto.proto.SivKeyProto
import app.encoding.PayloadTransformer
import app.navigation.deeplink.DataFilterUpdate
import app.insets.InsetsListener
import app.insets.InsetsSnapshot
import messaging.MessagingEventHolder
import app.rx.Mapper
import com.google.crypto.tink.internal.b_2
import com.google.crypto.tink.internal.s_2
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.m_2
import com.google.firebase.messaging.r_2
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.TemplateParsingEnvironment
import com.yandex.mobile.ads.impl.dq_2
import com.yandex.mobile.ads.impl.ua0
import com.yandex.mobile.ads.impl.wa0
import com.yandex.mobile.ads.impl.yv_2
import io.appmetrica.analytics.impl.Co_2
import io.appmetrica.analytics.impl.Fo_2
import io.appmetrica.analytics.impl.H6_2
import io.appmetrica.analytics.impl.n2_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import org.json.JSONObject

class MixedHelper(@JvmField val kind: Int) :
    ua0,
    dq_2,
    StringCallback,
    Mapper,
    InsetsListener,
    TemplateParsingEnvironment.TemplateFactory,
    PayloadTransformer,
    Fo_2,
    H6_2,
    io.sentry.android.core.util.a_2.a_3,
    b_2.a_2,
    ValueValidator<Any>,
    ListValidator<Any> {

    override fun a_6() = wa0.c()

    /**
     * Kind 5 ignores value and returns a new DataFilterUpdate(false, null); kind 10 encodes a
     * MessagingEventHolder to bytes.
     */
    override fun apply(value: Any): Any = when (kind) {
        5 -> DataFilterUpdate(false, null)
        10 -> {
            val encoder = r_2.a
            val byteArrayOutputStream = ByteArrayOutputStream()
            // An IOException is swallowed, so the result holds whatever bytes the encoder wrote
            // before it failed.
            try {
                encoder.encode(value as MessagingEventHolder, byteArrayOutputStream)
            } catch (ignore: IOException) {
            }
            byteArrayOutputStream.toByteArray()
        }
        else -> ""
    }

    override fun c(serialization: s_2): AbstractScreenHelper {
        val access = KeyAccess.instance
        if (serialization.a != "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
        }

        try {
            // Parse errors are rethrown below as GeneralSecurityException. The version must be 0
            // and the key must be 16 or 32 bytes, so a 24-byte key is rejected with
            // InvalidAlgorithmParameterException.
            val aesGcmSivKey = SivKeyProto.parseFrom(serialization.c, m_2.a())
            if (aesGcmSivKey.version != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            } else {
                val size = aesGcmSivKey.keyValue.size()
                val variant = when (size) {
                    16, 32 -> {
                        // Ordinals 2 and 4 both map to CRUNCHY, and ordinal 0 or anything above 4
                        // throws. Example: a 32-byte key with ordinal 3 builds SivParameters(32,
                        // NO_PREFIX).
                        val prefixType = serialization.e
                        // Mapped by the ordinal of the serialized output prefix type
                        when (prefixType.ordinal) {
                            1 -> {
                                SivParameters.Variant.TINK
                            }
                            2 -> {
                                SivParameters.Variant.CRUNCHY
                            }
                            3 -> {
                                SivParameters.Variant.NO_PREFIX
                            }
                            4 -> {
                                SivParameters.Variant.CRUNCHY
                            }
                            else -> {
                                throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.q())
                            }
                        }
                    }
                    else -> {
                        throw InvalidAlgorithmParameterException(
                            String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", size)
                        )
                    }
                }
                val builder = SivKey.Builder()
                builder.parameters = SivParameters(size, variant)
                // The key bytes are copied through AuthManager.copySecretBytes using the KeyAccess
                // instance fetched at the start, and idRequirement comes straight from
                // serialization.f.
                builder.keyBytes = AuthManager.copySecretBytes(aesGcmSivKey.keyValue.t(), access)
                builder.idRequirement = serialization.f
                return builder.build()
            }
        } catch (invalidProtocolBufferException: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing AesGcmSivKey failed")
        }
    }

    /**
     * Any Throwable from the package lookup, including a missing package, gives null instead of
     * propagating.
     */
    override fun d(context: Context): Any? = try {
        context.packageManager.getPackageInfo(context.packageName, BackInvokeHelper.createPackageInfoFlags())
    } catch (ignore: Throwable) {
        null
    }

    /**
     * Returns the insets unchanged and does not touch view.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot) = insets

    override fun fromBundle(bundle: Bundle) = yv_2.a(bundle)

    /**
     * Kinds 16, 19, 20, 22, 24 and 27 accept any Long from 0 up. Kind 17 needs a Double strictly
     * above 0, so 0.0 fails. Kind 18 and unlisted kinds accept 0.0 to 1.0 inclusive. Kind 21 needs
     * a non-empty String, and kind 26 allows 0.0. A value of the wrong type throws
     * ClassCastException.
     */
    override fun isValid(value: Any): Boolean = when (kind) {
        16, 19, 20, 22, 24, 27 -> (value as Long) >= 0
        17 -> (value as Double) > 0
        18 -> (value as Double).let { it >= 0.0 && it <= 1.0 }
        21 -> (value as String).length >= 1
        26 -> (value as Double) >= 0.0
        else -> (value as Double).let { it >= 0.0 && it <= 1.0 }
    }

    override fun a(first: JSONObject, second: JSONObject) = Co_2.a(first, second)

    override fun onResult(message: String) {
    }

    override fun a(error: Throwable) = n2_2.a(error)

    /**
     * Every kind accepts only a non-empty list.
     */
    override fun isValid(list: List<Any>): Boolean = when (kind) {
        23, 25 -> list.size >= 1
        else -> list.size >= 1
    }

    companion object {
        /**
         * A null value is appended as the text null, so prefix ( and suffix ) give (null).
         */
        @JvmStatic
        fun concatWithSeparators(value: Any?, prefix: String, suffix: String) =
            StringBuilder(prefix).append(value).append(suffix).toString()

        /**
         * The list is rendered by its toString, so [1, 2] with prefix a= and suffix ; gives a=[1,
         * 2];.
         */
        @JvmStatic
        fun concatList(prefix: String, suffix: String, list: List<*>) =
            StringBuilder(prefix).append(list).append(suffix).toString()

        /**
         * Changes the caller's builder as well as returning its full text: a builder holding x=
         * with true and ; becomes, and returns, x=true;.
         */
        @JvmStatic
        fun appendBoolean(builder: StringBuilder, value: Boolean, suffix: String): String {
            builder.append(value).append(suffix)
            return builder.toString()
        }

        /**
         * Returns the builder itself so the caller can keep appending to it.
         */
        @JvmStatic
        fun newStringBuilder(first: String, second: String, third: String, fourth: String, fifth: String) =
            StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
    }
}
