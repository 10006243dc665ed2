/*
 * Binds the item_show_switch_relocation layout, a CardView with three text views, to typed fields.
 * inflate creates the tree, attaches it by hand when asked, and hands it to bind. bind looks up
 * show_relocation, show_switch and title in that order, then casts the root and builds the holder.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class ItemShowSwitchRelocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView showRelocation;

  @NonNull
  public final TextView showSwitch;

  /**
   * Found through R.id.title; if several views in the tree carry that id, findViewById returns the
   * first one it reaches.
   */
  @NonNull
  public final TextView title;

  private ItemShowSwitchRelocationBinding(@NonNull CardView rootView,
      @NonNull TextView showRelocation, @NonNull TextView showSwitch, @NonNull TextView title) {
    this.rootView = rootView;
    this.showRelocation = showRelocation;
    this.showSwitch = showSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowSwitchRelocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached tree: there is no parent to supply layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowSwitchRelocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_show_switch_relocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowSwitchRelocationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // Each failed check jumps past the return to the throw, with id naming the absent view. For
    // example, if only show_switch is missing, the message names show_switch.
    missingId: {
      id = R.id.show_relocation;
      TextView showRelocation = rootView.findViewById(id);
      if (showRelocation == null) {
        break missingId;
      }

      id = R.id.show_switch;
      TextView showSwitch = rootView.findViewById(id);
      if (showSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast runs only after all three lookups pass.
      return new ItemShowSwitchRelocationBinding((CardView) rootView, showRelocation, showSwitch,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
