/*
 * Holds the four option text views of the login_filter_panel layout under a LinearLayout root.
 * Only bind is provided, so the caller inflates the layout or includes it elsewhere and passes the
 * root in. bind looks up option1 to option4 in order and either builds the holder or throws,
 * naming the first id it could not find.
 */
package ru.melrivel.app2.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/** Binds the views of R.layout.login_filter_panel, the sign-in screen's filter panel. */
public final class LoginFilterPanelBinding implements ViewBinding {
  /**
   * Unlike the other bindings, rootView is public here, so callers can reach it directly as well
   * as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option3;

  @NonNull
  public final TextView option4;

  private LoginFilterPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView option1,
      @NonNull TextView option2, @NonNull TextView option3, @NonNull TextView option4) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFilterPanelBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup. A break leaves the labelled block before the
    // return, so the throw below names the first missing option. For example, if option3 is
    // absent, the message names option3 and option4 is never looked up.
    int id;
    missingId: {
      id = R.id.option1;
      TextView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }
      id = R.id.option2;
      TextView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }
      id = R.id.option3;
      TextView option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }
      id = R.id.option4;
      TextView option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }
      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LoginFilterPanelBinding((LinearLayout) rootView, option1, option2, option3, option4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
