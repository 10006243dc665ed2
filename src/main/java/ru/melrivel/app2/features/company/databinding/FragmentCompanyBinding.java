/*
 * Holds the company screen's layout root together with its progress bar, list and toolbar, each
 * found once by id. The inflate methods build the tree and pass its root to bind. Bind returns a
 * binding only when all three children exist; otherwise it throws and names the first one missing.
 */
package ru.melrivel.app2.features.company.databinding;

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
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.company.R;

/**
 * The binding for the fragment_company.xml.
 */
public final class FragmentCompanyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentCompanyBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.root = root;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not the parent. Attaching is done
    // by hand below only when requested, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // A failed lookup breaks to the throw with id left at the view it was looking for; progress is
    // checked first, then recyclerView, then toolbar.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCompanyBinding((ConstraintLayout) rootView, progress, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
