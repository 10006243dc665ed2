// Replacement for NumberPicker (com.shawnlin.numberpicker, served by no registry): the platform's number picker, with a readable formatter.
package com.shawnlin.numberpicker;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import androidx.annotation.Nullable;

public class NumberPicker extends android.widget.NumberPicker {

    /** Turns a value into the text shown for it. */
    public interface Formatter extends android.widget.NumberPicker.Formatter {
    }

    @Nullable
    private Formatter formatter;

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** With no style (0) it takes the platform's wheel style, as the library always draws a wheel (0 gives the platform's +/- buttons). */
    public NumberPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr == 0 ? android.R.attr.numberPickerStyle : defStyleAttr);
    }

    @Nullable
    public Formatter getFormatter() {
        return formatter;
    }

    public void setFormatter(@Nullable Formatter formatter) {
        this.formatter = formatter;
        // The platform's middle field keeps digits only (its filter drops a month's name); the library shows the formatter's words
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) ((EditText) getChildAt(i)).setFilters(new InputFilter[0]);
        }
        super.setFormatter(formatter);
    }
}
