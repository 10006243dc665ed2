package app.presentation.longtext;

import textinput.BaseLongTextInputViewModel;

/**
 * Adds no members of its own.
 */
public interface LongTextInputViewModel extends BaseLongTextInputViewModel {
}
