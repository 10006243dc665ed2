/*
 * Caches one composable lambda that draws an empty Box whose modifier is m_2.g(Modifier, 100f)
 * wrapped by shimmerEffect.
 */
package ru.melrivel.app2.features.resume.create.ui.resume

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.m_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import ru.melrivel.app2.components.ui.compose.composables.shimmerEffect

object `ComposableSingletons$ResumeFragmentKt` {
    // Empty box drawn with a shimmer effect
    val `lambda-1`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -569898394,
            {
                    // The Box is drawn unless the masked $changed bits equal 0b0010 and
                    // composer.j() returns true. For example, $changed = 2 gives 2 and 11 = 2, so
                    // that case calls composer.F().
                    composer: Composer, `$changed`: Int ->
                if (`$changed` and 0b1011 != 0b0010 || !composer.j()) {
                    BoxKt.Box(
                        shimmerEffect(
                            m_2.g(Modifier, 100f)
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.F()
                }
            },
            false
        )
}
