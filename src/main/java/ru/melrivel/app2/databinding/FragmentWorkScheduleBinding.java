/*
 * Binds the fragment_work_schedule layout to a progress bar, a RecyclerView and a toolbar under a
 * ConstraintLayout root. Callers get a binding either from inflate, which creates the tree and
 * calls bind, or by calling bind directly on a view already inflated from this layout. Both paths
 * end with the same ordered id checks.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class FragmentWorkScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressShedule;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  private FragmentWorkScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressShedule, @NonNull RecyclerView recycler,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressShedule = progressShedule;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work_schedule, parent, false);
    // The inflater was told not to attach, so the parent receives root only here. With
    // attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkScheduleBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.progress_shedule;
      ProgressBar progressShedule = rootView.findViewById(id);
      if (progressShedule == null) {
        break missingId;
      }

      id = R.id.recycler;
      // R.id.recycler is one constant for every layout using that name. The search covers only
      // this root's subtree, so it finds this layout's list.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of a different type throws ClassCastException
      // after all three views have been found.
      return new FragmentWorkScheduleBinding((ConstraintLayout) rootView, progressShedule, recycler,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
