/*
 * Finds categories for the item being posted, based on its title, and reports the result to
 * observers. start stores the item snapshot and injects dependencies through init, prepares the
 * posting model, and sends a request only when the item has no category yet. A gate chooses one of
 * two endpoints: item categorization, whose entries can enforce, suggest-and-select or simply list
 * a category, and autocategorization, which returns a plain list of ids. Both map server ids to
 * the locally stored categories through a SparseArray. stop cancels the pending request, and
 * onPostFlowDataUpdated gives the snapshot back to the posting model.
 */
package com.tormero.android.postflow.model;

import android.util.SparseArray;

import com.tormero.android.database.itempostproperties.category.CategoryRepository;
import com.tormero.android.dto.Categorization;
import com.tormero.android.dto.Category;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.response.AutocategorizationResponse;
import com.tormero.android.dto.response.ItemCategorizationResponse;
import com.tormero.android.dto.search.AutocategorizationRequestBody;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.PostflowService;
import com.tormero.android.postflow.contract.PostCategoryContract;
import com.tormero.android.postflow.dagger.PostCategoryComponent;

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

  @Inject PostingModel postingModel;
  @Inject PostflowService postflowService;
  @Inject CategoryRepository categoryRepository;
  @Inject GateHelper gateHelper;

  /**
   * Holds only the most recent request, which is the one stop unsubscribes.
   */
  private Subscription
      categorySubscription; // network request to get category information about the item
  private ItemPost itemPostSnapshot; //the item post being modified in the flow
  private Set<PostCategoryContract.ModelObserver> observers =
      new HashSet<PostCategoryContract.ModelObserver>();


  @Override
  public void addObserver(PostCategoryContract.ModelObserver observer) {
    observers.add(observer);
  }

  @Override
  public void removeObserver(PostCategoryContract.ModelObserver observer) {
    observers.remove(observer);
  }

  @Override
  public void start(ItemPost itemPost, PostCategoryComponent component) {
    init(itemPost, component);
    postingModel.initDependencies(postflowService);
    // An item that already has a category is left alone, so no request is made for it.
    if (itemPost.getCategory() == null) {
      getAutoCategorization();
    }
  }

  @Override
  public void stop() {
    if (categorySubscription != null) {
      categorySubscription.unsubscribe();
    }
  }

  @Override
  public void onPostFlowDataUpdated() {
    postingModel.onPostflowDataUpdated(itemPostSnapshot);
  }

  /**
   * Must run before any injected field is used; start calls it first.
   */
  public void init(ItemPost itemPost, PostCategoryComponent component) {
    this.itemPostSnapshot = itemPost;
    component.inject(this);
  }

  /**
   * Returns a new subscriber that is not subscribed to anything; the caller must subscribe it.
   */
  public GetItemCategorizationSubscriber getItemCategorizationSubscriber() {
    return new GetItemCategorizationSubscriber();
  }

  public void getAutoCategorization() {
    // Both branches send the snapshot's title as the only input and deliver results on the main
    // thread.
    if (gateHelper.isItemCategorizationEnforcementEnabled()) {
      categorySubscription =
          postflowService
              .getItemCategorization(itemPostSnapshot.getTitle())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new GetItemCategorizationSubscriber());
    } else {
      categorySubscription =
          postflowService
              .getAutocategorization(new AutocategorizationRequestBody(itemPostSnapshot.getTitle()))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new GetAutocategorizationSubscriber());
    }
  }

  private void emitAutoCategorizationFailure() {
    for (PostCategoryContract.ModelObserver observer : observers) {
      observer.onItemCategorizationFailure();
    }
  }

  private void emitItemCategorizationSuccess(
      Categorization enforcedCatogrization,
      Categorization suggestedAndSelectedCategory,
      List<Categorization> categories) {
    for (PostCategoryContract.ModelObserver observer : observers) {
      observer.onItemCategorizationSuccess(
          enforcedCatogrization, suggestedAndSelectedCategory, categories);
    }
  }

  private void emitAutoCategorizationSuccess(
      List<Category> categories, AutocategorizationResponse autocategorizationResponse) {
    for (PostCategoryContract.ModelObserver observer : observers) {
      observer.onAutoCategorizationSuccess(categories, autocategorizationResponse);
    }
  }

  public class GetItemCategorizationSubscriber extends Subscriber<ItemCategorizationResponse> {

    long systemCallStartTime = System.currentTimeMillis();

    GetItemCategorizationSubscriber() {}

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {
      // Any error, network or parsing, is reported as a plain categorization failure.
      emitAutoCategorizationFailure();
    }

    @Override
    public void onNext(ItemCategorizationResponse response) {

      List<ItemCategorizationResponse.ItemCategorization> categorizations =
          response.getItemCategorizations();
      List<Categorization> categories = new ArrayList<>();
      Categorization suggestedCategory;

      // A null list from the server, or no locally stored categories, gives failure because there
      // is nothing to map ids onto.
      if ((categorizations == null) || (categoryRepository.getCategories() == null)) {
        emitAutoCategorizationFailure();
        return;
      }

      if (categorizations.size() > 0) {
        // Maps id to Category; get returns null for ids the repository lacks, so a Categorization
        // can wrap a null category.
        SparseArray<Category> idsToCategories = new SparseArray<>();
        for (Category category : categoryRepository.getCategories()) {
          idsToCategories.append(category.getId(), category);
        }

        suggestedCategory = null;
        // Order matters: the first ENFORCE entry wins at once and drops anything gathered before
        // it. Example: entries [suggest-and-select 5, enforce 9] emit only the enforced category
        // 9, with null for the other two arguments.
        for (ItemCategorizationResponse.ItemCategorization categorization : categorizations) {
          if (ItemCategorizationResponse.ItemCategorization.Action.ENFORCE
              == categorization.getAction()) {
            Categorization categoryWithItemData =
                new Categorization(
                    idsToCategories.get(categorization.getCategoryId()),
                    categorization.getItemData());
            emitItemCategorizationSuccess(categoryWithItemData, null, null);
            return;
          } else if (ItemCategorizationResponse.ItemCategorization.Action.SUGGEST_AND_SELECT
              == categorization.getAction()) {
            // When several entries are suggest-and-select, the last one becomes the suggested
            // category, but every one of them stays in the list.
            suggestedCategory =
                new Categorization(
                    idsToCategories.get(categorization.getCategoryId()),
                    categorization.getItemData());
            categories.add(suggestedCategory);
          } else {
            categories.add(
                new Categorization(
                    idsToCategories.get(categorization.getCategoryId()),
                    categorization.getItemData()));
          }
        }

        // suggestedCategory is null when no suggest-and-select entry came back.
        emitItemCategorizationSuccess(null, suggestedCategory, categories);
      } else {
        // An empty list is treated like a failed request.
        emitAutoCategorizationFailure();
      }
    }
  }

  private class GetAutocategorizationSubscriber extends Subscriber<AutocategorizationResponse> {

    long systemCallStartTime = System.currentTimeMillis();

    GetAutocategorizationSubscriber() {}

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {
      emitAutoCategorizationFailure();
    }

    @Override
    public void onNext(AutocategorizationResponse autocategorizationResponse) {
      List<Integer> categoryIds = autocategorizationResponse.getData().getCategories();
      // Same guard as the item categorization path: no ids or no local categories means failure.
      if ((categoryIds == null) || (categoryRepository.getCategories() == null)) {
        emitAutoCategorizationFailure();
        return;
      }
      if (categoryIds.size() > 0) {
        SparseArray<Category> idsToCategories = new SparseArray<>();
        for (Category category : categoryRepository.getCategories()) {
          idsToCategories.append(category.getId(), category);
        }
        // Keeps the server's order and length; an id missing from the repository adds a null
        // entry, so three ids always give three entries.
        List<Category> categories = new ArrayList<>(categoryIds.size());
        for (Integer id : categoryIds) {
          categories.add(idsToCategories.get(id));
        }
        // The raw response goes to observers together with the resolved categories.
        emitAutoCategorizationSuccess(categories, autocategorizationResponse);
      } else {
        emitAutoCategorizationFailure();
      }
    }
  }
}
