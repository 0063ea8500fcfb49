/*
 * Declares the activity-scoped injector for the query screen. It depends on ApplicationComponent
 * for shared objects and takes activity and speech bindings from two modules. It fills the fields
 * of the activity, presenter, displayer and adapter, and re-exposes IntentUtil.
 */
package com.tormero.android.search.query.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.search.query.QueryActivity;
import com.tormero.android.search.query.QueryDisplayer;
import com.tormero.android.search.query.QueryPresenter;
import com.tormero.android.search.query.adapter.QueryAdapter;
import com.tormero.android.utils.IntentUtil;
import com.tormero.android.utils.SpeechRecognizer;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {BaseTormeRoActivityModule.class, SpeechRecognizer.SpeechRecognizerModule.class}
)
public interface SearchQueryComponent {
    void inject(QueryActivity queryActivity);
    void inject(QueryPresenter queryPresenter);
    void inject(QueryDisplayer queryDisplayer);
    void inject(QueryAdapter queryAdapter);

    // Lets holders of this component reach IntentUtil without having a reference to the parent
    // component.
    IntentUtil intentUtil();
}
