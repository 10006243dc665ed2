/*
 * Marker contract adding nothing to the shared search filter contract.
 */
package app.filter.pensioner;

import app.filter.SearchFilterContract;

public interface PensionerFilterContract extends SearchFilterContract {
}
