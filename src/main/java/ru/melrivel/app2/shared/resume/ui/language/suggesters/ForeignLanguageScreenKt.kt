/*
 * Renders a language picker as one stateless column: a toolbar with a back action, a search field,
 * a count of selected languages, and below it either a progress indicator or the scrollable list
 * with a confirm button. The composable keeps no state of its own. It redraws from `state` and
 * `list` on each recomposition and reports every user action through the supplied callbacks. The
 * caller must update `state` for typing or selection to show on screen.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ButtonStyleV2
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.ui.compose.composables.BackButtonToolbarV2
import ru.melrivel.app2.components.ui.compose.composables.ButtonPrimaryV2
import ru.melrivel.app2.components.ui.compose.composables.ButtonSecondaryV2
import ru.melrivel.app2.components.ui.compose.composables.MelrivelProgress
import ru.melrivel.app2.components.ui.compose.composables.MelrivelTextFieldV2
import ru.melrivel.app2.components.ui.compose.theme.LocalColorsV2
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography
import states.ForeignLanguageSuggesterState

/**
 * `list` is drawn in the order given. Which entries look selected is taken only from
 * `state.selectedLanguages`, not from the list itself.
 */
@Composable
internal fun ForeignLanguageSuggesterScreen(
    state: ForeignLanguageSuggesterState,
    list: ArrayList<ForeignLanguage>,
    onQueryChange: (query: String) -> Unit,
    onItemSelected: (language: ForeignLanguage) -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onBack: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        BackButtonToolbarV2(
            stringResource(2132018449),
            { onBack() }
        )
        Spacer(Modifier.height(12.dp))
        // A null query shows as an empty field. Each edit goes to `onQueryChange`, and the field
        // displays only what `state.query` holds after the caller updates it.
        MelrivelTextFieldV2(
            state.query.orEmpty(),
            { onQueryChange(it) },
            Modifier.padding(horizontal = 16.dp),
            hint = stringResource(2132018696),
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        )
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `weight(1f)` lets the counter take the row width left over, which pushes the
            // secondary button to the row's end.
            Text(
                text = stringResource(2132017804, state.selectedLanguages.size),
                modifier = Modifier.weight(1f).padding(horizontal = 16.dp, vertical = 12.dp),
                color = LocalColorsV2.current.text.secondary,
                style = LocalTypography.current.caption,
            )
            Spacer(Modifier.width(8.dp))
            // The secondary button, wired to `onCancel`, appears only while at least one language
            // is selected. With zero selected, the row shows just the counter.
            if (!state.selectedLanguages.isEmpty()) {
                ButtonSecondaryV2(
                    stringResource(2132018812),
                    Modifier,
                    false,
                    false,
                    null,
                    null,
                    ButtonStyleV2(
                        LocalTypography.current.button,
                        PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
                        16.dp,
                        36.dp,
                        8.dp
                    ),
                    onClick = { onCancel() }
                )
            }
        }
        // While loading, the list and the confirm button are both replaced by the progress
        // indicator, so `onConfirm` cannot be triggered then.
        if (state.isLoading) {
            MelrivelProgress()
        } else {
            // `weight(1f)` gives the list only the height left after the header and the confirm
            // button, so the button stays visible below the list however long it grows.
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
            ) {
                // Each row gets the whole selected collection and the selection callback, not a
                // precomputed flag.
                items(list) { language ->
                    ForeignLanguageSuggestItem(language, state.selectedLanguages, onItemSelected)
                }
            }
            Spacer(Modifier.height(16.dp))
            ButtonPrimaryV2(
                stringResource(2132018684),
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                onClick = { onConfirm() }
            )
            Spacer(Modifier.height(24.dp))
        }
    }
}
