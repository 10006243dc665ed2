// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout fragment_cv_edit_certificates that the app's files use, found by id from a Fragment (looked up in its view, requireView()).
package kotlinx.android.synthetic.main.fragment_cv_edit_certificates

import androidx.fragment.app.Fragment
import ru.melrivel.app2.R

val Fragment.button_save: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.button_save)

val Fragment.button_upload_file: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.button_upload_file)

val Fragment.day_certification: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById(R.id.day_certification)

val Fragment.file_name_certification: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById(R.id.file_name_certification)

val Fragment.link_certification: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById(R.id.link_certification)

val Fragment.root: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.root)

val Fragment.textInput_certificate_link: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById(R.id.textInput_certificate_link)

val Fragment.textInput_certificate_title: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById(R.id.textInput_certificate_title)

val Fragment.textInput_certificate_year_of_receiving: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById(R.id.textInput_certificate_year_of_receiving)
