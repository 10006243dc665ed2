/*
 * Forwards text or clears errors after each edit, with the action chosen by a kind code fixed at
 * construction. Kinds 0, 2 and 4 pass the new text to the name, description or institution handler
 * of a fragment's view model. Kinds 1 and 3 clear the error on an input layout, and kind 3 also
 * turns error display off. Every other kind turns off error display on the login input layout of a
 * LoginFragment. The before and during-change callbacks return without action for every kind.
 */
package app.text.watchers;

import properties.DelegatedProperty;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.components.ui.view.BlueNoBorderTextInputLayout;
import ru.melrivel.app2.features.auth.ui.login.LoginFragment;
import ru.melrivel.app2.features.resume.create.ui.diploma.BaseResumeFileFragmentV2;
import ru.melrivel.app2.features.resume.createbysteps.ui.userinfo.CreateResumeUserInfoFragment;
import ru.melrivel.app2.shared.resume.ui.education.BaseEducationFragment;

public final class InputTextWatcher implements TextWatcher {
  /**
   * Picks the branch in afterTextChanged; the target must be of the class that branch casts to, or
   * the first edit throws ClassCastException.
   */
  public final int kind;
  /**
   * Held as Object because the target is a fragment for some kinds and an input layout for others.
   */
  public final Object target;

  public InputTextWatcher(Object target, int kind) {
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

  private void showHint(int start, int before, int count, CharSequence s) {}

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
        ktCreateResumeUserInfoFragment.getViewModel().onNameChanged(s != null ? s.toString() : null);
        return;
      case 1:
        TextInputLayout ktTextInputLayout = (TextInputLayout) target;
        // Only the message is cleared here; unlike kind 3, error display itself is left enabled.
        ktTextInputLayout.setError(null);
        return;
      case 2:
        DelegatedProperty<Object>[] resumeFileProperties = BaseResumeFileFragmentV2.delegatedProperties;
        BaseResumeFileFragmentV2 ktBaseResumeFileFragmentV2 = (BaseResumeFileFragmentV2) target;
        ktBaseResumeFileFragmentV2.getViewModel().onDescriptionChanged(s != null ? s.toString() : null);
        return;
      case 3:
        BlueNoBorderTextInputLayout ktBlueNoBorderTextInputLayout = (BlueNoBorderTextInputLayout) target;
        ktBlueNoBorderTextInputLayout.setError(null);
        // Clearing the message first and then disabling error display removes both the text and
        // the error state from the layout.
        ktBlueNoBorderTextInputLayout.setErrorEnabled(false);
        return;
      case 4:
        DelegatedProperty<Object>[] educationProperties = BaseEducationFragment.delegatedProperties;
        BaseEducationFragment ktBaseEducationFragment = (BaseEducationFragment) target;
        ktBaseEducationFragment.getViewModel().onInstitutionChanged(s != null ? s.toString() : null);
        return;
      default:
        // Every kind outside 0 to 4 reaches here; the edited text is ignored, and only the login
        // field's error display is turned off through the fragment's binding.
        LoginFragment ktLoginFragment = (LoginFragment) target;
        ktLoginFragment.getBinding().loginInputLayout.setErrorEnabled(false);
        return;
    }
  }
}
