/*
 * Binds the views of the fragment_suggest_multi_choose layout to typed fields. Each inflate
 * overload builds the view tree from that layout and passes its root to bind. bind looks up each
 * required child by id and throws on the first one that is missing. The suggest child is bound in
 * turn as a whole FragmentSuggestSingleChooseBinding, so that layout's views must also be present
 * under it.
 */
package ru.melrivel.app2.shared.suggester.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.shared.suggester.R;

public final class FragmentSuggestMultiChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final ActionButton btnApplyFilter;

  @NonNull
  public final FrameLayout flActionContainer;

  /**
   * Holds a nested binding rather than a plain view, so callers reach the single-choose views
   * through it.
   */
  @NonNull
  public final FragmentSuggestSingleChooseBinding suggest;

  public FragmentSuggestMultiChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionDivider, @NonNull ActionButton btnApplyFilter,
      @NonNull FrameLayout flActionContainer,
      @NonNull FragmentSuggestSingleChooseBinding suggest) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.btnApplyFilter = btnApplyFilter;
    this.flActionContainer = flActionContainer;
    this.suggest = suggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestMultiChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is returned detached from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestMultiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand below. That way inflate
    // returns the layout root, not the parent, and bind receives the root it expects.
    View root = inflater.inflate(R.layout.fragment_suggest_multi_choose, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestMultiChooseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return and falls through to the error path. At that point id still holds
    // the lookup that failed.
    missingId: {
      id = R.id.actionDivider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.btnApplyFilter;
      ActionButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.flActionContainer;
      FrameLayout flActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (flActionContainer == null) {
        break missingId;
      }

      id = R.id.suggest;
      View suggest = ViewBindings.findChildViewById(rootView, id);
      if (suggest == null) {
        break missingId;
      }
      // Binds the nested layout as a whole; its own bind throws if any of its six required views
      // is missing under suggest.
      FragmentSuggestSingleChooseBinding binding_suggest = FragmentSuggestSingleChooseBinding.bind(suggest);

      // The cast needs the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new FragmentSuggestMultiChooseBinding((ConstraintLayout) rootView, actionDivider,
          btnApplyFilter, flActionContainer, binding_suggest);
    }
    // Reached only after a break. getResourceName turns the failing numeric id into its
    // package:id/name form, so the message shows, for example, btnApplyFilter rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
