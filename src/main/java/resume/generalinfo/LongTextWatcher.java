/*
 * Sends the final text of an edited field to a view model chosen by kind. Kind 0 treats the
 * fragment as a ResumeGeneralInfoFragment and calls onLongFieldTextChanged. Any other kind treats
 * it as a BaseLongTextInputFragmentV2 and calls onLongTextChanged. Only afterTextChanged does
 * work; the before and on callbacks just read kind.
 */
package resume.generalinfo;

import jaldemex.KProperty;

import android.text.Editable;
import android.text.TextWatcher;

import ru.melrivel.app2.features.resume.create.ui.generalinfo.ResumeGeneralInfoFragment;
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment;
import ru.melrivel.app2.shared.core.ui.input.BaseLongTextInputFragmentV2;

import longtext.LongTextViewModel;

public final class LongTextWatcher implements TextWatcher {

   public final int kind;
   public final BaseVMFragment fragment;

   /**
    * The fragment must be of the class that matches kind, otherwise the cast in afterTextChanged
    * throws ClassCastException on the first edit.
    */
   public LongTextWatcher(BaseVMFragment fragment, int i) {
      this.kind = i;
      this.fragment = fragment;
   }

   @Override
   public void afterTextChanged(Editable editable) {
      String obj = null;
      final BaseVMFragment fragment = this.fragment;
      switch (kind) {
         // A null Editable is forwarded as null text, not as an empty string; the same holds for
         // the other branch.
         case 0:
            ((ResumeGeneralInfoFragment) fragment).getViewModel().onLongFieldTextChanged(editable != null ? editable.toString() : obj);
            return;
         // Every kind other than 0 lands here, so kind 1 and kind -1 both report to the long-text
         // view model. getViewModel is cast to LongTextViewModel before the change is passed on.
         default:
            final KProperty<Object>[] propertyReferences = BaseLongTextInputFragmentV2.propertyReferences;
            ((LongTextViewModel) ((BaseLongTextInputFragmentV2) fragment).getViewModel()).onLongTextChanged(editable != null ? editable.toString() : obj);
            break;
      }
   }

   private final void beforeGeneralInfoTextChanged(final int i, final int i2, final int i3, final CharSequence charSequence){}
   private final void beforeLongTextChanged(final int i, final int i2, final int i3, final CharSequence charSequence){}
   private final void onGeneralInfoTextChanged(final int i, final int i2, final int i3, final CharSequence charSequence){}
   private final void onLongTextChanged(final int i, final int i2, final int i3, final CharSequence charSequence){}

   @Override
   public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      int kind = this.kind;
   }

   @Override
   public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      int kind = this.kind;
   }
}
