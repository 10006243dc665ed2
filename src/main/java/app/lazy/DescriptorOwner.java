package app.lazy;

import descriptor.MultiChooseSecondaryClickListener;

public interface DescriptorOwner {
    /**
     * Returns the descriptor held by this owner.
     */
    MultiChooseSecondaryClickListener getDescriptor();
}
