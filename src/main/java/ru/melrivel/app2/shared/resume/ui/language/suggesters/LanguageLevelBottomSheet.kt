/*
 * Shows a bottom sheet listing language levels for one Language. Levels given at construction are
 * shown at once; otherwise the sheet stays in its loading state until showLevels is called.
 * Picking a level writes it into the Language instance and dismisses the sheet.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.LanguageLevelBottomSheetBinding
import app.resume.args2.ResumeDialogDismissListener
import language.Language
import app.language2.LanguageLevelSuggestItem
import recycler.ItemAdapter
import ru.melrivel.app2.components.models.language.LanguageLevel
import com.xwray.groupie.GroupieViewHolder

class LanguageLevelBottomSheet(
    context: Context,
    private val language: Language,
    private val levels: List<LanguageLevel>?,
    private val onLevelSelected: () -> Unit
) : BottomSheetDialog(context, 2132083010) {

    /**
     * Initialized before init runs, since it is declared above it and showLevels needs it.
     */
    private val adapter = ItemAdapter<GroupieViewHolder>()

    private val binding: LanguageLevelBottomSheetBinding by lazy {
        LanguageLevelBottomSheetBinding.inflate(layoutInflater)
    }

    init {
        setContentView(binding.root)
        if (levels != null) {
            showLevels(levels)
        }
    }

    fun showLevels(languageLevel: List<LanguageLevel>) {
        binding.apply {
            // Acts only while the progress bar is visible; the first call hides it, so any later
            // call changes nothing.
            if (progressBar.isVisible) {
                progressBar.visibility = View.GONE
                recycler.visibility = View.VISIBLE

                adapter.update(languageLevel.map {
                    // A row is checked when it equals the current level.
                    LanguageLevelSuggestItem(language.languageLevel == it, it) {
                        language.languageLevel = it
                        dismiss()
                    }
                })
                recycler.adapter = adapter
                title.text = context.getString(2132017801)

                setOnDismissListener(
                    ResumeDialogDismissListener(
                        this@LanguageLevelBottomSheet,
                        2
                    )
                )
            }
        }
    }
}
