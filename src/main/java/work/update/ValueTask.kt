/*
 * Computes a value or runs an action chosen by kind. Kind 0 runs a transactional kind-2
 * TransactionRunnable and then the schedulers. Kind 1 resolves the page a pager should settle on.
 * The other kinds read a text value, a selection handle position, whether a position is specified,
 * or the current drag offset.
 */
package work.update

import geometry.PackedOffset

import pager.PagerController
import pager.PagerDefaults

import runtime.IntCell

import selection.SelectionModel

import tasks.TaskAdapter

import text.DragState
import text.PositionSource
import text.ValueSource

import work.runtime.Schedulers
import work.runtime.TransactionRunnable
import work.runtime.WorkManagerCore

import kotlin.math.abs
import kotlin.math.min

class ValueTask(val first: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val scheduler: WorkManagerCore = first as WorkManagerCore
                // The transaction completes before scheduling starts, as in ExecutorTask kind 0.
                scheduler.workDatabase.runInTransaction(TaskAdapter(TransactionRunnable(2, scheduler.workDatabase, scheduler), 4))
                Schedulers.schedule(scheduler.configuration, scheduler.workDatabase, scheduler.schedulers)
                return Unit
            }
            1 -> {
                val pagerState: PagerController = first as PagerController
                val targetPage: IntCell = pagerState.targetPage
                // When the pager is not scrolling, the result is the settled page. Otherwise a
                // pending target page other than -1 wins. Otherwise the offset fraction is
                // compared with min(snap threshold in px, half a page) divided by the page size.
                // For example, a 1000 px page with a 56 px threshold gives 0.056, so an offset of
                // 0.1 picks currentPage + 1 when moving forward and currentPage when not. A
                // smaller offset falls back to the settled page.
                return pagerState.resolvePage(if (pagerState.scroller.isScrolling().not()) pagerState.settledPage() else if (targetPage.read() != -1) targetPage.read() else if (abs(pagerState.offsetFraction()) >= abs(min(pagerState.density.toPx(PagerDefaults.snapThreshold), pagerState.pageSize() / 2.0f) / pagerState.pageSize())) (if (pagerState.movingForward.value as Boolean) pagerState.currentPage + 1 else pagerState.currentPage) else pagerState.settledPage())
            }
            2 -> return (first as ValueSource).current()
            3 -> return (first as SelectionModel).handle.position
            // True when the packed position is not the unspecified sentinel
            4 -> return ((first as PositionSource).position() and 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L
            else -> {
                val value: PackedOffset? = (first as DragState).dragPosition.value as PackedOffset?
                // Falls back to the unspecified packed offset
                val packed: Long = if (value != null) value.packed else 9205357640488583168L
                // The result is always wrapped in a new PackedOffset.
                return PackedOffset(packed)
            }
        }
    }
}
