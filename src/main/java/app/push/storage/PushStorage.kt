/*
 * Serves five unrelated roles from one class through two untyped fields, tokenStorage and appId,
 * whose real types depend on which secondary constructor built the instance. Each method casts
 * those fields to the types its own role expects, so calling a method on an instance built for a
 * different role throws at the cast. The token methods delegate to a PushTokenStorage. The cache
 * getter memoizes serializer results per class and argument list. The remaining methods copy a
 * registry, wrap a database insert or look up class data.
 */
package app.push.storage

import adapters.RespondInsertionAdapter
import app.database.ViewedRejectedRespondInsertCallable
import app.database.ViewedRejectedRespondInserter
import app.descriptors.KotlinClassLookup
import app.resolve.ReflectClassFinder
import app.resolve.ReflectKotlinClassRef
import com.google.android.gms.internal.measurement.K_2
import com.google.android.gms.internal.measurement.q_2
import com.vk.push.common.clientid.ClientId
import descriptor.mapping.ClassData
import descriptor.mapping.ClassDataFinder
import app.defaults.SerializerFactory
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a
import kotlin.reflect.jvm.internal.impl.load.kotlin.g_2
import names.ClassId
import reactive.CallableCompletable
import jaldemex.KClassRef
import reflection.TypeRef
import registry.ValueRegistry
import ru.melrivel.app2.shared.database.AppDatabase_Impl
import ru.melrivel.app2.shared.database.entitiy.ViewedRejectedRespond
import serialcache.CacheEntry
import serialcache.ParametrizedCache
import serialcache.TypeKey
import serialization.TypeSerializer
import tokenmodel.PushToken
import push.token.PushTokenRepository
import tokenstorage.PushTokenStorage
import versions.VersionConverter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

// Shared holder of two values; each constructor fills them for one of the implemented roles.
class PushStorage(
    @JvmField val tokenStorage: Any?,
    @JvmField val appId: Any?,
) : PushTokenRepository, K_2, ViewedRejectedRespondInserter, ParametrizedCache, ClassDataFinder {

    /**
     * appId becomes a fresh random UUID string per instance, which getTokenState later hands back.
     */
    constructor(storage: PushTokenStorage) : this(storage, UUID.randomUUID().toString())

    /**
     * appId holds the thread that ran this constructor.
     */
    constructor(owner: Any?) : this(owner, Thread.currentThread())

    constructor(database: AppDatabase_Impl) : this(database, RespondInsertionAdapter(database, 1))

    /**
     * appId starts as an empty concurrent map, the cache that get fills.
     */
    constructor(compute: SerializerFactory) : this(compute, ConcurrentHashMap<Class<*>, CacheEntry<Any?>>())

    override fun get(type: KClassRef<Any>, types: List<TypeRef>): Result<TypeSerializer<Any?>?> {
        @Suppress("UNCHECKED_CAST")
        val cache = appId as ConcurrentHashMap<Class<*>, CacheEntry<Any?>>
        // Each class key gets one entry, created empty on its first request.
        val entry = cache.getOrPut(com.google.android.play.core.appupdate.c_2.p(type)) { CacheEntry() }
        val keys = types.map { TypeKey(it) }
        // The Result is stored under the list of type keys, including a failure caught by
        // runCatching. Two calls with the same type and the same arguments therefore invoke the
        // factory once, and the second returns the cached outcome instead of throwing.
        return entry.values.getOrPut(keys) {
            runCatching { (tokenStorage as SerializerFactory).invoke(type, types) }
        }
    }

    override fun b(value: q_2): ValueRegistry {
        // Works on a copy, so the held registry is left unchanged while the copy gets the value
        // under the appId name, flagged true.
        val registry = (tokenStorage as ValueRegistry).copy()
        val name = appId as String
        registry.put(name, value)
        registry.flags[name] = true
        return registry
    }

    override fun insert(respond: ViewedRejectedRespond): CallableCompletable {
        // Nothing is written yet: the insert runs only when the returned completable executes the
        // callable.
        val callable = ViewedRejectedRespondInsertCallable(this, respond)
        return CallableCompletable(callable)
    }

    override fun findClassData(classId: ClassId): ClassData? {
        val resolver = appId as g_2
        val version = VersionConverter.convert(resolver.c().c)
        val kotlinClass = KotlinClassLookup.find(tokenStorage as ReflectClassFinder, classId, version)
            ?: return null
        a((kotlinClass as ReflectKotlinClassRef).klass).equals(classId)
        return resolver.f(kotlinClass)
    }

    /**
     * The token argument is ignored; whatever token is stored gets deleted.
     */
    override suspend fun deleteToken(token: String) {
        (tokenStorage as PushTokenStorage).deleteToken()
    }

    override suspend fun getToken(): String = (tokenStorage as PushTokenStorage).getToken().value

    /**
     * Ignores both arguments and wraps this instance's UUID string.
     */
    override suspend fun getTokenState(token: String, ownerId: ClientId): PushToken = PushToken(appId as String)

    /**
     * The parameter named ownerId is the value saved as the token.
     */
    override suspend fun updateToken(ownerId: String) = (tokenStorage as PushTokenStorage).saveToken(ownerId)

    override suspend fun clearToken() {
        (tokenStorage as PushTokenStorage).deleteToken()
    }
}
