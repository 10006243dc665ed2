/*
 * Hands the final text of an edited field to a fragment's view model, with the field chosen by a
 * kind code fixed at construction: kind 0 is an email, kind 1 a salary, and any other kind rating
 * feedback. Nothing happens before or during a change for any kind, so each handler receives the
 * text once per edit.
 */
package app.text.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import ru.melrivel.app2.features.resume.create.ui.generalinfo.ResumeGeneralInfoFragment;
import ru.melrivel.app2.features.resume.createbysteps.ui.userinfo.CreateResumeUserInfoFragment;
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment;
import ru.melrivel.app2.shared.ratingui.ui.feedback.RatingFeedbackFragment;

public final class ViewModelTextWatcher implements TextWatcher {
  public final int kind;
  /**
   * Each branch narrows this to a concrete fragment class, so target and kind must agree or the
   * first edit throws ClassCastException.
   */
  public final BaseVMFragment target;

  public ViewModelTextWatcher(BaseVMFragment target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  private void resetBuffer(int start, int before, int count, CharSequence s) {}

  private void flushPending(int start, int before, int count, CharSequence s) {}

  private void applyDraft(int start, int before, int count, CharSequence s) {}

  private void commitText(int start, int before, int count, CharSequence s) {}

  private void revertText(int start, int before, int count, CharSequence s) {}

  private void markDirty(int start, int before, int count, CharSequence s) {}

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    switch (kind) {
      case 0:
        return;
      case 1:
        return;
      default:
        return;
    }
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    switch (kind) {
      case 0:
        return;
      case 1:
        return;
      default:
        return;
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
    switch (kind) {
      case 0:
        CreateResumeUserInfoFragment ktCreateResumeUserInfoFragment = (CreateResumeUserInfoFragment) target;
        // A null Editable is passed on as null rather than as text, so each handler must accept
        // null.
        ktCreateResumeUserInfoFragment.getViewModel().onEmailChanged(s != null ? s.toString() : null);
        return;
      case 1:
        ResumeGeneralInfoFragment ktResumeGeneralInfoFragment = (ResumeGeneralInfoFragment) target;
        // The salary is passed on as unparsed text.
        ktResumeGeneralInfoFragment.getViewModel().onSalaryChanged(s != null ? s.toString() : null);
        return;
      default:
        // Every kind except 0 and 1 ends here, for example 2 or 7.
        RatingFeedbackFragment ktRatingFeedbackFragment = (RatingFeedbackFragment) target;
        ktRatingFeedbackFragment.getViewModel().onFeedbackChanged(s != null ? s.toString() : null);
        return;
    }
  }
}
