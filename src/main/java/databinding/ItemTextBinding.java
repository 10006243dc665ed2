package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a row with one text view in a LinearLayout root; TextAdapterItem looks the view up and
 * builds it.
 */
public final class ItemTextBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView textView;

    public ItemTextBinding(LinearLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
