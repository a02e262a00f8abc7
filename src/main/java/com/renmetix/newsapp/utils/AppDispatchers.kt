/*
 * Sets shared concurrency limits for app work. Both coroutine dispatchers are views over
 * Dispatchers.IO, so they cap parallelism without creating threads of their own. The RxJava
 * scheduler is backed instead by a private four-thread pool.
 */
package com.renmetix.newsapp.utils

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * 集中管理 App 级别的协程/线程调度。
 *
 * `rxIo` 使用专用的 ExecutorService：固定大小、带命名且优先级较低的线程池。
 */
object AppDispatchers {

    /** App 内 IO 工作，最多 8 条并发。 */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(8)

    /** 广告加载单独限流，最多 2 条并发。 */
    val ads: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(2)

    private val rxExecutor: ExecutorService = run {
        // Thread names run from setn-rx-1 upward; a replacement for a dead thread takes the next
        // number.
        val counter = java.util.concurrent.atomic.AtomicInteger(1)
        // Once all four threads are busy, more tasks wait in the fixed pool's unbounded queue
        // rather than adding threads.
        Executors.newFixedThreadPool(4, ThreadFactory { runnable ->
            // IO 池线程适度调低优先级。
            Thread(runnable, "setn-rx-${counter.getAndIncrement()}").apply {
                // NORM_PRIORITY is 5, so these threads run at 4; the coerce keeps the value at or
                // above MIN_PRIORITY (1).
                priority = (Thread.NORM_PRIORITY - 1).coerceAtLeast(Thread.MIN_PRIORITY)
            }
        })
    }

    /** RxJava IO Scheduler（线程池有界，4 条线程）。 */
    val rxIo: Scheduler = Schedulers.from(rxExecutor)
}
