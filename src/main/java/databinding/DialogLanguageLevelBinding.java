/*
 * Inflates the language level sheet with no parent and holds its title, progress bar and level
 * list as public fields for the sheet to fill.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.melrivel.app2.R;

/**
 * Binding of the language level sheet (layout dialog_language_level): its title, the progress
 * shown while the levels load and the list of level radio buttons.
 */
public final class DialogLanguageLevelBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final ProgressBar progress;
    public final RecyclerView rvRadioButtons;

    private DialogLanguageLevelBinding(LinearLayout rootView, TextView tvTitle, ProgressBar progress,
            RecyclerView rvRadioButtons) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.progress = progress;
        this.rvRadioButtons = rvRadioButtons;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogLanguageLevelBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is left detached and gets no container layout params; the
        // caller places it.
        View root = inflater.inflate(R.layout.dialog_language_level, null, false);
        // Children are looked up with findViewById and stored directly, so a field is null if the
        // layout lacks its id; the root must be a LinearLayout or the cast throws.
        return new DialogLanguageLevelBinding((LinearLayout) root, root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.progress), root.findViewById(R.id.rvRadioButtons));
    }
}
