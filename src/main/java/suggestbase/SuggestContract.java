package suggestbase;

import ru.melrivel.app2.shared.suggester.presentation.company.BriveTorFragmentViewModel;

/**
 * The company suggesters' view-model contract (the VM bound of BriveTorFragment and
 * BaseBriveTorFragment, through app.ui.suggest.BriveTorListener/BriveTorSource). Declared nowhere in
 * the first commit; it is the built BriveTorFragmentViewModel under this name.
 */
public interface SuggestContract extends BriveTorFragmentViewModel {
}
