/*
 * Concrete subclass of UntypedDecoder that declares no members of its own.
 */
package errorstate;

import zaltafen.sdk.browser.UntypedDecoder;

public final class BrowserErrorStateAlt extends UntypedDecoder {
}
