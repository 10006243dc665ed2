/*
 * CompositeHandler implements many unrelated library interfaces in one class, and the category
 * fixed at construction decides what some overrides return, while the other overrides ignore it.
 * The companion object holds static helpers for size sums, Parcel reading and writing steps,
 * StringBuilder assembly, null-checked Bundle lookups, assertion failures and Koin module
 * registration. Method c checks a serialized Tink key whose type URL names AES-EAX, rejecting a
 * wrong type URL, a nonzero H() value, a bad key or IV size and an unknown output prefix, and then
 * builds the key object. Method f reads one JSON object into a record and throws if baseAddress,
 * size or name is missing. Apart from category, the methods share no state and need no call order.
 */
package app.dispatch

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.util.JsonReader
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.m_2
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.yandex.div.core.downloader.DivDownloader
import com.yandex.div.core.downloader.DivPatchDownloadCallback
import com.yandex.div.core.images.LoadReference
import com.yandex.div.core.view2.Div2View
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.internal.Assert
import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.storage.database.DatabaseOpenHelperProvider
import com.yandex.mobile.ads.impl.ap1
import com.yandex.mobile.ads.impl.bm0
import com.yandex.mobile.ads.impl.cd_2
import com.yandex.mobile.ads.impl.dq_2
import com.yandex.mobile.ads.impl.ed1
import com.yandex.mobile.ads.impl.eq
import com.yandex.mobile.ads.impl.f22
import com.yandex.mobile.ads.impl.fe2
import com.yandex.mobile.ads.impl.ly_2
import com.yandex.mobile.ads.impl.mv0
import com.yandex.mobile.ads.impl.o03
import com.yandex.mobile.ads.impl.rp2
import com.yandex.mobile.ads.impl.vr0
import com.yandex.mobile.ads.impl.wl0
import K0.v_2
import O7.f0_2
import navargs.NavArgsHelper
import org.koin.core.definition.BeanDefinition
import v2.s_2
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import kotlin.jvm.internal.Intrinsics

