/*
 * Builds a toolbar above caller content. An outer layout node holds BackButtonToolbar and an inner
 * node, and only the inner node takes the caller's modifier and runs content. Per-parameter bits
 * let an unchanged call bypass the layout code, and a lambda registered at the end can run the
 * whole function again.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import o0.k0_2

fun BackButtonContainer(
    onBackClick: () -> Unit,
    modifier: androidx.compose.ui.c_2,
    title: String,
    content: ComposableLambdaImpl,
    composer: androidx.compose.runtime.b_2,
    changed: Int,
) {
    val restartComposer = composer.i(1952776938)
    // Each parameter owns a three-bit slot: onBackClick at bits 1-3, modifier at 4-6, title at 7-9
    // and content at 10-12. A slot the caller left at zero is filled with 4 or 2, so with changed
    // = 0 and every check false, dirty is 2+16+128+1024 = 1170.
    var dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.y(onBackClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (restartComposer.L(modifier)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (restartComposer.L(title)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (restartComposer.y(content)) 2048 else 1024
    }
    // 0x16db keeps bit 0 and the low two bits of each slot, so only 1170 can match, with every
    // slot at 2 and bit 0 clear. Even then, the layout branch still runs if j() is false.
    if ((dirty and 0x16db) == 1170 && restartComposer.j()) {
        restartComposer.F()
    } else {
        val emptyModifier = androidx.compose.ui.c_2.a_2.a
        val verticalArrangement = androidx.compose.foundation.layout.a_2.c
        val horizontalAlignment = D0.b_2.a_2.m

        // Outer column: toolbar on top, content below
        val measurePolicy = androidx.compose.foundation.layout.c_2.a(
            verticalArrangement,
            horizontalAlignment,
            restartComposer,
            0
        )
        val compositeKeyHash = restartComposer.P
        val localMap = restartComposer.R()
        // The outer node gets the empty modifier, so the caller's modifier reaches only the inner
        // node.
        val composed = ComposedModifierKt.c(restartComposer, emptyModifier)
        val factory = ComposeUiNode.Companion.b
        restartComposer.C()
        if (restartComposer.O) {
            restartComposer.l(factory)
        } else {
            restartComposer.p()
        }
        val setMeasurePolicy = ComposeUiNode.Companion.g
        k0_2.a(setMeasurePolicy, restartComposer, measurePolicy)
        val setLocalMap = ComposeUiNode.Companion.f
        k0_2.a(setLocalMap, restartComposer, localMap)
        val setCompositeKeyHash = ComposeUiNode.Companion.j
        if (restartComposer.O || restartComposer.w() != compositeKeyHash) {
            Aa.a_2.m(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.Companion.d
        k0_2.a(setModifier, restartComposer, composed)
        val contentFlags = dirty shr 6
        // Moves the onBackClick slot to bits 4-6 and the title slot to bits 1-3, matching the
        // toolbar's argument order. For example, dirty 1170 gives 16 or 2 = 18.
        BackButtonToolbar(
            title,
            onBackClick,
            restartComposer,
            dirty shl 3 and 0x70 or (contentFlags and 0xe)
        )

        // Inner column holding the content with the given modifier
        val contentMeasurePolicy = androidx.compose.foundation.layout.c_2.a(
            verticalArrangement,
            horizontalAlignment,
            restartComposer,
            0
        )
        val contentKeyHash = restartComposer.P
        val contentLocalMap = restartComposer.R()
        val contentComposed = ComposedModifierKt.c(restartComposer, modifier)
        restartComposer.C()
        if (restartComposer.O) {
            restartComposer.l(factory)
        } else {
            restartComposer.p()
        }
        k0_2.a(setMeasurePolicy, restartComposer, contentMeasurePolicy)
        k0_2.a(setLocalMap, restartComposer, contentLocalMap)
        if (restartComposer.O || restartComposer.w() != contentKeyHash) {
            Aa.a_2.m(contentKeyHash, restartComposer, contentKeyHash, setCompositeKeyHash)
        }
        k0_2.a(setModifier, restartComposer, contentComposed)
        // Content's slot, bits 10-12 of dirty, lands in bits 4-6 next to a fixed 6 in the first
        // slot. For example, dirty 1170 gives 16 or 6 = 22.
        content.invoke(S.d_2.a, restartComposer, contentFlags and 0x70 or 6)
        // These calls close the inner node and then the outer one, so the toolbar and the inner
        // node sit side by side inside the outer node.
        restartComposer.V(true)
        restartComposer.V(true)
    }
    val scope = restartComposer.X()
    if (scope != null) {
        // The stored lambda passes the captured arguments and the composer it receives. It also
        // passes the original changed with bit 0 set, run through i5.a_2.U.
        scope.d = { updatedComposer: androidx.compose.runtime.b_2, _: Int ->
            BackButtonContainer(
                onBackClick,
                modifier,
                title,
                content,
                updatedComposer,
                i5.a_2.U(changed or 1)
            )
        }
    }
}
