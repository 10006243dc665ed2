/*
 * Screen for editing the CV's about-me text. onCreate reads the navigation arguments and passes
 * them to the view model before any view exists. onViewCreated then observes loading, text and
 * update state: it swaps the content and the progress indicator, fills the edit field, and
 * navigates back once an update is reported. The save button hides the keyboard and sends the
 * field's current text to the view model.
 */
package ru.melrivel.app2.ui.screen.cvaboutme.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentCvEditAboutBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind

class CvEditAboutMeFragment : BaseVMFragment<CvEditAboutMeViewModel, FragmentCvEditAboutBinding>() {
    override val binding: FragmentCvEditAboutBinding by viewBind(FragmentCvEditAboutBinding::bind)

    override val viewModel: CvEditAboutMeViewModel by viewModel<CvEditAboutMeViewModelImpl>()

    override val increaseScreenCountForRating = false

    private var vacancyId = -1

    private var isSendAnalytics = false

    override val layoutId = R.layout.fragment_cv_edit_about

    /**
     * The keyboard starts hidden on entry, and when it opens the window resizes instead of being
     * covered.
     */
    override val softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments an empty bundle is used, which gives vacancyId -1 and analytics off.
        val safeArgs = CvEditAboutMeFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY)
        vacancyId = safeArgs.vacancyId
        isSendAnalytics = safeArgs.isSendAbAnalytics
        viewModel.saveParams(vacancyId, isSendAnalytics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            isLoading.observe(viewLifecycleOwner) { state ->
                if (state) {
                    binding.content.hide(true)
                    binding.progress.show()
                } else {
                    binding.content.show()
                    binding.progress.hide(true)
                }
            }

            // A null text is shown as an empty field.
            listData.observe(viewLifecycleOwner) { aboutMe ->
                updateAboutMe(aboutMe ?: "")
            }
            isUpdate.observe(viewLifecycleOwner) { isUpdate ->
                updateResult(isUpdate)
            }
        }

        binding.buttonSave.setOnClickListener {
            activity?.hideKeyboard()
            viewModel.saveAboutMe(binding.editTextAboutMe.text.toString())
        }
    }

    private fun updateAboutMe(aboutMe: String) {
        // setText replaces anything the user has typed each time listData emits again.
        binding.editTextAboutMe.setText(aboutMe)
    }

    private fun updateResult(isUpdate: Boolean) {
        // Only true leaves the screen, and false keeps the user on the form.
        if (isUpdate) {
            findNavController().navigateUp()
        }
    }
}
