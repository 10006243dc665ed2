/*
 * Binds a ConstraintLayout-rooted layout holding a Button and a TextView, giving callers typed
 * references to both. Both inflate methods route through bind, which looks up each child once,
 * fails on the first absent one and builds the binding through the private constructor; getRoot
 * hands back the root for adding to a hierarchy or setting as content.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class LayoutVacancyIntroFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnIntroFavoriteOk;

  @NonNull
  public final TextView title;

  private LayoutVacancyIntroFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnIntroFavoriteOk, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnIntroFavoriteOk = btnIntroFavoriteOk;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVacancyIntroFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVacancyIntroFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added by hand after
    // inflation.
    View root = inflater.inflate(R.layout.layout_vacancy_intro_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVacancyIntroFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnIntroFavoriteOk;
      Button btnIntroFavoriteOk = rootView.findViewById(id);
      if (btnIntroFavoriteOk == null) {
        break missingId;
      }

      // Reached only when the button was found; if the title is also absent, the thrown message
      // names title.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutVacancyIntroFavoriteBinding((ConstraintLayout) rootView, btnIntroFavoriteOk,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
