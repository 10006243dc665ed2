// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout fragment_banner_employment_center that the app's files use, found by id from a Fragment (looked up in its view, requireView()).
package kotlinx.android.synthetic.main.fragment_banner_employment_center

import androidx.fragment.app.Fragment
import ru.melrivel.app2.R

val Fragment.btnEmploymentCenterNotNow: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.btnEmploymentCenterNotNow)

val Fragment.btnEmploymentCenterTry: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.btnEmploymentCenterTry)

val Fragment.ibEmploymentBannerClose: android.widget.ImageButton
    get() = requireView().findViewById(R.id.ibEmploymentBannerClose)

val Fragment.ivEmploymentBannerImage: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivEmploymentBannerImage)

val Fragment.tvDescriptionEmploymentCenterBanner: android.widget.TextView
    get() = requireView().findViewById(R.id.tvDescriptionEmploymentCenterBanner)

val Fragment.tvTitleEmploymentCenterBanner: android.widget.TextView
    get() = requireView().findViewById(R.id.tvTitleEmploymentCenterBanner)
