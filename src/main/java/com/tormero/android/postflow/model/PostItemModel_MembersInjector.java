/*
 * Fills the dependency fields of an already built PostItemModel. It holds one Provider per field
 * and resolves them only when injectMembers runs. Each value is then written straight into the
 * matching field through a static helper. The same helpers can also be called one at a time to set
 * a single field.
 */
package com.tormero.android.postflow.model;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.PhotosService;
import com.tormero.android.network.PhotosServiceWrapper;
import com.tormero.android.network.PostflowService;
import com.tormero.android.network.UserService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so a component uses it only on a PostItemModel that already
 * exists; it never constructs one.
 */
public final class PostItemModel_MembersInjector implements MembersInjector<PostItemModel> {
  /**
   * Each field keeps a Provider rather than a resolved object, so nothing is created or looked up
   * until injection happens.
   */
  private final Provider<PhotosServiceWrapper> photosServiceWrapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PhotosService> photosServiceProvider;

  private final Provider<ItemService> itemServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<PostflowService> postflowServiceProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  /**
   * Every parameter has a distinct type, so passing providers in the wrong order fails to compile
   * rather than wiring a field to the wrong dependency.
   */
  public PostItemModel_MembersInjector(Provider<PhotosServiceWrapper> photosServiceWrapperProvider, Provider<ResourceProvider> resourceProvider, Provider<PhotosService> photosServiceProvider, Provider<ItemService> itemServiceProvider, Provider<UserService> userServiceProvider, Provider<GateHelper> gateHelperProvider, Provider<PostflowService> postflowServiceProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<UserUtilProvider> userUtilProvider) {
    this.photosServiceWrapperProvider = photosServiceWrapperProvider;
    this.resourceProvider = resourceProvider;
    this.photosServiceProvider = photosServiceProvider;
    this.itemServiceProvider = itemServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.postflowServiceProvider = postflowServiceProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.userUtilProvider = userUtilProvider;
  }

  /**
   * Static entry point a component can use; it only forwards all nine providers unchanged to the
   * constructor.
   */
  public static MembersInjector<PostItemModel> create(
      Provider<PhotosServiceWrapper> photosServiceWrapperProvider, Provider<ResourceProvider> resourceProvider, Provider<PhotosService> photosServiceProvider, Provider<ItemService> itemServiceProvider, Provider<UserService> userServiceProvider, Provider<GateHelper> gateHelperProvider, Provider<PostflowService> postflowServiceProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<UserUtilProvider> userUtilProvider) {
    return new PostItemModel_MembersInjector(photosServiceWrapperProvider, resourceProvider, photosServiceProvider, itemServiceProvider, userServiceProvider, gateHelperProvider, postflowServiceProvider, currentUserRepositoryProvider, userUtilProvider);
  }

  @Override
  public void injectMembers(PostItemModel instance) {
    // get() is called once per field on every injectMembers call. Whether two injections receive
    // the same object depends on how the component binds that type, not on this class.
    injectPhotosServiceWrapper(instance, photosServiceWrapperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectPhotosService(instance, photosServiceProvider.get());
    injectItemService(instance, itemServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectPostflowService(instance, postflowServiceProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
  }

  /**
   * Each helper assigns the field directly, so the matching PostItemModel field must stay visible
   * within this package; making it private would stop these assignments compiling.
   */
  public static void injectPhotosServiceWrapper(PostItemModel instance,
      PhotosServiceWrapper photosServiceWrapper) {
    instance.photosServiceWrapper = photosServiceWrapper;
  }

  public static void injectResourceProvider(PostItemModel instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectPhotosService(PostItemModel instance, PhotosService photosService) {
    instance.photosService = photosService;
  }

  public static void injectItemService(PostItemModel instance, ItemService itemService) {
    instance.itemService = itemService;
  }

  public static void injectUserService(PostItemModel instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectGateHelper(PostItemModel instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectPostflowService(PostItemModel instance,
      PostflowService postflowService) {
    instance.postflowService = postflowService;
  }

  public static void injectCurrentUserRepository(PostItemModel instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectUserUtilProvider(PostItemModel instance,
      UserUtilProvider userUtilProvider) {
    // Last field in the sequence; injectMembers sets the fields in declaration order, and no
    // helper depends on another having run first.
    instance.userUtilProvider = userUtilProvider;
  }
}
