/*
 * Supplies Dagger with the app's repositories, each paired with a DAO taken from its Room database
 * accessor and, for some, a network service or a preferences helper. Every provider is
 * application-scoped, so the component builds each repository once and hands the same instance to
 * every injection site.
 */
package com.tormero.android.database

import com.google.gson.Gson
import com.tormero.android.application.TormeRoApplication
import com.tormero.android.billing.IABPrefs
import com.tormero.android.dagger.ApplicationScope
import com.tormero.android.database.currentuser.CurrentUserDB
import com.tormero.android.database.currentuser.CurrentUserRepository
import com.tormero.android.database.iab.IABDatabase
import com.tormero.android.database.iab.IABRepository
import com.tormero.android.database.itempost.ItemPostDb
import com.tormero.android.database.itempostproperties.ItemPostDatabase
import com.tormero.android.database.itempostproperties.category.CategoryRepository
import com.tormero.android.database.itempostproperties.searchcategories.SearchCategoriesRepository
import com.tormero.android.database.location.LocationDb
import com.tormero.android.database.location.LocationRepository
import com.tormero.android.network.CategoryService
import com.tormero.android.network.SearchItemListsService
import com.tormero.android.postflow.ItemPostRepository
import com.dalrevo.android.utils.PostSharedPrefs
import dagger.Module
import dagger.Provides

@Module
class RoomModule {

    @ApplicationScope
    @Provides
    fun providesLocationRepo(app: TormeRoApplication): LocationRepository {
        return LocationRepository(app, LocationDb.getInstance(app).locationDao())
    }

    @ApplicationScope
    @Provides
    fun providesCategoryRepo(app: TormeRoApplication, categoryService: CategoryService): CategoryRepository {
        // The category and search-category repositories both draw their DAOs from
        // ItemPostDatabase, and each is combined with its own network service.
        return CategoryRepository(ItemPostDatabase.getAppDataBase(app).categoryDao(), categoryService)
    }

    @ApplicationScope
    @Provides
    fun providesSearchCategoriesRepo(app: TormeRoApplication, searchItemListsService: SearchItemListsService): SearchCategoriesRepository =
            SearchCategoriesRepository(ItemPostDatabase.getAppDataBase(app).searchCategoriesDao(), searchItemListsService)

    @ApplicationScope
    @Provides
    fun provideIabRepo(app: TormeRoApplication, gson: Gson): IABRepository {
        // IABPrefs is built here from the injected Gson; no other provider in this module receives
        // it.
        return IABRepository(IABDatabase.getDatabase(app).iabDataDao(), IABPrefs(app, gson))
    }

    @ApplicationScope
    @Provides
    fun providesCurrentUserRepo(app: TormeRoApplication): CurrentUserRepository {
        return CurrentUserRepository(app, CurrentUserDB.getAppDataBase(app).currentUserDao())
    }

    @ApplicationScope
    @Provides
    fun itemPostRepository(app: TormeRoApplication): ItemPostRepository {
        // The post repository gets PostSharedPrefs.init(app) alongside a DAO from ItemPostDb,
        // which is a different database class from the ItemPostDatabase used above.
        return ItemPostRepository(ItemPostDb.getItemPostDatabase(app).itemPostDAO(), PostSharedPrefs.init(app))
    }
}
