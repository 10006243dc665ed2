/*
 * Keeps one shared composable lambda that draws a Box whose modifier is built by m_2.g with the
 * value 100 and then given the shimmer effect.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.m_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.c_2
import ru.melrivel.app2.components.ui.compose.composables.shimmerEffect

internal object `ComposableSingletons$ResumePreviewDialogFragmentKt` {
    // Box drawn with a shimmer effect
    @JvmField
    val shimmerBox: ComposableLambdaImpl = ComposableLambdaImpl(
        -866399418,
        { composer: b_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.j()) {
                // This branch runs only when the changed flags masked with 0xb equal 2 and
                // composer.j() returns true; in every other case the Box is drawn below.
                composer.F()
            } else {
                BoxKt.a(
                    m_2.g(c_2.a_2.a, 100).shimmerEffect(),
                    composer,
                    0,
                )
            }
        },
        false,
    )
}
