package ru.melrivel.app2.features.resume.create.ui.additional

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags

/**
 * @see [ResumeAdditionalFragmentKt.NorriLinCard]
 */
internal class NorriLinCardRecompose(
    private val text: String?,
    private val onClick: () -> Unit,
    private val changedFlags: Int
) : @Composable () -> Unit {
    /**
     * Runs NorriLinCard again with the same arguments when its scope is restarted.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    override fun invoke() {
        // Setting the lowest bit of the changed mask forces the body to run instead of being
        // skipped.
        NorriLinCard(text, onClick, updateChangedFlags(changedFlags or 1))
    }
}
