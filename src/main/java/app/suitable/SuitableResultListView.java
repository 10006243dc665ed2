/*
 * View contract for the suitable-results list; it adds nothing to BaseView.
 */
package app.suitable;

import app.mvp.BaseView;

public interface SuitableResultListView extends BaseView {
}
