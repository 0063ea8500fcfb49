/*
 * Asks the posting service to suggest categories from a post's title and reports the outcome to
 * registered observers. start injects dependencies from the given component, can re-initialise the
 * posting model, and sends the request only when the snapshot has no category. stop cancels a
 * request that is still running. The request runs on the io scheduler and its result is handled on
 * the main thread. There the returned ids are resolved to full categories from the categories
 * model before observers hear of success or failure.
 */
package com.tormero.android.postflownew.models;

import android.util.SparseArray;

import com.tormero.android.categories.data.CategoriesModel;
import com.tormero.android.dto.Category;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.response.AutocategorizationResponse;
import com.tormero.android.dto.search.AutocategorizationRequestBody;
import com.tormero.android.network.PostflowService;
import com.tormero.android.postflow.model.PostingModel;
import com.tormero.android.postflownew.contracts.PostCategoryContract;
import com.tormero.android.postflownew.dagger.PostCategoryComponent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostCategoryModel implements PostCategoryContract.Model {

    @Inject
    PostflowService postflowService;

    @Inject
    CategoriesModel mCategoriesModel;

    @Inject
    PostingModel postingModel;

    private ItemPost itemPostSnapshot;
    private Subscription categorySubscription;
    /**
     * Held in a HashSet, so adding an observer twice registers it once, and notification order is
     * not fixed.
     */
    private Set<PostCategoryContract.ModelObserver> observers = new HashSet<>();

    @Override
    public void addObserver(PostCategoryContract.ModelObserver observer) {
        observers.add(observer);
    }

    @Override
    public void removeObserver(PostCategoryContract.ModelObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void start(boolean reloadCategories, ItemPost itemPostSnapshot,
                      PostCategoryComponent daggerComponent) {
        // Injection must come before the lines below, which use the injected postingModel and
        // postflowService.
        init(itemPostSnapshot, daggerComponent);
        if (reloadCategories) {
            postingModel.initDependencies(postflowService);
        }

        // We only want to call for autocategories if a category hasn't already been set
        if (this.itemPostSnapshot.getCategory() == null) {
            getAutoCategorization();
        }
    }

    @Override
    public void stop() {
        // Null when start never sent a request, for example when the snapshot already had a
        // category.
        if (categorySubscription != null) {
            categorySubscription.unsubscribe();
        }
    }

    @Override
    public void onPostFlowDataUpdated() {
        postingModel.onPostflowDataUpdated(itemPostSnapshot);
    }

    // Helper functions

    private void init(ItemPost itemPostSnapshot, PostCategoryComponent daggerComponent) {
        this.itemPostSnapshot = itemPostSnapshot;
        daggerComponent.inject(this);
    }

    private void getAutoCategorization() {
        AutocategorizationRequestBody body =
                new AutocategorizationRequestBody(itemPostSnapshot.getTitle());
        // Only the latest subscription is kept, and stop unsubscribes it so no result reaches
        // observers afterwards.
        categorySubscription = postflowService.getAutocategorization(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetAutocategorizationSubscriber());
    }

    private void emitAutoCategorizationFailure() {
        for (PostCategoryContract.ModelObserver observer : observers) {
            observer.onAutoCategorizationFailure();
        }
    }

    private void emitAutoCategorizationSuccess(final List<Category> emittedCategoryLst,
                                               final AutocategorizationResponse response) {
        for (PostCategoryContract.ModelObserver observer : observers) {
            observer.onAutoCategorizationSuccess(emittedCategoryLst, response);
        }
    }

    private class GetAutocategorizationSubscriber
            extends Subscriber<AutocategorizationResponse> {

        long systemCallStartTime;

        GetAutocategorizationSubscriber() {
            this.systemCallStartTime = System.currentTimeMillis();
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Any error from the request is reported as a plain failure, and the throwable is not
            // passed on.
            PostCategoryModel.this.emitAutoCategorizationFailure();
        }

        @Override
        public void onNext(AutocategorizationResponse response) {
            List<Integer> categoryIds = response.getData().getCategories();

            // A missing id list or a categories model with no categories counts as failure, and so
            // does an empty id list below.
            if (categoryIds == null || mCategoriesModel.getCategories() == null) {
                PostCategoryModel.this.emitAutoCategorizationFailure();
                return;
            }

            if (categoryIds.size() > 0) {
                // Maps each id to its category so every returned id is found without scanning the
                // list. append behaves like put for out-of-order keys, so a repeated id keeps the
                // last category.
                SparseArray<Category> map = new SparseArray<>();
                for (Category category : mCategoriesModel.getCategories()) {
                    map.append(category.getId(), category);
                }
                // Keeps the server's order: ids [12, 5] matched against categories with ids 5, 12
                // and 30 give [category 12, category 5].
                List<Category> emittedCategoryList = new ArrayList<>(categoryIds.size());
                for (int categoryId : categoryIds) {
                    emittedCategoryList.add(map.get(categoryId));
                }

                PostCategoryModel.this.emitAutoCategorizationSuccess(emittedCategoryList, response);
            } else {
                PostCategoryModel.this.emitAutoCategorizationFailure();
            }
        }
    }
}
