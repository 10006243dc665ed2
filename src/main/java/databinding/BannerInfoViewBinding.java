/*
 * Holds typed references to the banner card's views so banner code can set texts, buttons and
 * icons without repeated lookups. inflate builds the layout and hands it to bind, which resolves
 * every child by id in a fixed order and either returns a complete binding or throws for the first
 * id it cannot find. The root card is also exposed as the card field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.view.ActionButton;

/**
 * Binds R.layout.banner_info_view: the card, its constraint content, title and subtitle, the
 * three buttons, the banner icon and the close icon.
 */
public final class BannerInfoViewBinding implements ViewBinding {
  /**
   * rootView and card are the same CardView object, both taken from the view passed to bind.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ActionButton btFirst;

  @NonNull
  public final ActionButton btSecond;

  @NonNull
  public final ActionButton btAdd;

  @NonNull
  public final ImageView ivBannerIcon;

  @NonNull
  public final ImageView ivClose;

  private BannerInfoViewBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ConstraintLayout content, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle,
      @NonNull ActionButton btFirst, @NonNull ActionButton btSecond, @NonNull ActionButton btAdd,
      @NonNull ImageView ivBannerIcon, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.card = card;
    this.content = content;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.btFirst = btFirst;
    this.btSecond = btSecond;
    this.btAdd = btAdd;
    this.ivBannerIcon = ivBannerIcon;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent shape the root's layout
    // params while leaving the adding to the flag; with attachToParent true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.banner_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id it was
    // looking for, so the single throw below can name exactly that view.
    missingId: {
      // The card is the root itself rather than a searched child, so a root that is not a CardView
      // throws ClassCastException here before any lookup.
      CardView card = (CardView) rootView;

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.btFirst;
      ActionButton btFirst = ViewBindings.findChildViewById(rootView, id);
      if (btFirst == null) {
        break missingId;
      }

      id = R.id.btSecond;
      ActionButton btSecond = ViewBindings.findChildViewById(rootView, id);
      if (btSecond == null) {
        break missingId;
      }

      id = R.id.btAdd;
      ActionButton btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.ivBannerIcon;
      ImageView ivBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new BannerInfoViewBinding((CardView) rootView, card, content, tvTitle, tvSubtitle,
          btFirst, btSecond, btAdd, ivBannerIcon, ivClose);
    }
    // getResourceName turns the numeric id into its qualified resource name, so a missing ivClose
    // is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
