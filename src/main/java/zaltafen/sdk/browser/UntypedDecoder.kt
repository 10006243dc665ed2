/*
 * Provides a decoder base that throws on string, float, double, boolean, char and enum reads, plus
 * a companion of separate helpers for Custom Tabs, HTTP headers and Compose layouts. The decoder
 * returns itself as its own structure decoder, and each per-element primitive read forwards to the
 * plain read of the same type, so a subclass supplies the abstract byte, int, long and short reads
 * and overrides any throwing read it needs. openInCustomTab calls resolveCustomTabsPackage, which
 * runs queryCustomTabsBrowsers once or twice. The two header helpers each draw a fresh UUID per
 * call and look up the session the same way. The Compose helpers record dirty bits per parameter
 * so unchanged calls can skip, and register a restart lambda that calls them again.
 */
package zaltafen.sdk.browser

import G1.g_2

import K0.v_2

import Ke.s_2

import Nd.p_2

import W.f_2

import Xd.j_2

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.b_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.u_2

import components.SheetParts

import f1.v0_2

import io.ktor.util.StringValuesBuilderImpl

import java.util.UUID

import kotlin.collections.e_2

import kotlinx.serialization.SerializationException

import logging.Logger

import o0.c0_2
import o0.l0_2
import o0.x0_2

import qe.j0_2

import zaltafen.sdk.ui.utils.ColorExtensionsKt

import session.SessionIds

import theme.Dimens

/**
 * Decoder base that refuses to read untyped values; it also hosts the Custom Tabs helpers,
 * the request header helpers and a few Compose building blocks.
 */
abstract class UntypedValueDecoder() : pe.c_2, pe.a_2 {

  /**
   * Both secondary constructors ignore their arguments and delegate to the no-argument
   * constructor, so value and label are never stored.
   */
  constructor(value: Int, label: String) : this()

  constructor(value: Int) : this()

  /**
   * Returning this from both a and b makes the decoder its own structure decoder, so nested values
   * are read by the same instance and d has nothing to close.
   */
  override fun a(descriptor: oe.e_2): pe.a_2 = this

  override fun b(descriptor: oe.e_2): pe.c_2 = this

  override fun d(descriptor: oe.e_2) = Unit


  abstract override fun C(): Byte

  /**
   * Hands the decoder to the deserializer, which pulls values back through the read methods below;
   * an unsupported read throws from throwUntypedValuesError.
   */
  override fun <T> D(deserializer: me.b_2<T>): T = deserializer.deserialize(this)


  /**
   * Unless b is overridden, this returns this same decoder for the element descriptor obtained
   * from descriptor.h(index).
   */
  override fun e(descriptor: j0_2, index: Int): pe.c_2 = b(descriptor.h(index))

  abstract override fun i(): Long

  /**
   * String, Float, Double, Boolean, Char and enum reads all throw SerializationException here; a
   * subclass must override each one it needs to support.
   */
  override fun w(): String = throwUntypedValuesError()


  override fun n(): Float = throwUntypedValuesError()

  override fun o(): Double = throwUntypedValuesError()

  override fun q(): Boolean = throwUntypedValuesError()

  override fun r(): Char = throwUntypedValuesError()

  override fun u(enumDescriptor: oe.e_2): Int = throwUntypedValuesError()


  /**
   * Returning true makes v below decode every nullable element whatever its descriptor says,
   * unless a subclass overrides x.
   */
  override fun x() = true


  /**
   * Element reads ignore descriptor and index and forward to the plain read of the same type, so
   * only the order of calls matters, not element positions; Float, Char, String, Boolean and
   * Double elements therefore throw unless the plain reads are overridden.
   */
  override fun B(descriptor: j0_2, index: Int): Float = n()

  override fun f(descriptor: j0_2, index: Int): Byte = C()

  override fun E(descriptor: oe.e_2, index: Int): Long = i()

  override fun j(descriptor: j0_2, index: Int): Short = m()

  override fun z(descriptor: oe.e_2, index: Int): Int = h()

  override fun k(descriptor: j0_2, index: Int): Char = r()

  override fun t(descriptor: oe.e_2, index: Int): String = w()

  override fun l(descriptor: oe.e_2, index: Int): Boolean = q()

  override fun p(descriptor: oe.e_2, index: Int): Double = o()


  /**
   * Decodes through D when descriptor.b() or x() is true, otherwise yields null without reading
   * anything; previousValue is ignored here, as it is in y.
   */
  override fun <T : Any> v(
    descriptor: oe.e_2,
    index: Int,
    deserializer: me.c_2<T?>,
    previousValue: T?,
  ): T? = deserializer.takeIf { it.descriptor.b() || x() }?.let { D(it) }

