/*
 * Binds an inflated status screen by looking up each view by id under the root view and keeping
 * the references in final fields. The root must be a LinearLayout. The empty state gets its own
 * nested binding, whose action button is looked up inside the empty-state container.
 */
package ru.melrivel.app2.shared.userstatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

/**
 * Binding of the status change screen (fragment_statuses): the back button, the status list, the action
 * button, the empty state with its retry button, and the progress.
 */
public final class FragmentStatusesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final View backButton;
  @NonNull
  public final RecyclerView rvStatuses;
  @NonNull
  public final TextView abAction;
  @NonNull
  public final EmptyState emptyState;
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private FragmentStatusesBinding(@NonNull LinearLayout rootView, @NonNull View backButton,
      @NonNull RecyclerView rvStatuses, @NonNull TextView abAction, @NonNull EmptyState emptyState,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.rvStatuses = rvStatuses;
    this.abAction = abAction;
    this.emptyState = emptyState;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusesBinding bind(@NonNull View rootView) {
    // The action button is searched only within the emptyState container's subtree, so a view with
    // the same id elsewhere on the screen is not picked up.
    View emptyRoot = rootView.findViewById(R.id.emptyState);
    // The cast throws ClassCastException if the view passed in is not a LinearLayout.
    return new FragmentStatusesBinding((LinearLayout) rootView, rootView.findViewById(R.id.backButton),
        rootView.findViewById(R.id.rvStatuses), rootView.findViewById(R.id.abAction),
        new EmptyState(emptyRoot, emptyRoot.findViewById(R.id.actionButton)),
        rootView.findViewById(R.id.progressBar));
  }

  /** The empty (error) state: its root and the retry button. */
  public static final class EmptyState implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View actionButton;

    /**
     * Package-private, so code outside this package cannot build one; here it is made only in the
     * outer bind, from views already found.
     */
    EmptyState(@NonNull View root, @NonNull View actionButton) {
      this.root = root;
      this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
      return root;
    }
  }
}
