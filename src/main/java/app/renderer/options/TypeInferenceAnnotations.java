/*
 * Holds one set of two qualified annotation names, built once when the class is loaded.
 */
package app.renderer.options;

import java.util.Set;

import names.QualifiedName;

import sets.SetHelpers;

public final class TypeInferenceAnnotations {
    public static final Set<QualifiedName> annotations;

    static {
        annotations = SetHelpers.toSet(new QualifiedName[]{new QualifiedName("kotlin.internal.NoInfer"), new QualifiedName("kotlin.internal.Exact")});
    }
}
