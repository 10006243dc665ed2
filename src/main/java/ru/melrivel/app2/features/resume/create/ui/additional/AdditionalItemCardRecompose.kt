/*
 * Holds the arguments of one AdditionalItemCard call so the call can be replayed as a
 * parameterless composable; invoking it runs AdditionalItemCard again with the stored title,
 * content and flags.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags

/**
 * @see [ResumeAdditionalFragmentKt.AdditionalItemCard]
 */
internal class AdditionalItemCardRecompose(
    private val title: String,
    private val content: @Composable ColumnScope.() -> Unit,
    private val changedFlags: Int
) : @Composable () -> Unit {
    @SuppressLint("ComposableNaming")
    @Composable
    override fun invoke() {
        // Setting bit 0 of the stored flags marks the replay as forced, so its body runs instead
        // of being skipped.
        AdditionalItemCard(title, content, updateChangedFlags(changedFlags or 1))
    }
}
