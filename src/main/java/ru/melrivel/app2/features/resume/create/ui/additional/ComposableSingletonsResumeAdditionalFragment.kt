/*
 * Holds composable lambdas kept as single shared values: two that draw the same plus drawable, and
 * one that draws nothing.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.melrivel.app2.features.resume.create.R

object ComposableSingletonsResumeAdditionalFragment {

    val plusIcon: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_plus), "")
    }

    val plusIconAlternate: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_plus), "")
    }

    /**
     * Fills a composable slot where no visible content is wanted.
     */
    val emptyContent: @Composable () -> Unit = {}
}
