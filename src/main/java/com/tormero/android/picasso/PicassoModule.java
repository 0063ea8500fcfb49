/*
 * Supplies three Picasso image loaders to the dependency graph, one unqualified and two under
 * named qualifiers, each built from the context this module holds. Two come from
 * PicassoProviderImpl with different traffic-stats tags, so their downloads are counted apart. The
 * ads one comes from a separate provider class. Each is annotated @ApplicationScope.
 */
package com.tormero.android.picasso;

import android.content.Context;

import com.tormero.android.ads.PicassoProviderWithOverriddenHttpClient;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.network.stats.TrafficStatsTags;
import com.squareup.picasso.Picasso;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Named;

@dagger.Module
public class PicassoModule {
    /**
     * Held weakly so the module does not keep the context alive; each provider method reads it
     * anew when it builds its instance.
     */
    private WeakReference<Context> contextWeakReference;

    public PicassoModule(Context context) {
        this.contextWeakReference = new WeakReference<>(context);
    }

    @ApplicationScope
    @Provides
    public Picasso provideInternalPicasso() {
        return new PicassoProviderImpl(contextWeakReference.get(), TrafficStatsTags.INTERNAL).getPicasso();
    }

    @ApplicationScope
    @Provides
    @Named("amazon")
    public Picasso provideAmazonPicasso() {
        return new PicassoProviderImpl(contextWeakReference.get(), TrafficStatsTags.INTERNAL_AMAZON).getPicasso();
    }

    @ApplicationScope
    @Provides
    @Named("ads")
    public Picasso provideAdsPicasso() {
        return new PicassoProviderWithOverriddenHttpClient(contextWeakReference.get()).getPicasso();
    }

}
