/*
 * Copies dependencies from eight javax.inject providers into the matching fields of a ChatAdapter
 * that already exists, following Dagger's MembersInjector contract. The providers are fixed at
 * construction. Each injectMembers call then asks every provider for a value once and hands it to
 * a static setter that writes the field directly. Because the setters assign fields without
 * accessors, those ChatAdapter fields must be visible to this package. The static setters can also
 * be called alone to set a single field.
 */
package com.tormero.android.chat.adapter;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatAdapter_MembersInjector implements MembersInjector<ChatAdapter> {
  /**
   * Each provider pairs with exactly one ChatAdapter field. The constructor stores them as given
   * with no null check, so a null provider only fails when injectMembers calls get() on it.
   */
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<ChatMessagesContract.Model> chatMessagesModelProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ClickToCallModel> clickToCallModelProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  public ChatAdapter_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<ChatMessagesContract.Model> chatMessagesModelProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ClickToCallModel> clickToCallModelProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<Picasso> picassoInstanceProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.chatMessagesModelProvider = chatMessagesModelProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.clickToCallModelProvider = clickToCallModelProvider;
    this.resourceProvider = resourceProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.picassoInstanceProvider = picassoInstanceProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it does nothing beyond
   * wrapping the eight providers in a new injector.
   */
  public static MembersInjector<ChatAdapter> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<ChatMessagesContract.Model> chatMessagesModelProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ClickToCallModel> clickToCallModelProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<Picasso> picassoInstanceProvider) {
    return new ChatAdapter_MembersInjector(
        activityControllerProvider,
        dateUtilsProvider,
        chatMessagesModelProvider,
        gateHelperProvider,
        clickToCallModelProvider,
        resourceProvider,
        currentUserRepositoryProvider,
        picassoInstanceProvider);
  }

  /**
   * Every call asks each provider again, so whether two adapters share an instance depends on the
   * binding behind that provider, not on this class. Fields are written in the order listed, and
   * an exception from any get() leaves the later fields unset.
   */
  @Override
  public void injectMembers(ChatAdapter instance) {
    injectActivityController(instance, activityControllerProvider.get());
    injectDateUtils(instance, dateUtilsProvider.get());
    injectChatMessagesModel(instance, chatMessagesModelProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectClickToCallModel(instance, clickToCallModelProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectPicassoInstance(instance, picassoInstanceProvider.get());
  }

  /**
   * Writes the field with no check, so passing null clears it; the same holds for every setter
   * below.
   */
  public static void injectActivityController(
      ChatAdapter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectDateUtils(ChatAdapter instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }

  public static void injectChatMessagesModel(
      ChatAdapter instance, ChatMessagesContract.Model chatMessagesModel) {
    instance.chatMessagesModel = chatMessagesModel;
  }

  public static void injectGateHelper(ChatAdapter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectClickToCallModel(
      ChatAdapter instance, ClickToCallModel clickToCallModel) {
    instance.clickToCallModel = clickToCallModel;
  }

  public static void injectResourceProvider(
      ChatAdapter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectCurrentUserRepository(
      ChatAdapter instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  /**
   * The setter name follows the field name picassoInstance, so renaming that ChatAdapter field
   * means changing both this method and its assignment.
   */
  public static void injectPicassoInstance(ChatAdapter instance, Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }
}
