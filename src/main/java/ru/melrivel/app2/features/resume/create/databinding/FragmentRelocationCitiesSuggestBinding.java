/*
 * Holds typed references to the views of the relocation-cities layout, so callers read fields
 * instead of looking views up by id. inflate builds the view tree and passes its root to bind, and
 * bind can also be called on a root that is already inflated. bind looks up each child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so given a
 * non-null root, a returned binding has no null field. The root must be a CoordinatorLayout, and
 * searchParent refers to that same root object.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.resume.create.R;

public final class FragmentRelocationCitiesSuggestBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final ActionButton btnSave;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CoordinatorLayout searchParent;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentRelocationCitiesSuggestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View actionDivider, @NonNull ActionButton btnSave, @NonNull ConstraintLayout clContent,
      @NonNull TextInputEditText etSearch, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvContent, @NonNull CoordinatorLayout searchParent,
      @NonNull TextInputLayout tilSearch, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.btnSave = btnSave;
    this.clContent = clContent;
    this.etSearch = etSearch;
    this.pbLoading = pbLoading;
    this.rvContent = rvContent;
    this.searchParent = searchParent;
    this.tilSearch = tilSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelocationCitiesSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and gives it no layout params from a
    // container, so the caller must attach it, for example by returning getRoot from onCreateView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelocationCitiesSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false so that attaching is decided below, and bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_relocation_cities_suggest, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelocationCitiesSuggestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a failed lookup it names exactly that view.
      // If both btnSave and toolbar are absent, only btnSave is reported, because the checks stop
      // at the first failure.
      id = R.id.actionDivider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ActionButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root itself, so this view is taken
      // by casting the root. A root of another type throws ClassCastException here instead of the
      // missing-view error.
      CoordinatorLayout searchParent = (CoordinatorLayout) rootView;

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRelocationCitiesSuggestBinding((CoordinatorLayout) rootView, actionDivider,
          btnSave, clContent, etSearch, pbLoading, rvContent, searchParent, tilSearch, toolbar);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName returns the
    // package:type/entry form, so the message ends with something like ":id/etSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
