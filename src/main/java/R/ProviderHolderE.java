/*
 * Wraps one ProviderLeafD as a ProviderNode and exposes it through a final field.
 */
package R;

public final class ProviderHolderE implements ProviderNode {
    public final ProviderLeafD inner;

    public ProviderHolderE(ProviderLeafD inner) {
        this.inner = inner;
    }
}
