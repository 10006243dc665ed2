/*
 * Wraps a JavaElement as an ElementWrapper whose string form is the wrapper class name, a colon,
 * then the element.
 */
package app.resolve

import javamodel.JavaElement
import reflection.JavaElementImpl
import wrappers.ElementWrapper

object DescriptorWrapperFactory {
    /**
     * The unchecked cast throws ClassCastException for any JavaElement that is not a
     * JavaElementImpl.
     */
    fun wrap(javaElement: JavaElement): JavaElementWrapper =
        JavaElementWrapper(javaElement as JavaElementImpl)

    class JavaElementWrapper(override val element: JavaElementImpl) : ElementWrapper {
        override fun toString(): String = buildString {
            // Fully qualified class name followed by the wrapped element
            append(JavaElementWrapper::class.java.name)
            append(": ")
            append(element)
        }
    }
}
