/*
 * Implements many unrelated callback and factory interfaces in one class whose only state is kind,
 * which only apply and fromBundle consult. Most overrides forward their argument to a single call.
 * The substantial ones are c, which turns a serialized XChaCha20-Poly1305 key into a key object,
 * and subscribe, which obtains the messaging token task and attaches one emitter-backed forwarder
 * to it. The companion object holds string, hash and compose helpers that can be called as
 * statics.
 */
package app.dispatch

import android.os.Bundle
import android.util.JsonReader
import android.view.ViewGroup

import androidx.compose.foundation.layout.m_2

import appcommon.AppInstance
import appcommon.ComposeText

import collectionutil.MapFactory

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.internal.s_2
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.internal.AssertionErrorHandler
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout
import com.yandex.mobile.ads.impl.ap1
import com.yandex.mobile.ads.impl.dq_2
import com.yandex.mobile.ads.impl.e03
import com.yandex.mobile.ads.impl.eq
import com.yandex.mobile.ads.impl.hg1
import com.yandex.mobile.ads.impl.ix_2
import com.yandex.mobile.ads.impl.je1
import com.yandex.mobile.ads.impl.jl2
import com.yandex.mobile.ads.impl.ll2
import com.yandex.mobile.ads.impl.qt0
import com.yandex.mobile.ads.impl.qv0
import com.yandex.mobile.ads.impl.ug0
import com.yandex.mobile.ads.impl.we1
import com.yandex.mobile.ads.impl.wt_2
import com.yandex.mobile.ads.impl.xe1
import com.yandex.mobile.ads.impl.y72
import com.yandex.mobile.ads.impl.y91

import components.Container
import components.InstanceFactory

import functions.MapFunction

import io.sentry.Session
import io.sentry.X0_2

import keyproto.XChaChaKeyProto

import keys.ParsedKey

import layouts.Spacers

import java.security.GeneralSecurityException
import java.util.Optional

import kotlin.Pair

import reactive.ItemEmitter
import reactive.ItemSource

import reportjson.ReportJson

import secretaccess.SecretAccess

import secretbytes.KeyMaterial

import taskbridge.TaskEmitterListener

import tasks.TaskSource

import xchacha.XChaChaKey
import xchacha.XChaChaParameters

