package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.melrivel.app2.R;

/**
 * Binding of the suggest list's header row (layout suggest_header): its one text view, as
 * suggest3.SuggestHeaderItem binds it.
 */
public final class SuggestHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView suggestHeaderText;

    private SuggestHeaderBinding(LinearLayout rootView, TextView suggestHeaderText) {
        this.rootView = rootView;
        this.suggestHeaderText = suggestHeaderText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SuggestHeaderBinding bind(View view) {
        return new SuggestHeaderBinding((LinearLayout) view, view.findViewById(R.id.suggestHeaderText));
    }
}
