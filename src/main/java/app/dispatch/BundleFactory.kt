/*
 * Adapts many unrelated callback interfaces onto one class. The constructor value `kind` picks the
 * branch only in apply and fromBundle, and every other override has one fixed behaviour. An
 * instance holds no state besides `kind`, so its methods need no setup and can be called in any
 * order. The companion holds static helpers that work without an instance. The heavier work here
 * is turning a serialized ChaCha20-Poly1305 key into a key object, reading a build-id record from
 * JSON, resolving the application label and applying the sRGB curve.
 */
package app.dispatch

import android.content.Context
import android.os.Bundle
import android.telephony.SubscriptionManager
import android.util.JsonReader
import android.widget.ProgressBar
import androidx.compose.foundation.text.selection.`c_2$a_2$b`
import com.google.crypto.tink.internal.s_2
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.m_2
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.mobile.ads.common.InitializationListener
import com.yandex.mobile.ads.impl.a6_2
import com.yandex.mobile.ads.impl.ak0
import com.yandex.mobile.ads.impl.bm0
import com.yandex.mobile.ads.impl.dq_2
import com.yandex.mobile.ads.impl.eq
import com.yandex.mobile.ads.impl.p13
import com.yandex.mobile.ads.impl.sf1
import com.yandex.mobile.ads.impl.ve_2
import com.yandex.mobile.ads.impl.wf1
import com.yandex.mobile.ads.impl.wl0
import com.yandex.mobile.ads.impl.y72
import com.yandex.mobile.ads.impl.y91
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.Do_2
import io.appmetrica.analytics.impl.Fo_2
import io.appmetrica.analytics.impl.xl_2
import java.io.IOException
import java.security.GeneralSecurityException
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import ru.melrivel.app2.components.network.apimodel.v4.responses.response.ApiV4ResponsesResponse
import ru.melrivel.app2.shared.scenarios.ResponseScreenType
import access.KeyAccess
import callbacks.TwoArgCallback
import chacha.ChaChaParams
import chacha.ChaChaSecretKey
import colorspace.DoubleTransfer
import components.ServiceContainer
import components.ServiceFactory
import crashreport.BuildIdEntry
import di.DefinitionModule
import entities.ApiEntity
import errorcheck.ErrorChecks
import errorparse.ThrowableErrors
import keys.BaseKey
import reportjson.ReportJson
import secret.SecretByteArray
import strings.Concat
import support.SharedHandler
import textinput.FilteredText
import textinput.OffsetMappings
import textinput.TextFilter
import tinkproto.ChaChaKeyProto

