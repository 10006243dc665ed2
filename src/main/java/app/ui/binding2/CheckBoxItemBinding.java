/*
 * Binds a row whose LinearLayout root holds a MaterialCheckBox and a title TextView. bind finds
 * the check box first, then the title, and throws on the first one missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxItemBinding implements ViewBinding {
    public final MaterialCheckBox checkBox;
    public final LinearLayout rootLayout;
    public final TextView titleText;

    public CheckBoxItemBinding(LinearLayout linearLayout, MaterialCheckBox materialCheckBox, TextView textView) {
        this.rootLayout = linearLayout;
        this.checkBox = materialCheckBox;
        this.titleText = textView;
    }

    public static CheckBoxItemBinding bind(View view) {
        // i11 follows the lookup in progress: it is R.id.checkBox until the check box is found,
        // then R.id.titleText, so the message names exactly the missing view.
        int i11 = R.id.checkBox;
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.checkBox);
        if (materialCheckBox != null) {
            i11 = R.id.titleText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
            if (textView != null) {
                // The root cast throws ClassCastException if the view passed in is not a
                // LinearLayout.
                return new CheckBoxItemBinding((LinearLayout) view, materialCheckBox, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i11)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
