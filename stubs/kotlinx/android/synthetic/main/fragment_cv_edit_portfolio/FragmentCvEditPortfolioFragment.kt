// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout fragment_cv_edit_portfolio that the app's files use, found by id from a Fragment (looked up in its view, requireView()).
package kotlinx.android.synthetic.main.fragment_cv_edit_portfolio

import androidx.fragment.app.Fragment
import ru.melrivel.app2.R

val Fragment.button_save_portfolio_cv: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.button_save_portfolio_cv)

val Fragment.button_upload_file: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.button_upload_file)

val Fragment.field_link_to_file: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById(R.id.field_link_to_file)

val Fragment.field_portfolio_name: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById(R.id.field_portfolio_name)

val Fragment.progress: android.widget.ProgressBar
    get() = requireView().findViewById(R.id.progress)

val Fragment.til_link_to_file_cv: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById(R.id.til_link_to_file_cv)

val Fragment.til_name_portfolio_cv: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById(R.id.til_name_portfolio_cv)
