/*
 * Binds the citizenship motivation dialog: close and confirm buttons, a content view, title and
 * subtitle texts and a progress bar under a FrameLayout root. There is no inflate helper; callers
 * pass an inflated root to bind. bind checks every required id in a loop and builds the binding
 * from the found views by position.
 */
package ru.melrivel.app2.features.lanvoro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of the citizenship motivator's layout (layout_7f0d0037): buttonClose, buttonConfirm,
 * content, subtitle, title, progress.
 */
public final class CitizenshipMotivationDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final Button buttonConfirm;

    @NonNull
    public final View content;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final ProgressBar progress;

    private CitizenshipMotivationDialogBinding(@NonNull FrameLayout rootView, @NonNull Button buttonClose, @NonNull Button buttonConfirm,
            @NonNull View content, @NonNull TextView subtitle, @NonNull TextView title, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonConfirm = buttonConfirm;
        this.content = content;
        this.subtitle = subtitle;
        this.title = title;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CitizenshipMotivationDialogBinding bind(@NonNull View rootView) {
        // The order here fixes each view's index; the casts below rely on it. For example, ids[5]
        // is R.id.progress, so views[5] is cast to ProgressBar.
        int[] ids = {R.id.buttonClose, R.id.buttonConfirm, R.id.content, R.id.subtitle, R.id.title, R.id.progress};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The loop stops at the first null, so only the earliest missing id in array order is
            // reported.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Adding or reordering an id requires matching changes to this index list and its casts,
        // or a view is cast to the wrong type and throws ClassCastException.
        return new CitizenshipMotivationDialogBinding((FrameLayout) rootView, (Button) views[0], (Button) views[1], views[2],
                (TextView) views[3], (TextView) views[4], (ProgressBar) views[5]);
    }
}
