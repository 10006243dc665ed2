/*
 * Holds direct references to the views of one form screen: ten text fields, each with an input
 * layout of the same ordinal name, three check boxes, three action buttons, a toolbar with title
 * and subtitle views, and content, scroll, progress and separator views. As a ViewBinding, it lets
 * code reach every child view as a final field and the top container through getRoot. The class
 * finds no views itself. Whoever builds it passes views that were already found to the
 * constructor, and the fields keep exactly those references.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.components.ui.view.BlueNoBorderTextInputLayout;
import ru.melrivel.app2.components.ui.view.MelrivelCheckBoxView;

public final class ExtendedFormBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final ActionButton applyButton;
    public final MelrivelCheckBoxView firstCheckBox;
    /**
     * Fields and layouts pair by ordinal name, firstField with firstLayout through tenthField with
     * tenthLayout. The constructor takes them as two separate runs of parameters, so a shifted
     * argument silently mismatches a field and its layout.
     */
    public final TextInputEditText firstField;
    public final BlueNoBorderTextInputLayout firstLayout;
    public final TextInputEditText fourthField;
    public final BlueNoBorderTextInputLayout fourthLayout;
    public final LinearLayout contentLayout;
    /**
     * This is the only field that getRoot exposes as the binding's top view.
     */
    public final ConstraintLayout root;
    public final ScrollView scrollView;
    public final View separator;
    public final TextView titleView;
    public final MaterialToolbar toolbar;
    public final TextInputEditText secondField;
    public final MelrivelCheckBoxView secondCheckBox;
    public final BlueNoBorderTextInputLayout secondLayout;
    public final MelrivelCheckBoxView thirdCheckBox;
    public final TextInputEditText thirdField;
    public final BlueNoBorderTextInputLayout thirdLayout;
    public final ProgressBar progressBar;
    public final TextInputEditText fifthField;
    public final BlueNoBorderTextInputLayout fifthLayout;
    public final ActionButton saveButton;
    public final TextInputEditText sixthField;
    public final BlueNoBorderTextInputLayout sixthLayout;
    public final TextInputEditText seventhField;
    public final BlueNoBorderTextInputLayout seventhLayout;
    public final TextInputEditText eighthField;
    public final BlueNoBorderTextInputLayout eighthLayout;
    public final TextInputEditText ninthField;
    public final BlueNoBorderTextInputLayout ninthLayout;
    public final TextInputEditText tenthField;
    public final BlueNoBorderTextInputLayout tenthLayout;
    public final TextView subtitleView;

    /**
     * The parameter order differs from the field declaration order: root, save/apply buttons,
     * separator, action button, check boxes, ten fields, content, progress, scroll, ten layouts,
     * toolbar, title, subtitle. Same-typed neighbours, such as the ten TextInputEditText
     * parameters, still compile when swapped, so the order must be kept by hand.
     */
    public ExtendedFormBinding(ConstraintLayout root, ActionButton saveButton, ActionButton applyButton, View separator, ActionButton actionButton, MelrivelCheckBoxView firstCheckBox, MelrivelCheckBoxView secondCheckBox, MelrivelCheckBoxView thirdCheckBox, TextInputEditText firstField, TextInputEditText secondField, TextInputEditText thirdField, TextInputEditText fourthField, TextInputEditText fifthField, TextInputEditText sixthField, TextInputEditText seventhField, TextInputEditText eighthField, TextInputEditText ninthField, TextInputEditText tenthField, LinearLayout contentLayout, ProgressBar progressBar, ScrollView scrollView, BlueNoBorderTextInputLayout firstLayout, BlueNoBorderTextInputLayout secondLayout, BlueNoBorderTextInputLayout thirdLayout, BlueNoBorderTextInputLayout fourthLayout, BlueNoBorderTextInputLayout fifthLayout, BlueNoBorderTextInputLayout sixthLayout, BlueNoBorderTextInputLayout seventhLayout, BlueNoBorderTextInputLayout eighthLayout, BlueNoBorderTextInputLayout ninthLayout, BlueNoBorderTextInputLayout tenthLayout, MaterialToolbar toolbar, TextView titleView, TextView subtitleView) {
        // References are copied as given, with no null check, so a null argument stays null in its
        // field.
        this.root = root;
        this.saveButton = saveButton;
        this.applyButton = applyButton;
        this.separator = separator;
        this.actionButton = actionButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.sixthField = sixthField;
        this.seventhField = seventhField;
        this.eighthField = eighthField;
        this.ninthField = ninthField;
        this.tenthField = tenthField;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.seventhLayout = seventhLayout;
        this.eighthLayout = eighthLayout;
        this.ninthLayout = ninthLayout;
        this.tenthLayout = tenthLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns the same ConstraintLayout on every call, typed as View to satisfy ViewBinding.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
