/*
 * Routes the final text of an edited field to a handler on the view model of the fragment it was
 * built with, chosen by a kind code fixed at construction. Kinds 0 to 3 each name one fragment
 * class and one handler: patronymic, deletion comment, position and speciality. Every other kind
 * treats the fragment as a long-text input whose view model is cast to LongTextInputViewModel.
 * Only afterTextChanged does work; the other two callbacks return at once for every kind, so each
 * handler receives the text once per edit, after the edit is applied.
 */
package app.text.watchers;

import longinput.LongTextInputViewModel;

import properties.DelegatedProperty;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import ru.melrivel.app2.features.profile.settings.ui.delete.DeleteAccountReasonsBottomSheetDialogFragment;
import ru.melrivel.app2.features.resume.create.ui.generalinfo.ResumeGeneralInfoFragment;
import ru.melrivel.app2.features.resume.createbysteps.ui.userinfo.CreateResumeUserInfoFragment;
import ru.melrivel.app2.shared.core.ui.input.BaseLongTextInputFragment;
import ru.melrivel.app2.shared.resume.ui.education.BaseEducationFragment;

public final class FragmentTextWatcher implements TextWatcher {
  /**
   * Chooses both the cast and the handler; if it does not match the fragment's real class, the
   * first edit throws ClassCastException.
   */
  public final int kind;
  /**
   * Typed as Fragment because every branch here casts to a fragment class.
   */
  public final Fragment target;

  public FragmentTextWatcher(Fragment target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  private void resetBuffer(int start, int before, int count, CharSequence s) {}

  private void flushPending(int start, int before, int count, CharSequence s) {}

  private void applyDraft(int start, int before, int count, CharSequence s) {}

  private void commitText(int start, int before, int count, CharSequence s) {}

  private void revertText(int start, int before, int count, CharSequence s) {}

  private void markDirty(int start, int before, int count, CharSequence s) {}

  private void lockField(int start, int before, int count, CharSequence s) {}

  private void unlockField(int start, int before, int count, CharSequence s) {}

  private void notifyChanged(int start, int before, int count, CharSequence s) {}

  private void refreshHint(int start, int before, int count, CharSequence s) {}

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    switch (kind) {
      case 0:
        return;
      case 1:
        return;
      case 2:
        return;
      case 3:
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
      case 2:
        return;
      case 3:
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
        ktCreateResumeUserInfoFragment.getViewModel().onPatronymicChanged(s != null ? s.toString() : null);
        return;
      case 1:
        DeleteAccountReasonsBottomSheetDialogFragment ktDeleteAccountReasonsBottomSheetDialogFragment = (DeleteAccountReasonsBottomSheetDialogFragment) target;
        ktDeleteAccountReasonsBottomSheetDialogFragment.getViewModel().onCommentChanged(s != null ? s.toString() : null);
        return;
      case 2:
        ResumeGeneralInfoFragment ktResumeGeneralInfoFragment = (ResumeGeneralInfoFragment) target;
        ktResumeGeneralInfoFragment.getViewModel().onPositionChanged(s != null ? s.toString() : null);
        return;
      case 3:
        DelegatedProperty<Object>[] educationProperties = BaseEducationFragment.delegatedProperties;
        BaseEducationFragment ktBaseEducationFragment = (BaseEducationFragment) target;
        ktBaseEducationFragment.getViewModel().onSpecialityChanged(s != null ? s.toString() : null);
        return;
      default:
        // Any kind other than 0 to 3 lands here, for example 4 or -1, so a wrong kind surfaces as
        // a ClassCastException against BaseLongTextInputFragment.
        DelegatedProperty<Object>[] longTextProperties = BaseLongTextInputFragment.delegatedProperties;
        BaseLongTextInputFragment ktBaseLongTextInputFragment = (BaseLongTextInputFragment) target;
        // A second cast: the fragment's view model must also be a LongTextInputViewModel for this
        // branch to reach onLongTextChanged.
        LongTextInputViewModel viewModel = (LongTextInputViewModel) ktBaseLongTextInputFragment.getViewModel();
        viewModel.onLongTextChanged(s != null ? s.toString() : null);
        return;
    }
  }
}
