/*
 * Implements many interfaces at once. Variant picks the delegate in apply, fromBundle and a, while
 * isValid on a Long gives the same answer for every variant. It also provides a selection builder
 * that reads the layout's stored anchors, a PackageInfo lookup that yields null on failure, and a
 * non-empty list check. The companion holds static string, set and hash helpers that other classes
 * call, for example ResourceFont.hashCode.
 */
package app.text.font

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Bundle
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.fragment.app.Fragment
import app.components.ComponentContainer
import app.components.ComponentRegistrar
import app.dispatch.CallbackDispatcher
import app.functions.Function2
import app.callback.StringCallback
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.yandex.div.histogram.util.Cancelable
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.mobile.ads.impl.b6_2
import com.yandex.mobile.ads.impl.bm0
import com.yandex.mobile.ads.impl.br0
import com.yandex.mobile.ads.impl.d0_2
import com.yandex.mobile.ads.impl.dq_2
import com.yandex.mobile.ads.impl.eq
import com.yandex.mobile.ads.impl.i03
import com.yandex.mobile.ads.impl.se2
import com.yandex.mobile.ads.impl.wl0
import com.yandex.mobile.ads.impl.xc_2
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.on_2
import io.sentry.M_2
import io.sentry.Y0
import java.util.HashSet

// One class serving several callback roles; [variant] selects the behaviour where it differs.
class NavArgsHelper(@JvmField val variant: Int) : dq_2, bm0, StringCallback, ComponentRegistrar, Cancelable,
    androidx.compose.foundation.text.selection.c_2, FunctionWithThrowable<Any?, Any?>,
    io.sentry.android.core.util.a_2.a_3, Y0, Function2, ValueValidator<Any?>, ListValidator<Any?> {

    override fun onMessage(message: String) {
    }

    override fun apply(o: Any?): Any? {
        return when (variant) {
            // Variant 21 expects an Activity and forwards it to on_2.b. Every other variant
            // requires a Throwable and returns a new empty String, so a wrong argument type throws
            // ClassCastException.
            21 -> on_2.b(o as Activity)
            else -> {
                o as Throwable
                String()
            }
        }
    }

    /**
     * Ignores any stored selection and builds one from info.a applied to info's a and b, with
     * crossed true only when the layout reports CROSSED.
     */
    override fun b(layout: androidx.compose.foundation.text.selection.h_2): androidx.compose.foundation.text.selection.b_2 {
        val info = layout.c
        return androidx.compose.foundation.text.selection.b_2(
            info.a(info.a),
            info.a(info.b),
            layout.a() == CrossStatus.CROSSED
        )
    }

    /**
     * Any failure of the lookup, such as an unknown package name, leaves info null, so callers get
     * null instead of an exception.
     */
    override fun d(context: Context): Any? {
        var info: PackageInfo? = null
        try {
            info = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Throwable) {
        }
        return info
    }

    /**
     * Variant 1 parses with b6_2, variant 4 with i03, and any other variant with se2.
     */
    override fun fromBundle(bundle: Bundle): eq {
        return when (variant) {
            1 -> b6_2.a(bundle)
            4 -> i03.a(bundle)
            else -> se2.a(bundle)
        }
    }

    override fun create(container: ComponentContainer): Any? {
        return FirebaseSessionsRegistrar.e(container)
    }

    /**
     * Registers on the scope, through C, a CallbackDispatcher built from that scope and the value
     * 17.
     */
    override fun i(scope: M_2) {
        scope.C(CallbackDispatcher(scope, 17))
    }

    /**
     * The argument must be a Long, and a boxed Int throws ClassCastException. Zero and positives
     * pass in every variant, so 0 passes and -1 fails.
     */
    override fun isValid(o: Any?): Boolean {
        val variant = this.variant
        val value = o as Long
        return when (variant) {
            25 -> value >= 0L
            26 -> value >= 0L
            27 -> value >= 0L
            else -> value >= 0L
        }
    }

    /**
     * Variant 2 returns br0's array, variant 3 d0_2's, and any other variant xc_2's.
     */
    override fun a(): Array<wl0> {
        return when (variant) {
            2 -> br0.a()
            3 -> d0_2.a()
            else -> xc_2.a()
        }
    }

    /**
     * Passes any list with at least one element and fails an empty one.
     */
    override fun isValid(it: List<Any?>): Boolean {
        return it.size >= 1
    }

    companion object {

        /**
         * An Int hashes to itself, so this computes (value + accumulator) times multiplier. For
         * example, value 2, accumulator 31 and multiplier 31 give 1023.
         */
        @JvmStatic
        fun hashStep(value: Int, accumulator: Int, multiplier: Int): Int {
            return (value.hashCode() + accumulator) * multiplier
        }

        /**
         * Same step for a Boolean, whose hash is 1231 for true and 1237 for false.
         */
        @JvmStatic
        fun hashStepFlag(accumulator: Int, multiplier: Int, flag: Boolean): Int {
            return (flag.hashCode() + accumulator) * multiplier
        }

        /**
         * Places prefix before the number, so prefix n= and 42 give n=42.
         */
        @JvmStatic
        fun concatLong(value: Long, prefix: String): String {
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun wrapLong(prefix: String, value: Long, suffix: String): String {
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        /**
         * The fragment appears through its toString.
         */
        @JvmStatic
        fun wrapFragment(prefix: String, fragment: Fragment, suffix: String): String {
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        @JvmStatic
        fun concat(first: String, second: String): String {
            return first + second
        }

        @JvmStatic
        fun concatFour(first: String, second: String, third: String, fourth: String): String {
            return first + second + third + fourth
        }

        /**
         * The float uses its default text form, so 1.5 and a percent sign give 1.5% after any
         * existing builder content.
         */
        @JvmStatic
        fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendFour(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }

        /**
         * Duplicates among the four, or with entries already present, are stored once.
         */
        @JvmStatic
        fun addFour(set: HashSet<String>, first: String, second: String, third: String, fourth: String) {
            set.add(first)
            set.add(second)
            set.add(third)
            set.add(fourth)
        }

        /**
         * Passes bundle and name to h_2.h first. It then sets the bundle's class loader to the
         * type's loader, which lets Parcelables of that type be unparcelled, and finally reports
         * whether key is present.
         */
        @JvmStatic
        fun prepareAndContains(bundle: Bundle, name: String, type: Class<*>, key: String): Boolean {
            kotlin.jvm.internal.h_2.h(bundle, name)
            bundle.classLoader = type.classLoader
            return bundle.containsKey(key)
        }
    }
}
