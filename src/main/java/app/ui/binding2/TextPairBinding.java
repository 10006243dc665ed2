/*
 * Holds two TextView references given to the constructor and treats the first as the layout root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    public final TextView firstText;
    public final TextView secondText;

    public TextPairBinding(TextView textView, TextView textView2) {
        this.firstText = textView;
        this.secondText = textView2;
    }

    @Override
    public final View getRoot() {
        // Only firstText is returned; secondText is reached through its field.
        return this.firstText;
    }
}
