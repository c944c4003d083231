/*
 * Holds a deferred action chosen by kind, run on invoke, and always returns Unit. Kind 0 cancels
 * work by wrapping a kind-0 DispatchRunnable in a database transaction and then runs the
 * schedulers. Kind 2 reaches DispatchRunnable kind 3 by way of the host's executor. The other
 * kinds edit an item queue or apply composer content.
 */
package work.update

import credentials.CredentialResponse

import material.ItemQueue
import material.QueueItem

import provider.CredentialCallbacks

import runtime.ComposerState
import runtime.ContentReference
import runtime.ScopeHandle

import tasks.TaskAdapter

import work.runtime.Schedulers
import work.runtime.WorkManagerCore

import java.util.UUID
import java.util.concurrent.Executor

class ExecutorTask(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val scheduler: WorkManagerCore = first as WorkManagerCore
                // The cancellation runs inside one transaction, and that transaction returns
                // before the schedulers run, so scheduling sees the committed state.
                scheduler.workDatabase.runInTransaction(TaskAdapter(DispatchRunnable(0, scheduler, second as UUID), 4))
                Schedulers.schedule(scheduler.configuration, scheduler.workDatabase, scheduler.schedulers)
                return Unit
            }
            1 -> {
                val delete: QueueItem = first as QueueItem
                val state: ItemQueue = second as ItemQueue
                // The current item is never removed. Any other item is removed together with every
                // equal entry, so duplicates all go at once.
                if (delete != state.current) {
                    val list: MutableList<Any?> = state.items
                    list.removeAll { it == delete }
                    val cache: ScopeHandle? = state.scope
                    // With no scope attached, the list changes but nothing is invalidated.
                    if (cache != null) cache.invalidate()
                }
                return Unit
            }
            2 -> {
                val host: CredentialCallbacks = first as CredentialCallbacks
                val executor: Executor = host.executor()
                val response: CredentialResponse = second as CredentialResponse
                // The result callback runs on the host's executor, not on the invoking thread.
                executor.execute(DispatchRunnable(3, host, response))
                return Unit
            }
            else -> {
                val reader: ComposerState = first as ComposerState
                val inputFrame: ContentReference = second as ContentReference
                // The content, locals and parameter are all taken from the same reference.
                ComposerState.applyContent(reader, inputFrame.content, inputFrame.locals, inputFrame.parameter)
                return Unit
            }
        }
    }
}