  override fun <T> y(
    descriptor: oe.e_2,
    index: Int,
    deserializer: me.b_2<T>,
    previousValue: T?,
  ): T = D(deserializer)


  /**
   * The message names the runtime subclass through this::class, so the exception shows which
   * concrete decoder rejected the read.
   */
  open fun throwUntypedValuesError(): Nothing = throw SerializationException("${this::class} can't retrieve untyped values")


  /**
   * The abstract members from accepts through create are not called by the decoding methods above,
   * but every concrete subclass must still implement them.
   */
  abstract fun accepts(p0: c1.c_2): Boolean

  abstract fun resolve(p0: c1.h_2): Any?

  abstract fun contextualSerializer(kClass: Rc.d_2<*>, typeArguments: List<*>): me.c_2<*>?

  abstract fun getIntValue(): Int

  abstract fun getStringValue(): String

  abstract fun polymorphicDeserializer(baseClass: Rc.d_2<*>, serialName: String): me.b_2<*>?

  abstract fun polymorphicSerializer(baseClass: Rc.d_2<*>, value: Any): me.g_2<*>?

  abstract fun onFontRetrievalFailed(reason: Int)

  abstract fun onFontRetrieved(typeface: Typeface, fontResolvedSynchronously: Boolean)

  abstract fun create(source: Qd.e_2): p_2

  abstract override fun h(): Int

  abstract override fun m(): Short


