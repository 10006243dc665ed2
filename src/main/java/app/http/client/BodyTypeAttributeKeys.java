/*
 * Defines one shared attribute key, named BodyTypeAttributeKey, for TypeInfo values.
 */
package app.http.client;

import attributes.AttributeKey;

import typeinfo.TypeInfo;

public final class BodyTypeAttributeKeys {

    public final static AttributeKey<TypeInfo> bodyTypeKey = new AttributeKey<>("BodyTypeAttributeKey");

}
