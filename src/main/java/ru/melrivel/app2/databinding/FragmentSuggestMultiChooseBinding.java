/*
 * Binds a layout that wraps an included suggest layout and an apply-filter button. bind finds the
 * button and the included suggest view by id, then builds a FragmentSuggestSingleChooseBinding
 * from that view, so the nested views are reached through the suggest field. A failed lookup here,
 * or any exception from the nested bind, leaves this method without a binding.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;

public final class FragmentSuggestMultiChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApplyFilter;

  /**
   * A binding object, not a view; it is built from the included subtree by the nested bind call.
   */
  @NonNull
  public final FragmentSuggestSingleChooseBinding suggest;

  private FragmentSuggestMultiChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApplyFilter, @NonNull FragmentSuggestSingleChooseBinding suggest) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.suggest = suggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestMultiChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestMultiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suggest_multi_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestMultiChooseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btnApplyFilter;
      MaterialButton btnApplyFilter = rootView.findViewById(id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.suggest;
      // Kept as a plain View; only the nested bind below uses it.
      View suggest = rootView.findViewById(id);
      if (suggest == null) {
        break missingId;
      }
      // Runs only after the suggest view exists; an exception thrown by this nested bind is not
      // caught here and propagates out of this method unchanged.
      FragmentSuggestSingleChooseBinding binding_suggest = FragmentSuggestSingleChooseBinding.bind(suggest);

      return new FragmentSuggestMultiChooseBinding((ConstraintLayout) rootView, btnApplyFilter,
          binding_suggest);
    }
    // Covers only the two lookups in this method, since the nested bind cannot reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
