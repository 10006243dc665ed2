/*
 * A CodeViewModel that also exposes a SingleLiveEvent through events().
 */
package app.events.view;

import code.CodeViewModel;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface SingleEventViewModel extends CodeViewModel {
	SingleLiveEvent events();
}
