/*
 * Declares an activity-scoped graph that joins two modules with objects exposed by the application
 * component, offering one inject method per target type to fill that target's fields in place.
 */
package com.tormero.android.meetup.spot;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.meetup.spot.map.MeetupMapDisplayer;
import com.tormero.android.meetup.spot.map.MeetupMapPresenter;
import com.tormero.android.meetup.spot.search.MeetupSearchPresenter;

import dagger.Component;

@ActivityScope
@Component(
    modules = {MeetupSpotModule.class, BaseTormeRoActivityModule.class},
    dependencies = ApplicationComponent.class
)
public interface MeetupSpotComponent {
    void inject(MeetupMapPresenter target);

    void inject(MeetupSearchPresenter target);

    void inject(SpotActivity target);

    void inject(MeetupMapDisplayer target);
}
