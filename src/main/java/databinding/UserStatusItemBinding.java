/*
 * Holds typed references to the views of one user status row under a ConstraintLayout root. There
 * is no inflate or bind, so whoever creates it must find every view first.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Binding of a status row (user_status_item), which app.userstatus2.UserStatusItem builds from its views:
 * the card, the promotion badge, the radio button, the description and the title.
 */
public final class UserStatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final MaterialCardView cardView;
  /**
   * A separate card from cardView, so the badge can be shown or changed apart from the row's card.
   */
  @NonNull
  public final MaterialCardView promotionView;
  @NonNull
  public final MaterialRadioButton radioButton;
  @NonNull
  public final AppCompatTextView descriptionView;
  @NonNull
  public final AppCompatTextView titleView;

  public UserStatusItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull MaterialCardView promotionView, @NonNull MaterialRadioButton radioButton,
      @NonNull AppCompatTextView descriptionView, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.promotionView = promotionView;
    this.radioButton = radioButton;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
