/*
 * Declares the roles of an item performance screen: a Model that loads an item and its performance
 * and reports results to registered Observers, a Presenter driven by the screen's lifecycle, and a
 * Displayer that renders a result.
 */
package com.tormero.android.itemperformance;

import android.content.Intent;

import com.tormero.android.dto.Item;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.performancedashboard.pojo.PerformanceResult;

public class ItemPerformanceContract
{

    public interface Model
    {
        void refreshItem();
        void getPerformance();
        Item getItem();

        void addObserver(Observer observer);
        void removeObserver(Observer observer);
    }

    public interface Presenter
    {
        void start();
        void stop();
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void startPromo();
    }

    public interface Displayer
    {
        void init(PerformanceResult performanceResult, ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper);
    }

    /**
     * Callbacks for observers registered on a Model: one for a refreshed item, and one each for a
     * retrieved performance result or an error.
     */
    public interface Observer
    {
        void onItemRefreshed(Item item);
        void onItemPerformanceRetrieved(PerformanceResult performanceResult);
        void onItemPerformanceError(Throwable error);
    }

}
