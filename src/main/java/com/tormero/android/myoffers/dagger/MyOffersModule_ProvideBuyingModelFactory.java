/*
 * Wraps MyOffersModule.provideBuyingModel as a Factory: get() takes a ChatService from its
 * provider on each call and hands it to the module through the static provideBuyingModel, which
 * rejects a null result. This class keeps no instance, and the module method builds a new model
 * per call, so each get() here yields a fresh model.
 */
package com.tormero.android.myoffers.dagger;

import com.tormero.android.dashboard.ChatService;
import com.tormero.android.myoffers.models.MyOffersBuyingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyOffersModule_ProvideBuyingModelFactory implements Factory<MyOffersBuyingModel> {
    private final MyOffersModule module;
    private final Provider<ChatService> chatServiceProvider;

    public MyOffersModule_ProvideBuyingModelFactory(MyOffersModule module, Provider<ChatService> chatServiceProvider) {
        this.module = module;
        this.chatServiceProvider = chatServiceProvider;
    }

    @Override
    public MyOffersBuyingModel get() {
        return provideBuyingModel(this.module, this.chatServiceProvider.get());
    }

    public static MyOffersModule_ProvideBuyingModelFactory create(MyOffersModule module, Provider<ChatService> chatServiceProvider) {
        return new MyOffersModule_ProvideBuyingModelFactory(module, chatServiceProvider);
    }

    public static MyOffersBuyingModel provideBuyingModel(MyOffersModule instance, ChatService chatService) {
        // If the module method returns null, checkNotNull throws a NullPointerException with this
        // message instead of passing null on.
        return Preconditions.checkNotNull(instance.provideBuyingModel(chatService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
