/*
 * Builds the resume file sheet's view: inflate creates the layout unattached, and the private
 * constructor looks up both action views by id in it, so each binding holds the views of one
 * inflated sheet and getRoot returns its LinearLayout root.
 */
package sheetbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

/**
 * View binding of layout resume_file_bottom_sheet, the file screen's sheet: firstAction (pick another file),
 * secondAction (remove the file).
 */
public final class ResumeFileBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView firstAction;
    @NonNull
    public final TextView secondAction;

    private ResumeFileBottomSheetBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.firstAction = rootView.findViewById(R.id.firstAction);
        this.secondAction = rootView.findViewById(R.id.secondAction);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResumeFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attach false, the view comes back unattached and the caller places
        // it.
        View root = inflater.inflate(R.layout.resume_file_bottom_sheet, null, false);
        // The cast holds only while the layout's root is a LinearLayout; any other root fails here
        // with ClassCastException.
        return new ResumeFileBottomSheetBinding((LinearLayout) root);
    }
}