// One class serving many callbacks; `kind` selects the behaviour where an interface is shared.
class BundleFactory(val kind: Int) : dq_2<eq>, y91<Any?>, bm0, SharedHandler, TextFilter, InitializationListener,
  ServiceFactory<Any?>, DoubleTransfer, ReportJson.RecordParser<Any?>,
  androidx.compose.foundation.text.selection.c_2, Fo_2, FunctionWithThrowable<Any?, Any?>,
  io.sentry.android.core.util.a_2.a_3<Any?>, com.google.crypto.tink.internal.b_2.a_2, ValueValidator<Any?> {

  companion object {
    /**
     * Adds the seed to the string's hash before multiplying, and Int overflow wraps. For "a" (hash
     * 97), seed 1 and factor 31, the result is 98 * 31 = 3038.
     */
    @JvmStatic
    fun combineHash(seed: Int, factor: Int, text: String): Int =
      (text.hashCode() + seed) * factor

    @JvmStatic
    fun bundle(key: String?, value: String?): Bundle {
      val bundle = Bundle()
      bundle.putString(key, value)
      return bundle
    }

    /**
     * bundleName and valueName are only the names reported when bundle or value is null. Once both
     * checks pass, the result is whatever the bundle maps to key, and value itself is never read.
     */
    @JvmStatic
    fun getBundleValue(
      bundle: Bundle?,
      bundleName: String?,
      value: String?,
      valueName: String?,
      key: String?
    ): Any? {
      Intrinsics.checkNotNullParameter(bundle, bundleName)
      Intrinsics.checkNotNullParameter(value, valueName)
      return bundle!!.get(key)
    }

    /**
     * Uses a string template, so a null b or c appears as the text "null": ("x", null, "y") gives
     * "xnully".
     */
    @JvmStatic
    fun concat3(a: String, b: String?, c: String?) = "$a$b$c"

    /**
     * The factory is registered with the module through indexFactory before it is returned, so the
     * caller always receives an already indexed instance.
     */
    @JvmStatic
    fun <T> createSingleInstance(definition: BeanDefinition<T>, module: DefinitionModule): SingleInstanceFactory<T> {
      val factory = SingleInstanceFactory(definition)
      module.indexFactory(factory)
      return factory
    }

    @JvmStatic
    fun emitKeyed(key: Int, composer: androidx.compose.runtime.c_2, groupKey: Int, content: TwoArgCallback) {
      composer.q(key)
      composer.D(groupKey, content)
    }

    /**
     * Throws if bar is null, with expressionName in the message, or if desiredFlag is null;
     * otherwise it returns desiredFlag unchanged.
     */
    @JvmStatic
    fun checkBarFlag(
      bar: ProgressBar?,
      expressionName: String?,
      desiredFlag: Boolean?
    ): Boolean {
      Intrinsics.checkNotNullExpressionValue(bar, expressionName)
      Intrinsics.checkNotNull(desiredFlag)
      return desiredFlag!!
    }
  }

  override fun a(first: JSONObject?, second: JSONObject?): JSONObject? = Do_2.a(first, second)

  // Fallback values for failed requests, chosen by kind.
  override fun apply(input: Any?): Any? = when (kind) {
    // Every branch except kind 22 first casts input to Throwable, so input that is not a Throwable
    // fails with ClassCastException. The branch then returns a fixed value in place of the
    // exception.
    6 -> {
      input as Throwable
      emptyList<Any>()
    }
    14 -> {
      input as Throwable
      // Kind 14 yields an ApiEntity whose first argument is -1 and whose other arguments are all
      // null or false.
      ApiEntity(-1, null, null, null, null, null, false, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null)
    }
    15 -> {
      val throwable = input as Throwable
      // Only the RESPONSE_NOT_EXISTS error code becomes an empty list with 0. Any other error is
      // rethrown unchanged, so callers still see it.
      if (!ErrorChecks.hasCode(ThrowableErrors.extract(throwable), "RESPONSE_NOT_EXISTS")) {
        throw throwable
      }
      ApiV4ResponsesResponse(emptyList(), 0)
    }
    // This is the only branch that takes a SubscriptionManager instead of a Throwable.
    22 -> xl_2.b(input as SubscriptionManager)
    24 -> {
      input as Throwable
      false
    }
    26 -> {
      input as Throwable
      ""
    }
    else -> {
      input as Throwable
      ResponseScreenType.RESPONSE_NO_CV
    }
  }

  override fun b(layout: androidx.compose.foundation.text.selection.h_2): androidx.compose.foundation.text.selection.b_2 =
    androidx.compose.foundation.text.selection.d_2.a(layout, `c_2$a_2$b`.a)

  @Throws(GeneralSecurityException::class)
  override fun c(serialization: s_2): BaseKey {
    val access = KeyAccess.instance
    // A wrong type URL raises IllegalArgumentException, not GeneralSecurityException. The check
    // runs before any proto bytes are parsed, then come the parse, the version check and the
    // prefix check, and the first failure decides the exception.
    if (serialization.a != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
      throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters")
    }
    try {
      val keyProto = ChaChaKeyProto.parseFrom(serialization.c, m_2.a())
      if (keyProto.version() != 0) {
        throw GeneralSecurityException("Only version 0 keys are accepted")
      }
      val prefixType: OutputPrefixType = serialization.e
      // Maps by enum ordinal: 1 gives TINK, both 2 and 4 give CRUNCHY, and 3 gives NO_PREFIX.
      // Ordinal 0 or anything above 4 fails, with the type's q() text in the message.
      val variant: ChaChaParams.PrefixVariant = when (prefixType.ordinal) {
        1 -> ChaChaParams.PrefixVariant.TINK
        2 -> ChaChaParams.PrefixVariant.CRUNCHY
        3 -> ChaChaParams.PrefixVariant.NO_PREFIX
        4 -> ChaChaParams.PrefixVariant.CRUNCHY
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.q())
      }
      // The key bytes are copied through SecretByteArray.copyOf with the KeyAccess token, and
      // serialization.f is passed through as is.
      return ChaChaSecretKey.create(variant, SecretByteArray.copyOf(keyProto.keyValue().t(), access), serialization.f)
    } catch (e: InvalidProtocolBufferException) {
      // The protobuf exception is replaced rather than chained, so its cause does not appear on
      // the thrown GeneralSecurityException.
      throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
    }
  }

  // Application label; null when it cannot be read.
  override fun d(context: Context): Any? {
    var label: String? = null
    try {
      val applicationInfo = context.applicationInfo
      val labelRes = applicationInfo.labelRes
      // A labelRes of 0 means there is no string resource. The non-localized label is then used
      // when it is set, and otherwise the package manager's label.
      if (labelRes == 0) {
        val nonLocalizedLabel = applicationInfo.nonLocalizedLabel
        label = nonLocalizedLabel?.toString()
          ?: context.packageManager.getApplicationLabel(applicationInfo).toString()
      } else {
        label = context.getString(labelRes)
      }
    } catch (e: Throwable) {
    }
    // Any exception along the way, such as a missing string resource, leaves label null, so
    // callers must handle null.
    return label
  }

  @Throws(IOException::class)
  override fun parse(reader: JsonReader): Any? {
    reader.beginObject()
    var arch: String? = null
    var libraryName: String? = null
    var buildId: String? = null
    // Unknown keys are skipped, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "libraryName" -> {
          libraryName = reader.nextString()
          if (libraryName == null) {
            throw NullPointerException("Null libraryName")
          }
        }
        "arch" -> {
          arch = reader.nextString()
          if (arch == null) {
            throw NullPointerException("Null arch")
          }
        }
        "buildId" -> {
          buildId = reader.nextString()
          if (buildId == null) {
            throw NullPointerException("Null buildId")
          }
        }
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    // Missing fields are collected in the order arch, libraryName, buildId. An object holding only
    // buildId therefore fails with "Missing required properties: arch libraryName".
    var missing = if (arch == null) " arch" else ""
    if (libraryName == null) {
      missing = missing + " libraryName"
    }
    if (buildId == null) {
      missing = Concat.join(missing, " buildId")
    }
    if (missing.isNotEmpty()) {
      throw IllegalStateException("Missing required properties:" + missing)
    }
    return BuildIdEntry(arch, libraryName, buildId)
  }

  /**
   * Kinds 0, 2 and 3 each have their own parser; kind 1 and every other value fall through to
   * wf1.a.
   */
  override fun fromBundle(bundle: Bundle?): eq = when (kind) {
    0 -> a6_2.a(bundle)
    2 -> p13.a(bundle)
    3 -> sf1.a(bundle)
    else -> wf1.a(bundle)
  }

  override fun create(container: ServiceContainer): Any? = FirebaseSessionsRegistrar.f(container)

  override fun invoke(o: Any?) {
    ak0.b(o as y72)
  }

  /**
   * Zero counts as valid and only negative values fail. A value that is not a Long throws
   * ClassCastException.
   */
  override fun isValid(value: Any?): Boolean = (value as Long) >= 0L

  // sRGB encoding curve, mirrored for negative values.
  override fun transfer(d: Double): Double {
    var d1 = if (d < 0.0) -d else d
    val d2: Double
    // Below the threshold the curve is linear: 0.001 / 0.0774 ≈ 0.0129. Above it, 0.5 gives
    // (0.7492 − 0.0521) / 0.9479 ≈ 0.7354. The sign is stripped first and restored by copySign, so
    // -0.5 maps to -0.7354.
    if (d1 >= 0.0031308049535603718) {
      d1 = Math.pow(d1, 0.4166666666666667) - 0.05213270142180095
      d2 = 0.9478672985781991
    } else {
      d2 = 0.07739938080495357
    }
    return Math.copySign(d1 / d2, d)
  }

  override fun a(): Array<wl0> = ve_2.a()

  /**
   * Returns the text unchanged with an identity offset mapping, so cursor positions need no
   * translation.
   */
  override fun filter(text: androidx.compose.ui.text.a_2): FilteredText =
    FilteredText(text, OffsetMappings.Defaults.identity)
}
