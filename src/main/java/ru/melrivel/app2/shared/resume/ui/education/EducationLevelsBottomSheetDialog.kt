/*
 * Shows a bottom sheet listing education levels, marks the one equal to the given selection, and
 * reports a level through the callback. Tapping an item only records it and dismisses; the dismiss
 * listener then hands the recorded level to the callback. Because the recorded level starts as the
 * given selection, closing the sheet without a tap still reports that selection, and nothing is
 * reported only when it was null.
 */
package ru.melrivel.app2.shared.resume.ui.education

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import education.EducationLevelItem
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.shared.resume.databinding.BottomSheetDialogEducationLevelsBinding

/**
 * Диалог, предоставляющий список типов образования
 */
class EducationLevelsBottomSheetDialog(
    context: Context,
    list: ArrayList<DataEducationLevel>,
    selectedEducationLevel: DataEducationLevel?,
    private val onEducationItemSelected: (DataEducationLevel) -> Unit
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    private val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Written by item taps and read by the dismiss listener; null means the callback is not
     * called.
     */
    private var currentEducationLevel = selectedEducationLevel

    init {
        fun onItemSelected(level: DataEducationLevel) {
            currentEducationLevel = level
            dismiss()
        }

        val binding = BottomSheetDialogEducationLevelsBinding.inflate(layoutInflater)
        // Each item's checked state compares the level with the initial selection by equality, so
        // a later tap does not move the mark.
        adapter.h(list.map { EducationLevelItem(it == selectedEducationLevel, it, ::onItemSelected) })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        setContentView(binding.root)
        // Выбранный уровень передаётся после закрытия диалога
        setOnDismissListener { currentEducationLevel?.let { onEducationItemSelected(it) } }

        // The sheet opens fully expanded.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.A(true)
        behavior.J = true
    }
}
