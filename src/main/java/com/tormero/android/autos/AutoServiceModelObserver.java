package com.tormero.android.autos;

/**
 * Interface for observer, the observer get called whenever
 * the service model receives an event
 */
public interface AutoServiceModelObserver {
    /**
     * Called after loadingState and actionType change. Read them through the model's getters.
     */
    void notifyLoadingStateChange();

    /**
     * Called after an error has ended loading. errorState is already set by then.
     */
    void notifyOnErrorStateChange();
}
