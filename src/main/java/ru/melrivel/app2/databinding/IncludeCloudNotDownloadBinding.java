/*
 * Binds the include_cloud_not_download layout: a LinearLayout root exposed both by getRoot and as
 * noInternetContent, and the retry button found by id inside it. inflate builds the tree and calls
 * bind, which throws with the button's resource name if the button is absent.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;

public final class IncludeCloudNotDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noInternetContent;

  @NonNull
  public final MaterialButton retryBtn;

  private IncludeCloudNotDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noInternetContent, @NonNull MaterialButton retryBtn) {
    this.rootView = rootView;
    this.noInternetContent = noInternetContent;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCloudNotDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches the view and leaves the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCloudNotDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_cloud_not_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCloudNotDownloadBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // The root itself is the content view, so no lookup happens. The cast runs before id is ever
      // set, so a root that is not a LinearLayout throws ClassCastException rather than reaching
      // the missing-id message.
      LinearLayout noInternetContent = (LinearLayout) rootView;

      id = R.id.retryBtn;
      MaterialButton retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      // rootView and noInternetContent are passed the same object.
      return new IncludeCloudNotDownloadBinding((LinearLayout) rootView, noInternetContent, retryBtn
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
