/*
 * Flattens a tree of modules depth-first into an insertion-ordered set, adding each parent before
 * its callbacks, so a repeated module keeps its first position.
 */
package app.di3;

import java.util.LinkedHashSet;
import java.util.List;

public final class DescriptorTraversal {

    public static void collectDescriptors(
            final List<Module> descriptors,
            final LinkedHashSet<Module> result
    ) {

        for (final Module descriptor : descriptors) {
            result.add(descriptor);
            collectDescriptors(descriptor.callbacks, result);
        }
    }
}
