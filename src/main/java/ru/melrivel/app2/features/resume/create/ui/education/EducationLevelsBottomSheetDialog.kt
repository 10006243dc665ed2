/*
 * Shows a bottom sheet that lists education levels with the current one marked, and reports the
 * chosen level through onLevelSelected only when the sheet closes. A tap stores the level in
 * selectedLevel and dismisses, and the dismiss listener then passes selectedLevel on, so closing
 * without a tap reports the initial selection, if any.
 */
package ru.melrivel.app2.features.resume.create.ui.education

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.databinding.DialogEducationLevelBinding
import ru.melrivel.app2.features.resume.create.ui.education.items.EducationLevelItem

/**
 * Диалог выбора уровня образования
 */
class EducationLevelsBottomSheetDialog(
    context: Context,
    private val educationLevels: List<DataEducationLevel>,
    private var selectedLevel: DataEducationLevel?,
    private val onLevelSelected: (level: DataEducationLevel) -> Unit
) : BottomSheetDialog (context, R.style.BottomSheetDialog_RoundedCorners_Scrollable) {

    private val adapter = GroupAdapter <GroupieViewHolder>()

    init {
        initContent()
    }

    private fun initContent() {
        val content = layoutInflater.inflate(R.layout.dialog_education_level, null)
        val binding = DialogEducationLevelBinding.bind(content)
        with(binding) {
            // Each item is marked by comparing its level to selectedLevel with ==, so the marked
            // row depends on DataEducationLevel equality.
            adapter.update(
                educationLevels.map { level ->
                    EducationLevelItem(
                        isSelected = level == selectedLevel,
                        data = level
                    ) {
                        onItemSelected(it)
                    }
                }
            )
            rvItems.adapter = adapter
            rvItems.layoutManager = LinearLayoutManager(context)
        }
        setContentView(binding.root)
        // Runs on every dismissal, including a swipe or an outside tap; if selectedLevel is still
        // null, the callback is not called.
        setOnDismissListener { selectedLevel?.let { onLevelSelected(it) } }
    }

    private fun onItemSelected(data: DataEducationLevel) {
        // Must be assigned before dismiss(), because the dismiss listener reads selectedLevel.
        selectedLevel = data
        dismiss()
    }
}
