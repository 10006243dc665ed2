/*
 * Builds a ResumeFormBinding from a fragment's existing view. Calling it runs requireView, then
 * looks up each child by numeric resource id through a local find helper that throws when an id is
 * missing. It also wraps one TextView in a TextViewPairBinding, casts the fragment's view to
 * ConstraintLayout, and passes the results by position to the ResumeFormBinding constructor.
 * Nothing is cached, so each call repeats every lookup. It must run only while the fragment's view
 * exists, after the view is created and before it is destroyed.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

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

import kotlin.jvm.internal.Lambda

import ru.melrivel.app2.components.ui.view.ActionButton

import app.ui.binding3.ResumeFormBinding
import app.ui.binding3.TextViewPairBinding

/**
 * Arity 1 matches Function1, so an instance can be passed anywhere a function from Fragment to
 * binding is expected.
 */
public class ProfileSettingsFragmentSpecialViewBinding : Lambda<ResumeFormBinding>(1), Function1<Fragment, ResumeFormBinding> {
  override fun invoke(fragment: Fragment): ResumeFormBinding {
    // requireView throws IllegalStateException when the fragment has no view yet or no longer has
    // one, so the binding cannot be built outside that window.
    val view = fragment.requireView()
    // Looks up a required child view, failing with the resource name when it is absent
    fun <T : View> find(id: Int): T = view.findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Lookups run one after another, so the first absent id stops the build with that id's
            // resource name, and no partial binding is ever returned.
            val applyButtonActionButton=find<ActionButton>(2131361815)
            val cancelButtonActionButton=find<ActionButton>(2131361816)
            val firstCheckBtnActionButton=find<ActionButton>(2131361824)
            val secondCheckBtnActionButton=find<ActionButton>(2131361827)
            // The same TextView is passed as both arguments, so both slots of the pair binding
            // point at one view.
            val attentionBlockTextViewPairBinding=find<TextView>(2131361831).let{        
        TextViewPairBinding(it, it)    }    
        val radioButtonDataMaterialCheckBox=find<MaterialCheckBox>(2131362122)
            val radioButtonParmaterialCheckBox=find<MaterialCheckBox>(2131362124)
            val radioButtonTemperMaterialCheckBox=find<MaterialCheckBox>(2131362129)
            // This root is a child found by id, whereas the binding's first argument is the
            // fragment's view itself, cast further down.
            val root=find<ConstraintLayout>(2131362172)
            val spaceFillParent=find<View>(2131362320)
            val nameTextInputEditText=find<TextInputEditText>(2131362362)
            val surnameTextInputEditText=find<TextInputEditText>(2131362363)
            val patronymicTextInputEditText=find<TextInputEditText>(2131362364)
            val phoneTextInputEditText=find<TextInputEditText>(2131362367)
            val emailTextInputEditText=find<TextInputEditText>(2131362368)
            val birthYearTextInputEditText=find<TextInputEditText>(2131362376)
            val educationYearTextInputEditText=find<TextInputEditText>(2131362381)
            val workYearTextInputEditText=find<TextInputEditText>(2131362383)
            val countryTextInputEditText=find<TextInputEditText>(2131362390)
            val cityTextInputEditText=find<TextInputEditText>(2131362395)
            find<ConstraintLayout>(2131362423)
            val spaceFillUserData=find<View>(2131362433)
            val space=find<View>(2131362611)
            find<LinearLayout>(2131362640)
            val scroll=find<NestedScrollView>(2131362777)
            // The cast throws ClassCastException if the fragment's top-level view is not a
            // ConstraintLayout, and unlike the others this value is not looked up by id.
            val constraintLayout=view as ConstraintLayout
            val progressView=find<ProgressBar>(2131362884)
            // The RecyclerView and ProgressBar are only located here, with no adapter or
            // visibility set, so callers must configure them after binding.
            val listRecyclerView=find<RecyclerView>(2131363016)
            val firstNameInputLayoutTextInputLayout=find<TextInputLayout>(2131363252)
            val secondNameInputLayoutTextInputLayout=find<TextInputLayout>(2131363253)
            val patronymicInputLayoutTextInputLayout=find<TextInputLayout>(2131363279)
            val emailInputLayoutTextInputLayout=find<TextInputLayout>(2131363280)
            find<TextInputLayout>(2131363281)
            val phoneTextInputTextInputLayout=find<TextInputLayout>(2131363284)
            val birthYearInputLayoutTextInputLayout=find<TextInputLayout>(2131363292)
            val educationYearInputLayoutTextInputLayout=find<TextInputLayout>(2131363298)
            val workYearInputLayoutTextInputLayout=find<TextInputLayout>(2131363306)
            val addressInputLayoutTextInputLayout=find<TextInputLayout>(2131363311)
            val toolbarToolbar=find<Toolbar>(2131363336)
            val attentionBlockTitleTextView=find<TextView>(2131363371)
            find<TextView>(2131363372)
            val attentionBlockSubtitleTextView=find<TextView>(2131363445)
            find<TextView>(2131363446)
            val textViewButtonText=find<AppCompatTextView>(2131363466)
            val tvTitleText=find<AppCompatTextView>(2131363549)
    // Arguments are passed by position, so any view added or reordered here must follow the
    // parameter order of the ResumeFormBinding constructor exactly.
    return ResumeFormBinding(constraintLayout, applyButtonActionButton, cancelButtonActionButton, firstCheckBtnActionButton, secondCheckBtnActionButton, attentionBlockTextViewPairBinding, radioButtonDataMaterialCheckBox, radioButtonParmaterialCheckBox, radioButtonTemperMaterialCheckBox, root, spaceFillParent, nameTextInputEditText, surnameTextInputEditText, patronymicTextInputEditText, phoneTextInputEditText, emailTextInputEditText, birthYearTextInputEditText, educationYearTextInputEditText, workYearTextInputEditText, countryTextInputEditText, cityTextInputEditText, spaceFillUserData, space, scroll, progressView, listRecyclerView, firstNameInputLayoutTextInputLayout, secondNameInputLayoutTextInputLayout, patronymicInputLayoutTextInputLayout, emailInputLayoutTextInputLayout, phoneTextInputTextInputLayout, birthYearInputLayoutTextInputLayout, educationYearInputLayoutTextInputLayout, workYearInputLayoutTextInputLayout, addressInputLayoutTextInputLayout, toolbarToolbar, attentionBlockTitleTextView, attentionBlockSubtitleTextView, textViewButtonText, tvTitleText)
  }
}
