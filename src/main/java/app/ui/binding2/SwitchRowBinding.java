/*
 * Binds a LinearLayout row holding a SwitchMaterial and a title TextView. bind looks for the
 * switch, then the title, and throws on the first one missing; getRoot returns the row.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final SwitchMaterial switchControl;
    public final TextView titleText;

    public SwitchRowBinding(LinearLayout linearLayout, SwitchMaterial switchMaterial, TextView textView) {
        this.rootLayout = linearLayout;
        this.switchControl = switchMaterial;
        this.titleText = textView;
    }

    public static SwitchRowBinding bind(View view) {
        // i11 is updated before each lookup, so after a failed search it names the missing view,
        // for example R.id.switchControl when the switch itself is absent.
        int i11 = R.id.switchControl;
        SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, R.id.switchControl);
        if (switchMaterial != null) {
            i11 = R.id.titleText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
            if (textView != null) {
                // A root that is not a LinearLayout fails this cast even when both children were
                // found.
                return new SwitchRowBinding((LinearLayout) view, switchMaterial, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i11)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
