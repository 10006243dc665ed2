// LayoutNode and the empty collection objects are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.database

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import dbadapter.DeletionAdapter
import dbadapter.InsertionAdapter
import dbadapter.SharedStatement
import dbadapter.UpdateAdapter
import io.sentry.SpanStatus
import io.sentry.U1_2
import io.sentry.W_2
import io.sentry.f1_2
import io.sentry.protocol.q_2
import kotlin.collections.EmptyList
import kotlin.collections.EmptySet
import o0.c_2
import q3.i_2
import q3.k_2
import ru.melrivel.app2.shared.database.AppDatabase_Impl
import ru.melrivel.app2.shared.database.entitiy.VacancyResponseCount
import v3.e_2

/**
 * Serves two unrelated roles through the same three fields: a Room DAO for VacancyResponseCount
 * rows and, after the LayoutNode constructor, a stack-based walker whose b, c, g, h and i methods
 * act on a current node.
 */
class VacancyResponseCountDaoImpl : VacancyResponseCountDao, c_2<Any?> {
    /**
     * These fields are typed Any because each constructor stores different kinds here: the
     * database, insertion adapter and delete statement, or the root, stack and current node for
     * the LayoutNode constructor. Methods cast them back, so using the wrong set throws
     * ClassCastException.
     */
    val __db: Any
    val __insertionAdapterOfVacancyResponseCount: Any
    var __deleteAdapterOfVacancyResponseCount: Any?

    constructor(database: AppDatabase_Impl) {
        __db = database
        __insertionAdapterOfVacancyResponseCount = InsertionAdapter(database, 1)
        __deleteAdapterOfVacancyResponseCount = SharedStatement(database, 2)
        DeletionAdapter(database, 2)
        UpdateAdapter(database, 2)
    }

    constructor() : this(q_2(), U1_2(), null)

    constructor(protocol: q_2, details: U1_2, source: io.sentry.c_2?) {
        __db = protocol
        __insertionAdapterOfVacancyResponseCount = details
        __deleteAdapterOfVacancyResponseCount = io.sentry.util.m_2.a(source, null, null, null)
    }

    /**
     * Casts each field back to the types the q_2 constructor stores, so copying an instance built
     * by any other constructor throws ClassCastException.
     */
    constructor(other: VacancyResponseCountDaoImpl) : this(
        other.__db as q_2,
        other.__insertionAdapterOfVacancyResponseCount as U1_2,
        other.__deleteAdapterOfVacancyResponseCount as io.sentry.c_2?
    )

    constructor(
        dependencies: List<*>?,
        modulesWhoseInternalsAreVisible: EmptySet,
        directExpectedByDependencies: EmptyList,
        allExpectedByDependencies: EmptySet
    ) {
        __db = dependencies as Any
        __insertionAdapterOfVacancyResponseCount = modulesWhoseInternalsAreVisible
        __deleteAdapterOfVacancyResponseCount = directExpectedByDependencies
    }

    constructor(root: LayoutNode) {
        __db = root
        __insertionAdapterOfVacancyResponseCount = ArrayList<Any?>()
        __deleteAdapterOfVacancyResponseCount = root
    }

    override fun observeCount(uid: Int): k_2<VacancyResponseCount?> {
        // The single placeholder is filled at index 1, because SQLite parameter indexes are
        // 1-based.
        val _statement = i_2.c(
            1, """
                SELECT * FROM VacancyResponseCount WHERE uid = ?
            """
        )
        var _argIndex = 1
        _statement.Y0(_argIndex, uid.toLong())
        val database: RoomDatabase = __db as AppDatabase_Impl
        // The table-name array lists the one table the query reads, and the callable receives this
        // DAO together with the bound statement.
        return database.e.a(
            arrayOf<String>("VacancyResponseCount"),
            VacancyResponseCountCallable(this, _statement)
        )
    }

