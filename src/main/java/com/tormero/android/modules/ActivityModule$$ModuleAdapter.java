/*
 * Manifest that Dagger reads for ActivityModule. It lists the activity member keys the module may
 * inject, names UtilityModule as an include, and hands the graph one ProvidesBinding per @Provides
 * method. The entries mirror the @Module annotation on ActivityModule, so a change there must be
 * matched here.
 */
package com.tormero.android.modules;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link ActivityModule}.
 *
 * @see ActivityModule
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
    // Member-injection keys for 28 activities, one per class in the injects list of
    // ActivityModule; an activity missing here cannot be injected from this module.
    private static final String[] INJECTS = { "members/com.tormero.android.activities.AlertsActivity", "members/com.tormero.android.activities.BidReviewActivity", "members/com.tormero.android.activities.BuyActivity", "members/com.tormero.android.activities.CardAddActivity", "members/com.tormero.android.activities.CardsActivity", "members/com.tormero.android.activities.ChangeLocationActivity", "members/com.tormero.android.activities.ChangePostLocationActivity", "members/com.tormero.android.activities.ChatActivity", "members/com.tormero.android.activities.DiscussionsListActivity", "members/com.tormero.android.activities.ExploreActivity", "members/com.tormero.android.activities.FollowActivity", "members/com.tormero.android.activities.LoginActivity", "members/com.tormero.android.activities.MyArchivedOffersActivity", "members/com.tormero.android.activities.MyOffersActivity", "members/com.tormero.android.activities.OfferDetailActivity", "members/com.tormero.android.activities.OfferImageViewActivity", "members/com.tormero.android.activities.TormeRoWebViewActivity", "members/com.tormero.android.activities.PostActivity", "members/com.tormero.android.activities.ProfileActivity", "members/com.tormero.android.activities.ProfileImageActivity", "members/com.tormero.android.activities.SearchActivity", "members/com.tormero.android.activities.SendMessageActivity", "members/com.tormero.android.activities.SignUpActivity", "members/com.tormero.android.activities.SplashActivity", "members/com.tormero.android.activities.TruYouConfActivity", "members/com.tormero.android.activities.TruYouInfoActivity", "members/com.tormero.android.activities.TruYouInitActivity", "members/com.tormero.android.activities.UpdateActivity" };
    private static final Class<?>[] STATIC_INJECTIONS = {  };
    // The include makes UtilityModule part of every graph built with this module.
    private static final Class<?>[] INCLUDES = { UtilityModule.class, };

    public ActivityModule$$ModuleAdapter() {
        // The arrays and flags passed here repeat the @Module settings, including library = true,
        // which is why the provider bindings may go unused.
        super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
    }

    @Override public void getBindings(BindingsGroup map, ActivityModule module) {
        // The key carries the ForActivity qualifier, so this Context does not clash with the
        // ForApplication Context that AndroidModule binds.
        map.contributeProvidesBinding("@com.tormero.android.modules.ForActivity()/android.content.Context", new ActivityModule$$ModuleAdapter$ProvideActivityContextProvidesAdapter(module));
        // No qualifier is used here, so the plain class name is the key any ActivityController
        // injection looks up.
        map.contributeProvidesBinding("com.tormero.android.activities.ActivityController", new ActivityModule$$ModuleAdapter$ProvideAndroidControllerProvidesAdapter(module));
    }

}
