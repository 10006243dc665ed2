/*
 * Holds typed references to a list form's views: a title, a search input, a text input layout, an
 * action button, a progress bar and a recycler view. They sit under a ConstraintLayout root, which
 * getRoot returns.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ListFormBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ActionButton actionButton;
   public final TextInputEditText searchInput;
   public final ProgressBar progressBar;
   public final RecyclerView recyclerView;
   public final TextInputLayout inputLayout;
   public final AppCompatTextView titleView;

   /**
    * Only stores the references it is given and does no lookup or null check. Checking that the
    * views exist is the caller's job, and arguments must follow this parameter order.
    */
   public ListFormBinding(
      ConstraintLayout root,
      ActionButton actionButton,
      TextInputEditText searchInput,
      ProgressBar progressBar,
      RecyclerView recyclerView,
      TextInputLayout inputLayout,
      AppCompatTextView titleView
   ) {
      this.root = root;
      this.actionButton = actionButton;
      this.searchInput = searchInput;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.inputLayout = inputLayout;
      this.titleView = titleView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
