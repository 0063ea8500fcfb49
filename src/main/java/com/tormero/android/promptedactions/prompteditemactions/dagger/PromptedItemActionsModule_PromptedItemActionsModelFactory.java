/*
 * Dagger Factory that produces PromptedItemActionsModel by calling the module's provider method.
 * It keeps the module and a Provider for each of the seven dependencies. get() resolves them in a
 * fixed order and passes them to the static promptedItemActionsModel. That method delegates to the
 * module and rejects a null result through Preconditions.checkNotNull. Because the module method
 * reads the Bundle, each get() re-reads the item id and re-parses the expiry date. DateUtils is
 * resolved only so the module can parse that date, and it is not passed on to the model.
 */
package com.tormero.android.promptedactions.prompteditemactions.dagger;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.ArchiveService;
import com.tormero.android.promptedactions.prompteditemactions.PromptedItemActionsModel;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromptedItemActionsModule_PromptedItemActionsModelFactory
        implements Factory<PromptedItemActionsModel> {
    /**
     * The module instance that holds the wrapped Bundle the model is built from.
     */
    private final PromptedItemActionsModule module;

    private final Provider<ServerTimeHelper> serverTimeHelperProvider;

    private final Provider<ItemService> itemServiceProvider;

    /**
     * Named without the Provider suffix, but it holds a Provider of ResourceProvider.
     */
    private final Provider<ResourceProvider> resourceProvider;

    /**
     * Needed only for parsing the expiry date inside the module method.
     */
    private final Provider<DateUtils> dateUtilsProvider;

    private final Provider<ArchiveService> archiveServiceProvider;

    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

    private final Provider<GateHelper> gateHelperProvider;

    public PromptedItemActionsModule_PromptedItemActionsModelFactory(
            PromptedItemActionsModule module,
            Provider<ServerTimeHelper> serverTimeHelperProvider,
            Provider<ItemService> itemServiceProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<DateUtils> dateUtilsProvider,
            Provider<ArchiveService> archiveServiceProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<GateHelper> gateHelperProvider) {
        this.module = module;
        this.serverTimeHelperProvider = serverTimeHelperProvider;
        this.itemServiceProvider = itemServiceProvider;
        this.resourceProvider = resourceProvider;
        this.dateUtilsProvider = dateUtilsProvider;
        this.archiveServiceProvider = archiveServiceProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.gateHelperProvider = gateHelperProvider;
    }

    @Override
    public PromptedItemActionsModel get() {
        // The argument order mirrors the module method's parameters: serverTimeHelper,
        // itemService, resourceProvider, dateUtils, archiveService, currentUserRepository,
        // gateHelper.
        return promptedItemActionsModel(
                module,
                serverTimeHelperProvider.get(),
                itemServiceProvider.get(),
                resourceProvider.get(),
                dateUtilsProvider.get(),
                archiveServiceProvider.get(),
                currentUserRepositoryProvider.get(),
                gateHelperProvider.get());
    }

    /**
     * Static entry point for the component code. It is equivalent to the constructor.
     */
    public static PromptedItemActionsModule_PromptedItemActionsModelFactory create(
            PromptedItemActionsModule module,
            Provider<ServerTimeHelper> serverTimeHelperProvider,
            Provider<ItemService> itemServiceProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<DateUtils> dateUtilsProvider,
            Provider<ArchiveService> archiveServiceProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<GateHelper> gateHelperProvider) {
        return new PromptedItemActionsModule_PromptedItemActionsModelFactory(
                module,
                serverTimeHelperProvider,
                itemServiceProvider,
                resourceProvider,
                dateUtilsProvider,
                archiveServiceProvider,
                currentUserRepositoryProvider,
                gateHelperProvider);
    }

    /**
     * Static so callers holding resolved instances can build the model without any Providers.
     */
    public static PromptedItemActionsModel promptedItemActionsModel(
            PromptedItemActionsModule instance,
            ServerTimeHelper serverTimeHelper,
            ItemService itemService,
            ResourceProvider resourceProvider,
            DateUtils dateUtils,
            ArchiveService archiveService,
            CurrentUserRepository currentUserRepository,
            GateHelper gateHelper) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message when
        // the module returns null.
        return Preconditions.checkNotNull(
                instance.promptedItemActionsModel(
                        serverTimeHelper,
                        itemService,
                        resourceProvider,
                        dateUtils,
                        archiveService,
                        currentUserRepository,
                        gateHelper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
