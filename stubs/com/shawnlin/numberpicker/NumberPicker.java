// Replacement for NumberPicker (com.shawnlin.numberpicker, served by no registry): the platform's number picker, with a readable formatter.
package com.shawnlin.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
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

    public NumberPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public Formatter getFormatter() {
        return formatter;
    }

    public void setFormatter(@Nullable Formatter formatter) {
        this.formatter = formatter;
        super.setFormatter(formatter);
    }
}
