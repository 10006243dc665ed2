/*
 * Binds an inflated salary_from layout by finding the salary field under the root by its id and
 * keeping it with the root. Since the constructor is private, bind is the only way to make an
 * instance, so every binding holds a field that is not null.
 */
package salarybinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.TextInputEditTextRightCleanDrawable;

/**
 * Binding for R.layout.salary_from: the "salary from" field of the search filter.
 */
public final class SalaryFromBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditTextRightCleanDrawable fieldFilterSalaryFrom;

  private SalaryFromBinding(@NonNull View rootView,
      @NonNull TextInputEditTextRightCleanDrawable fieldFilterSalaryFrom) {
    this.rootView = rootView;
    this.fieldFilterSalaryFrom = fieldFilterSalaryFrom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SalaryFromBinding bind(@NonNull View rootView) {
    int id = R.id.fieldFilterSalaryFrom;
    // Searches the root's descendants for the id and returns null when none has it.
    TextInputEditTextRightCleanDrawable field = ViewBindings.findChildViewById(rootView, id);
    // A missing field fails right away, with the id's resource name in the message, rather than
    // later as a null field.
    if (field == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SalaryFromBinding(rootView, field);
  }
}
