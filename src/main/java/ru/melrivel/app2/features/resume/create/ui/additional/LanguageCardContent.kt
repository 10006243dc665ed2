/*
 * Draws the body of the language card: a clickable field showing the native language and, once a
 * native language is set, a flow of foreign-language chips with an add action. Field clicks go
 * through LanguageCardOnClick to onClick. Each chip is drawn by LanguageChipContent, which sends
 * taps to onLanguageClick along with that chip's language.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.components.ui.compose.composables.clickableMelrivelBlueTextFieldV2
import ru.melrivel.app2.features.resume.create.ui.composable.itemsFlowList

/**
 * @see [ResumeAdditionalFragmentKt.LanguageCard]
 */
internal class LanguageCardContent(
    private val nativeLanguage: NativeLanguage?,
    private val onClick: () -> Unit,
    private val foreignLanguages: List<ForeignLanguage>,
    private val onAddClick: () -> Unit,
    private val onLanguageClick: (ForeignLanguage) -> Unit
) : @Composable (ColumnScope) -> Unit {
    @SuppressLint("ComposableNaming")
    @Composable
    override fun invoke(scope: ColumnScope) {
        // A null native language, or one with a null name, shows an empty field.
        val value = nativeLanguage?.name.orEmpty()
        clickableMelrivelBlueTextFieldV2(
            text = value,
            onClick = remember(onClick) { LanguageCardOnClick(onClick) },
            textLabel = stringResource(id = R.string.native_language),
            trailingIcon = {}
        )
        // Without a native language, neither the spacer nor the foreign-language list is drawn, so
        // onAddClick and onLanguageClick can't be reached from this card.
        if (nativeLanguage != null) {
            Spacer(Modifier.height(12.dp))
            // A new LanguageChipContent is created for every chip on every pass, and it captures
            // only onLanguageClick.
            itemsFlowList(
                items = foreignLanguages,
                onAddClick = onAddClick,
                placeholder = stringResource(id = R.string.language_placeholder),
                itemContent = { language: ForeignLanguage, index: Int ->
                    LanguageChipContent(onLanguageClick)(language, index)
                }
            )
        }
    }
}
