/*
 * Binds the additional-resume layout, holding its RecyclerView and toolbar plus the
 * CoordinatorLayout root, which is also exposed as searchParent. inflate creates the view tree and
 * hands its root to bind. bind finds the two children by id and throws a NullPointerException
 * naming the first one missing, so a returned binding holds no null field.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.melrivel.app2.features.resume.create.R;

public final class FragmentResumeAdditionalBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvAdditional;

  @NonNull
  public final CoordinatorLayout searchParent;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentResumeAdditionalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvAdditional, @NonNull CoordinatorLayout searchParent,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rvAdditional = rvAdditional;
    this.searchParent = searchParent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params; attaching it is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_resume_additional, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeAdditionalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rvAdditional;
      RecyclerView rvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditional == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because lookups only cover its children. The
      // cast runs before the toolbar check, so a root that is not a CoordinatorLayout fails with
      // ClassCastException even if the toolbar is also missing.
      CoordinatorLayout searchParent = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentResumeAdditionalBinding((CoordinatorLayout) rootView, rvAdditional,
          searchParent, toolbar);
    }
    // id here is either the rvAdditional or the toolbar id, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
