/*
 * Marker interface that adds no members beyond those of ContractMarker.
 */
package app.base.contract;

import contract.ContractMarker;

public interface BaseContract extends ContractMarker {
}
