/*
 * Shows a bottom-sheet hint about company verification. The sheet's view comes from a fixed
 * layout, with a frameless style set in onCreate. Once the view exists, the isSbbol navigation
 * argument decides whether the image, title and description switch to the partner versions;
 * otherwise the layout's defaults stay. The close button dismisses the sheet.
 */
package ru.melrivel.app2.shared.companyverify.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.melrivel.app2.shared.companyverify.R
import ru.melrivel.app2.shared.companyverify.databinding.DialogCompanyVerifyHintBinding
import app.verify.CompanyVerifyHintDialogFragmentArgs

class CompanyVerifyHintDialogFragment : BottomSheetDialogFragment() {

    /**
     * The binding attaches to the view returned by onCreateView, so it can be used from
     * onViewCreated onward.
     */
    private val binding by viewBinding(DialogCompanyVerifyHintBinding::bind)

    private val navArgs by navArgs<CompanyVerifyHintDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.Theme_HHApp2_BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.dialog_company_verify_hint,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Для партнёрского сценария подменяем иконку и тексты
        if (navArgs.isSbbol) {
            binding.image
                .setImageResource(R.drawable.company_verify_parner_icon)
            binding.title
                .setText(R.string.company_verify_gains)
            binding.description
                .setText(R.string.company_verify_gains_description)
        }
        binding.closeButton
            .setOnClickListener {
                this.dismiss()
            }
    }
}
