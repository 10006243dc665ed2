/*
 * Diffs the item lists of two paged lists on whatever thread runs it, using the diff callback
 * reached through the owner. It then wraps the result together with the generation, both lists,
 * pagedList and the callback in a DiffResultDispatcher. That dispatcher is submitted to the
 * TaskExecutor singleton.
 */
package app.paging.compat

import androidx.paging.J_2
import androidx.paging.PagedList
import androidx.paging.a_2
import app.executor.TaskExecutor

public class PagedListUpdateRunnable(
    public val oldList: PagedList<Any>,
    public val newList: PagedList<Any>,
    public val owner: a_2,
    public val generation: Int,
    public val pagedList: PagedList<Any>,
    public val callback: J_2
) : Runnable {
    public override fun run() {
        val oldItems = oldList.e
        val diffCallback = owner.b.b
        val diffResult = ListDiffCalculator.computeDiff(
            oldItems, newList.e, diffCallback
        )
        val dispatcher = DiffResultDispatcher(
            owner, generation, pagedList, newList, diffResult, callback, oldList
        )
        TaskExecutor.getInstance().execute(dispatcher)
    }
}
