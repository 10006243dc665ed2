/*
 * Lets the user edit one certificate entry of a CV: its name, year of receipt and an uploaded file
 * link. Arguments read in onCreate pick the certificate and pass vacancy and analytics settings to
 * the view model, whose three LiveData streams fill the form, set the file link and close the
 * screen after an update. Uploading checks storage permission, opens a system chooser, reads the
 * picked content into memory and hands it to the view model as a multipart part. Saving sends the
 * three field values only after checkValidField accepts every one of them.
 */
package ru.melrivel.app2.ui.screen.cv_certificates.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.Calendar
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_cv_edit_certificates.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.extension.onFocused
import ru.melrivel.app2.components.network.models.cv.DataCvCertificate
import ru.melrivel.app2.components.ui.dialogs.InputOutputDateFormatDataClass
import ru.melrivel.app2.components.ui.dialogs.SpinnerDatePickerDialog
import ru.melrivel.app2.components.ui.edittext.SimpleTextWatcher
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment

class CvEditCertificatesFragment : ScreenOpenDetectorFragment<CvEditCertificatesFragmentViewModel>() {

    override val viewModel: CvEditCertificatesFragmentViewModel by viewModel<CvEditCertificatesFragmentViewModelImpl>()
    /**
     * Stays -1 when the "id" argument is missing, and is null only when the fragment has no
     * arguments at all; in that case no certificate is loaded.
     */
    private var idCert: Int? = -1
    private var vacancyId: Int = -1
    private var isSendAnalytics: Boolean = false

