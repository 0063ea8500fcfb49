package com.tormero.android.utils;

import com.dalrevo.android.utils.LogHelper;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Scheduled pool whose workers wait before starting each task while paused, until resume is
 * called.
 */
public class PauseableExecutorService extends ScheduledThreadPoolExecutor {
    private boolean isPaused;
    private ReentrantLock pauseLock = new ReentrantLock();
    private Condition unpaused = pauseLock.newCondition();

    public PauseableExecutorService(int corePoolSize, ThreadFactory threadFactory) {
        super(corePoolSize, threadFactory);
    }

    @Override
    protected void beforeExecute(Thread thread, Runnable runnable) {

        // Tasks that are already running finish normally. Only tasks about to start will wait.
        pauseLock.lock();
        try {
            while (isPaused) {
                // An interrupt ends the wait early, and the task then runs even though the pool is
                // still paused, with the interrupt status set again for the task and the pool.
                unpaused.await();
            }
        } catch (InterruptedException ie) {
            LogHelper.e(PauseableExecutorService.class, ie);
            thread.interrupt();
        } finally {
            pauseLock.unlock();
        }

        super.beforeExecute(thread, runnable);
    }

    public void pause() {
        pauseLock.lock();
        isPaused = true;
        pauseLock.unlock();
    }

    public void resume() {
        pauseLock.lock();
        if (isPaused) {
            isPaused = false;
            // Wakes every waiting worker at once.
            unpaused.signalAll();
        }
        pauseLock.unlock();
    }
}
