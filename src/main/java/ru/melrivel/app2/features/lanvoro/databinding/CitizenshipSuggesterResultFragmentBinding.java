/*
 * Binds the citizenship suggester result screen. The screen has an action view, a permission
 * checkbox with its title, a text input and a progress bar under a LinearLayout root. The inflate
 * overloads create the tree and delegate to bind. bind looks up the five required views in a fixed
 * order and either returns a binding holding all of them or throws NullPointerException naming the
 * first one absent. getRoot gives callers the root to use as the fragment's view.
 */
package ru.melrivel.app2.features.lanvoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout citizenship_suggester_result_fragment: actionButton, cbHasPermission, tvCheckboxTitle, inputField, progress.
 */
public final class CitizenshipSuggesterResultFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Kept as a plain View, so any widget with this id satisfies the lookup and callers cast if
     * they need more.
     */
    @NonNull
    public final View actionButton;

    /**
     * A CheckBox, so callers read and set its checked state directly; the text beside it is the
     * separate tvCheckboxTitle view.
     */
    @NonNull
    public final CheckBox cbHasPermission;

    @NonNull
    public final TextView tvCheckboxTitle;

    /**
     * Typed as TextView, which an EditText in the layout would also satisfy.
     */
    @NonNull
    public final TextView inputField;

    @NonNull
    public final ProgressBar progress;

    private CitizenshipSuggesterResultFragmentBinding(@NonNull LinearLayout rootView, @NonNull View actionButton, @NonNull CheckBox cbHasPermission, @NonNull TextView tvCheckboxTitle, @NonNull TextView inputField, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cbHasPermission = cbHasPermission;
        this.tvCheckboxTitle = tvCheckboxTitle;
        this.inputField = inputField;
        this.progress = progress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CitizenshipSuggesterResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root is inflated detached, without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CitizenshipSuggesterResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, not the parent, and bind
        // searches the right tree.
        View root = inflater.inflate(R.layout.citizenship_suggester_result_fragment, parent, false);
        // Attached manually only on request; parent must be non-null in that case or addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CitizenshipSuggesterResultFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the failing view's id.
        // For example, if actionButton and cbHasPermission exist but tvCheckboxTitle does not, the
        // exception names R.id.tvCheckboxTitle and the later two are never searched.
        missingId: {
            id = R.id.actionButton;
            View actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.cbHasPermission;
            CheckBox cbHasPermission = ViewBindings.findChildViewById(rootView, id);
            if (cbHasPermission == null) {
                break missingId;
            }

            id = R.id.tvCheckboxTitle;
            TextView tvCheckboxTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckboxTitle == null) {
                break missingId;
            }

            id = R.id.inputField;
            TextView inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // Reached only when all five views are non-null; the root cast throws
            // ClassCastException if the top element is not a LinearLayout.
            return new CitizenshipSuggesterResultFragmentBinding((LinearLayout) rootView, actionButton, cbHasPermission, tvCheckboxTitle, inputField, progress);
        }
        // Runs only after a break, turning the numeric id into a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
