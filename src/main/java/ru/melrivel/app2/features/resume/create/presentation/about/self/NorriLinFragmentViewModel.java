/*
 * Declares no members of its own and reuses the long text input view model contract unchanged.
 */
package ru.melrivel.app2.features.resume.create.presentation.about.self;

import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModel;

public interface NorriLinFragmentViewModel extends BaseLongTextInputViewModel {
}
