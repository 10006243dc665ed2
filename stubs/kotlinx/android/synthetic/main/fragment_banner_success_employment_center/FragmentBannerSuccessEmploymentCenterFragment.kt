// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout fragment_banner_success_employment_center that the app's files use, found by id from a Fragment (looked up in its view, requireView()).
package kotlinx.android.synthetic.main.fragment_banner_success_employment_center

import androidx.fragment.app.Fragment
import ru.melrivel.app2.R

val Fragment.btnEmploymentCenterGotIt: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.btnEmploymentCenterGotIt)

val Fragment.ibSuccessEmploymentBannerClose: android.widget.ImageButton
    get() = requireView().findViewById(R.id.ibSuccessEmploymentBannerClose)
