/*
 * Tracks shipping eligibility for the post being built. The item's fields are copied into a
 * ShippabilityModelRequestBody and sent to PostflowService; successful responses are cached as
 * flags and broadcast to PostingModelObservers. initDependencies must be called first, otherwise
 * network calls are silently skipped. hasNewUpdate marks results no observer has seen yet, so an
 * observer added later is told right away. The Module provides one application-scoped instance.
 */
package com.tormero.android.postflow.model;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ShippabilityModelRequestBody;
import com.tormero.android.dto.shipping.ShippabilityModelResponse;
import com.tormero.android.network.PostflowService;
import com.tormero.android.utils.StringUtils;

import dagger.Provides;

import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostingModel {

    private PostflowService postflowService;
    private ShippabilityModelRequestBody requestBody;
    private boolean hasNewUpdate;
    private boolean hasShippingAddress;
    private Boolean allowShipping;
    private Boolean shippingToggleDefaultValue;
    private Set<PostingModelObserver> observers;

    PostingModel() {
        observers = new HashSet<>();
        requestBody = new ShippabilityModelRequestBody();
    }

    /**
     * Until this runs, postflowService is null and makeShippabilityModelNetworkCall does nothing.
     */
    public void initDependencies(PostflowService postflowService) {
        this.postflowService = postflowService;
    }

    /**
     * Fires only for the first post that has a title; once requestBody holds a title, later
     * updates go through onPostflowDataUpdated.
     */
    public void triggerShippabilityModelCallIfNoData(ItemPost itemPost) {
        if (requestBody.getTitle() == null && itemPost.getTitle() != null) {
            requestBody.setAllFields(itemPost);
            makeShippabilityModelNetworkCall();
        }
    }

    public void addObserver(PostingModelObserver observer) {
        observers.add(observer);
        // A late observer gets pending results at once, but every registered observer is notified
        // again, not only the new one.
        if (hasNewUpdate) {
            notifyObserversOfNewShippabilityModelResults();
        }
    }

    public void removeObserver(PostingModelObserver observer) {
        observers.remove(observer);
    }

    public void onPostflowDataUpdated(ItemPost itemPost) {
        requestBody.setAllFields(itemPost);
        // The body is updated even when the title is empty; only the network call is skipped.
        if (StringUtils.isNotEmpty(requestBody.getTitle())) {
            makeShippabilityModelNetworkCall();
        }
    }

    public boolean hasShippingAddress() {
        return hasShippingAddress;
    }

    public Boolean allowShipping() {
        return allowShipping;
    }

    public Boolean shippingToggleDefaultValue() {
        return shippingToggleDefaultValue;
    }

    private void notifyObserversOfNewShippabilityModelResults() {
        for (PostingModelObserver observer : observers) {
            // The flag is cleared inside the loop, so with no observers it stays true until the
            // next addObserver.
            hasNewUpdate = false;
            observer.onServiceUpdated();
        }
    }

    private void makeShippabilityModelNetworkCall() {
        if (requestBody.getTitle() != null && postflowService != null) {
            // No subscription is kept, so overlapping calls are never cancelled and whichever
            // response arrives last sets the flags.
            postflowService.getShippability(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShippabilityModelSubscriber());
        }
    }

    public interface PostingModelObserver {
        void onServiceUpdated();
    }

    private class ShippabilityModelSubscriber extends Subscriber<ShippabilityModelResponse> {

        @Override
        public void onNext(ShippabilityModelResponse shippabilityModelResponse) {
            // Unsuccessful responses leave the flags untouched; the Boolean getters return null
            // until the first success.
            if (shippabilityModelResponse.isSuccess()) {
                hasNewUpdate = true;
                hasShippingAddress = shippabilityModelResponse.hasShippingAddress();
                allowShipping = shippabilityModelResponse.allowShipping();
                shippingToggleDefaultValue = shippabilityModelResponse.shippingToggleDefaultValue();
                notifyObserversOfNewShippabilityModelResults();
            }
        }

        @Override
        public void onCompleted() {
        }

        /**
         * Errors are dropped without notifying observers or changing cached values.
         */
        @Override
        public void onError(Throwable e) {
        }
    }

    @dagger.Module()
    public static class Module {

        /**
         * ApplicationScope gives one PostingModel shared by everyone injected within that scope.
         */
        @ApplicationScope @Provides PostingModel getPostingModel() {
            return new PostingModel();
        }
    }
}
