/*
 * Declares the Retrofit endpoints for chat discussions: buyer-side lists and seller-side lists for
 * one item, each returning a TormeRoNetworkObservable of DiscussionsResponse. The nested Dagger
 * module builds the implementation from the Retrofit instance named "service", once per
 * application scope.
 */
package com.tormero.android.dashboard

import com.tormero.android.dagger.ApplicationScope
import com.tormero.android.myoffers.dto.DiscussionsResponse
import com.tormero.android.network.observables.TormeRoNetworkObservable

import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatService {

    /*
        Get all discussions from buyer side
     */
    @GET("chat/v1/buyer_discussions/?embed=user,item,buy_request")
    fun getDiscussions() : TormeRoNetworkObservable<DiscussionsResponse>

    @GET("chat/v1/buyer_discussions/?embed=user,item,buy_request")
    fun getDiscussions(@Query("before")
                       before: String? = null,
                       @Query("earliest")
                       earliest: String? = null,
                       @Query("latest")
                       latest: String? = null
    ) : TormeRoNetworkObservable<DiscussionsResponse>

    /*
        Get discussions from seller side
     */
    @GET("chat/v1/seller_discussions/item/{itemId}/?embed=user,buy_request")
    fun getAllDiscussionsForAnItemWithEmbeddedData(@Path("itemId") itemId: Long,
                                      @Query("before")
                                      before: String?,
                                      @Query("earliest")
                                      earliest: String?,
                                      @Query("latest")
                                      latest: String?): TormeRoNetworkObservable<DiscussionsResponse>;

    /**
     * Cursor-free seller overload, which DiscussionsModel calls to fetch the first page.
     */
    @GET("chat/v1/seller_discussions/item/{itemId}/?embed=user,buy_request")
    fun getAllDiscussionsForAnItemWithEmbeddedData(@Path("itemId") itemId: Long) : TormeRoNetworkObservable<DiscussionsResponse>

    @dagger.Module
    class Module {
        // ApplicationScope keeps one generated ChatService per scoped component instead of a new
        // Retrofit proxy per injection.
        @ApplicationScope
        @Provides
        fun provideChatService(@Named("service") restAdapter: Retrofit): ChatService = restAdapter.create(ChatService::class.java)
    }
}
