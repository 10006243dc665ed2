/*
 * View binding for a FrameLayout root over a ConstraintLayout content area, a circular progress
 * view, and a horizontal scroll view with a container of tag text views. This class exposes
 * exactly three tag views as fields, so a different number of tags needs a matching change to the
 * layout and this binding. The constructor only stores the given references.
 */
package ui.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.melrivel.app2.components.circularprogressview.CircularProgressView;

public final class TagsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final LinearLayoutCompat tagsContainer;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * One of exactly three fixed tag slots. This class has no state for which slots are in use, so
   * any hiding or filling is left to callers.
   */
  @NonNull
  public final AppCompatTextView firstTag;

  @NonNull
  public final AppCompatTextView secondTag;

  @NonNull
  public final AppCompatTextView thirdTag;

  public TagsBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout content,
      @NonNull CircularProgressView progressView,
      @NonNull LinearLayoutCompat tagsContainer, @NonNull HorizontalScrollView scrollView,
      @NonNull AppCompatTextView firstTag, @NonNull AppCompatTextView secondTag,
      @NonNull AppCompatTextView thirdTag) {
    this.root = root;
    this.content = content;
    this.progressView = progressView;
    this.tagsContainer = tagsContainer;
    this.scrollView = scrollView;
    this.firstTag = firstTag;
    this.secondTag = secondTag;
    this.thirdTag = thirdTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
