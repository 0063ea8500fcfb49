/*
 * Dagger component scoped with AwsScope. It takes bindings from ApplicationComponent and
 * AwsKinesisModule and fills members of an existing EventRouter.
 */
package com.tormero.android.aws.dagger;

import com.tormero.android.aws.kinesis.AwsKinesisModule;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.eventsV2.EventRouter;

import dagger.Component;

@AwsScope
@Component(
        dependencies = ApplicationComponent.class,
        modules = { AwsKinesisModule.class }
)
public interface AwsComponent {
    void inject(EventRouter eventRouter);
}
