/*
 * Wraps one ProviderLeafF as a ProviderNode and exposes it through a final field.
 */
package R;

public final class ProviderHolderG implements ProviderNode {
    public final ProviderLeafF inner;

    public ProviderHolderG(ProviderLeafF inner) {
        this.inner = inner;
    }
}
