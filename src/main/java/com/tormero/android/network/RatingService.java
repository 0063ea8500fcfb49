/*
 * Retrofit declarations for submitting ratings, with a Dagger module that builds the service from
 * the Retrofit named "standard".
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.InteractionRatingForAutosPostBody;
import com.tormero.android.dto.response.RatingResponse;

import dagger.Provides;

import java.util.List;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface RatingService
{

    /**
     * Form-encoded post of the rated user and the rating to the item's rate-transaction endpoint.
     */
    @FormUrlEncoded
    @POST("item/{itemId}/rate-transaction/")
    Observable<RatingResponse> submitRating(@Path("itemId") long itemId, @Field("rated_user_id") long ratedUserId,
            @Field("rating") int rating);

    /**
     * Same endpoint with selected attributes added; Retrofit sends each list entry as its own
     * selected_attributes field.
     */
    @FormUrlEncoded
    @POST("item/{itemId}/rate-transaction/")
    Observable<RatingResponse> submitRating(@Path("itemId") long itemId, @Field("rated_user_id") long ratedUserId,
            @Field("rating") int rating, @Field("selected_attributes") List<String> array);

    /**
     * Rates a user rather than an item transaction, and sends the body through Retrofit's
     * converter instead of as form fields.
     */
    @POST("ratings/users/{rated_user_id}/interaction-ratings/")
    Observable<RatingResponse> submitRating(@Path("rated_user_id") long ratedUserId,
            @Body InteractionRatingForAutosPostBody body);

    @dagger.Module
    class Module
    {

        @Provides
        @ApplicationScope
        RatingService provideRatingService(@Named("standard") Retrofit retrofit)
        {
            return retrofit.create(RatingService.class);
        }
    }
}
