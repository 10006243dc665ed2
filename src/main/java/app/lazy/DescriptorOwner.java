/*
 * Exposes one getter that returns a MultiChooseSecondaryClickListener descriptor.
 */
package app.lazy;

import ru.melrivel.app2.features.resume.create.ui.position.MultiChooseSecondaryClickListener;

public interface DescriptorOwner {
    MultiChooseSecondaryClickListener getDescriptor();
}
