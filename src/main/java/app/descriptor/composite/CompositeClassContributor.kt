/*
 * Passes each ClassContributor call on to a fixed list of contributors, in list order. The
 * contribute methods hand the same source list to every contributor, so each one sees what earlier
 * ones may have added to it. The collect methods instead ask every contributor for its own result
 * and join them into a fresh ArrayList, keeping list order and duplicates.
 */
package app.descriptor.composite

import app.image.ResolutionContext
import descriptors.ClickAction
import kotlin.collections.builders.ListBuilder
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import naming.Identifier

/**
 * Составной участник: передаёт каждый вызов всем вложенным [ClassContributor].
 */
class CompositeClassContributor(
    private val contributors: List<ClassContributor>
) : ClassContributor {
    override fun contributeForLazyClass(context: ResolutionContext, thisDescriptor: LazyJavaClassDescriptor, name: Identifier, source: ArrayList<Any?>) {
        // The same descriptor, name and source go to every contributor, and the order of
        // contributors decides the call order.
        contributors.forEach { it.contributeForLazyClass(context, thisDescriptor, name, source) }
    }

    override fun contributeToBuilder(context: ResolutionContext, thisDescriptor: ClickAction, name: Identifier, source: ListBuilder<Any?>) {
        contributors.forEach { it.contributeToBuilder(context, thisDescriptor, name, source) }
    }

    override fun collectForLazyClass(context: ResolutionContext, thisDescriptor: LazyJavaClassDescriptor): ArrayList<Any?> {
        val result = ArrayList<Any?>()

        // An empty contributors list gives an empty result. Results [a] and [b, c] give [a, b, c].
        contributors.forEach { element -> result.addAll(element.collectForLazyClass(context, thisDescriptor)) }

        return result
    }

    override fun collectForClass(context: ResolutionContext, thisDescriptor: ClickAction): ArrayList<Any?> {
        val result = ArrayList<Any?>()

        contributors.forEach { element -> result.addAll(element.collectForClass(context, thisDescriptor)) }

        return result
    }

    override fun contributeForName(context: ResolutionContext, thisDescriptor: ClickAction, name: Identifier, source: ArrayList<Any?>) {
        contributors.forEach { it.contributeForName(context, thisDescriptor, name, source) }
    }

    override fun collectExtraForClass(context: ResolutionContext, thisDescriptor: ClickAction): ArrayList<Any?> {
        val result = ArrayList<Any?>()

        // Extra results are merged the same way as in collectForClass, and items found in several
        // results are kept each time.
        contributors.forEach { element -> result.addAll(element.collectExtraForClass(context, thisDescriptor)) }

        return result
    }

    override fun contributeForClass(context: ResolutionContext, thisDescriptor: ClickAction, source: ArrayList<Any?>) {
        contributors.forEach { it.contributeForClass(context, thisDescriptor, source) }
    }
}
