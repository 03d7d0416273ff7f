/*
 * Starts a task at construction and exposes its result through a blocking get.
 */
package core

import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService

/**
 * Runs action on scheduler at once; get waits for its result or throws the error it threw.
 */
class Promise<T>(scheduler: ExecutorService, action: Callable<T>) {
    private val future = scheduler.submit(action)

    fun get(): T = try {
        future.get()
    } catch (e: ExecutionException) {
        // Rethrows the action's own exception instead of the ExecutionException wrapper, so
        // callers catch exactly what action threw.
        throw e.cause ?: e
    }
}
