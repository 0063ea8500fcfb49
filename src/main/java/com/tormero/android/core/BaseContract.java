package com.tormero.android.core;

import android.os.Parcelable;

/**
 * File for the base interfaces used for MVP component contracts
 */
public interface BaseContract<D extends BaseContract.BaseDisplayer, P extends BaseContract.BasePresenter> {

    //Presenter interface
    //Must be implemented by the presenter in order to be used by any BaseDisplayer for the Activity/Fragment
    //The generic is to allow the presenter to communicate back to the displayer
    interface BasePresenter<D extends BaseDisplayer> {

        /**
         * D is fixed by the contract, so a presenter can only be started with the kind of
         * displayer it was written for.
         */
        void start(D displayer);
        void stop();
    }

    //Model contract
    //Used to describe the model for the Screen
    interface BaseModel extends Parcelable {
    }

    //Displayer interface
    //Must be implemented by the BaseActivity/Fragment in order to be used in a presenter
    //The presenter will communicate with this to make changes to the screen
    interface BaseDisplayer {
    }

}
