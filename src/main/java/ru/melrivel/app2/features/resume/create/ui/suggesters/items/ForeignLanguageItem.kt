/*
 * Shows one foreign-language suggestion as a row with a checkbox, the language name and an
 * optional level, keyed by the language id. It extends a multi-choose suggest base. updateView
 * gets the checked state and fills the binding from data. removeListeners detaches the checkbox
 * listener.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters.items

import android.view.View
import android.widget.TextView

import androidx.core.view.isInvisible



import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.models.language.Language
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.databinding.ForeignLanguageItemBinding
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.BaseMultiChooseSuggestItem

internal class ForeignLanguageItem(
    suggestResult: SuggestResult<Language>,
    onItemCheckedChangeListener: (Language) -> Unit
) : BaseMultiChooseSuggestItem<Language, ForeignLanguageItemBinding>(
    suggestResult.data.id,
    suggestResult,
    onItemCheckedChangeListener
) {

    override fun getLayout(): Int = R.layout.foreign_language_item

    override val suggestText: CharSequence
        get() = languageName
    override val highlightSuggestedText: Boolean
        get() = false

    /**
     * The suggest text (the language name) is shown in tvLanguageName, with highlighting turned
     * off.
     */
    override fun getSuggestTextView(viewBinding: ForeignLanguageItemBinding): TextView {
        return viewBinding.tvLanguageName
    }

    private val languageName = data.name

    override fun initializeViewBinding(view: View): ForeignLanguageItemBinding {
        return ForeignLanguageItemBinding.bind(view)
    }

    override fun removeListeners(viewBinding: ForeignLanguageItemBinding) {
        viewBinding.cbLanguageCheckBox.setOnCheckedChangeListener(null)
    }

    override fun updateView(
        viewBinding: ForeignLanguageItemBinding,
        checked: Boolean
    ) {
        with(viewBinding) {
            // Detaching first stops the programmatic isChecked assignment from firing
            // onCheckedChangeListener and reporting a change the user did not make. The listener
            // is reattached right after.
            cbLanguageCheckBox.setOnCheckedChangeListener(null)
            cbLanguageCheckBox.isChecked = checked
            cbLanguageCheckBox.setOnCheckedChangeListener(onCheckedChangeListener)

            root.setOnClickListener(ActionButtonClickListener(viewBinding))

            tvLanguageName.text = data.name
            // With a null level the earlier text is left in place, and the next line hides it.
            data.languageLevel?.name?.capitalize()?.let { tvLanguageLevel.text = it }
            // isInvisible keeps the view's space, so rows with and without a level keep the same
            // layout.
            tvLanguageLevel.isInvisible = data.languageLevel == null
        }
    }
}
