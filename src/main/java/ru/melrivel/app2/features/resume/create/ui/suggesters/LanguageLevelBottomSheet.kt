/*
 * Bottom sheet that lists language levels as selectable items for one language and writes the
 * picked level straight into that Language object. The list is filled either in init, when levels
 * are already known, or later through updateLevels. Only the first fill takes effect, because the
 * fill is keyed on the progress indicator still being visible. Picking an item sets the level and
 * dismisses the sheet.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.content.Context
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.DialogLanguageLevelBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import ru.melrivel.app2.components.models.language.Language
import ru.melrivel.app2.features.resume.create.ui.suggesters.items.LanguageLevelItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.language.LanguageLevel

class LanguageLevelBottomSheet(
    context: Context,
    private val language: Language,
    private val levels: List<LanguageLevel>?,
    private val onLevelSelected: () -> Unit,
) : BottomSheetDialog(context, R.style.BottomSheetDialog_RoundedCorners_Scrollable) {
    private val adapter = GroupAdapter<GroupieViewHolder>()

    private val binding by lazy { DialogLanguageLevelBinding.inflate(layoutInflater) }

    init {
        setContentView(binding.root)
        // Levels may still be loading; they are then passed in later through updateLevels
        if (levels != null) {
            updateLevels(levels)
        }
    }

    fun updateLevels(languageLevel: List<LanguageLevel>) {
        binding.run {
            // The list is filled only once, while the progress is still shown
            if (progress.isVisible) {
                progress.isVisible = false
                rvRadioButtons.isVisible = true

                // An item starts checked when its level equals the language's current level.
                adapter.update(
                    languageLevel.map { level ->
                        LanguageLevelItem(language.languageLevel == level, level) { languageLevel ->
                            language.languageLevel = languageLevel
                            dismiss()
                        }
                    },
                )
                rvRadioButtons.adapter = adapter
                tvTitle.text = context.getString(R.string.foreign_language_level_dialog_title)

                // Attached only after the list is filled, so dismissing the sheet while it is
                // still loading does not call onLevelSelected.
                setOnDismissListener { onLevelSelected() }
            }
        }
    }
}
