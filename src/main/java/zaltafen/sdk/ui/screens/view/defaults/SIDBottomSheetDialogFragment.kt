/*
 * Base bottom-sheet dialog fragment that opens fully expanded and lets one caller be notified when
 * it detaches from its host.
 */
package zaltafen.sdk.ui.screens.view.defaults

import android.os.Bundle
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class SIDBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Holds a single callback that subscribeOnDetach replaces; the default no-op lets onDetach run
     * with no subscriber.
     */
    private var onDetachListener: () -> Unit = {}

    // Style resource id of the bottom sheet dialog
    override fun getTheme(): Int = 2132083013

    override fun onDetach() {
        super.onDetach()
        // Runs after super, so the fragment is already detached when the callback fires.
        onDetachListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.apply {
            this.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Skipping the collapsed state makes the sheet go straight from expanded to hidden
            // when dragged down.
            this.behavior.skipCollapsed = true
        }
    }

    fun subscribeOnDetach(onDetach: () -> Unit) {
        onDetachListener = onDetach
    }
}
