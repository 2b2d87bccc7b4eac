/*
 * Runs long-lived Runnable tasks wrapped in FutureTask. execte puts a task on an unbounded queue,
 * and a single daemon dispatcher thread takes each task off and hands it to a cached-style pool.
 * removeTask pulls a task from the queue if it is still there and cancels it.
 */
package com.quatabex.util;

import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shared pool for the long-running Bluetooth and timer tasks. Tasks are queued by execte and
 * handed to the pool by one dispatcher thread; the pool grows a thread per running task, since
 * each task loops until it is told to stop.
 */
public class ThreadPoolManager {

    private static ThreadPoolManager threadPoolManager = null;

    private LinkedBlockingQueue<FutureTask<?>> mTaskQueue = new LinkedBlockingQueue<FutureTask<?>>();

    /**
     * No core threads and a SynchronousQueue, so each execute goes to an idle thread or creates a
     * new one, with no limit. Threads idle for 60 seconds end.
     */
    private ThreadPoolExecutor mThreadPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());

    public static ThreadPoolManager getInstance() {
        if (threadPoolManager == null) {
            synchronized (ThreadPoolManager.class) {
                if (threadPoolManager == null) {
                    threadPoolManager = new ThreadPoolManager();
                }
            }
        }
        return threadPoolManager;
    }

    private ThreadPoolManager() {
        Thread dispatcher = new Thread(new Runnable() {
            @Override
            public void run() {
                // Never ends. An interrupt is logged and the loop takes the next task.
                while (true) {
                    try {
                        FutureTask<?> task = mTaskQueue.take();
                        // A task cancelled while it waited in the queue is not started.
                        if (!task.isCancelled()) {
                            mThreadPool.execute(task);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "ThreadPoolManager");
        // A daemon thread does not keep the process's JVM alive.
        dispatcher.setDaemon(true);
        dispatcher.start();
    }

    /**
     * Queues the task to run on the pool.
     *
     * @throws InterruptedException if the calling thread is interrupted while queueing
     */
    public void execte(FutureTask<?> task) throws InterruptedException {
        // The queue is unbounded, so put waits only if the thread is interrupted.
        mTaskQueue.put(task);
    }

    /**
     * Drops the task if it is still queued and cancels it, interrupting it if it is running.
     */
    public void removeTask(FutureTask<?> task) {
        // Removal before cancel covers a queued task; a task the dispatcher already took is caught
        // by its isCancelled check or interrupted by cancel(true).
        mTaskQueue.remove(task);
        task.cancel(true);
    }
}
