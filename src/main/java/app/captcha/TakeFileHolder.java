/*
 * Holds one ChannelProperty, exposed as takeFileSource and fixed at construction.
 */
package app.captcha;

import app.channel.ChannelProperty;

public final class TakeFileHolder {

    public final ChannelProperty takeFileSource;

    public TakeFileHolder(ChannelProperty takeFileSource) {
        this.takeFileSource = takeFileSource;
    }
}
