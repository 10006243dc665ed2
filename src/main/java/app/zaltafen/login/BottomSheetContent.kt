/*
 * Renders a login bottom sheet through the composer it is given: an outer box holds a header image
 * and a column, and the column holds a close button, a title, a description and two buttons. The
 * body runs only when the changed value and composer state do not allow a skip. Each of the three
 * container nodes (outer box, column, close box) is built by the same sequence: a measure policy,
 * three composition locals read through z, an applier check, node creation or p, then
 * NodeEmitter.materialize. The constructor's flags value is shifted and masked into a separate int
 * for each child call.
 */
package app.zaltafen.login

import alignment.Alignments

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.b_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.unit.LayoutDirection

import color.ColorValues

import composition.ApplierErrors

import config.ViewSettings

import dimens.Dimens

import mapping.ConfirmationMapper

import metrics.ScreenDensity

import modifiers.ClipModifiers

import nodes.NodeEmitter

import resources.ImageResources

import scaling.ImageScale

import screens.AbstractScreenHelper

import shapes.RoundedShapes

import sheet.BottomSheetContainerScope

import fonts.ComposeTextHelper

/**
 * Holds the texts and the three click handlers for one sheet; children never receive flags as-is,
 * only bits re-packed from it. As a Function3 it is invoked with a BottomSheetContainerScope, a
 * b_2 composer and a Number, cast in that order, so other argument types throw ClassCastException.
 */
