/*
 * Thin wrappers that pass a text-change listener on to EditTextExtensionKt. One handles
 * after-change events on the clearable text field; the other handles on-change events on any
 * AppCompatEditText.
 */
package ru.melrivel.app2.components.ui.extensions;

import kotlin.jvm.functions.Function1;

import androidx.appcompat.widget.AppCompatEditText;

import ru.melrivel.app2.components.ui.TextInputEditTextRightCleanDrawable;

public final class TextWatcherExtensionsKt {
   public static final void addAfterTextChangedListener(TextInputEditTextRightCleanDrawable editText, Function1 listener) {
      EditTextExtensionKt.afterTextChanged(editText, listener);
   }

   public static final void addOnTextChangedListener(AppCompatEditText editText, Function1 listener) {
      EditTextExtensionKt.onTextChanged(editText, listener);
   }
}
