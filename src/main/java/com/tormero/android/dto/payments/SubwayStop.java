/*
 * Holds the main text, sub text and state of one subway stop, all set once in the constructor and
 * read through getters.
 */
package com.tormero.android.dto.payments;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lombok.Getter;

/**
 * A Subway Stop representation
 */
public class SubwayStop {

    @Getter
    private String mainText;

    @Getter
    private String subText;

    @Getter
    private int state;

    public SubwayStop(String mainText, String subText, int state) {
        this.mainText = mainText;
        this.subText = subText;
        this.state = state;
    }

    /**
     * The IntDef has SOURCE retention, so it only lets lint check int values at compile time; the
     * constructor's state parameter carries no such annotation and accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            TormeRoSubwayStopState.PENDING,
            TormeRoSubwayStopState.COMPLETED
    })
    public @interface TormeRoSubwayStopState {
        int PENDING = 1;
        int COMPLETED = 2;
    }

    // The getters lombok's @Getter stands for (the build runs no annotation processor).

    public String getMainText() {
        return mainText;
    }

    public String getSubText() {
        return subText;
    }

    public int getState() {
        return state;
    }
}
