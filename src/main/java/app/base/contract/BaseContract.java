package app.base.contract;

import contract.Contract;

/**
 * Base contract marker with no members of its own.
 */
public interface BaseContract extends Contract {
}