class BottomSheetContent(
    val flags: Int,
    val title: String,
    val description: String,
    val primaryLabel: String,
    val secondaryLabel: String,
    val primaryAction: PrimaryClickHandler,
    val secondaryAction: SecondaryClickHandler,
    val onDismiss: DismissClickHandler,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        val scope = p1 as BottomSheetContainerScope
        val composer = p2 as b_2
        // The check below masks changed with 0x51 (bits 0, 4 and 6). For example, changed = 16
        // gives 16, so the body is skipped only if composer.j() is also true, while changed = 17
        // gives 17 and always renders.
        val changed = (p3 as Number).toInt()
        // Skip when the inputs are unchanged and recomposition can be skipped
        if ((changed and 0x51) == 16 && composer.j()) {
            composer.F()
        } else {
            composer.v(733328855)
            // Base modifier that starts both the outer box chain and the header image chain.
            val modifier = androidx.compose.ui.c_2.a_2.a
            val boxPolicy = BoxKt.f(composer)
            composer.v(-1323940314)
            val densityLocal = CompositionLocalsKt.f
            // Density, layout direction and view settings go to AbstractScreenHelper.updateNode,
            // and they are read again for each of the two inner nodes.
            val density = composer.z(densityLocal) as ScreenDensity
            val layoutDirectionLocal = CompositionLocalsKt.l
            val layoutDirection = composer.z(layoutDirectionLocal) as LayoutDirection
            val viewSettingsLocal = CompositionLocalsKt.q
            val viewSettings = composer.z(viewSettingsLocal) as ViewSettings
            val nodeCompanion = ComposeUiNode.t1
            val nodeFactory = ComposeUiNode.Companion.b
            val boxContent = androidx.compose.ui.layout.e_2.b(modifier)
            // A null k() result calls ApplierErrors.invalidApplier before the node is emitted; the
            // same guard precedes the column and the close box.
            if (composer.k() == null) {
                ApplierErrors.invalidApplier()
            }
            composer.C()
            // Depending on g(), either l receives nodeFactory or p is called; both paths then
            // continue to E and materialize.
            if (composer.g()) {
                composer.l(nodeFactory)
            } else {
                composer.p()
            }
            composer.E()
            NodeEmitter.materialize(
                boxContent,
                AbstractScreenHelper.updateNode(
                    nodeCompanion,
                    composer,
                    boxPolicy,
                    composer,
                    density,
                    composer,
                    layoutDirection,
                    composer,
                    viewSettings,
                    composer,
                    composer,
                ),
                composer,
            )
            // Header image with a fixed drawable id, its height set by Dimens.headerImageHeight;
            // the same imageScale is reused for the close icon.
            val background = ImageResources.painterResource(2131230964, composer, 0)
            val imageScale = ImageScale.Defaults.standard
            val backgroundModifier =
                androidx.compose.foundation.layout.m_2.b(modifier, Dimens.headerImageHeight)
            // fillModifier is the shared base for the column, the close icon and both buttons.
            val fillModifier = androidx.compose.foundation.layout.m_2.a
            ImageKt.a(
                background,
                null,
                backgroundModifier.n(fillModifier),
                null,
                imageScale,
                0.0f,
                null,
                composer,
                25016,
                104,
            )
            val horizontalPadding = Dimens.horizontalPadding
            val verticalPadding = Dimens.verticalPadding
            // Column padding passes zero as its first and last sizes, with verticalPadding and
            // horizontalPadding between them; the trailing 9 is passed as given.
            val columnModifier =
                PaddingKt.g(
                    fillModifier,
                    0.0f,
                    verticalPadding,
                    horizontalPadding,
                    0.0f,
                    9,
                )
            composer.v(-483455358)
            // Column measure policy built from arrangement a_2.c with start alignment.
            val columnPolicy = androidx.compose.foundation.layout.c_2.a(
                androidx.compose.foundation.layout.a_2.c,
                Alignments.Defaults.start,
                composer,
                0,
            )
            composer.v(-1323940314)
            val columnDensity = composer.z(densityLocal) as ScreenDensity
            val columnLayoutDirection = composer.z(layoutDirectionLocal) as LayoutDirection
            val columnViewSettings = composer.z(viewSettingsLocal) as ViewSettings
            val columnContent = androidx.compose.ui.layout.e_2.b(columnModifier)
            if (composer.k() == null) {
                ApplierErrors.invalidApplier()
            }
            composer.C()
            if (composer.g()) {
                composer.l(nodeFactory)
            } else {
                composer.p()
            }
            composer.E()
            NodeEmitter.materialize(
                columnContent,
                AbstractScreenHelper.updateNode(
                    nodeCompanion,
                    composer,
                    columnPolicy,
                    composer,
                    columnDensity,
                    composer,
                    columnLayoutDirection,
                    composer,
                    columnViewSettings,
                    composer,
                    composer,
                ),
                composer,
            )
            // Close button: clipped, half-transparent background, dismisses on click
            val closeAlignment = Alignments.Defaults.end
            // The chain sets end alignment and closeButtonSize first, clips that to rounded
            // corners of closeButtonCornerRadius, then applies the base color at 0.5 alpha on top.
            val closeModifier = androidx.compose.foundation.a_2.b(
                ClipModifiers.clip(
                    androidx.compose.foundation.layout.m_2.g(
                        HorizontalAlignElement(closeAlignment),
                        Dimens.closeButtonSize,
                    ),
                    RoundedShapes.roundedCorners(Dimens.closeButtonCornerRadius),
                ),
                ColorValues.withAlpha(0.5f, ColorValues.baseColor),
                androidx.compose.ui.graphics.f_2.a,
            )
            // onDismiss is wrapped in ClickableComposedModifier and attached to closeModifier
            // through ComposedModifierKt.a together with InspectableValueKt.a.
            val clickFactory = ClickableComposedModifier(onDismiss)
            val clickableModifier = ComposedModifierKt.a(
                closeModifier,
                InspectableValueKt.a,
                clickFactory,
            )
            composer.v(733328855)
            val closeBoxPolicy = BoxKt.f(composer)
            composer.v(-1323940314)
            val closeDensity = composer.z(densityLocal) as ScreenDensity
            val closeLayoutDirection = composer.z(layoutDirectionLocal) as LayoutDirection
            val closeViewSettings = composer.z(viewSettingsLocal) as ViewSettings
            val closeContent = androidx.compose.ui.layout.e_2.b(clickableModifier)
            if (composer.k() == null) {
                ApplierErrors.invalidApplier()
            }
            composer.C()
            if (composer.g()) {
                composer.l(nodeFactory)
            } else {
                composer.p()
            }
            composer.E()
            NodeEmitter.materialize(
                closeContent,
                AbstractScreenHelper.updateNode(
                    nodeCompanion,
                    composer,
                    closeBoxPolicy,
                    composer,
                    closeDensity,
                    composer,
                    closeLayoutDirection,
                    composer,
                    closeViewSettings,
                    composer,
                    composer,
                ),
                composer,
            )
            // Close icon, another fixed drawable id, drawn through fillModifier with the same
            // scale and trailing arguments as the header image.
            ImageKt.a(
                ImageResources.painterResource(2131231210, composer, 0),
                null,
                fillModifier,
                null,
                imageScale,
                0.0f,
                null,
                composer,
                25016,
                104,
            )
            // This fixed run of nine K calls and three r calls follows the three node blocks (box,
            // column, close box) and precedes the title and buttons. Keep its count and order in
            // step with those blocks when one is added or removed.
            composer.K()
            composer.r()
            composer.K()
            composer.K()
            composer.K()
            composer.r()
            composer.K()
            composer.K()
            composer.K()
            composer.r()
            composer.K()
            composer.K()
            // Title flags take bits 1-3 of flags up into bits 4-6: flags = 0x0E gives 0x70.
            NodeEmitter.renderTitleText(0, (flags shl 3) and 0x70, composer, null, title)
            // Description flags take bits 4-6 of flags down into bits 1-3: flags = 0x70 gives
            // 0x0E.
            ComposeTextHelper.renderRegularFontText(0, (flags shr 3) and 0xE, composer, null, description)
            val buttonTopPadding = Dimens.buttonTopPadding
            val buttonSpacing = Dimens.buttonSpacing
            // Both buttons pass horizontalPadding in the first and third positions; only the
            // second and fourth sizes differ between them.
            val primaryModifier =
                PaddingKt.f(
                    fillModifier,
                    horizontalPadding,
                    buttonTopPadding,
                    horizontalPadding,
                    buttonSpacing,
                )
            composer.v(-1189897463)
            val primaryColor = ConfirmationMapper.color(
                4279537451L,
            )
            composer.K()
            // Bits 10-12 of flags move to bits 1-3 and bits 7-9 move to bits 13-15, so flags =
            // 0x1C00 gives 0xE and flags = 0x380 gives 0xE000. This call passes 0L where the
            // secondary button passes an explicit text color.
            AbstractScreenHelper.TitleText(
                primaryAction,
                primaryModifier,
                primaryColor,
                0.0f,
                primaryLabel,
                0L,
                composer,
                ((flags shr 9) and 0xE) or ((flags shl 6) and 0xE000),
                40,
            )
            val secondaryModifier =
                PaddingKt.f(
                    fillModifier,
                    horizontalPadding,
                    buttonSpacing,
                    horizontalPadding,
                    verticalPadding,
                )
            composer.v(-1646032759)
            val secondaryColor = ConfirmationMapper.color(
                4292934625L,
            )
            composer.K()
            composer.v(-1189897463)
            val secondaryTextColor = ConfirmationMapper.color(
                4279537451L,
            )
            composer.K()
            // Bits 16-18 of flags move to bits 1-3 (flags = 0x70000 gives 0xE), and bits 13-15
            // stay in place.
            AbstractScreenHelper.TitleText(
                secondaryAction,
                secondaryModifier,
                secondaryColor,
                0.0f,
                secondaryLabel,
                secondaryTextColor,
                composer,
                ((flags shr 15) and 0xE) or (flags and 0xE000),
                8,
            )
        }
        // Unit is returned on both the skip path and the render path.
        return Unit
    }
}