    override val layoutId: Int = R.layout.fragment_cv_edit_certificates

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        idCert = arguments?.getInt("id", -1)
        vacancyId = arguments?.getInt("vacancy_id", -1) ?: -1
        isSendAnalytics = arguments?.getBoolean("is_send_ab_analytics") ?: false
        // Handed over in onCreate, before any view exists, so the values are already set when the
        // save button can call saveCertificate.
        viewModel.saveParams(vacancyId, isSendAnalytics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null certificate still reaches initFields, which then leaves the name and link fields
        // as they are.
        viewModel.cvDataCertificate.observe(viewLifecycleOwner, Observer {
            val data = it as DataCvCertificate?
            initFields(data)
        })
        // The link field is written only from here and from initFields.
        viewModel.linkFile.observe(viewLifecycleOwner, Observer {
            val link = it as String
            setLink(link)
        })
        // Only a true result leaves the screen; false keeps the user on the form.
        viewModel.isUpdate.observe(viewLifecycleOwner, Observer {
            val result = it as Boolean
            updateResult(result)
        })

        // With a missing "id" argument this asks the view model to load certificate -1.
        idCert?.let {
            viewModel.loadCertification(it)
        }
        // TYPE_NULL stops keyboard input, so the link can only come from an upload or from loaded
        // data.
        link_certification.inputType = InputType.TYPE_NULL
        // Each of these watchers clears the error that checkValidField put on its own field as
        // soon as that field's text changes.
        file_name_certification.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                textInput_certificate_title.isErrorEnabled = false
                textInput_certificate_title.setBackgroundResource(R.drawable.edit_bg)
            }
        })
        day_certification.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                textInput_certificate_year_of_receiving.isErrorEnabled = false
                textInput_certificate_year_of_receiving.setBackgroundResource(R.drawable.edit_bg)
            }
        })
        link_certification.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                textInput_certificate_link.isErrorEnabled = false
                textInput_certificate_link.setBackgroundResource(R.drawable.edit_bg)
            }
        })
        button_upload_file.setOnClickListener {
            addSertificate()
        }
        button_save.setOnClickListener {
            activity?.run {
                hideKeyboard()
            }
            // toInt cannot fail here, because checkValidField rejects any year text that
            // toIntOrNull cannot read.
            if (checkValidField()) {
                viewModel.saveCertificate(
                    file_name_certification.text.toString(),
                    link_certification.text.toString(),
                    day_certification.text.toString().toInt()
                )
            }
        }
        // Focusing the year field opens the picker instead of a keyboard.
        day_certification.onFocused {
            showDatePicker(day_certification, getString(R.string.day_certification_date_picker_title))
        }
    }


    /**
     * Focus is moved to root before the dialog opens, so the year field does not stay focused
     * behind it. The "yyyy" pattern is used for both input and output, and only the year column is
     * shown, so the field receives a bare four-digit year.
     */
    private fun showDatePicker(editText: EditText, title: String) {
        editText.clearFocus()
        root.requestFocus()
        activity?.run {
            SpinnerDatePickerDialog().apply {
                setVisibleTimePeriod(year = View.VISIBLE)
                setTitle(title)
                show(
                    this@run,
                    InputOutputDateFormatDataClass("yyyy", "yyyy"),
                    editText,
                    Locale.getDefault()
                )
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the storage request made by addSertificate is handled; other request codes are
        // ignored.
        if (requestCode == PERMISSIONS_REQUEST_READ_STORAGE) {
            // Received permission result for storage permission.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Called again now that permission is granted, it takes the granted branch and
                // opens the chooser. A denial or an empty result leaves the screen unchanged.
                addSertificate()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for PICK_IMAGE with RESULT_OK are handled; a cancelled pick does nothing.
        if (requestCode == PICK_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    //Display an error
                    Toast.makeText(activity, "Ошибка открытия файла", Toast.LENGTH_LONG).show()
                    return
                }
                try {
                    val inputStream = activity?.contentResolver?.openInputStream(data.data!!)
                    // This File is built only to take the last segment of the URI path as the
                    // upload's file name; the bytes themselves come from the content resolver
                    // stream.
                    val file = File(data.data!!.path)
                    // use closes the stream after reading, even when reading fails.
                    val bytes = inputStream!!.use { getFileDataFromDrawable(it) }
                    if (bytes == null) {
                        Toast.makeText(activity, "Ошибка открытия файла", Toast.LENGTH_LONG).show()
                        return
                    }
                    val requestBody =
                        bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    val fileToUpload =
                        MultipartBody.Part.createFormData("file", file.name, requestBody)
                    viewModel.loadFile(fileToUpload)
                } catch (e: FileNotFoundException) {
                    Toast.makeText(context!!, "File not found", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
        }
    }

    private fun updateResult(result: Boolean) {
        if (result == true) {
            this.navController?.navigateUp()
        }
    }

    /**
     * All three checks always run, so every invalid field is marked in one pass. For example, an
     * empty name with year 1925 gives two errors and returns false.
     */
    private fun checkValidField(): Boolean {
        var result = true
        when {
            file_name_certification.text.isNullOrBlank() -> {
                textInput_certificate_title.error = "Введите имя"
                textInput_certificate_title.setBackgroundResource(R.drawable.edit_err_bg)
                result = false
            }
        }
        val year = day_certification.text.toString().toIntOrNull()
        when {
            // The accepted range is 1930 to the current calendar year, both ends included. If the
            // current year is 2024, then 2025 fails the first branch, 1929 fails the second, and
            // an empty field fails the third.
            year != null && year > Calendar.getInstance().get(Calendar.YEAR) -> {
                textInput_certificate_year_of_receiving.error = "Неверно указан год"
                textInput_certificate_year_of_receiving.setBackgroundResource(R.drawable.edit_err_bg)
                result = false
            }
            year != null && year < 1930 -> {
                textInput_certificate_year_of_receiving.error = "Должно быть не меньше 1930"
                textInput_certificate_year_of_receiving.setBackgroundResource(R.drawable.edit_err_bg)
                result = false
            }
            year == null -> {
                textInput_certificate_year_of_receiving.error = "Введите год"
                textInput_certificate_year_of_receiving.setBackgroundResource(R.drawable.edit_err_bg)
                result = false
            }
        }
        // The link field is set only by an upload or by loaded data, so a blank value means no
        // file has been attached.
        if (link_certification.text.isNullOrBlank()) {
            textInput_certificate_link.error = "Загрузите файл"
            textInput_certificate_link.setBackgroundResource(R.drawable.edit_err_bg)
            result = false
        }
        return result
    }

    private fun initFields(data: DataCvCertificate?) {
        data?.let {
            if (!data.name.isNullOrEmpty()) file_name_certification.setText(data.name)
        }

        // An endYear of 0 is treated as unset and leaves the year field untouched.
        if (data?.endYear != 0) day_certification.setText(data?.endYear?.toString())
        data?.let {
            if (!data.file.isNullOrEmpty()) link_certification.setText(data.file)
        }
    }

    private fun setLink(str: String) {
        link_certification.setText(str)
    }

    /**
     * The permission check comes first. If permission is missing, the request goes out and
     * onRequestPermissionsResult calls this method again once it is granted.
     */
    private fun addSertificate() {
        if ((ActivityCompat.checkSelfPermission(
                context!!,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            val getIntent = Intent(Intent.ACTION_GET_CONTENT)

            val pickIntent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )

            val chooserIntent = Intent.createChooser(getIntent, "Select Image")
            // The chooser offers the gallery pick intent together with the generic get-content
            // intent.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pickIntent, getIntent))

            startActivityForResult(chooserIntent, PICK_IMAGE, null)
        } else {

            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                PERMISSIONS_REQUEST_READ_STORAGE
            )

        }
    }

    /**
     * Reads the stream in 16384-byte chunks until read returns -1. For example, a 40000-byte
     * stream is read as 16384, 16384 and 7232 bytes. Any exception gives null, which the caller
     * shows as an error toast.
     */
    private fun getFileDataFromDrawable(streamFile: InputStream): ByteArray? {
        try {
            val byteBuffer = ByteArrayOutputStream()
            val bufferSize = 16384
            val buffer = ByteArray(bufferSize)
            var len: Int
            while ((streamFile.read(buffer, 0, bufferSize).also { len = it }) != -1) {
                byteBuffer.write(buffer, 0, len)
            }
            byteBuffer.flush()
            return byteBuffer.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * These two request codes let the permission and activity-result callbacks tell this
     * fragment's requests apart.
     */
    companion object {
        private const val PERMISSIONS_REQUEST_READ_STORAGE = 200
        private const val PICK_IMAGE = 201
    }
}
