/*
 * Wraps the item_company_salary_names layout, exposing only its LinearLayout root. No child views
 * are looked up, so bind just null-checks and casts the root that inflate or a caller gives it.
 */
package ru.melrivel.app2.features.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.features.company.R;

public final class ItemCompanySalaryNamesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemCompanySalaryNamesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanySalaryNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanySalaryNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the LinearLayout root rather than parent. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_company_salary_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanySalaryNamesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout; any children it has
    // are not checked.
    return new ItemCompanySalaryNamesBinding((LinearLayout) rootView);
  }
}
