/*
 * Wraps the include_cv_education_fields layout, whose root is itself a RecyclerView. bind
 * therefore looks up no children, and both fields point at the same view. The inflate methods
 * build the tree and hand its root to bind.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class IncludeCvEducationFieldsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewEducations;

  private IncludeCvEducationFieldsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewEducations) {
    this.rootView = rootView;
    this.recyclerViewEducations = recyclerViewEducations;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCvEducationFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCvEducationFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflating, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_cv_education_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCvEducationFieldsBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, with the argument name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException. rootView and
    // recyclerViewEducations end up as one object.
    RecyclerView recyclerViewEducations = (RecyclerView) rootView;

    return new IncludeCvEducationFieldsBinding((RecyclerView) rootView, recyclerViewEducations);
  }
}
