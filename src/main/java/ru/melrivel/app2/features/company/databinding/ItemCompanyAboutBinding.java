/*
 * Binds the item_company_about layout, whose ConstraintLayout root holds a title text and an
 * ExpandableTextView description. inflate creates the view tree and hands it to bind. bind finds
 * both children by id and throws, naming the first one that is absent.
 */
package ru.melrivel.app2.features.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.view.ExpandableTextView;
import ru.melrivel.app2.features.company.R;

public final class ItemCompanyAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ExpandableTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemCompanyAboutBinding(@NonNull ConstraintLayout root,
      @NonNull ExpandableTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCompanyAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that the view passed to bind is the inflated root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_company_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null when no descendant has this id. Because the generic return
      // is cast at this assignment, a view of another class with this id fails with
      // ClassCastException instead.
      id = R.id.tvDescription;
      ExpandableTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCompanyAboutBinding((ConstraintLayout) rootView, tvDescription, tvTitle);
    }
    // This line is reached only through a break, so id names the missing view. For example, it
    // names R.id.tvTitle when tvDescription exists but tvTitle does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
