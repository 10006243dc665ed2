/*
 * Collects what one module declares. saveDefinition files each factory under a mappingKey built
 * from its bean definition's primary type, qualifier and scope qualifier. scope runs a ScopeDSL
 * block bound to this module and then records the scope qualifier. Equality and hashing use a
 * random uuid made per instance, not the collected contents.
 */
package app.di3

import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener
import dsl.ScopeDSL
import java.util.UUID
import keys.mappingKey
import org.koin.core.instance.SingleInstanceFactory
import qualifiers.QualifierKey
import qualifiers.ScopeQualifier

class Module(val isRoot: Boolean = false) {

    val uuid = UUID.randomUUID().toString()

    val singleInstanceFactories = HashSet<SingleInstanceFactory<*>>()

    val mappings = HashMap<String, ScheduleClickListener<*>>()

    val scopes = HashSet<QualifierKey>()

    val callbacks: ArrayList<ScopeCallback> = arrayListOf()

    @Suppress("NOTHING_TO_INLINE")
    inline fun saveDefinition(factory: ScheduleClickListener<*>) {
        val definition = factory.beanDefinition
        val key = mappingKey(definition.primaryType, definition.qualifier, definition.scopeQualifier)
        // A later factory with the same primary type, qualifier and scope qualifier replaces the
        // earlier one under that key.
        mappings[key] = factory
    }

    fun scope(qualifier: ScopeQualifier, scopeSet: ScopeDSL.() -> Unit) {
        // The block runs first, so if it throws, the qualifier is not added to scopes.
        ScopeDSL(qualifier, module = this).scopeSet()
        scopes.add(qualifier)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Module::class.java != other::class.java) return false
        other as Module
        if (uuid != other.uuid) return false
        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

}
