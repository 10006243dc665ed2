/*
 * Binds the date_picker_row layout: a ConstraintLayout root holding a DatePickerView, a caption
 * text view, an ActionButton and an ImageButton. inflate builds the view tree, attaches it if
 * asked and looks the children up by ID, while getRoot returns the root typed as ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView;

import androidx.viewbinding.ViewBinding;

public final class DatePickerRowBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final DatePickerView datePicker;
    public final AppCompatTextView captionText;
    // The sheet's apply and clear buttons (DatePickerClearBottomSheet sets their listeners).
    public final ActionButton datePickerAction;
    public final ImageButton datePickerClear;

    public DatePickerRowBinding(ConstraintLayout constraintLayout, ActionButton actionButton, DatePickerView datePickerView, ImageButton imageButton, AppCompatTextView appCompatTextView) {
        this.rootLayout = constraintLayout;
        this.datePicker = datePickerView;
        this.captionText = appCompatTextView;
        this.datePickerAction = actionButton;
        this.datePickerClear = imageButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /** Inflates date_picker_row and binds its views; attaching is left to the caller when attachToParent is false. */
    public static DatePickerRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater build layout params from the parent.
        // parent may be null only when attachToParent is false, since addView below dereferences
        // it.
        View root = inflater.inflate(R.layout.date_picker_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById searches the root and its descendants and yields null for an ID not in the
        // layout; these results go into the fields unchecked.
        ActionButton datePickerAction = root.findViewById(R.id.datePickerAction);
        DatePickerView datePicker = root.findViewById(R.id.datePicker);
        ImageButton datePickerClear = root.findViewById(R.id.datePickerClear);
        AppCompatTextView captionText = root.findViewById(R.id.captionText);
        return new DatePickerRowBinding((ConstraintLayout) root, datePickerAction, datePicker, datePickerClear, captionText);
    }
}
