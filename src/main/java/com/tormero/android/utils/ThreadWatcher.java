/*
 * Records one owner thread, the creating thread at first, and passes DeveloperUtil.Assert whether
 * the caller is that thread. After detachFromCurrentThread, the next ensureValidThread call adopts
 * its own thread as the owner.
 */
package com.tormero.android.utils;

public class ThreadWatcher
{

    private Thread watchedThread;

    public ThreadWatcher()
    {
        watchedThread = Thread.currentThread();
    }

    public void detachFromCurrentThread()
    {
        watchedThread = null;
    }

    public void ensureValidThread() {

        if (watchedThread == null) {
            watchedThread = Thread.currentThread();
        }

        DeveloperUtil.Assert(Thread.currentThread() == watchedThread);
    }

}
