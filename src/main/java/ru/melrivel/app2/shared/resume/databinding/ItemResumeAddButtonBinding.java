package ru.melrivel.app2.shared.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.shared.resume.R;

/**
 * Binding for item_resume_add_button, whose root is the text view itself.
 */
public final class ItemResumeAddButtonBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvResumeAdd;

  public ItemResumeAddButtonBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvResumeAdd) {
    this.rootView = rootView;
    this.tvResumeAdd = tvResumeAdd;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource without attaching it.
   */
  @NonNull
  public static ItemResumeAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is {@code true} and
   * {@code parent} is {@code null}.
   */
  @NonNull
  public static ItemResumeAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflation does not attach, so that bind receives the item root.
    View root = inflater.inflate(R.layout.item_resume_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@code View} to a new {@link ItemResumeAddButtonBinding} instance. Throws
   * {@link NullPointerException} if {@code rootView} is {@code null}.
   */
  @NonNull
  public static ItemResumeAddButtonBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, a null root here fails with this message instead of failing
    // inside a lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvResumeAdd and rootView are the same object, so there is nothing to look up; a root of
    // another type throws ClassCastException.
    AppCompatTextView tvResumeAdd = (AppCompatTextView) rootView;

    return new ItemResumeAddButtonBinding((AppCompatTextView) rootView, tvResumeAdd);
  }
}
