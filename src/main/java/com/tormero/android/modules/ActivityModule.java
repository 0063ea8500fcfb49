/*
 * Activity-level Dagger module, built with one Activity and added to the graph that AndroidModule
 * provides. It binds that Activity as the ForActivity Context, and it builds an ActivityController
 * from an application context plus the same Activity. It also lists every activity it may inject
 * and pulls in UtilityModule.
 */
package com.tormero.android.modules;

import android.app.Activity;
import android.content.Context;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.AlertsActivity;
import com.tormero.android.activities.BidReviewActivity;
import com.tormero.android.activities.BuyActivity;
import com.tormero.android.activities.CardAddActivity;
import com.tormero.android.activities.CardsActivity;
import com.tormero.android.activities.ChangeLocationActivity;
import com.tormero.android.activities.ChangePostLocationActivity;
import com.tormero.android.activities.ChatActivity;
import com.tormero.android.activities.DiscussionsListActivity;
import com.tormero.android.activities.ExploreActivity;
import com.tormero.android.activities.FollowActivity;
import com.tormero.android.activities.LoginActivity;
import com.tormero.android.activities.MyArchivedOffersActivity;
import com.tormero.android.activities.MyOffersActivity;
import com.tormero.android.activities.OfferDetailActivity;
import com.tormero.android.activities.OfferImageViewActivity;
import com.tormero.android.activities.TormeRoWebViewActivity;
import com.tormero.android.activities.PostActivity;
import com.tormero.android.activities.ProfileActivity;
import com.tormero.android.activities.ProfileImageActivity;
import com.tormero.android.activities.SearchActivity;
import com.tormero.android.activities.SendMessageActivity;
import com.tormero.android.activities.SignUpActivity;
import com.tormero.android.activities.SplashActivity;
import com.tormero.android.activities.TruYouConfActivity;
import com.tormero.android.activities.TruYouInfoActivity;
import com.tormero.android.activities.TruYouInitActivity;
import com.tormero.android.activities.UpdateActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * addsTo means this module extends a graph that already holds AndroidModule, so ForApplication
 * Context and its other bindings resolve from there.
 */
@Module (
        library = true,
        addsTo = AndroidModule.class,
        includes = UtilityModule.class,
        injects = {
                AlertsActivity.class,
                BidReviewActivity.class,
                BuyActivity.class,
                CardAddActivity.class,
                CardsActivity.class,
                ChangeLocationActivity.class,
                ChangePostLocationActivity.class,
                ChatActivity.class,
                DiscussionsListActivity.class,
                ExploreActivity.class,
                FollowActivity.class,
                LoginActivity.class,
                MyArchivedOffersActivity.class,
                MyOffersActivity.class,
                OfferDetailActivity.class,
                OfferImageViewActivity.class,
                TormeRoWebViewActivity.class,
                PostActivity.class,
                ProfileActivity.class,
                ProfileImageActivity.class,
                SearchActivity.class,
                SendMessageActivity.class,
                SignUpActivity.class,
                SplashActivity.class,
                TruYouConfActivity.class,
                TruYouInfoActivity.class,
                TruYouInitActivity.class,
                UpdateActivity.class
        })
public class ActivityModule
{
    // Held for the lifetime of the graph built with this module, and used by both providers.
    private final Activity activity;

    public ActivityModule(Activity activity)
    {
        this.activity = activity;
    }

    // Singleton within this graph, so each injection of a ForActivity Context receives this same
    // Activity.
    @ForActivity
    @Provides @Singleton Context provideActivityContext()
    {
        return activity;
    }

    // Stays null unless this module instance has its own members injected; when it is null,
    // provideAndroidController uses the activity's application context instead.
    @Inject @ForApplication Context baseApplicationContext;

    // Not singleton, so each injection point gets a new ActivityController. Every controller pairs
    // an application context with the module's Activity.
    @Provides ActivityController provideAndroidController()
    {
        return new ActivityController(baseApplicationContext != null ? baseApplicationContext : activity.getApplicationContext(),activity);
    }

}
