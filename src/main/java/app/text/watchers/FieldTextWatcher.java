/*
 * Routes text-field callbacks to one of several targets, with the route chosen by a kind code
 * fixed at construction. After each edit, kinds 0 to 3 cast the target to a specific fragment and
 * pass the new text to a handler on its view model, and kind 4 clears the error shown on a
 * TextInputLayout. Any other kind instead forwards every in-progress change to the target as a
 * UnaryCallback from onTextChanged and does nothing after the edit. beforeTextChanged does nothing
 * for any kind.
 */
package app.text.watchers;

import callbacks.UnaryCallback;

import properties.DelegatedProperty;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment;
import ru.melrivel.app2.features.resume.create.ui.diploma.BaseResumeFileFragmentV2;
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationFragment;
import ru.melrivel.app2.features.resume.createbysteps.ui.userinfo.CreateResumeUserInfoFragment;

/** Observes text changes and syncs external state. */
public final class FieldTextWatcher implements TextWatcher {
  /**
   * Selects the branch in every callback; the target must have the class that branch casts to, or
   * the first edit throws ClassCastException.
   */
  public final int kind;
  /**
   * Held as Object because its type depends on kind: a fragment, a TextInputLayout or a
   * UnaryCallback.
   */
  public final Object target;

  public FieldTextWatcher(Object target, int kind) {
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

  private void clearHint(int start, int before, int count, CharSequence s) {}

  private void handleEdited(Editable s) {}

  @Override
  public void afterTextChanged(Editable s) {
    switch (kind) {
      case 0:
        CreateResumeUserInfoFragment ktCreateResumeUserInfoFragment = (CreateResumeUserInfoFragment) target;
        // A null Editable is passed on as null rather than as text, so each handler must accept
        // null.
        ktCreateResumeUserInfoFragment.getViewModel().onSurnameChanged(s != null ? s.toString() : null);
        return;
      case 1:
        ProfileSettingsFragment ktProfileSettingsFragment = (ProfileSettingsFragment) target;
        ktProfileSettingsFragment.getViewModel().onInputChanged(s != null ? s.toString() : null);
        return;
      case 2:
        DelegatedProperty<Object>[] properties = BaseResumeFileFragmentV2.delegatedProperties;
        BaseResumeFileFragmentV2 ktBaseResumeFileFragmentV2 = (BaseResumeFileFragmentV2) target;
        ktBaseResumeFileFragmentV2.getViewModel().onTitleChanged(s != null ? s.toString() : null);
        return;
      case 3:
        ResumeEducationFragment ktResumeEducationFragment = (ResumeEducationFragment) target;
        ktResumeEducationFragment.getViewModel().onEducationTextChanged(s != null ? s.toString() : null);
        return;
      case 4:
        TextInputLayout ktTextInputLayout = (TextInputLayout) target;
        // Any edit clears the shown error message; the text itself is not read.
        ktTextInputLayout.setError(null);
        return;
      default:
        return;
    }
  }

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
      case 4:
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
      case 4:
        return;
      default:
        // Only kinds outside 0 to 4 reach here; for example, kind 5 passes the raw CharSequence to
        // the callback on every keystroke.
        UnaryCallback function = (UnaryCallback) target;
        function.invoke(s);
        return;
    }
  }
}
