/*
 * Binds the item_switch layout, a LinearLayout root, to its SwitchMaterial and its title TextView.
 * inflate always yields the layout root and passes it to bind, which looks up the switch first and
 * the title second. The first lookup to return null stops the block, and the exception names that
 * view's id.
 */
package ru.melrivel.app2.components.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.melrivel.app2.components.ui.R;

/**
 * Use the {@link #inflate} method to create an instance of this class instead of calling
 * {@link #ItemSwitchBinding} directly.
 */
public final class ItemSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial swSwitch;

  @NonNull
  public final TextView tvTitle;

  public ItemSwitchBinding(@NonNull LinearLayout rootView, @NonNull SwitchMaterial swSwitch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.swSwitch = swSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root comes back rather than the parent. With attachToParent
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the failure message after the labelled block reports the
    // right one. If only tvTitle is missing, it holds R.id.tvTitle.
    int id;
    missingId: {
      id = R.id.swSwitch;
      SwitchMaterial swSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swSwitch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSwitchBinding((LinearLayout) rootView, swSwitch, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
