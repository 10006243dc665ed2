package ru.melrivel.app2.components.ui.edittext;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher whose callbacks do nothing until a subclass overrides the ones it needs.
 * Written in Java so subclasses may declare the text parameters nullable or not.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
