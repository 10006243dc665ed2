/*
 * Adds no members of its own; implementations must still fulfil NavigationController.
 */
package contract;

import navigation.NavigationController;

public interface ContractMarker extends NavigationController {
}
