/*
 * Binds the item_resume_skills_block layout: a LinearLayout root holding one text view for skills.
 * inflate builds the tree and passes it to bind. bind finds that view by id and throws
 * NullPointerException with its resource name if the view is absent.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.resume.create.R;

public final class ItemResumeSkillsBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvSkills;

  public ItemResumeSkillsBlockBinding(@NonNull LinearLayout root, @NonNull TextView tvSkills) {
    this.root = root;
    this.tvSkills = tvSkills;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemResumeSkillsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeSkillsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's LinearLayout root; manual attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_resume_skills_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeSkillsBlockBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block can only be left when tvSkills is missing, so the
    // message always names that id.
    missingId: {
      id = R.id.tvSkills;
      TextView tvSkills = ViewBindings.findChildViewById(rootView, id);
      if (tvSkills == null) {
        break missingId;
      }

      return new ItemResumeSkillsBlockBinding((LinearLayout) rootView, tvSkills);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
