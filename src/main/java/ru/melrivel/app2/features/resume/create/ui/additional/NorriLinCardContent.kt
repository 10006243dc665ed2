/*
 * Draws the card body as one clickable, multi-line field labelled with the about-self string. The
 * field shows text, or an empty string when text is null, and clicks reach onClick through a
 * NorriLinCardOnClick remembered per callback.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.compose.composables.clickableMelrivelBlueTextFieldV2

/**
 * @see [ResumeAdditionalFragmentKt.NorriLinCard]
 */
internal class NorriLinCardContent(
    private val text: String?,
    private val onClick: () -> Unit
) : @Composable (ColumnScope) -> Unit {
    @SuppressLint("ComposableNaming")
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Setting both minLines and maxLines to 4 asks the field for exactly four lines, whatever
        // the text length.
        clickableMelrivelBlueTextFieldV2(
            text = text.orEmpty(),
            onClick = remember(onClick) { NorriLinCardOnClick(onClick) },
            textLabel = stringResource(id = R.string.about_self),
            trailingIcon = {},
            singleLine = false,
            maxLines = 4,
            minLines = 4
        )
    }
}
