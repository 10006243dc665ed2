/*
 * Marker contract that adds no members to the base contract it extends.
 */
package app.auth.recovery;

import app.base.contract.BaseContract;

public interface FeatureContract extends BaseContract {
}