class CompositeHandler(@JvmField val category: Int) :
    bm0,
    s_2,
    mv0,
    dq_2,
    ly_2,
    Rb.f_2<Throwable, Boolean>,
    G7.d_2,
    DivDownloader,
    P7.a_2.a_3,
    TextInputLayout.f_2,
    ListValidator<Any?>,
    DatabaseOpenHelperProvider,
    com.google.crypto.tink.internal.b_2.a_2<com.google.crypto.tink.internal.s_2> {

    companion object {
        @JvmStatic
        fun computeTaggedIntSize(value: Int, first: Int, second: Int, third: Int): Int {
            // The three extra sizes are added unchanged to the first term; if it gives 1 and
            // first, second and third are 2, 3 and 4, the result is 10.
            return CodedOutputStream.j0(value) + first + second + third
        }

        @JvmStatic
        fun read(type: Class<*>, parcel: Parcel, list: ArrayList<Any?>, base: Int, step: Int): Int {
            // The type's class loader lets the parcel resolve that Parcelable class; the element,
            // even if null, is appended, and the caller gets base + step back, so base 4 with step
            // 1 returns 5.
            list.add(parcel.readParcelable<Parcelable>(type.classLoader))
            return base + step
        }

        @JvmStatic
        fun getParcelable(bundle: Bundle, value: String, valueName: String, bundleName: String, key: String): Parcelable? {
            // Both null checks throw before the lookup, naming the parameter in the message; the
            // lookup itself returns null when the key is absent.
            Intrinsics.checkNotNullParameter(value, valueName)
            Intrinsics.checkNotNullParameter(bundle, bundleName)
            return bundle.getParcelable(key)
        }

        @JvmStatic
        fun last(evaluable: Evaluable, evaluableName: String, args: List<*>, argsName: String, values: List<*>): Any? {
            // evaluable and args are only null-checked, and the result depends on values alone.
            Intrinsics.checkNotNullParameter(evaluable, evaluableName)
            Intrinsics.checkNotNullParameter(args, argsName)
            return kotlin.collections.e_2.s0(values)
        }

        @JvmStatic
        fun append(value: Int, prefix: String, suffix: String): StringBuilder {
            // For example, append(5, "[", "]") builds "[5]".
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun appendAll(value: Int, prefix: String, first: String, second: String, third: String): StringBuilder {
            return StringBuilder(prefix).append(value).append(first).append(second).append(third)
        }

        @JvmStatic
        fun of(text: String): StringBuilder {
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun concat(first: String?, second: String?): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun iterator(list: List<*>, parcel: Parcel): Iterator<*> {
            // The count is written before the caller gets the iterator, so the caller must then
            // write each element in order for a reader that expects the count first.
            parcel.writeInt(list.size)
            return list.iterator()
        }

        @JvmStatic
        fun appendFormatted(value: Long, suffix: String, builder: StringBuilder) {
            builder.append(v_2.i(value) as Any)
            builder.append(suffix)
        }

        @JvmStatic
        fun fail(prefix: String, value: Long, suffix: String) {
            // The message is prefix, then value, then suffix, all joined into one string.
            Assert.fail(StringBuilder(prefix).append(value).append(suffix).toString())
        }

        @JvmStatic
        fun registerDefinition(definition: BeanDefinition<Any>, module: org.koin.core.module.Module) {
            module.a(mf.a_2(definition))
        }

        @JvmStatic
        fun computeTaggedIntSizeLite(value: Int, first: Int, second: Int, third: Int): Int {
            return com.google.protobuf.CodedOutputStream.H0(value) + first + second + third
        }
    }

    override fun a(): Array<wl0> {
        // Categories 0 and 3 pick their own provider; every other category uses fe2.
        return when (category) {
            0 -> ap1.d()
            3 -> ed1.a()
            else -> fe2.a()
        }
    }

    override fun a(value: String): Any {
        return f22.b(value)
    }

    override fun apply(it: Throwable): Boolean {
        // Every throwable is accepted, whatever its type or message.
        return true
    }

    @Throws(GeneralSecurityException::class)
    override fun c(serialization: com.google.crypto.tink.internal.s_2): Df.a_2 {
        val access = m7.n_2.a
        // A type URL that does not match exactly throws IllegalArgumentException, which escapes
        // the GeneralSecurityException handling used by the later checks.
        if (serialization.a != "type.googleapis.com/google.crypto.tink.AesEaxKey") throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
        try {
            val protoKey =
                w7.i_2.J(serialization.c, m_2.a())
            // Any nonzero value from H() is rejected before the sizes are checked.
            if (protoKey.H() != 0) throw GeneralSecurityException("Only version 0 keys are accepted")
            val defaultVariant = n7.k_2.a_2.d
            val size = protoKey.F().size()
            // The key size is the byte length of F(); for example, a 20-byte key fails here with
            // InvalidAlgorithmParameterException.
            if (size == 16 || size == 24 || size == 32) {
                val ivSize = protoKey.G().E()
                // Only IV sizes of 12 or 16 are accepted; any other size throws
                // GeneralSecurityException.
                if (ivSize == 12 || ivSize == 16) {
                    val prefixType: OutputPrefixType = serialization.e
                    // Ordinal 1 maps to b, 2 and 4 both map to c, 3 maps to d, and ordinal 0 or
                    // any higher ordinal throws.
                    val variant = when (prefixType.ordinal) {
                        1 -> n7.k_2.a_2.b
                        2 -> n7.k_2.a_2.c
                        3 -> defaultVariant
                        4 -> n7.k_2.a_2.c
                        else -> throw GeneralSecurityException(
                            "Unable to parse OutputPrefixType: " + prefixType.q()
                        )
                    }
                    // Besides key size, IV size and variant, the parameters always get the fixed
                    // value 16.
                    val parameters = n7.k_2(size, ivSize, 16, variant)
                    val builder = n7.h_2.a_2()
                    // The builder fields are cleared first, and then the parameters, the key bytes
                    // wrapped with the access token and serialization.f are set before build.
                    builder.b = null
                    builder.c = null
                    builder.a = parameters
                    builder.b = i9.b_2.e(protoKey.F().t(), access)
                    builder.c = serialization.f
                    return builder.a()
                }
                throw GeneralSecurityException(
                    String.format(
                        "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                        Integer.valueOf(ivSize)
                    )
                )
            }
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    Integer.valueOf(size)
                )
            )
        } catch (invalidProtocolBufferException: InvalidProtocolBufferException) {
            // Malformed protobuf bytes also end as GeneralSecurityException, so callers catch one
            // exception type.
            throw GeneralSecurityException("Parsing AesEaxcKey failed")
        }
    }

    override fun downloadPatch(divView: Div2View, url: String, divPatchDownloadCallback: DivPatchDownloadCallback): LoadReference {
        return DivDownloader.a(divView, url, divPatchDownloadCallback)
    }

    override fun e(view: View, insets: v2.V_2): v2.V_2 {
        return cd_2.a(view, insets)
    }

    @Throws(IOException::class)
    override fun f(jsonReader: JsonReader): Any {
        // Fields may come in any order, unknown names are skipped, and a repeated name keeps its
        // last value.
        jsonReader.beginObject()
        var baseAddress: Long? = null
        var size: Long? = null
        var name: String? = null
        var uuid: String? = null
        while (jsonReader.hasNext()) {
            val nextName = jsonReader.nextName()
            when (nextName) {
                "name" -> {
                    name = jsonReader.nextString()
                    if (name == null) {
                        throw NullPointerException("Null name")
                    }
                }

                "size" -> {
                    size = jsonReader.nextLong()
                }

                "uuid" -> {
                    // The uuid field is Base64 with flag 2 (NO_WRAP) and is decoded to bytes
                    // before it becomes a string.
                    val decoded = Base64.decode(jsonReader.nextString(), 2)
                    uuid = String(decoded, f0_2.a)
                }

                "baseAddress" -> {
                    baseAddress = jsonReader.nextLong()
                }

                else -> {
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        // Missing names are collected before the check, so one exception reports all of them; for
        // example, if only size is absent, the message is "Missing required properties: size";
        // uuid is optional.
        var missing = if (baseAddress == null) " baseAddress" else ""
        if (size == null) missing = missing + " size"
        if (name == null) missing = NavArgsHelper.join(missing, " name")
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // uuid may still be null here, while name, baseAddress and size are known to be present.
        return O7.N_2(name, uuid, baseAddress, size)
    }

    override fun fromBundle(bundle: Bundle): eq {
        return when (category) {
            // Category 6 builds its arguments with o03, and every other category uses vr0.
            6 -> o03.a(bundle)
            else -> vr0.a(bundle)
        }
    }

    override fun g(container: G7.p_2): Any {
        return when (category) {
            // Only category 11 uses the container; every other category ignores it and returns the
            // shared UiExecutor instance.
            11 -> FirebaseSessionsRegistrar.c(container)
            else -> UiExecutor.INSTANCE
        }
    }

    override fun isValid(list: List<Any?>): Boolean {
        return JsonParsers.c(list)
    }

    override fun onInitializationCompleted() {
        rp2.a()
    }
}
