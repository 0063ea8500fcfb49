/*
 * Fills BoardEditDisplayer's three @Inject fields from Dagger providers. Providers are stored when
 * the injector is made and resolved only in injectMembers, one get per field; the static setters
 * write the package-private fields directly and can be used on their own.
 */
package com.tormero.android.boards.boardedit;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Works on an existing displayer; BoardEditDisplayer's constructor asks the component to inject
 * it.
 */
public final class BoardEditDisplayer_MembersInjector
    implements MembersInjector<BoardEditDisplayer> {
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GenericDialogDisplayer> dialogDisplayerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public BoardEditDisplayer_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> dialogDisplayerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.dialogDisplayerProvider = dialogDisplayerProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<BoardEditDisplayer> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> dialogDisplayerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new BoardEditDisplayer_MembersInjector(
        activityControllerProvider, dialogDisplayerProvider, resourceProvider);
  }

  @Override
  public void injectMembers(BoardEditDisplayer instance) {
    // The three fields are independent, so their order does not matter; each value comes from its
    // own get call.
    injectActivityController(instance, activityControllerProvider.get());
    injectDialogDisplayer(instance, dialogDisplayerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Setters are static so they can be used without an injector instance; each simply assigns, with
   * no null check.
   */
  public static void injectActivityController(
      BoardEditDisplayer instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectDialogDisplayer(
      BoardEditDisplayer instance, GenericDialogDisplayer dialogDisplayer) {
    instance.dialogDisplayer = dialogDisplayer;
  }

  public static void injectResourceProvider(
      BoardEditDisplayer instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
