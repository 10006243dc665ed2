/*
 * Lets the user name a portfolio entry and attach a file, then saves both through the view model.
 * Launch arguments go to saveParams in onCreate, and when an entry id is present the view model
 * loads that entry, which then fills the fields through cvDataPortfolio. To pick a file,
 * read-storage permission is needed first. The chosen content is read into bytes, wrapped as a
 * multipart part and sent with loadFile, and the returned link lands in the link field. Saving
 * runs only after both fields pass validation, and a true isUpdate closes the screen.
 */
package ru.melrivel.app2.ui.screen.cv_portfolio.fragment

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_cv_edit_portfolio.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.network.models.cv.DataCvPortfolio
import ru.melrivel.app2.components.ui.edittext.SimpleTextWatcher
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

class CvEditPortfolioFragment : ScreenOpenDetectorFragment<CvEditPortfolioFragmentViewModel>() {

    override val viewModel: CvEditPortfolioFragmentViewModel by viewModel<CvEditPortfolioFragmentViewModelImpl>()
    override val layoutId: Int = R.layout.fragment_cv_edit_portfolio
    /**
     * These request codes tell the permission callback and the picker result apart from any other
     * request this fragment receives.
     */
    companion object {
        private var PERMISSIONS_REQUEST_READ_STORAGE = 300

        private var PICK_IMAGE = 301
    }

    private var vacancyId: Int = -1
    private var isSendAnalytics: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vacancyId = arguments?.getInt("vacancy_id", -1) ?: -1
        isSendAnalytics = arguments?.getBoolean("is_send_ab_analytics", false) ?: false
        // The launch arguments reach the view model here, before any observers are attached in
        // onViewCreated.
        viewModel.saveParams(vacancyId, isSendAnalytics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.cvDataPortfolio.observe(this, Observer { portfolio ->
            initFields(portfolio)
        })

        viewModel.linkFile.observe(this, Observer { link ->
            setLink(link)
        })
        viewModel.isUpdate.observe(this) {
            updateResult(
                isUpdate = it
            )
        }

        val portfolioId = arguments?.getInt("idPortfolio", -1) ?: null

        // portfolioId is null only when the fragment has no arguments at all. Otherwise the stored
        // id is passed to loadPortfolio, or -1 when the key is absent.
        portfolioId?.let {
            viewModel.loadPortfolio(it)
        }

        //Добавление файла
        button_upload_file.setOnClickListener {
            addPortfolio()
        }

        button_save_portfolio_cv.setOnClickListener {
            // Both texts are sent as plain strings, including the link filled in after an upload.
            if (checkValiField())
                viewModel.savePortfolio(
                    "${field_portfolio_name.text}",
                    "${field_link_to_file.text}"
                )
        }

        viewModel.isLoading().observe(this) {
            if (it) {
                progress.show()
            } else {
                progress.hide(true)
            }
        }

        // These watchers clear the error state set by checkValiField as soon as the user edits the
        // matching field.
        field_link_to_file.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                til_link_to_file_cv.isErrorEnabled = false
                til_link_to_file_cv.setBackgroundResource(R.drawable.edit_bg)
            }
        })

        field_portfolio_name.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                til_name_portfolio_cv.isErrorEnabled = false
                til_name_portfolio_cv.setBackgroundResource(R.drawable.edit_bg)
            }
        })
    }

    /**
     * Checks every field instead of stopping at the first failure, so both errors can show at
     * once. The result is false if either field is empty.
     */
    private fun checkValiField(): Boolean {
        var result = true
        if (field_portfolio_name.text.isNullOrEmpty()) {
            result = false
            til_name_portfolio_cv.error = "Введите название"
            til_name_portfolio_cv.setBackgroundResource(R.drawable.edit_err_bg)
        }
        if (field_link_to_file.text.isNullOrEmpty()) {
            result = false
            til_link_to_file_cv.error = "Загрузите файл"
            til_link_to_file_cv.setBackgroundResource(R.drawable.edit_err_bg)
        }

        return result
    }

    /**
     * The entry's comment fills the name field and its file value fills the link field.
     */
    fun initFields(data: DataCvPortfolio) {
        field_portfolio_name.setText(data.comment)
        field_link_to_file.setText(data.file)
    }

    /**
     * setText fires the link field's watcher, so any earlier "upload a file" error is cleared when
     * a link arrives.
     */
    fun setLink(str: String) {
        field_link_to_file.setText(str)
    }

    private fun updateResult(isUpdate: Boolean) {
        if (isUpdate) {
            // Because of the safe call, nothing happens when navController is null.
            navController?.navigateUp()
        }
    }

    /**
     * When permission is held, opens the picker. Otherwise it asks for the permission, and
     * onRequestPermissionsResult calls back into this method once it is granted.
     */
    private fun addPortfolio() {

        if (ActivityCompat.checkSelfPermission(
                context!!,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            var getIntent = Intent(Intent.ACTION_GET_CONTENT)
            var pickIntent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            // The chooser wraps the generic content intent, and EXTRA_INITIAL_INTENTS adds the
            // gallery pick so both sources are offered.
            var chooserIntent = Intent.createChooser(getIntent, "Select Image")
            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                arrayOf<Intent>(pickIntent, getIntent)
            )
            startActivityForResult(chooserIntent, PICK_IMAGE, null)
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                PERMISSIONS_REQUEST_READ_STORAGE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSIONS_REQUEST_READ_STORAGE) {
            // Only the first result is checked because a single permission is requested. A denial
            // leaves the screen unchanged.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                addPortfolio()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled picks and other request codes are ignored.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {

            if (data == null) {
                Toast.makeText(activity, "Ошибка открытия файла", Toast.LENGTH_LONG).show()
                return
            }

            try {

                var stream: InputStream? =
                    activity?.contentResolver?.openInputStream(data.data)
                // This File serves only to supply a name for the multipart part, taken from the
                // last segment of the URI path.
                var file = File(data.data!!.path)

                // use closes the stream once the bytes are read, even if reading fails.
                val bytes = stream!!.use { getFileDataFromDrawable(it) }
                if (bytes == null) {
                    Toast.makeText(activity, "Ошибка открытия файла", Toast.LENGTH_LONG).show()
                    return
                }
                var requestFile: RequestBody =
                    bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                // The form field name is "file", and its body is the raw bytes labelled as
                // multipart/form-data.
                val filePart =
                    MultipartBody.Part.createFormData("file", file.name, requestFile)


                viewModel.loadFile(filePart)

            } catch (e: FileNotFoundException) {
                Toast.makeText(context!!, "File not found", Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the whole stream into memory in 16 KB chunks. Any exception during reading or copying
     * is printed and turned into a null result.
     */
    private fun getFileDataFromDrawable(streamFile: InputStream): ByteArray? {
        try {
            val byteBuffer = ByteArrayOutputStream()
            val bufferSize = 1024 * 16
            val buffer = ByteArray(bufferSize)
            var len = 0
            // The also block stores each read count in len before the -1 check. For a 40 000-byte
            // stream, the reads return 16384, 16384 and 7232, then -1 ends the loop.
            while (streamFile.read(buffer, 0, bufferSize).also { len = it } != -1) {
                byteBuffer.write(buffer, 0, len)
            }
            byteBuffer.flush()
            return byteBuffer.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns null only when reading throws. The caller shows an error toast for that
        // result.
        return null
    }
}
