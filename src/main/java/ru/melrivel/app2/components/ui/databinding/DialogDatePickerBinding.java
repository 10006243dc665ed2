/*
 * View binding for a date picker dialog layout: a ConstraintLayout root holding a title, a date
 * picker view and one action button. inflate builds the layout and hands its root to bind. bind
 * checks the three children by id in order and throws, naming the first missing one.
 */
package ru.melrivel.app2.components.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.R;
import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView;

public final class DialogDatePickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ActionButton btnAction;

    @NonNull
    public final DatePickerView datePicker;

    @NonNull
    public final AppCompatTextView tvTitle;

    public DialogDatePickerBinding(@NonNull final ConstraintLayout root,
            @NonNull final ActionButton btnAction,
            @NonNull final DatePickerView datePicker,
            @NonNull final AppCompatTextView tvTitle) {
        this.root = root;
        this.btnAction = btnAction;
        this.datePicker = datePicker;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull final LayoutInflater inflater) {
        // Builds the tree with no parent, leaving it detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself. Adding it to parent is
        // done by hand and needs parent to be non-null.
        final View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDatePickerBinding bind(@NonNull final View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // A null result jumps past the constructor to the error code after this block. For
        // example, if datePicker is absent, id is R.id.datePicker at the break and tvTitle is
        // never looked up.
        missingId: {
            id = R.id.btnAction;
            final ActionButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.datePicker;
            final DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            final AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All three children were found; the root must be a ConstraintLayout or the cast
            // throws ClassCastException.
            return new DialogDatePickerBinding((ConstraintLayout) rootView, btnAction, datePicker, tvTitle);
        }
        // getResourceName turns the stored numeric id into a readable name for the exception
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
