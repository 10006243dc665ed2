/*
 * Binds R.layout.item_search_content_title, whose root is itself a TextView, so bind makes no
 * child lookup and only checks and casts the root.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class ItemSearchContentTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvSearchContentTitle;

  public ItemSearchContentTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvSearchContentTitle) {
    this.rootView = rootView;
    this.tvSearchContentTitle = tvSearchContentTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchContentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_content_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchContentTitleBinding bind(@NonNull View rootView) {
    // No id lookup can fail here, so the only check is for a null root, which is reported under
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title field and rootView are the same object, because the layout's single view serves as
    // both root and title.
    TextView tvSearchContentTitle = (TextView) rootView;

    return new ItemSearchContentTitleBinding((TextView) rootView, tvSearchContentTitle);
  }
}
