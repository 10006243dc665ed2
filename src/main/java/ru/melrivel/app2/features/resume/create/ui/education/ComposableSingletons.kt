/*
 * Provides one composable lambda that shows a fixed image; the nested object creates it once so
 * every caller reuses the same instance, and @JvmField exposes it as a plain static field.
 */
package ru.melrivel.app2.features.resume.create.ui.education

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal object ComposableSingletons {
    internal object ResumeEducationListFragmentKt {
        // Draws a single drawable resource without a content description.
        @JvmField
        val iconLambda: @Composable () -> Unit = {
            Image(
                painterResource(2131231143),
                "",
            )
        }
    }
}
