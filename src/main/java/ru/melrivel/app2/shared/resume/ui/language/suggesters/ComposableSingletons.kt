/*
 * Holds two composable lambdas as shared single instances. The first draws an image from a
 * drawable resource with an empty content description. The second draws a header line in a lazy
 * list item with 16 dp horizontal and 12 dp vertical padding.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.compose.theme.LocalColorsV2
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography

object ComposableSingletons {
    val iconLambda: @Composable () -> Unit = {
        Image(painter = painterResource(2131231434), contentDescription = "")
    }

    /**
     * The colour and text style come from LocalColorsV2 and LocalTypography when composed, so the
     * header follows whatever theme values are provided above it.
     */
    val headerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(2132018799),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            color = LocalColorsV2.current.text.secondary,
            style = LocalTypography.current.b1Medium
        )
    }
}
