/*
 * View binding for the information dialog. bind looks up the title, description and accept button
 * under the given root and returns them with the root cast to LinearLayout. The fields are set
 * once in the private constructor, so bind is the only way to get an instance.
 */
package ru.melrivel.app2.components.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.R;

/**
 * Binding of the information dialog (dialog_information): its title, description and accept button.
 */
public final class DialogInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvDescription;
  @NonNull
  public final Button btnAccept;

  private DialogInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvDescription, @NonNull Button btnAccept) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.btnAccept = btnAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformationBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block lets each failed lookup jump past the return, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new DialogInformationBinding((LinearLayout) rootView, tvTitle, tvDescription, btnAccept);
    }
    // Turns the id that was not found into its resource name for the message; for example, a
    // missing description gives a name ending in id/tv_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
