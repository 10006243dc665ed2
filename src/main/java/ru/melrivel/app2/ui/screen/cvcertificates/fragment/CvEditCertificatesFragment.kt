/*
 * Edits one CV certificate: its name, year of receipt and a file link. onCreate reads the screen
 * arguments and hands the vacancy id and analytics flag to the view model before any view exists.
 * onViewCreated then observes the view model's LiveData to fill the fields, set the uploaded link,
 * toggle progress and leave the screen once an update succeeds. Save runs local validation first
 * and passes the three values to the view model only if every check passes. Text watchers clear
 * each field's error as soon as its text changes.
 */
package ru.melrivel.app2.ui.screen.cvcertificates.fragment

import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.components.network.models.cv.DataCvCertificate
import ru.melrivel.app2.components.ui.dialogs.InputOutputDateFormatDataClass
import ru.melrivel.app2.components.ui.dialogs.SpinnerDatePickerDialog
import ru.melrivel.app2.components.ui.edittext.SimpleTextWatcher
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.onFocused
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentCvEditCertificatesBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import java.util.Calendar

class CvEditCertificatesFragment : BaseVMFragment<CvEditCertificatesFragmentViewModel, FragmentCvEditCertificatesBinding>() {

    override val binding by viewBind(FragmentCvEditCertificatesBinding::bind)
    override val viewModel: CvEditCertificatesFragmentViewModel by viewModel<CvEditCertificatesFragmentViewModelImpl> {
        parametersOf(requireActivity())
    }

    /**
     * Null only when the fragment has no arguments bundle, in which case no certificate is loaded;
     * a bundle without "id" gives -1, which is still passed to loadCertification.
     */
    private var idCert: Int? = -1
    private var vacancyId: Int = -1

    override val layoutId: Int
        get() = R.layout.fragment_cv_edit_certificates
    /**
     * The keyboard starts hidden and the window resizes around it instead of panning.
     */
    override val softInputMode: Int = SOFT_INPUT_STATE_HIDDEN or SOFT_INPUT_ADJUST_RESIZE
    override val increaseScreenCountForRating: Boolean = false

