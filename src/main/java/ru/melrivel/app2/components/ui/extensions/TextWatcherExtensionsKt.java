package ru.melrivel.app2.components.ui.extensions;

import app.text.watchers.FieldTextWatcher;

import verification.ApiV4VerificationRow;

import functions.Function1;

import androidx.appcompat.widget.AppCompatEditText;

import ru.melrivel.app2.components.ui.TextInputEditTextRightCleanDrawable;

public final class TextWatcherExtensionsKt {
   /**
    * Calls the listener after the text changes, through a watcher wrapper with selector 2.
    */
   public static final void addAfterTextChangedListener(TextInputEditTextRightCleanDrawable editText, Function1 listener) {
      editText.addTextChangedListener(new ApiV4VerificationRow(new EditTextExtensionKt$afterTextChanged$1(listener), 2));
   }

   /**
    * Calls the listener when the text changes, through a watcher with selector 5.
    */
   public static final void addOnTextChangedListener(AppCompatEditText editText, Function1 listener) {
      editText.addTextChangedListener(new FieldTextWatcher(new EditTextExtensionKt$onTextChanged$1(listener), 5));
   }
}
