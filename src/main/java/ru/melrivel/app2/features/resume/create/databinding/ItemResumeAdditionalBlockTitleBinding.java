/*
 * Wraps the item_resume_additional_block_title layout, whose root is a single AppCompatTextView,
 * so the binding holds only that view and bind does no child lookups.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.features.resume.create.R;

public final class ItemResumeAdditionalBlockTitleBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView root;

  public ItemResumeAdditionalBlockTitleBinding(@NonNull AppCompatTextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemResumeAdditionalBlockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeAdditionalBlockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the text view itself; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_resume_additional_block_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeAdditionalBlockTitleBinding bind(@NonNull View rootView) {
    // Explicit check, since without child lookups nothing else dereferences rootView before the
    // cast, and a null would otherwise be stored as root; a root that is not an AppCompatTextView
    // fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemResumeAdditionalBlockTitleBinding((AppCompatTextView) rootView);
  }
}
