/*
 * Empty view contract that marks the subscription screen's view as a BaseView.
 */
package app.subscription2;

import contract.BaseView;

public interface SubscriptionContract extends BaseView {}
