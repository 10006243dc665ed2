/*
 * Keeps a ConstraintLayout root together with its apply ActionButton, back image button,
 * ProgressBar and RecyclerView list, so callers use the fields directly. getRoot returns the
 * layout for ViewBinding.
 */
package bindings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ListScreenBinding implements androidx.viewbinding.ViewBinding {
    public final ActionButton applyButton;
    public final AppCompatImageButton backButton;
    public final RecyclerView listView;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootView;

    /**
     * The parameter order differs from the field order: progressBar comes before listView, and
     * backButton after applyButton. Each argument is stored unchecked.
     */
    public ListScreenBinding(ConstraintLayout rootView, ActionButton applyButton, AppCompatImageButton backButton, ProgressBar progressBar, RecyclerView listView) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.listView = listView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
