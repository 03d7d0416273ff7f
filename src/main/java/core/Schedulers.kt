/*
 * Points the default executor at the JVM-wide common fork-join pool, which all callers share.
 */
package core

import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool

object Schedulers {
    /** The shared background pool; its threads never keep the process alive. */
    val defaultScheduler: ExecutorService = ForkJoinPool.commonPool()
}
