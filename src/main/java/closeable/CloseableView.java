/*
 * Navigation controller that can also be closed with one call.
 */
package closeable;

import navigation.NavigationController;

public interface CloseableView extends NavigationController {
    void close();
}
