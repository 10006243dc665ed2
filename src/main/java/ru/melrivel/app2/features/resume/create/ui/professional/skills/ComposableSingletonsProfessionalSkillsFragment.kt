/*
 * Keeps one ComposableLambda, created once with a fixed key and tracking turned off, that draws a
 * resource image with an empty content description. Callers share this single instance rather than
 * building a new lambda on each composition.
 */
package ru.melrivel.app2.features.resume.create.ui.professional.skills

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import res.painterResource

/**
 * Statically held Compose lambda that draws an image.
 */
internal object ComposableSingletonsProfessionalSkillsFragment {

    val imageContent: ComposableLambda = composableLambdaInstance(1368171339, false, { composer: Composer, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            Image(
                painterResource(2131231434, composer, 0),
                "",
                null,
                null,
                null,
                0.0f,
                null,
                composer,
                0b00111000,
                0b1111100,
            )
        } else {
            composer.skipToGroupEnd()
        }
    })
}
