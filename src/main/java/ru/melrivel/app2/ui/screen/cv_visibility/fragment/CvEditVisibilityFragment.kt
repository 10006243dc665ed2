/*
 * Shows a CV's visibility settings and sends the user's edits back through the view model.
 * Observers set up in onViewCreated fill three radio buttons and four switches from the loaded CV.
 * They also swap a progress bar with the content group while loading, and leave the screen once an
 * update is reported. Click handlers on three frames set all three radio buttons at once. The save
 * button packs the switch states as 1 or 0, plus the mode from radioConvert, into saveVisibility.
 */
package ru.melrivel.app2.ui.screen.cv_visibility.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment

class CvEditVisibilityFragment : ScreenOpenDetectorFragment<CvEditVisibilityFragmentViewModel>() {

    /**
     * Koin resolves the concrete implementation, which the base class sees only through the
     * interface type.
     */
    override val viewModel by viewModel<CvEditVisibilityFragmentViewModelImpl>()

    override val layoutId: Int = R.layout.fragment_cv_edit_visibility

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs again whenever the view is recreated, so this event is logged once
        // per created view, not once per fragment.
        viewModel.analyticsManager.logSimpleEvent("visibility_resumeWindow")
        initList()
        initButtons()
    }

    private fun initList() {
        // Observers use the view's lifecycle owner, so they are removed when the view is
        // destroyed.
        viewModel.cvData.observe(viewLifecycleOwner, Observer { cv ->
            initParams(cv)
        })
        // While loading, the content group is set to GONE so only the progress bar shows; when
        // loading ends, the content is made visible again.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if (it) {
                requireView().findViewById<ProgressBar>(R.id.progress).show()
                requireView().findViewById<Group>(R.id.content).visibility = View.GONE
            } else {
                requireView().findViewById<ProgressBar>(R.id.progress).hide(true)
                requireView().findViewById<Group>(R.id.content).visibility = View.VISIBLE
            }
        })
        viewModel.isUpdate.observe(viewLifecycleOwner, Observer { isUpdate ->
            updateResult(isUpdate)
        })
    }

    fun initParams(data: DataFullCv) {
        // Only modes 1 to 3 select a radio button; null, 0 and values of 4 or more leave the
        // radios as the layout set them, and negative values pass these checks but match no
        // branch. For example, mode 2 checks radio_button_melrivel_ru.
        if (data.visibilityMode != null
            && (data.visibilityMode == null || data.visibilityMode != 0)
            && data.visibilityMode!! < 4
        ) {
            when (data.visibilityMode) {
                1 -> {
                    requireView().findViewById<MaterialRadioButton>(R.id.radio_button_all)
                        .isChecked = true
                }
                2 -> {
                    requireView().findViewById<MaterialRadioButton>(R.id.radio_button_melrivel_ru)
                        .isChecked = true
                }
                3 -> {
                    requireView().findViewById<MaterialRadioButton>(R.id.radio_button_only_recponce)
                        .isChecked = true
                }
            }
        }

        // A flag of 1 checks its switch, any other non-null value unchecks it, and null leaves the
        // switch untouched; for example, isHiddenBirthdate = 0 unchecks switch_has_Age.
        if (data.isHiddenSurname != null)
            requireView().findViewById<SwitchCompat>(R.id.switch_has_full_name).isChecked =
                data.isHiddenSurname == 1
        if (data.isHiddenBirthdate != null)
            requireView().findViewById<SwitchCompat>(R.id.switch_has_Age).isChecked =
                data.isHiddenBirthdate == 1
        if (data.isHiddenPersonal != null)
            requireView().findViewById<SwitchCompat>(R.id.switch_has_contacts).isChecked =
                data.isHiddenPersonal == 1
        if (data.isHiddenProfessional != null)
            requireView().findViewById<SwitchCompat>(R.id.switch_has_last_work_place).isChecked =
                data.isHiddenProfessional == 1
    }

    fun initButtons() {
        // Each frame click checks its own radio button and explicitly unchecks the other two,
        // which keeps the three choices mutually exclusive.
        requireView().findViewById<FrameLayout>(R.id.visible_all).setOnClickListener {
            requireView().findViewById<MaterialRadioButton>(R.id.radio_button_all).isChecked = true
            requireView().findViewById<MaterialRadioButton>(R.id.radio_button_melrivel_ru).isChecked =
                false
            requireView().findViewById<MaterialRadioButton>(R.id.radio_button_only_recponce).isChecked =
                false
        }
        requireView().findViewById<FrameLayout>(R.id.visible_melrivel_ru).setOnClickListener {
            requireView().findViewById<MaterialRadioButton>(R.id.radio_button_all).isChecked =
                false
            requireView().findViewById<MaterialRadioButton>(R.id.radio_button_melrivel_ru).isChecked =
                true
            requireView().findViewById<MaterialRadioButton>(R.id.radio_button_only_recponce).isChecked =
                false
        }

        requireView().findViewById<FrameLayout>(R.id.visible_only_responce).setOnClickListener {
            requireView().findViewById<MaterialRadioButton>(R.id.radio_button_all).isChecked =
                false
            requireView().findViewById<MaterialRadioButton>(R.id.radio_button_melrivel_ru).isChecked =
                false
            requireView().findViewById<MaterialRadioButton>(R.id.radio_button_only_recponce).isChecked =
                true
        }

        // Switch states are read at click time, and the argument order must match saveVisibility:
        // surname, birthdate, personal, professional, then mode.
        requireView().findViewById<MaterialButton>(R.id.button_save).setOnClickListener {
            viewModel.saveVisibility(
                if (requireView().findViewById<SwitchCompat>(R.id.switch_has_full_name).isChecked) 1 else 0,
                if (requireView().findViewById<SwitchCompat>(R.id.switch_has_Age).isChecked) 1 else 0,
                if (requireView().findViewById<SwitchCompat>(R.id.switch_has_contacts).isChecked) 1 else 0,
                if (requireView().findViewById<SwitchCompat>(R.id.switch_has_last_work_place).isChecked) 1 else 0,
                radioConvert()
            )
        }
    }

    // "only response" wins over "melrivel.ru"; anything else maps to 1
    fun radioConvert(): Int {
        // Example: if both melrivel.ru and only-response were checked, the result is 3; if neither
        // is, it is 1.
        val mode = if (requireView().findViewById<MaterialRadioButton>(R.id.radio_button_melrivel_ru).isChecked) 2 else 1
        return if (requireView().findViewById<MaterialRadioButton>(R.id.radio_button_only_recponce).isChecked) 3
        else mode
    }

    /**
     * Only a true value leaves the screen; false keeps the user here, and nothing happens while
     * navController is null.
     */
    private fun updateResult(isUpdate: Boolean) {
        if (isUpdate) {
            navController?.navigateUp()
        }
    }
}
