/*
 * Screen for editing a CV's visibility settings. On creation it logs an analytics event and
 * observes three view model streams: cvData fills the radio buttons and switches, isLoading swaps
 * the progress indicator and content, and isUpdate closes the screen. The save button reads the
 * current controls back into numeric flags and a mode code, then calls saveVisibility.
 */
package ru.melrivel.app2.ui.screen.cvvisibility.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentCvEditVisibilityBinding
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import ru.melrivel.app2.components.network.models.cv.DataFullCv

class CvEditVisibilityFragment : BaseVMFragment<CvEditVisibilityFragmentViewModel, FragmentCvEditVisibilityBinding>() {

    override val layoutId: Int = R.layout.fragment_cv_edit_visibility

    override val binding by viewBind(FragmentCvEditVisibilityBinding::bind)

    override val viewModel: CvEditVisibilityFragmentViewModel by viewModel<CvEditVisibilityFragmentViewModelImpl>()

    override val increaseScreenCountForRating = false

    /**
     * The window resizes when the keyboard appears, and the keyboard starts hidden.
     */
    override val softInputMode: Int =
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticWrapper.logEventFirebaseYandex("visibility_resumeWindow")

        initList()
        initButtons()
    }

    private fun initList() {
        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        viewModel.cvData.observe(viewLifecycleOwner) {
            initParams(it)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if(it) {
                binding.progress.show()
                binding.content.visibility = View.GONE
            } else {
                binding.progress.hide(true)
                binding.content.visibility = View.VISIBLE
            }
        }
        viewModel.isUpdate.observe(viewLifecycleOwner) {
            updateResult(it)
        }
    }

    private fun initParams(data: DataFullCv) {
        // A null or 0 mode leaves the radio buttons as they are, and values outside 1..3 match no
        // branch. Only the matching button is checked here; the others are not cleared.
        data.visibilityMode?.let {
            if (it != 0) {
                when (it) {
                    VISIBLE_TO_ALL -> binding.radioButtonAll.isChecked = true
                    VISIBLE_ONLY_MELRIVEL_RU_EMPLOYERS -> binding.radioButtonMelrivelRu.isChecked = true
                    VISIBLE_ONLY_FOR_MY_RESPONDED -> binding.radioButtonOnlyRecponce.isChecked = true
                }
            }
        }

        // A null flag leaves its switch untouched; 1 checks it and any other value unchecks it, so
        // isHiddenSurname = 0 gives an unchecked full-name switch.
        if(data.isHiddenSurname != null)
            binding.switchHasFullName.isChecked = data.isHiddenSurname == 1
        if (data.isHiddenBirthdate != null)
            binding.switchHasAge.isChecked = data.isHiddenBirthdate == 1
        if (data.isHiddenPersonal != null)
            binding.switchHasContacts.isChecked = data.isHiddenPersonal == 1
        if (data.isHiddenProfessional != null)
            binding.switchHasLastWorkPlace.isChecked = data.isHiddenProfessional == 1

    }

    /**
     * Each row click checks exactly one radio button and clears the other two, which keeps them
     * mutually exclusive by hand.
     */
    private fun initButtons() {
        binding.visibleAll.setOnClickListener {
            binding.radioButtonAll.isChecked = true
            binding.radioButtonMelrivelRu.isChecked = false
            binding.radioButtonOnlyRecponce.isChecked = false
        }
        binding.visibleMelrivelRu.setOnClickListener {
            binding.radioButtonAll.isChecked = false
            binding.radioButtonMelrivelRu.isChecked = true
            binding.radioButtonOnlyRecponce.isChecked = false
        }
        binding.visibleOnlyResponce.setOnClickListener {
            binding.radioButtonAll.isChecked = false
            binding.radioButtonMelrivelRu.isChecked = false
            binding.radioButtonOnlyRecponce.isChecked = true
        }
        binding.buttonSave.setOnClickListener {
            // Switch states become 1/0 in the order surname, birthdate, personal, professional,
            // which matches the saveVisibility parameter order.
            viewModel.saveVisibility(
                if(binding.switchHasFullName.isChecked) 1 else 0,
                if(binding.switchHasAge.isChecked) 1 else 0,
                if(binding.switchHasContacts.isChecked) 1 else 0,
                if(binding.switchHasLastWorkPlace.isChecked) 1 else 0,
                radioConvert()
            )
        }
    }

    /**
     * Later checks win and no selection falls back to 1; if both the MelrivelRu and OnlyRecponce
     * buttons were checked, the result would be 3.
     */
    private fun radioConvert() : Int {
        var result = VISIBLE_TO_ALL
        if(binding.radioButtonMelrivelRu.isChecked)
            result = VISIBLE_ONLY_MELRIVEL_RU_EMPLOYERS
        if(binding.radioButtonOnlyRecponce.isChecked)
            result = VISIBLE_ONLY_FOR_MY_RESPONDED
        return result
    }

    /**
     * Only a true value navigates back, and false keeps the user on the screen.
     */
    private fun updateResult(isUpdate: Boolean) {
        if(isUpdate) {
            findNavController().navigateUp()
        }
    }

    /**
     * initParams reads these codes and radioConvert writes them, so both must stay in step with
     * the server's values.
     */
    private companion object {
        private const val VISIBLE_TO_ALL = 1
        private const val VISIBLE_ONLY_MELRIVEL_RU_EMPLOYERS = 2
        private const val VISIBLE_ONLY_FOR_MY_RESPONDED = 3
    }
}
