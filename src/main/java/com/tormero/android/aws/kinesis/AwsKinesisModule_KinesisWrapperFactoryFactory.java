/*
 * Turns AwsKinesisModule's kinesisWrapperFactory method into an injectable factory for
 * KinesisWrapperFactory. The instance holds the module plus one Provider per constructor argument
 * of KinesisWrapperFactory: the application, gate helper, Gson, network utilities and current-user
 * repository. get reads all five at call time and passes them through the static helper, which
 * calls the module and rejects a null result. create and the constructor only store providers, so
 * building this object looks up no dependencies.
 */
package com.tormero.android.aws.kinesis;

import com.google.gson.Gson;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwsKinesisModule_KinesisWrapperFactoryFactory implements Factory<KinesisWrapperFactory> {
  private final AwsKinesisModule module;

  private final Provider<TormeRoApplication> appProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public AwsKinesisModule_KinesisWrapperFactoryFactory(AwsKinesisModule module,
      Provider<TormeRoApplication> appProvider, Provider<GateHelper> gateHelperProvider,
      Provider<Gson> gsonProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.gsonProvider = gsonProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public KinesisWrapperFactory get() {
    // Arguments follow the module method's parameter order. All five types differ, so a mismatch
    // fails to compile instead of silently swapping values.
    return kinesisWrapperFactory(module, appProvider.get(), gateHelperProvider.get(), gsonProvider.get(), networkUtilsProvider.get(), currentUserRepositoryProvider.get());
  }

  public static AwsKinesisModule_KinesisWrapperFactoryFactory create(AwsKinesisModule module,
      Provider<TormeRoApplication> appProvider, Provider<GateHelper> gateHelperProvider,
      Provider<Gson> gsonProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new AwsKinesisModule_KinesisWrapperFactoryFactory(module, appProvider, gateHelperProvider, gsonProvider, networkUtilsProvider, currentUserRepositoryProvider);
  }

  public static KinesisWrapperFactory kinesisWrapperFactory(AwsKinesisModule instance,
      TormeRoApplication app, GateHelper gateHelper, Gson gson, NetworkUtils networkUtils,
      CurrentUserRepository currentUserRepository) {
    // A null from the module becomes a NullPointerException with this message, so consumers never
    // receive a null factory.
    return Preconditions.checkNotNull(instance.kinesisWrapperFactory(app, gateHelper, gson, networkUtils, currentUserRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
