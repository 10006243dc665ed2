/*
 * Binds the dialog_delete_account layout to typed fields for its eight required views, among them
 * two RecyclerViews, recyclerView and list, and an EditText with its TextInputLayout. inflate
 * inflates the layout and passes the root to bind, which checks each id in a fixed order and
 * builds the binding only when all are found. The first id not found stops the lookup and is named
 * in a NullPointerException, so a layout lacking several views reports only the earliest one.
 */
package ru.melrivel.app2.features.profile.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

/**
 * View binding of layout dialog_delete_account: searchInput, inputLayout, recyclerView, actionButton, progressBar, titleView, list, reasonsGroup.
 */
public final class DialogDeleteAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * actionButton and reasonsGroup are plain View fields, so their concrete widget type is not
     * checked.
     */
    @NonNull
    public final View actionButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final View reasonsGroup;

    /**
     * Private: bind is the only way in, so all eight fields are set and non-null.
     */
    private DialogDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput, @NonNull TextInputLayout inputLayout, @NonNull RecyclerView recyclerView, @NonNull View actionButton, @NonNull ProgressBar progressBar, @NonNull TextView titleView, @NonNull RecyclerView list, @NonNull View reasonsGroup) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.list = list;
        this.reasonsGroup = reasonsGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's root instead of the parent, which bind
        // needs, while a non-null parent still supplies layout params. Attaching happens next, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so after a break it is the one missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw; only the full set
        // reaches the return.
        missingId: {
            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.actionButton;
            View actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.reasonsGroup;
            View reasonsGroup = ViewBindings.findChildViewById(rootView, id);
            if (reasonsGroup == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's root is
            // another type.
            return new DialogDeleteAccountBinding((LinearLayout) rootView, searchInput, inputLayout, recyclerView, actionButton, progressBar, titleView, list, reasonsGroup);
        }
        // The message carries the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
