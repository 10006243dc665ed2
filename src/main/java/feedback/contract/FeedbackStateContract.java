/*
 * Declares no members of its own; it only extends BaseContract.
 */
package feedback.contract;

import core.BaseContract;

public interface FeedbackStateContract extends BaseContract {
}