  companion object {

    /**
     * Picks a Custom Tabs-capable browser package for uri: first from the query with flags 65536,
     * then, if e_2.u0 yields no entry there, from a second query with flags 131072 in which Chrome
     * is preferred; returns null when neither step finds a browser.
     */
    @JvmStatic
    fun resolveCustomTabsPackage(context: Context, uri: Uri?): String? {
      val info: ResolveInfo? = e_2.u0(queryCustomTabsBrowsers(context, 65536, uri))
      if (info != null) {
        return info.activityInfo.packageName
      }
      // No default browser supports Custom Tabs: look at all of them, preferring Chrome.
      val browsers = queryCustomTabsBrowsers(context, 131072, uri)
      // Each candidate's resolvePackageName, taken as empty when null, is compared with the Chrome
      // package name, and the first match returns at once.
      for (browser in browsers) {
        if ((browser.resolvePackageName ?: "") == "com.android.chrome") {
          return "com.android.chrome"
        }
      }
      // Without a Chrome match, the result of e_2.u0 over the same list decides; a null entry
      // gives a null package name.
      val fallback: ResolveInfo? = e_2.u0(browsers)
      return fallback?.activityInfo?.packageName
    }

    /**
     * Lists activities that handle a browsable VIEW intent with an https URI and whose package
     * also resolves the CustomTabsService action; flags apply only to the activity query, while
     * the service check always uses 131072. The uri argument is never set on the intent and only
     * drives the Yandex exclusion; an empty list is returned when nothing matches.
     */
    @JvmStatic
    fun queryCustomTabsBrowsers(context: Context, flags: Int, uri: Uri?): ArrayList<ResolveInfo> {
      val packageManager = context.packageManager
      val intent = Intent().setAction("android.intent.action.VIEW")
        .addCategory("android.intent.category.BROWSABLE").setData(Uri.fromParts("https", "", null))
      val activities = packageManager.queryIntentActivities(intent, flags)
      val browsers = ArrayList<ResolveInfo>()
      for (info in activities) {
        val serviceIntent = Intent()
        serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
        serviceIntent.setPackage(info.activityInfo.packageName)
        // Yandex Browser is skipped when the URI asks for an auth app.
        if (context.packageManager.resolveService(serviceIntent, 131072) != null &&
          (uri?.getQueryParameter("authApp") == null ||
            info.activityInfo.packageName != "com.yandex.browser")
        ) {
          browsers.add(info)
        }
      }
      return browsers
    }

    /**
     * Draws text through TextKt.b with Dimens padding and text size, a fixed weight and colour,
     * and align wrapped by g_2. dirty starts as changed or 6; text adds 32 when composer.L reports
     * a change, else 16, and 0x80 is always added. Example: changed 0 with unchanged text gives 6
     * or 16 or 128 = 150, and 150 and 0x2db = 146, so the body is skipped when composer.j() is
     * true; changed text gives 166, masked to 130, so it redraws.
     */
    @JvmStatic
    fun TitleText(
      textAlign: Int,
      changed: Int,
      parentComposer: b_2,
      modifier: androidx.compose.ui.c_2,
      text: String,
    ) {
      var align = textAlign
      val composer = parentComposer.i(1680264827)
      var dirty = changed or 6
      if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.L(text)) 32 else 16
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or 0x80
      }
      val actualModifier: androidx.compose.ui.c_2
      if ((dirty and 0x2db) == 146 && composer.j()) {
        composer.F()
        actualModifier = modifier
      } else {
        composer.r0()
        val maskedDirty: Int
        // When bit 1 of changed is set and composer.c0() is false, the caller's modifier and align
        // are kept; otherwise the modifier becomes the empty modifier and align is reset to 1,
        // whatever the caller passed.
        if ((changed and 1) != 0 && !composer.c0()) {
          composer.F()
          maskedDirty = dirty and 0x380.inv()
          actualModifier = modifier
        } else {
          actualModifier = androidx.compose.ui.c_2.a_2.a
          align = 1
          maskedDirty = dirty and 0x380.inv()
        }
        composer.W()
        val textModifier = m_2.k(actualModifier.n(m_2.a))
        val horizontalPadding = Dimens.horizontalPadding
        val paddedModifier =
          PaddingKt.f(textModifier, horizontalPadding, Dimens.topPadding, horizontalPadding, Dimens.bottomPadding)
        val fontWeight = A1.m_2.i
        val fontSize = Dimens.textSize
        composer.v(1765143401)
        val textColor = i5.a_2.e(4278716424L)
        composer.V(false)
        TextKt.b(
          text, paddedModifier, textColor, fontSize, null, fontWeight, null, 0L, null, g_2(align), 0L, 0, false, 0, 0,
          null, null, composer, ((maskedDirty shr 3) and 0xe) or 0x30c00, 0, 130512,
        )
      }
      // The restart lambda captures the resolved align and modifier and sets bit 1 of changed, so
      // on the next call the first branch above keeps them whenever composer.c0() is false.
      val scope: c0_2? = composer.X()
      if (scope != null) {
        scope.d = { nextComposer: b_2, _: Int ->
          TitleText(align, changed or 1, nextComposer, actualModifier, text)
        }
      }
    }

    /**
     * Runs content with the given updater and a changed value of 0, then calls composer.v with a
     * fixed key; SheetContainer calls it after setting up each of its two layout nodes.
     */
    @JvmStatic
    fun invokeContent(content: ComposableLambdaImpl, updater: l0_2, composer: b_2) {
      content.invoke(updater, composer, 0)
      composer.v(2058660585)
    }

    /**
     * Lays out an outer box holding a column that carries the caller's modifier and background,
     * runs content inside that column, and adds SheetParts.DragHandle when withHandle is true.
     * Bits of defaults mark parameters the caller left out: 2 for background, 4 for corner radius,
     * 8 for handle visibility and 0x10 for handle colour.
     */
    @JvmStatic
    fun SheetContainer(
      modifier: androidx.compose.ui.c_2,
      backgroundColor: Long,
      cornerRadius: Float,
      showHandle: Boolean,
      handleColor: Long,
      content: ComposableLambdaImpl,
      parentComposer: b_2,
      changed: Int,
      defaults: Int,
    ) {
      var background = backgroundColor
      var radius = cornerRadius
      var withHandle = showHandle
      var handle = handleColor
      val composer = parentComposer.i(-1850811072)
      var dirty = changed or 6
      // When background is defaulted, dirty is rebuilt as changed or 0x36 instead of being OR-ed
      // into; 0x36 already contains the 6 set above.
      val backgroundDefault = defaults and 2
      if (backgroundDefault != 0) {
        dirty = changed or 0x36
      } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.e(background)) 32 else 16
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or 0x80
      }
      val handleVisibleDefault = defaults and 8
      if (handleVisibleDefault != 0) {
        dirty = dirty or 0xc00
      } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composer.a(withHandle)) 2048 else 1024
      }
      // The handle colour adds 16384 only when it was supplied and composer.e reports it changed;
      // a defaulted colour always adds 8192.
      if ((0xe000 and changed) == 0) {
        val handleColorBits: Int
        if ((defaults and 0x10) == 0 && composer.e(handle)) {
          handleColorBits = 16384
        } else {
          handleColorBits = 8192
        }
        dirty = dirty or handleColorBits
      }
      if ((0x70000 and changed) == 0) {
        dirty = dirty or if (composer.y(content)) 131072 else 65536
      }
      val actualModifier: androidx.compose.ui.c_2
      // The whole body is skipped only when the masked dirty bits equal 74898 and composer.j() is
      // true.
      if ((0x5b6db and dirty) == 74898 && composer.j()) {
        composer.F()
        actualModifier = modifier
      } else {
        composer.r0()
        val emptyModifier = androidx.compose.ui.c_2.a_2.a
        var maskedDirty: Int
        if ((changed and 1) != 0 && !composer.c0()) {
          composer.F()
          actualModifier = modifier
          maskedDirty = if ((defaults and 0x10) != 0) dirty and 0xe380.inv() else dirty and 0x380.inv()
        } else {
          // On this path each parameter whose defaults bit is set takes its default value, and the
          // modifier becomes the empty modifier in both branches below even if the caller passed
          // one.
          if (backgroundDefault != 0) {
            background = v_2.f
          }
          // The corner radius is replaced by Dimens.cornerRadius on this path when bit 4 of
          // defaults marks it as not supplied by the caller.
          if ((defaults and 4) != 0) {
            radius = Dimens.cornerRadius
          }
          maskedDirty = dirty and 0x380.inv()
          if (handleVisibleDefault != 0) {
            withHandle = false
          }
          // A defaulted handle colour also clears bits 0xe000 from maskedDirty, so the value later
          // shifted right by 9 into DragHandle's flags carries no change information for the
          // colour.
          if ((defaults and 0x10) != 0) {
            handle = i5.a_2.d(687865856)
            maskedDirty = dirty and 0xe380.inv()
            actualModifier = emptyModifier
          } else {
            actualModifier = emptyModifier
          }
        }
        composer.W()
        // The outer box is built from the empty modifier clipped with radius, not from
        // actualModifier; the caller's modifier and background are applied to the inner column
        // instead.
        val clippedModifier = Y5.a_2.n(emptyModifier, f_2.b(radius, radius, 0.0f, 0.0f, 12)).n(m_2.a)
        composer.v(733328855)
        val boxPolicy: BoxMeasurePolicy = BoxKt.f(composer)
        composer.v(-1323940314)
        val densityLocal: x0_2 = CompositionLocalsKt.f
        val density = composer.z(densityLocal) as H1.b_2
        val layoutDirectionLocal: x0_2 = CompositionLocalsKt.l
        val layoutDirection = composer.z(layoutDirectionLocal) as LayoutDirection
        val viewConfigurationLocal: x0_2 = CompositionLocalsKt.q
        val viewConfiguration = composer.z(viewConfigurationLocal) as v0_2
        val nodeCompanion = ComposeUiNode.Companion
        val nodeFactory: kotlin.jvm.functions.Function0<ComposeUiNode> = ComposeUiNode.Companion.b
        val boxContent = androidx.compose.ui.layout.e_2.b(clippedModifier)
        composer.C()
        if (composer.O) {
          composer.l(nodeFactory)
        } else {
          composer.p()
        }
        composer.x = false
        invokeContent(
          boxContent,
          SheetParts.applyNodeProperties(
            nodeCompanion, composer, boxPolicy, composer, density, composer, layoutDirection, composer,
            viewConfiguration, composer, composer,
          ),
          composer,
        )
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val backgroundModifier =
          androidx.compose.foundation.a_2.b(actualModifier, background, androidx.compose.ui.graphics.f_2.a)
        composer.v(-483455358)
        val columnPolicy: d_2 = androidx.compose.foundation.layout.c_2.a(
          androidx.compose.foundation.layout.a_2.c, D0.b_2.a_2.m, composer, 0,
        )
        composer.v(-1323940314)
        val columnDensity = composer.z(densityLocal) as H1.b_2
        val columnLayoutDirection = composer.z(layoutDirectionLocal) as LayoutDirection
        val columnViewConfiguration = composer.z(viewConfigurationLocal) as v0_2
        val columnContent = androidx.compose.ui.layout.e_2.b(backgroundModifier)
        composer.C()
        if (composer.O) {
          composer.l(nodeFactory)
        } else {
          composer.p()
        }
        composer.x = false
        invokeContent(
          columnContent,
          SheetParts.applyNodeProperties(
            nodeCompanion, composer, columnPolicy, composer, columnDensity, composer, columnLayoutDirection, composer,
            columnViewConfiguration, composer, composer,
          ),
          composer,
        )
        // content receives S.d_2.a and flags taken from bits 0x70000 of maskedDirty shifted right
        // by 12, which lands them at 0x70, OR-ed with 6.
        content.invoke(S.d_2.a, composer, ((maskedDirty shr 12) and 0x70) or 6)
        composer.V(false)
        composer.V(true)
        composer.V(false)
        composer.V(false)
        composer.v(-1584969145)
        // The handle is placed with boxScope.a(D0.b_2.a_2.b) and Dimens.handleTopPadding, and is
        // added inside the outer box only after the column has been closed.
        if (withHandle) {
          SheetParts.DragHandle(
            PaddingKt.g(boxScope.a(D0.b_2.a_2.b), 0.0f, Dimens.handleTopPadding, 0.0f, 0.0f, 13),
            handle,
            composer,
            (maskedDirty shr 9) and 0x70,
          )
        }
        composer.V(false)
        composer.V(false)
        composer.V(true)
        composer.V(false)
        composer.V(false)
      }
      // As in TitleText, the restart lambda passes the resolved values with changed or 1, so
      // defaulted parameters keep the values chosen on this run whenever composer.c0() is false on
      // the next call.
      val scope: c0_2? = composer.X()
      if (scope != null) {
        scope.d = { nextComposer: b_2, _: Int ->
          SheetContainer(
            actualModifier, background, radius, withHandle, handle, content, nextComposer, changed or 1, defaults,
          )
        }
      }
    }

    /**
     * Adds RqUID, LogUid, Process-ID and JSON Accept and Content-Type headers through builder.a;
     * LogUid and Process-ID both carry session.logUid from the SessionIds instance returned by
     * u_2.o.
     */
    @JvmStatic
    fun addRequestHeaders(builder: s_2.a_2) {
      val session: SessionIds = u_2.o(SessionIds::class.java)
      // A new UUID is drawn on every call, so each request gets its own RqUID; the string is
      // passed through j_2.r with "-" and "" before use.
      val requestId = UUID.randomUUID().toString()
      builder.a("RqUID", j_2.r(requestId, "-", "", false))
      val logUid = session.logUid
      builder.a("LogUid", logUid)
      builder.a("Process-ID", logUid)
      builder.a("Accept", "application/json")
      builder.a("Content-Type", "application/json")
    }

    /**
     * Sets the same three identifiers as addRequestHeaders, written with d into the header builder
     * builder.c, but without the Accept and Content-Type headers.
     */
    @JvmStatic
    fun addLogHeaders(builder: io.ktor.client.request.a_2) {
      val session: SessionIds = u_2.o(SessionIds::class.java)
      val requestId = UUID.randomUUID().toString()
      val rqUid = j_2.r(requestId, "-", "", false)
      val headers: StringValuesBuilderImpl = builder.c
      headers.d("RqUID", rqUid)
      val logUid = session.logUid
      headers.d("LogUid", logUid)
      headers.d("Process-ID", logUid)
    }

    /**
     * Returns false when no Custom Tabs browser is found, when building the intent throws, or when
     * starting the activity throws, logging both failures under the CustomTabsUtils tag; returns
     * true only after startActivity returns.
     */
    @JvmStatic
    fun openInCustomTab(context: Context, merchantUri: Uri, toolbarColor: Int?): Boolean {
      val packageName = resolveCustomTabsPackage(context, merchantUri) ?: return false
      // OR-ing with 0xff000000 sets the top byte of the ARGB int, so the toolbar colour is always
      // fully opaque; for example 0x00336699 becomes 0xff336699.
      val color = ColorExtensionsKt.resolveColor(context, toolbarColor) or 0xff000000.toInt()
      val customTabsIntent: H.a_2
      try {
        val builder = H.a_2.b_2()
        val bundle = Bundle()
        bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        builder.c = bundle
        // The toolbar colour goes in through a Bundle assigned to builder.c, while the title
        // visibility extra is put directly on the intent held in builder.a.
        builder.a.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        customTabsIntent = builder.a()
      } catch (e: Throwable) {
        Logger.error("CustomTabsUtils", e.message.toString(), e)
        return false
      }
      val intent: Intent = customTabsIntent.a
      try {
        // Restricting the intent to the resolved package makes the link open in the browser that
        // resolveCustomTabsPackage chose.
        intent.setPackage(packageName)
        intent.setData(merchantUri)
        context.startActivity(intent, null)
        return true
      } catch (e: Throwable) {
        Logger.error("CustomTabsUtils", e.message.toString(), e)
      }
      return false
    }
  }
}
