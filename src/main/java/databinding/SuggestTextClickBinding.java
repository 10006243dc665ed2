package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.melrivel.app2.R;

/**
 * Binding of the suggest list's clickable text row (layout suggest_text_click): one text view
 * that shows the typed text, as suggest3.SuggestTextClickItem binds it.
 */
public final class SuggestTextClickBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView suggestTextClick;

    private SuggestTextClickBinding(LinearLayout rootView, TextView suggestTextClick) {
        this.rootView = rootView;
        this.suggestTextClick = suggestTextClick;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SuggestTextClickBinding bind(View view) {
        return new SuggestTextClickBinding((LinearLayout) view, view.findViewById(R.id.suggestTextClick));
    }
}
