/*
 * Shows a borderless bottom sheet with a fixed layout whose done button closes it.
 */
package ru.melrivel.app2.features.company.feedback.ui.thanks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.databinding.FragmentThanksZalneViaBinding

class ThanksZalneViaBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(
            STYLE_NO_FRAME,
            R.style.MelrivelTheme_BottomSheetDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attaching lets the dialog add the view itself.
        return inflater.inflate(
            R.layout.fragment_thanks_company_feedback,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated in onCreateView instead of inflating a second copy.
        val binding = FragmentThanksZalneViaBinding.bind(view)
        with(binding) {
            doneButton.setOnClickListener { dismiss() }
        }
    }
}
