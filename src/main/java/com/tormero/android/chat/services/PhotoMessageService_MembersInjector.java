/*
 * Fills the three network-service fields of a PhotoMessageService after the object already exists,
 * using Dagger member injection. The providers are stored at construction and are not called until
 * injectMembers runs. That method then asks each provider for a value and writes it straight into
 * the target, in the order wrapper, photos service, chat service. The static inject methods let
 * other code set a single field without a provider.
 */
package com.tormero.android.chat.services;

import com.tormero.android.network.ChatService;
import com.tormero.android.network.PhotosService;
import com.tormero.android.network.PhotosServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoMessageService_MembersInjector implements MembersInjector<PhotoMessageService> {
  private final Provider<PhotosServiceWrapper> photosServiceWrapperProvider;

  private final Provider<PhotosService> photosServiceProvider;

  private final Provider<ChatService> chatServiceProvider;

  public PhotoMessageService_MembersInjector(Provider<PhotosServiceWrapper> photosServiceWrapperProvider, Provider<PhotosService> photosServiceProvider, Provider<ChatService> chatServiceProvider) {
    this.photosServiceWrapperProvider = photosServiceWrapperProvider;
    this.photosServiceProvider = photosServiceProvider;
    this.chatServiceProvider = chatServiceProvider;
  }

  public static MembersInjector<PhotoMessageService> create(Provider<PhotosServiceWrapper> photosServiceWrapperProvider, Provider<PhotosService> photosServiceProvider, Provider<ChatService> chatServiceProvider) {
    return new PhotoMessageService_MembersInjector(photosServiceWrapperProvider, photosServiceProvider, chatServiceProvider);
  }

  /**
   * Each get() runs at injection time, in the listed order, so a provider that throws leaves the
   * fields after it unset.
   */
  @Override
  public void injectMembers(PhotoMessageService instance) {
    injectPhotosServiceWrapper(instance, photosServiceWrapperProvider.get());
    injectPhotosService(instance, photosServiceProvider.get());
    injectChatService(instance, chatServiceProvider.get());
  }

  /**
   * Assigns the field directly, so PhotoMessageService must keep these three fields non-private
   * and in this package.
   */
  public static void injectPhotosServiceWrapper(PhotoMessageService instance,
      PhotosServiceWrapper photosServiceWrapper) {
    instance.photosServiceWrapper = photosServiceWrapper;
  }

  public static void injectPhotosService(PhotoMessageService instance,
      PhotosService photosService) {
    instance.photosService = photosService;
  }

  public static void injectChatService(PhotoMessageService instance, ChatService chatService) {
    instance.chatService = chatService;
  }
}