    fun insertRow(responseCount: VacancyResponseCount): Long {
        // If f1_2.c() returns null, no span is created and every later span call is skipped by the
        // safe calls.
        val _parentSpan: W_2? = f1_2.c()
        val _span: W_2? =
            _parentSpan?.y("db.sql.room", "ru.melrivel.app2.shared.database.dao.VacancyResponseCountDao")
        val database: RoomDatabase = __db as AppDatabase_Impl
        database.b()
        database.c()
        try {
            val adapter = __insertionAdapterOfVacancyResponseCount as InsertionAdapter
            val _stmt: e_2 = adapter.a()
            // The inner finally hands the statement back to the adapter even when binding or
            // executing throws, before the outer finally runs.
            val _result: Long = try {
                adapter.d(_stmt, responseCount)
                _stmt.s0()
            } finally {
                adapter.c(_stmt)
            }
            // o() and the OK status run only when the insert returns normally, while k() and the
            // span end run on every exit, including exceptions.
            database.o()
            _span?.a(SpanStatus.OK)
            return _result
        } finally {
            database.k()
            _span?.e()
        }
    }

    fun deleteByUid(uid: Int): Int {
        val _parentSpan: W_2? = f1_2.c()
        val _span: W_2? =
            _parentSpan?.y("db.sql.room", "ru.melrivel.app2.shared.database.dao.VacancyResponseCountDao")
        val database: RoomDatabase = __db as AppDatabase_Impl
        database.b()
        val _statement: SharedSQLiteStatement =
            __deleteAdapterOfVacancyResponseCount as SharedStatement
        val _stmt: e_2 = _statement.a()
        var _argIndex = 1
        _stmt.Y0(_argIndex, uid.toLong())
        // The outer finally releases the shared statement after the inner finally has run k() and
        // ended the span, whether the delete succeeds or throws.
        try {
            database.c()
            try {
                val _total: Int = _stmt.F()
                database.o()
                _span?.a(SpanStatus.OK)
                return _total
            } finally {
                database.k()
                _span?.e()
            }
        } finally {
            _statement.c(_stmt)
        }
    }

    override fun delete(uid: Int) {
        val _parentSpan: W_2? = f1_2.c()
        val _span: W_2? =
            _parentSpan?.y("db.sql.room", "ru.melrivel.app2.shared.database.dao.VacancyResponseCountDao")
        val database: RoomDatabase = __db as AppDatabase_Impl
        database.c()
        try {
            // insertRow and, when reached, deleteByUid each run their own c()/k() pair nested
            // inside this one. For example, an index of -1 leads to deleteByUid(uid), while 0 or
            // more skips it.
            val index: Long = insertRow(VacancyResponseCount(uid, 1))
            if (index < 0L) {
                deleteByUid(uid)
            }
            database.o()
            _span?.a(SpanStatus.OK)
        } finally {
            database.k()
            _span?.e()
        }
    }

    /**
     * b, c and g act on the current node: the last one set by h or i, or the root right after
     * construction or onClear.
     */
    override fun b(from: Int, to: Int, count: Int) {
        (__deleteAdapterOfVacancyResponseCount as LayoutNode).m0(from, to, count)
    }

    override fun c(index: Int, count: Int) {
        (__deleteAdapterOfVacancyResponseCount as LayoutNode).t0(index, count)
    }

    override fun e(index: Int, instance: Any?) {
        // Nodes are attached bottom-up in g().
    }

    override fun f(): Any? = __deleteAdapterOfVacancyResponseCount

    override fun g(index: Int, instance: Any?) {
        (__deleteAdapterOfVacancyResponseCount as LayoutNode).T(index, instance as LayoutNode)
    }

    /**
     * Pushes the current node before making node current, so a later i can restore it.
     */
    override fun h(node: Any?) {
        (__insertionAdapterOfVacancyResponseCount as ArrayList<Any?>).add(__deleteAdapterOfVacancyResponseCount)
        __deleteAdapterOfVacancyResponseCount = node
    }

    /**
     * Restores the node pushed by the matching h, so calls pair last in, first out. For example,
     * h(a), h(b), i() leaves a current.
     */
    override fun i() {
        val stack = __insertionAdapterOfVacancyResponseCount as ArrayList<Any?>
        if (stack.isEmpty()) {
            k9.a_2.y("empty stack")
        }
        __deleteAdapterOfVacancyResponseCount = stack.removeAt(stack.size - 1)
    }

    /**
     * Drops every pushed node and makes the root current again before calling s0 on it.
     */
    fun onClear() {
        (__insertionAdapterOfVacancyResponseCount as ArrayList<*>).clear()
        __deleteAdapterOfVacancyResponseCount = __db as LayoutNode
        (__db as LayoutNode).s0()
    }

    fun onEndChanges() {
        val owner: AndroidComposeView? = (__db as LayoutNode).j
        owner?.D()
    }
}
