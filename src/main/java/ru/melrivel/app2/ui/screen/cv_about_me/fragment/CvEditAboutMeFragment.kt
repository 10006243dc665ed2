/*
 * Shows and saves the about-me text of a CV. onCreate reads the vacancy id and analytics flag from
 * the fragment arguments and hands them to the view model before any view exists. onViewCreated
 * then wires three LiveData streams to the view: a loading flag switches between the content group
 * and the progress bar, listData fills the text field, and isUpdate closes the screen. Pressing
 * save hides the keyboard and sends the field's current text to the view model.
 */
package ru.melrivel.app2.ui.screen.cv_about_me.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.hideKeyboard
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment

class CvEditAboutMeFragment : ScreenOpenDetectorFragment<CvEditAboutMeViewModel>() {

    override val layoutId: Int = R.layout.fragment_cv_edit_about

    /**
     * Resolved lazily through Koin as the concrete CvEditAboutMeViewModelImpl and exposed through
     * the interface type, so it is created on first access.
     */
    override val viewModel by lazy {
        getViewModel<CvEditAboutMeViewModelImpl>()
    }

    private var vacancyId: Int = -1
    private var isSendAnalytics: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments fall back to an empty Bundle, which gives vacancyId -1 and
        // isSendAbAnalytics false.
        val args: CvEditAboutMeFragmentArgs =
            CvEditAboutMeFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY)
        vacancyId = args.vacancyId
        isSendAnalytics = args.isSendAbAnalytics

        viewModel.saveParams(vacancyId, isSendAnalytics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isLoading.observe(viewLifecycleOwner, {
            if (it) {
                requireView().findViewById<Group>(R.id.content).hide(true)
                requireView().findViewById<ProgressBar>(R.id.progress).show()
            } else {
                requireView().findViewById<Group>(R.id.content).show()
                requireView().findViewById<ProgressBar>(R.id.progress).hide(true)
            }
        })
        // A null value is shown as an empty string, so setText never receives null.
        viewModel.listData.observe(viewLifecycleOwner, { result ->
            updateAboutMe(result ?: "")
        })
        viewModel.isUpdate.observe(viewLifecycleOwner, { options ->
            updateResult(options)
        })
        requireView().findViewById<MaterialButton>(R.id.button_save).setOnClickListener {
            activity?.let { ac ->
                ac.hideKeyboard()
            }
            viewModel.saveAboutMe(
                //Описание о себе
                requireView().findViewById<TextInputEditText>(R.id.editText_about_me).text
                    .toString()
            )
        }
    }

    private fun updateAboutMe(aboutMe: String) {
        requireView().findViewById<TextInputEditText>(R.id.editText_about_me).setText(aboutMe)
    }

    private fun updateResult(isUpdate: Boolean) {
        // Only true navigates up; false leaves the screen open. If navController is null, nothing
        // happens.
        if (isUpdate) {
            val navController = navController
            navController?.navigateUp()
        }
    }
}
