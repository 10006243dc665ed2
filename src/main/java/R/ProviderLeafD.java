/*
 * An empty ProviderNode with no fields; ProviderHolderE holds one as its inner value.
 */
package R;

public final class ProviderLeafD implements ProviderNode {
}
