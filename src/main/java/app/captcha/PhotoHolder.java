/*
 * Holds one ChannelProperty, exposed as photoSource and fixed at construction.
 */
package app.captcha;

import app.channel.ChannelProperty;

public final class PhotoHolder {

    public final ChannelProperty photoSource;

    public PhotoHolder(ChannelProperty photoSource) {
        this.photoSource = photoSource;
    }
}
