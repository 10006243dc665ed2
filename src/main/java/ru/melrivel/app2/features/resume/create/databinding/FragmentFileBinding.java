/*
 * Holds typed references to the views of the fragment_file layout, so callers reach them without
 * looking each one up by id. A binding comes either from inflate, which inflates the layout and
 * hands the new root to bind, or from bind on a root that is already inflated. bind looks up
 * seventeen views under the root, in field order, and builds the instance only when every one of
 * them is found. The first id that is not found ends the lookup with an exception naming that id.
 * The fields are final, so a binding keeps pointing at the views of the one root it was made from.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

/**
 * View binding of layout fragment_file: toolbar, tvFromCamera, tvFromFile, abFileAction, ibFileRemove, btnAction, tvLimits, tvFileExtension, ivFileImage, clFile, tvFileName, tilName, etName, pbContent, svContent, yearLayout, yearField.
 */
public final class FragmentFileBinding implements ViewBinding {
    /**
     * The inflated root, kept private and returned by getRoot, which narrows the return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvFromCamera;

    @NonNull
    public final AppCompatTextView tvFromFile;

    @NonNull
    public final TextView abFileAction;

    /**
     * Typed as a plain View, so callers get only View methods on it unless they cast.
     */
    @NonNull
    public final View ibFileRemove;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final TextView tvLimits;

    @NonNull
    public final TextView tvFileExtension;

    @NonNull
    public final ImageView ivFileImage;

    @NonNull
    public final ConstraintLayout clFile;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextInputLayout tilName;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ProgressBar pbContent;

    @NonNull
    public final NestedScrollView svContent;
    @NonNull
    public final TextInputLayout yearLayout;
    @NonNull
    public final EditText yearField;

    /**
     * Private, so instances come only from bind, which passes views it has already checked to be
     * non-null.
     */
    private FragmentFileBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvFromCamera, @NonNull AppCompatTextView tvFromFile, @NonNull TextView abFileAction, @NonNull View ibFileRemove, @NonNull Button btnAction, @NonNull TextView tvLimits, @NonNull TextView tvFileExtension, @NonNull ImageView ivFileImage, @NonNull ConstraintLayout clFile, @NonNull TextView tvFileName, @NonNull TextInputLayout tilName, @NonNull EditText etName, @NonNull ProgressBar pbContent, @NonNull NestedScrollView svContent, @NonNull TextInputLayout yearLayout, @NonNull EditText yearField) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvFromCamera = tvFromCamera;
        this.tvFromFile = tvFromFile;
        this.abFileAction = abFileAction;
        this.ibFileRemove = ibFileRemove;
        this.btnAction = btnAction;
        this.tvLimits = tvLimits;
        this.tvFileExtension = tvFileExtension;
        this.ivFileImage = ivFileImage;
        this.clFile = clFile;
        this.tvFileName = tvFileName;
        this.tilName = tilName;
        this.etName = etName;
        this.pbContent = pbContent;
        this.svContent = svContent;
        this.yearLayout = yearLayout;
        this.yearField = yearField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it.
     */
    @NonNull
    public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, while
        // attaching is left to the addView below.
        View root = inflater.inflate(R.layout.fragment_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root, so a layout that lacks one of the ids fails here
        // rather than on later use.
        return bind(root);
    }

    @NonNull
    public static FragmentFileBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // absent.
        int id;
        // Any failed lookup breaks out of this labeled block straight to the error path below;
        // reaching the return inside means every lookup succeeded.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById searches beneath rootView and returns null when no view has the
            // id; a view that has the id but is of another class throws ClassCastException at this
            // assignment.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvFromCamera;
            AppCompatTextView tvFromCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvFromCamera == null) {
                break missingId;
            }

            id = R.id.tvFromFile;
            AppCompatTextView tvFromFile = ViewBindings.findChildViewById(rootView, id);
            if (tvFromFile == null) {
                break missingId;
            }

            id = R.id.abFileAction;
            TextView abFileAction = ViewBindings.findChildViewById(rootView, id);
            if (abFileAction == null) {
                break missingId;
            }

            id = R.id.ibFileRemove;
            View ibFileRemove = ViewBindings.findChildViewById(rootView, id);
            if (ibFileRemove == null) {
                break missingId;
            }

            id = R.id.btnAction;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.tvLimits;
            TextView tvLimits = ViewBindings.findChildViewById(rootView, id);
            if (tvLimits == null) {
                break missingId;
            }

            id = R.id.tvFileExtension;
            TextView tvFileExtension = ViewBindings.findChildViewById(rootView, id);
            if (tvFileExtension == null) {
                break missingId;
            }

            id = R.id.ivFileImage;
            ImageView ivFileImage = ViewBindings.findChildViewById(rootView, id);
            if (ivFileImage == null) {
                break missingId;
            }

            id = R.id.clFile;
            ConstraintLayout clFile = ViewBindings.findChildViewById(rootView, id);
            if (clFile == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tilName;
            TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
            if (tilName == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.pbContent;
            ProgressBar pbContent = ViewBindings.findChildViewById(rootView, id);
            if (pbContent == null) {
                break missingId;
            }

            id = R.id.svContent;
            NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.yearLayout;
            TextInputLayout yearLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearLayout == null) {
                break missingId;
            }

            id = R.id.yearField;
            EditText yearField = ViewBindings.findChildViewById(rootView, id);
            if (yearField == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentFileBinding((LinearLayout) rootView, toolbar, tvFromCamera, tvFromFile, abFileAction, ibFileRemove, btnAction, tvLimits, tvFileExtension, ivFileImage, clFile, tvFileName, tilName, etName, pbContent, svContent, yearLayout, yearField);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
