package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root, date picker and caption; the action button and image button arguments are not
 * stored.
 */
public final class DatePickerRowBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final DatePickerView datePicker;
    public final AppCompatTextView captionText;

    public DatePickerRowBinding(ConstraintLayout constraintLayout, ActionButton actionButton, DatePickerView datePickerView, ImageButton imageButton, AppCompatTextView appCompatTextView) {
        this.rootLayout = constraintLayout;
        this.datePicker = datePickerView;
        this.captionText = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
