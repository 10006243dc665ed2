/*
 * Builds a ProfileSettingsBinding by hand from a fragment's already inflated view. It looks up
 * each view by its resource ID, casts it to its expected widget type and passes it to the
 * binding's constructor. Any view missing from the layout stops the build with an exception naming
 * its resource. A few views are looked up only to prove they exist and are not kept.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import databinding.AboutAppBinding
import databinding.ProfileSettingsBinding
import extensions.AppExtensions
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.view.ActionButton

class ProfileSettingsBindingFactory : (Fragment) -> ProfileSettingsBinding {

    /**
     * Must be called only once the fragment has a view, since requireView throws
     * IllegalStateException before the view is created or after it is destroyed.
     */
    override fun invoke(fragment: Fragment): ProfileSettingsBinding {
        // Inside this block, this is the fragment's root view, so every lookup searches below it
        // and resources come from it.
        with(fragment.requireView()) {
            // Finds a child view that the layout must contain, failing with its resource name otherwise
            fun requireChild(id: Int): View = AppExtensions.findChildViewById(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

            // Each cast throws ClassCastException if the layout has a different widget type under
            // that ID, so layout and casts must change together.
            val abDelete = requireChild(R.id.abDelete) as ActionButton
            val abEmailVerify = requireChild(R.id.abEmailVerify) as ActionButton
            val abPhoneVerify = requireChild(R.id.abPhoneVerify) as ActionButton
            val abSave = requireChild(R.id.abSave) as ActionButton
            val aboutAppView = requireChild(R.id.aboutApp) as TextView
            // The same TextView is passed twice, as the nested binding's root and as its one view.
            val aboutApp = AboutAppBinding(aboutAppView, aboutAppView)
            val cbHasChildren = requireChild(R.id.cbHasChildren) as MaterialCheckBox
            // The view bound as cbHasWork is found under the cbHasWorkPermission ID.
            val cbHasWork = requireChild(R.id.cbHasWorkPermission) as MaterialCheckBox
            val cbMarried = requireChild(R.id.cbMarried) as MaterialCheckBox
            val clHonorChannel = requireChild(R.id.clHonorChannel) as ConstraintLayout
            val dividerHonorChannel = requireChild(R.id.dividerHonorChannel)
            val etBirthday = requireChild(R.id.etBirthday) as TextInputEditText
            val etCitizenship = requireChild(R.id.etCitizenship) as TextInputEditText
            val etCity = requireChild(R.id.etCity) as TextInputEditText
            val etEducationLevel = requireChild(R.id.etEducationLevel) as TextInputEditText
            val etEmail = requireChild(R.id.etEmail) as TextInputEditText
            val etGender = requireChild(R.id.etGender) as TextInputEditText
            val etName = requireChild(R.id.etName) as TextInputEditText
            val etPhone = requireChild(R.id.etPhone) as TextInputEditText
            val etSecondName = requireChild(R.id.etSecondName) as TextInputEditText
            val etSurname = requireChild(R.id.etSurname) as TextInputEditText
            // Views below are only checked for presence and are not part of the binding
            requireChild(R.id.field_root) as ConstraintLayout
            requireChild(R.id.firstListDivider)
            requireChild(R.id.lastListDivider)
            requireChild(R.id.llInputs) as LinearLayout
            // The name keeps its underscore to match the resource ID.
            val nestedScrollView_root = requireChild(R.id.nestedScrollView_root) as NestedScrollView
            // The root itself is not searched for; a root that is not a ConstraintLayout throws
            // ClassCastException.
            val rootView = this as ConstraintLayout
            val progressBarLoading = requireChild(R.id.progressBar_loading) as ProgressBar
            val rvProfileSettings = requireChild(R.id.rvProfileSettings) as RecyclerView
            val textInputMail = requireChild(R.id.textInput_mail) as TextInputLayout
            val textInputPhone = requireChild(R.id.textInput_phone) as TextInputLayout
            val tilBirthday = requireChild(R.id.tilBirthday) as TextInputLayout
            val tilCitizenship = requireChild(R.id.tilCitizenship) as TextInputLayout
            // Only the city's input layout is checked here; its edit text etCity is the one kept
            // in the binding.
            requireChild(R.id.tilCity) as TextInputLayout
            val tilEducationLevel = requireChild(R.id.tilEducationLevel) as TextInputLayout
            val tilGender = requireChild(R.id.tilGender) as TextInputLayout
            val tilName = requireChild(R.id.tilName) as TextInputLayout
            val tilSecondName = requireChild(R.id.tilSecondName) as TextInputLayout
            val tilSurname = requireChild(R.id.tilSurname) as TextInputLayout
            // The toolbar has the generic ID toolbar in this layout but is bound as
            // toolbarProfileSettings.
            val toolbarProfileSettings = requireChild(R.id.toolbar) as Toolbar
            val tvAppVersion = requireChild(R.id.tvAppVersion) as TextView
            requireChild(R.id.tvAppVersionTitle) as TextView
            val tvHonorChannel = requireChild(R.id.tvHonorChannel) as TextView
            requireChild(R.id.tvHonorChannelTitle) as TextView
            val tvLogout = requireChild(R.id.tvLogout) as AppCompatTextView
            val tvSupport = requireChild(R.id.tvSupport) as AppCompatTextView

            // Arguments are positional, so adding, removing or reordering a view here must follow
            // the binding constructor's parameter order exactly.
            return ProfileSettingsBinding(
                rootView,
                abDelete,
                abEmailVerify,
                abPhoneVerify,
                abSave,
                aboutApp,
                cbHasChildren,
                cbHasWork,
                cbMarried,
                clHonorChannel,
                dividerHonorChannel,
                etBirthday,
                etCitizenship,
                etCity,
                etEducationLevel,
                etEmail,
                etGender,
                etName,
                etPhone,
                etSecondName,
                etSurname,
                nestedScrollView_root,
                progressBarLoading,
                rvProfileSettings,
                textInputMail,
                textInputPhone,
                tilBirthday,
                tilCitizenship,
                tilEducationLevel,
                tilGender,
                tilName,
                tilSecondName,
                tilSurname,
                toolbarProfileSettings,
                tvAppVersion,
                tvHonorChannel,
                tvLogout,
                tvSupport
            )
        }
    }
}
