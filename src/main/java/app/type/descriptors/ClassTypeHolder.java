/*
 * Holds one shared QualifiedName for java.lang.Class, created at class initialization.
 */
package app.type.descriptors;

import names.QualifiedName;

public final class ClassTypeHolder {

    public final static QualifiedName classType = new QualifiedName("java.lang.Class");

}
