/*
 * Holds every argument of ForeignLanguageSuggesterScreen so the screen can be composed again later
 * by calling this object with a composer.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import suggestheader.SuggestHeader

internal class ForeignLanguageContentLambda(
    private val header: SuggestHeader,
    private val items: ArrayList<SelectableData<ForeignLanguage>>,
    private val onQueryChange: (String) -> Unit,
    private val onSelect: (ForeignLanguage) -> Unit,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are ignored: the stored changed value, with its lowest bit set, is passed
     * through updateChangedFlags instead, so every call uses the same flags.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ForeignLanguageSuggesterScreen(
            header,
            items,
            onQueryChange,
            onSelect,
            onDismiss,
            onConfirm,
            onCancel,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