    private var isSendAnalytics = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cv_certificate, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The remove item is consumed here and handed to the view model; other items fall through
        // to the superclass.
        return if (item.itemId == R.id.remove) {
            viewModel.onRemoveClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        idCert = arguments?.getInt("id", -1)
        vacancyId = arguments?.getInt("vacancy_id", -1) ?: -1
        isSendAnalytics = arguments?.getBoolean("is_send_ab_analytics", false) ?: false
        // Runs in onCreate, so the view model already has these values before onViewCreated starts
        // loading or saving.
        viewModel.saveParams(vacancyId, isSendAnalytics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked and the remove item does not
        // appear.
        setHasOptionsMenu(true)

        viewModel.apply {
            // Observers are tied to viewLifecycleOwner, so they stop delivering when the view is
            // destroyed, while the fragment itself may live on.
            cvDataCertificate.observe(viewLifecycleOwner) { certificate ->
                initFields(certificate)
            }
            linkFile.observe(viewLifecycleOwner) {
                setLink(it)
            }
            // Only a true value leaves the screen; false keeps the user on the form.
            isUpdate().observe(viewLifecycleOwner) {
                updateResult(it)
            }
            isLoading().observe(viewLifecycleOwner) {
                if (it) {
                    binding.progress.show()
                } else {
                    binding.progress.hide(true)
                }
            }
        }

        //-------------------------LOAD DATA------------------------------

        idCert?.let { viewModel.loadCertification(it) }

        //--------------------TEXTCHANGED INPUT FIELDS--------------------

        binding.linkCertification.inputType = InputType.TYPE_NULL

        // Each watcher undoes the error text and error background that checkValidField sets on the
        // matching input layout.
        binding.fileNameCertification.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                binding.textInputCertificateTitle.isErrorEnabled = false
                binding.textInputCertificateTitle.setBackgroundResource(R.drawable.edit_bg)
            }
        })

        binding.dayCertification.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                binding.textInputCertificateYearOfReceiving.isErrorEnabled = false
                binding.textInputCertificateYearOfReceiving.setBackgroundResource(R.drawable.edit_bg)
            }
        })

        // The link field is given TYPE_NULL above, so its text changes come from setLink and
        // initFields rather than typing; this watcher clears the missing-file error once a link
        // arrives.
        binding.linkCertification.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                binding.textInputCertificateLink.isErrorEnabled = false
                binding.textInputCertificateLink.setBackgroundResource(R.drawable.edit_bg)
            }
        })

        //-------------------BUTTON UPLOAD FILE TO LINK FIELD------------------

        binding.buttonUploadFile.setOnClickListener {
            viewModel.onUploadPhotoClick()
        }

        //----------------BUTTON SAVE DATA CERTIFICATES------------------

        binding.buttonSave.setOnClickListener {
            activity?.hideKeyboard()
            // checkValidField returns true only when the year text parses as an Int, so the toInt
            // call below does not throw.
            if (checkValidField())
                viewModel.saveCertificate(
                    binding.fileNameCertification.text.toString(),
                    binding.linkCertification.text.toString(),
                    binding.dayCertification.text.toString().toInt()
                )
        }

        //----------------YEAR INPUT FIELD------------------

        binding.dayCertification.onFocused {
            // Focusing the year field opens the picker instead of the keyboard.
            showDatePicker(
                binding.dayCertification,
                getString(R.string.day_certification_date_picker_title)
            )
        }
    }

    private fun showDatePicker(dateInput: EditText, titlePicker: String) {
        val activity = activity
        // Focus moves to the root view before the dialog opens; the picker receives dateInput and
        // writes the chosen year into it, with "yyyy" as both input and output format and only the
        // year column visible.
        dateInput.clearFocus()
        binding.root.requestFocus()
        activity?.let { _activity ->
            val time = SpinnerDatePickerDialog(
                titlePicker,
                _activity,
                dateInput,
                InputOutputDateFormatDataClass(
                    "yyyy",
                    "yyyy"
                )
            )
            time.setVisibleTimePeriod(year = View.VISIBLE)
            time.show()
        }
    }

    private fun updateResult(isUpdate: Boolean) {
        if (isUpdate) {
            findNavController().navigateUp()
        }
    }

    /**
     * Checks all three fields without stopping at the first failure, so every invalid field shows
     * its error at once. For the year, blank or "abc" gives the no-year error, 1929 gives the
     * too-early error, a year after the current calendar year gives the too-late error, and
     * anything from 1930 up to the current year passes.
     */
    private fun checkValidField(): Boolean {
        var isValid = true

        if (binding.fileNameCertification.text.isNullOrBlank()) {
            binding.apply {
                textInputCertificateTitle.error =
                    resources.getString(R.string.cv_edit_certificate_fragment_no_name_error)
                textInputCertificateTitle.setBackgroundResource(R.drawable.edit_err_bg)
            }
            isValid = false
        }

        // toIntOrNull yields null for blank or non-numeric text, which falls through to the
        // no-year branch.
        val year = binding.dayCertification.text.toString().toIntOrNull()

        if (year != null && year > Calendar.getInstance()[Calendar.YEAR]) {
            binding.apply {
                textInputCertificateYearOfReceiving.error =
                    resources.getString(R.string.cv_edit_certificate_fragment_big_year_error)
                textInputCertificateYearOfReceiving.setBackgroundResource(R.drawable.edit_err_bg)
            }
            isValid = false
        } else if (year != null && year < MIN_VALID_CERTIFICATE_YEAR) {
            binding.apply {
                textInputCertificateYearOfReceiving.error =
                    resources.getString(R.string.cv_edit_certificate_fragment_earlier_year_error)
                textInputCertificateYearOfReceiving.setBackgroundResource(R.drawable.edit_err_bg)
            }
            isValid = false
        } else if (year == null) {
            binding.apply {
                textInputCertificateYearOfReceiving.error =
                    resources.getString(R.string.cv_edit_certificate_fragment_no_year_error)
                textInputCertificateYearOfReceiving.setBackgroundResource(R.drawable.edit_err_bg)
            }
            isValid = false
        }
        if (binding.linkCertification.text.isNullOrBlank()) {
            binding.apply {
                textInputCertificateLink.error =
                    resources.getString(R.string.cv_edit_certificate_fragment_no_file_error)
                textInputCertificateLink.setBackgroundResource(R.drawable.edit_err_bg)
            }
            isValid = false
        }
        return isValid
    }

    /**
     * Fills only non-empty values, so blank name or file data never overwrites what is already
     * shown.
     */
    private fun initFields(data: DataCvCertificate?) {
        data?.name?.let {
            if (it.isNotEmpty()) binding.fileNameCertification.setText(it)
        }

        // An endYear of 0 leaves the year field untouched; when data is null the comparison null
        // != 0 is true and the field is set to null text, which clears it.
        if (data?.endYear != 0) binding.dayCertification.setText(data?.endYear?.toString())
        data?.file?.let {
            if (it.isNotEmpty()) binding.linkCertification.setText(it)
        }
    }

    /**
     * Replaces the link text outright; the link watcher then clears any missing-file error.
     */
    private fun setLink(str: String) {
        binding.linkCertification.setText(str)
    }

    companion object {
        /**
         * Inclusive lower bound for the year of receipt: 1930 passes, 1929 fails.
         */
        private const val MIN_VALID_CERTIFICATE_YEAR = 1930
    }
}