/** Shared callback holder; [kind] selects the body of multi-purpose callbacks. */
class SalariesCacheKey : qt0, dq_2, ix_2, ug0, wt_2, we1, y91, ReportJson.Parser, ItemSource, HeightCalculatorFactory,
    MapFunction, AssertionErrorHandler, InstanceFactory, PurchasesUpdatedListener, X0_2.b_2,
    com.google.crypto.tink.internal.b_2.a_2, ValueValidator<Long> {
    @JvmField val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun a(value: Any?): Int = xe1.a(value as je1)

    override fun accept(value: Any?) {
        ll2.a(value as jl2)
    }

    /**
     * Kind 0 maps through ap1.a, kind 14 gives an empty Optional, kind 26 gives an empty list, and
     * any other kind gives an Optional holding an empty string.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> ap1.a(value as e03)
        14 -> Optional.empty<Any>()
        26 -> emptyList<Any?>()
        else -> Optional.of(String())
    }

    @Throws(GeneralSecurityException::class)
    override fun c(serialization: s_2): ParsedKey {
        val access = SecretAccess.TOKEN
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
        }
        try {
            // A malformed proto raises InvalidProtocolBufferException, which is rethrown below as
            // GeneralSecurityException without its cause.
            val proto = XChaChaKeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.m_2.a())
            if (proto.version() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val prefixType: OutputPrefixType = serialization.e
            // Maps the prefix type by ordinal: 1 gives TINK, 2 and 4 both give CRUNCHY, 3 gives
            // NO_PREFIX; 0 or any higher ordinal throws.
            val variant = when (prefixType.ordinal) {
                1 -> XChaChaParameters.Variant.TINK
                2 -> XChaChaParameters.Variant.CRUNCHY
                3 -> XChaChaParameters.Variant.NO_PREFIX
                4 -> XChaChaParameters.Variant.CRUNCHY
                else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.q())
            }
            // The key bytes are copied under the SecretAccess token and combined with the variant
            // and serialization.f.
            return XChaChaKey.create(variant, KeyMaterial.copyFrom(proto.keyValue().t(), access), serialization.f)
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
        }
    }

    /**
     * Gets the FirebaseMessaging instance under the class lock. It uses bridge.tokenTask() when b
     * is set; otherwise it runs a TaskAction of kind 3 through h.execute and uses the task of the
     * paired TaskSource.
     */
    override fun subscribe(emitter: ItemEmitter) {
        val instance = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(AppInstance.getDefault())
        }
        val bridge = instance.b
        val task: Task<*>
        if (bridge != null) {
            task = bridge.tokenTask()
        } else {
            val source = TaskSource<Any?>()
            val action = TaskAction(3, instance, source)
            instance.h.execute(action)
            task = source.task
        }
        // The same forwarder is attached through g, e and c, so the emitter is tied to the task by
        // each of them.
        val forwarder = TaskEmitterListener<Any?>(emitter)
        task.g(forwarder)
        task.e(forwarder)
        // Any throwable from c is swallowed, so subscribe returns normally even if that last
        // attachment fails.
        try {
            task.c(forwarder)
        } catch (e: Throwable) {
        }
    }

    override fun parse(reader: JsonReader): Any? {
        return ReportJson.read(reader)
    }

    /**
     * Kind 1 parses the bundle with hg1.a; every other kind uses qv0.b.
     */
    override fun fromBundle(bundle: Bundle): eq = when (kind) {
        1 -> hg1.a(bundle)
        else -> qv0.b(bundle)
    }

    override fun create(container: Container): Any? {
        return FirebaseMessagingRegistrar.a(container)
    }

    override fun getCardHeightCalculator(
        group: ViewGroup,
        measureTabHeight: HeightCalculatorFactory.MeasureTabHeightFn,
        tabCount: HeightCalculatorFactory.GetTabCountFn,
    ): ViewPagerFixedSizeLayout.HeightCalculator {
        // Returns a new calculator on each call, built from the given group and callbacks.
        return DynamicCardHeightCalculator(group, measureTabHeight, tabCount)
    }

    override fun invoke(value: Any?) {
        (value as y72).onRenderedFirstFrame()
    }

    /**
     * Accepts zero and positive values; for example, 0 passes and -1 fails.
     */
    override fun isValid(value: Long): Boolean {
        return value >= 0L
    }

    override fun onPurchasesUpdated(result: BillingResult, list: List<Purchase>?) {
        com.my.tracker.obfuscated.m0_2.e(result, list)
    }

    override fun release() {
        ug0.`_lambda$static$0`()
    }

    /**
     * The session is ignored.
     */
    override fun a(session: Session) {
    }

    companion object {
        @JvmStatic
        fun hashCombine(seed: Float, seed2: Int, set: Int): Int {
            return (seed.hashCode() + seed2) * set
        }

        @JvmStatic
        fun listItemAt(evaluable: Evaluable, evaluableMessage: String, list: List<*>, listMessage: String, index: Int): Any? {
            return list[index]
        }

        @JvmStatic
        fun concatInts(first: Int, prefix: String, middle: String, suffix: String, second: Int): String {
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
        }

        @JvmStatic
        fun renderWithPadding(
            modifier: androidx.compose.ui.c_2.a_2,
            padding: Float,
            composer: androidx.compose.runtime.c_2,
            resId: Int,
            textComposer: androidx.compose.runtime.c_2,
        ): String {
            // Emits a spacer with m_2.b(modifier, padding) on the first composer, then returns the
            // string for resId through the second composer.
            Spacers.spacer(composer, m_2.b(modifier, padding))
            return ComposeText.stringRes(resId, textComposer)
        }

        @JvmStatic
        fun appendClass(type: Class<*>, prefix: String): String {
            // Appends the Class through its toString, so "Err: " with String gives "Err: class
            // java.lang.String" rather than the bare name.
            return StringBuilder(prefix).append(type).toString()
        }

        @JvmStatic
        fun classNameMessage(type: Class<*>, builder: StringBuilder, suffix: String): String {
            // Mutates the caller's builder and returns its whole contents, including anything it
            // held before.
            builder.append(type.name)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun concatIntsBuilder(first: Int, prefix: String, middle: String, suffix: String, second: Int): StringBuilder {
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
        }

        @JvmStatic
        fun singletonMap(key: String, value: String): Map<*, *> {
            // Returns a one-entry map built by MapFactory.of.
            return MapFactory.of(Pair(key, value))
        }

        @JvmStatic
        fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: String) {
            // Same as classNameMessage but returns nothing; the caller reads the builder.
            builder.append(type.name)
            builder.append(suffix)
        }
    }
}
