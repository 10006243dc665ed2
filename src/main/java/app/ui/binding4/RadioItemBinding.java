/*
 * Holds the views of one row as final fields: a radio button, an icon, and title, subtitle and
 * detail texts. All of them are set once in the constructor, and the ConstraintLayout is returned
 * as the root view.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RadioItemBinding implements ViewBinding {

   public final ConstraintLayout root;
   public final AppCompatRadioButton radioButton;
   public final AppCompatImageView icon;
   public final AppCompatTextView titleView;
   public final AppCompatTextView subtitleView;
   public final AppCompatTextView detailView;

   public RadioItemBinding(ConstraintLayout root, AppCompatRadioButton radioButton, AppCompatImageView icon, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView detailView) {
      this.root = root;
      this.radioButton = radioButton;
      this.icon = icon;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.detailView = detailView;
   }

   /**
    * Returns the same layout instance passed to the constructor, not a copy or a newly inflated
    * view.
    */
   @Override
   public View getRoot() {
      return root;
   }
}
