/*
 * Holds the gallery screen's state: the item, photo URIs, current index, flags and an optional
 * exit-tracking record, loaded from the launching bundle. It is Parcelable so it survives activity
 * recreation. The Dagger module reuses a saved model found under PARCELABLE_KEY after giving it
 * the service and a new observer set, and builds a new one from the bundle otherwise. Setting the
 * index or URIs notifies the registered observers. reportItem sends a report request on an IO
 * thread and passes the result to the observers on the main thread.
 */
package com.tormero.android.galleryviewer;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ReportResponse;
import com.tormero.android.network.ErrorState;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.tracker.ItemDetailScreenExitedRecord;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.RxUtil;
import com.dalrevo.android.utils.LogHelper;

import dagger.Provides;

import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GalleryViewerModel implements Parcelable {
    /**
     * Bundle key the module checks for a previously saved model.
     */
    public static final String PARCELABLE_KEY = "GalleryViewerModel";

    private Item item;
    private boolean photoEditable;
    private String searchKey;
    /**
     * Raw array from the bundle, converted into photoUris; it is not written to the parcel.
     */
    private Parcelable[] bundlePhotos;
    private boolean isFromShippingTab;
    private boolean useInteractionRecord;

    private Uri[] photoUris;
    private ErrorState errorState;
    /**
     * Created only when the bundle's "track" flag is true, and null otherwise.
     */
    private ItemDetailScreenExitedRecord interactionRecord;
    private String errorMessageNonFatal;

    /**
     * At most one report request is kept; a new one cancels the old, and completion or error sets
     * this back to null.
     */
    private Subscription reportItemSubscription;
    private UserRelationService userRelationService;

    /**
     * A HashSet, so adding the same observer twice registers it once, and the order in which
     * observers are notified is not fixed.
     */
    private Set<GalleryViewerContract.GalleryViewerModelObserver> observers;

    private int photoIndex;

    public GalleryViewerModel(BundleWrapper bundleWrapper,
                              UserRelationService userRelationService) {
        this.userRelationService = userRelationService;
        this.errorState = ErrorState.NONE;
        this.observers = new HashSet<>();
        reloadGalleryViewerFromBundle(bundleWrapper);
    }

    private void reloadGalleryViewerFromBundle(BundleWrapper bundleWrapper) {
        item = (Item) bundleWrapper.getParcelable("item");
        photoEditable = bundleWrapper.getBoolean("photo_editable");
        searchKey = bundleWrapper.getString("searchKey");
        photoIndex = bundleWrapper.getInt("photo_index");
        bundlePhotos = bundleWrapper.getParcelableArray("photos");

        isFromShippingTab = bundleWrapper.getBoolean("extra_is_shippable_only");

        // Without a photos array, photoUris stays null.
        if (bundlePhotos != null) {
            photoUris = new Uri[bundlePhotos.length];
            for (int i = 0; i < bundlePhotos.length; i++) {
                // Each element is cast to Uri, so any other Parcelable type in the array throws
                // ClassCastException.
                photoUris[i] = (Uri) bundlePhotos[i];
            }
        }

        useInteractionRecord = bundleWrapper.getBoolean("track");
        if (useInteractionRecord) {
            // With tracking on, both item and the photos array must be present, because
            // item.getId() and photoUris.length are read here.
            interactionRecord = ItemDetailScreenExitedRecord.create(bundleWrapper, item.getId());
            interactionRecord.setImageCount(photoUris.length);
        } else {
            interactionRecord = null; // to make sure it is cleared
        }
    }

    /**
     * The parcel constructor leaves the service and observers null, so this must run before
     * reportItem or addObserver.
     */
    public void reloadModelAfterParcelRead(UserRelationService userRelationService) {
        this.userRelationService = userRelationService;
        this.observers = new HashSet<>();
    }

    public void reportItem() {
        // Cancels any earlier request so results from an old report never reach the observers.
        RxUtil.unsubscribeSubscription(reportItemSubscription);
        ReportItemSubscriber reportItemSubscriber = new ReportItemSubscriber();
        // The network call runs on the IO scheduler and results come back on the main thread, so
        // observers can update views directly.
        reportItemSubscription = userRelationService.reportItem(item.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reportItemSubscriber);
    }

    public void setErrorMessageNonFatal(String errorMessageNonFatal) {
        this.errorMessageNonFatal = errorMessageNonFatal;
    }

    public String getErrorMessageNonFatal() {
        return errorMessageNonFatal;
    }

    void setItem(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public boolean isPhotoEditable() {
        return photoEditable;
    }

    public void setPhotoIndex(int photoIndex) {
        this.photoIndex = photoIndex;
        // Observers are notified after the field is set, so they read the new value.
        for (GalleryViewerContract.GalleryViewerModelObserver observer : observers) {
            observer.onPhotoIndexUpdated();
        }
    }

    public int getPhotoIndex() {
        return photoIndex;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setPhotoUris(Uri[] photoUris) {
        this.photoUris = photoUris;
        for (GalleryViewerContract.GalleryViewerModelObserver observer : observers) {
            observer.onPhotoUrisUpdated();
        }
    }

    public Uri[] getPhotoUris() {
        return photoUris;
    }

    public ItemDetailScreenExitedRecord getInteractionRecord() {
        return interactionRecord;
    }

    public boolean isFromShippingTab() {
        return isFromShippingTab;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields must be written in exactly the order the parcel constructor reads them.
        // bundlePhotos, observers, the service and the subscription are not saved.
        dest.writeParcelable(this.item, flags);
        dest.writeInt(this.photoIndex);
        dest.writeByte(this.photoEditable ? (byte) 1 : (byte) 0);
        dest.writeString(this.searchKey);
        dest.writeTypedArray(this.photoUris, flags);
        // Stored as its enum ordinal, with -1 for null, so reordering ErrorState constants changes
        // the meaning of saved values.
        dest.writeInt(this.errorState == null ? -1 : this.errorState.ordinal());
        dest.writeParcelable(this.interactionRecord, flags);
        dest.writeString(this.errorMessageNonFatal);
        dest.writeByte(this.isFromShippingTab ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useInteractionRecord ? (byte) 1 : (byte) 0);
    }

    protected GalleryViewerModel(Parcel in) {
        this.item = in.readParcelable(Item.class.getClassLoader());
        this.photoIndex = in.readInt();
        this.photoEditable = in.readByte() != 0;
        this.searchKey = in.readString();
        // A null array written by writeTypedArray reads back as null.
        this.photoUris = in.createTypedArray(Uri.CREATOR);
        int tmpErrorState = in.readInt();
        // Maps -1 back to null and any other value to the enum constant at that ordinal.
        this.errorState = tmpErrorState == -1 ? null : ErrorState.values()[tmpErrorState];
        this.interactionRecord = in.readParcelable(ItemDetailScreenExitedRecord.class.getClassLoader());
        this.errorMessageNonFatal = in.readString();
        this.isFromShippingTab = in.readByte() != 0;
        this.useInteractionRecord = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GalleryViewerModel> CREATOR = new Parcelable.Creator<GalleryViewerModel>() {
        @Override
        public GalleryViewerModel createFromParcel(Parcel source) {
            return new GalleryViewerModel(source);
        }

        @Override
        public GalleryViewerModel[] newArray(int size) {
            return new GalleryViewerModel[size];
        }
    };

    public void addObserver(GalleryViewerContract.GalleryViewerModelObserver observer) {
        this.observers.add(observer);
    }

    public void removeObserver(GalleryViewerContract.GalleryViewerModelObserver observer) {
        this.observers.remove(observer);
    }

    private class ReportItemSubscriber extends Subscriber<ReportResponse> {
        @Override
        public void onCompleted() {
            // nothing to do here
        }

        @Override
        public void onError(Throwable e) {
            // Network failures notify onReportItemNetworkFailure without logging; other
            // RetrofitException kinds and all other exceptions notify onReportItemFailure and are
            // logged as non-fatal.
            if (e instanceof RetrofitException) {
                if (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK) {
                    for (GalleryViewerContract.GalleryViewerModelObserver observer : observers) {
                        observer.onReportItemNetworkFailure();
                    }
                } else {
                    for (GalleryViewerContract.GalleryViewerModelObserver observer : observers) {
                        observer.onReportItemFailure();
                    }
                    LogHelper.eReportNonFatal(getClass(), new Exception(e));
                }
            } else {
                for (GalleryViewerContract.GalleryViewerModelObserver observer : observers) {
                    observer.onReportItemFailure();
                }
                LogHelper.eReportNonFatal(getClass(), new Exception(e));
            }
            // Clears the finished subscription so the next reportItem has nothing to cancel.
            reportItemSubscription = null;
        }

        @Override
        public void onNext(ReportResponse reportResponse) {
            for (GalleryViewerContract.GalleryViewerModelObserver observer : observers) {
                // The null check sits inside the loop, so a null response is logged once per
                // registered observer and not at all when there are none.
                if (reportResponse != null) {
                    observer.onReportItemResponseReceived(reportResponse.getToken());
                } else {
                    LogHelper.eReportNonFatal(getClass(), new Exception("Report Item Response is null"));
                }
            }
            reportItemSubscription = null;
        }
    }

    /**
     * Built with the activity's bundle; its providers are activity-scoped, so one wrapper and one
     * model are shared within that scope.
     */
    @dagger.Module
    public static class Module {

        private Bundle bundle;

        public Module(Bundle bundle) {
            this.bundle = bundle;
        }

        @ActivityScope
        @Provides
        BundleWrapper bundleWrapperProvider() {
            return new BundleWrapper(this.bundle);
        }

        @ActivityScope
        @Provides
        GalleryViewerModel galleryViewerModelProvider(BundleWrapper bundleWrapper,
                                                      UserRelationService userRelationService) {
            // A model saved under PARCELABLE_KEY lacks its service and observers and gets them
            // back here; without one, a new model is read from the launch extras.
            GalleryViewerModel galleryViewerModel = (GalleryViewerModel) bundleWrapper.getParcelable(
                    GalleryViewerModel.PARCELABLE_KEY);
            if (galleryViewerModel != null) {
                galleryViewerModel.reloadModelAfterParcelRead(userRelationService);
                return galleryViewerModel;
            } else {
                return new GalleryViewerModel(bundleWrapper, userRelationService);
            }
        }
    }
}
