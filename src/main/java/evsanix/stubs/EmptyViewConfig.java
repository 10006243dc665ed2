/*
 * Implements DivViewConfig while adding nothing beyond what the interface itself defines.
 */
package evsanix.stubs;

import com.yandex.div.core.DivViewConfig;

public final class EmptyViewConfig implements DivViewConfig {}
