/*
 * Holds the state of one make-offer screen (the item, the buyer, the last entered price and the
 * shipping transaction the server returns) and turns user actions into network calls whose results
 * go to every registered MakeOfferObserver. Each request runs on the io scheduler and delivers on
 * the Android main thread, so observer callbacks and the state field change on the main thread.
 * Item loading moves makeOfferModelState from ITEM_NOT_REQUESTED through PENDING_GET_ITEM to
 * ITEM_AVAILABLE, NETWORK_ERROR or ERROR. The model is Parcelable, but services and observers are
 * not written, so a restored instance needs setServiceAndUtils and fresh addObserver calls before
 * any request.
 */
package com.tormero.android.makeoffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.OfferResponse;
import com.tormero.android.dto.ShippingOfferPrice;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.response.ShippingTransactionResponse;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.OfferService;
import com.tormero.android.network.ShippingService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MakeOfferModel implements Parcelable, INetworkErrorPolicy {
    /**
     * Values for makeOfferModelState. SOURCE retention keeps the annotation only for compile-time
     * checks, so the field itself is a plain int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MakeOfferModelState {
        int PENDING_GET_ITEM   = 1;
        int ITEM_AVAILABLE     = 2;
        int ITEM_NOT_REQUESTED = 3;
        int NETWORK_ERROR      = 4;
        int ERROR              = 5;
    }

    private OfferService offerService;
    private ShippingService shippingService;
    private ItemService itemService;
    private ResourceProvider resourceProvider;
    private TormeRoLocation searchLocation;
    /**
     * Holds the last price parsed by makeLocalOffer, makeShippingOffer or setOfferPrice.
     */
    private double offerPrice;
    /**
     * Starts as ITEM_NOT_REQUESTED. Apart from parcel restore, only startLoadItem, the item
     * subscriber and notifyObserversOfItemResponseError change it. It is written to the parcel so
     * a restored screen knows how far loading got.
     */
    private int makeOfferModelState = MakeOfferModelState.ITEM_NOT_REQUESTED;
    private Item item;
    private long itemId;
    /**
     * Sent with shipping offers. When the model is built fresh, this is the current user's id.
     */
    private long buyerId;
    private boolean suppressLocalOffer;
    private PromotedTileData promotedTileData;
    /**
     * Set only when a shipping offer succeeds, and null until then.
     */
    private ShippingTransactionInfo shippingTransactionInfo;
    /**
     * Being a HashSet, adding the same observer twice keeps one entry, and notification order is
     * unspecified.
     */
    private Set<MakeOfferObserver> observers = new HashSet<>();
    /**
     * Handle of the latest item request, which is cancelled before a new one starts.
     */
    private Subscription getItemSubscription;
    private String sourceForMakeOfferScreen;

    /**
     * Used directly only by the parcel creator, which fills the fields itself and leaves the
     * services unset.
     */
    private MakeOfferModel() {

    }

    public MakeOfferModel(Item item, long itemId, long buyerId, PromotedTileData promotedTileData,
            OfferService offerService, ShippingService shippingService, ItemService itemService,
            TormeRoLocation searchLocation, ResourceProvider resourceProvider,
            boolean suppressLocalOffer, String sourceForMakeOfferScreen) {
        this();
        this.item = item;
        this.itemId = itemId;
        this.buyerId = buyerId;
        this.promotedTileData = promotedTileData;
        this.suppressLocalOffer = suppressLocalOffer;
        this.sourceForMakeOfferScreen = sourceForMakeOfferScreen;

        // Shares the attach step with parcel restore, so both paths end with the same set of
        // services.
        setServiceAndUtils(offerService, shippingService, itemService, searchLocation,
                resourceProvider);
    }

    /**
     * Marks the load as pending before the request. Calling fetchItem on its own leaves the state
     * unchanged.
     */
    void startLoadItem() {
        makeOfferModelState = MakeOfferModelState.PENDING_GET_ITEM;
        fetchItem();
    }

    /**
     * Attaches the collaborators that are not parceled. It must run before fetchItem or either
     * offer call, because all of them dereference these fields.
     */
    void setServiceAndUtils(OfferService offerService,
                     ShippingService shippingService,
                     ItemService itemService,
                     TormeRoLocation searchLocation,
                     ResourceProvider resourceProvider) {
        this.offerService = offerService;
        this.shippingService = shippingService;
        this.itemService = itemService;
        this.searchLocation = searchLocation;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Parses the price first, so text such as an empty field throws NumberFormatException before
     * any request is sent. The request uses item.getId(), so item must be non-null here. The model
     * is handed to the subscriber as its error policy.
     */
    void makeLocalOffer(String price) {
        offerPrice = Double.parseDouble(price);
        offerService.makeOfferNew(item.getId(), offerPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocalOfferSubscriber(this));
    }

    /**
     * Stores the parsed price but sends the original string inside ShippingOfferPrice. For
     * example, "12.50" is checked as a number here and still travels to the server exactly as
     * typed.
     */
    void makeShippingOffer(String price) {
        offerPrice = Double.parseDouble(price);

        shippingService.makeShippingOffer(item.getId(), buyerId, new ShippingOfferPrice(price))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShippingOfferSubscriber(this));
    }

    /**
     * Success handler for local offers. It keeps no state of its own and passes the response
     * straight to each observer.
     */
    private class LocalOfferSubscriber extends TormeRoNetworkSubscriber<OfferResponse> {

        LocalOfferSubscriber(INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
        }

        @Override
        public void onSuccess(OfferResponse response) {
            for (MakeOfferObserver observer : observers) {
                observer.onLocalOfferSuccess(response);
            }
        }

        @Override
        public void onCompleted() {

        }

    }

    /**
     * Stores the returned transaction data before notifying, so observers can read it through
     * getShippingTransactionInfo inside onShippingOfferSuccess.
     */
    private class ShippingOfferSubscriber extends TormeRoNetworkSubscriber<ShippingTransactionResponse> {

        ShippingOfferSubscriber(INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
        }

        @Override
        public void onSuccess(ShippingTransactionResponse response) {
            shippingTransactionInfo = response.getData();
            for (MakeOfferObserver observer : observers) {
                observer.onShippingOfferSuccess();
            }
        }

        @Override
        public void onCompleted() {

        }
    }

    void fetchItem() {
        // Cancels any earlier item request, so a late response from it cannot overwrite the item
        // or the state.
        RxUtil.unsubscribeSubscription(getItemSubscription);
        Map<String, String> queryParamMap = new HashMap<>();
        // Coordinates win over zip, but only if both latitude and longitude are non-zero; 44.43
        // and 26.1 give search_lat "44.43" and search_lon "26.1". If either is exactly 0, the zip
        // is used when it is not blank. With no usable value the map stays empty.
        if (searchLocation != null) {
            if (searchLocation.getLatitude() != 0 && searchLocation.getLongitude() != 0) {
                queryParamMap.put("search_lat",
                        String.valueOf(searchLocation.getLatitude()));
                queryParamMap.put("search_lon",
                        String.valueOf(searchLocation.getLongitude()));
            } else if (StringUtils.isNotBlank(searchLocation.getZip())) {
                queryParamMap.put("search_zip", searchLocation.getZip());
            }
        }

        // The screen size from ResourceProvider is sent along with the item id and the location
        // parameters.
        getItemSubscription = itemService.getItem(itemId, resourceProvider.getScreenSize(), queryParamMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetItemSubscriber());
    }

    /**
     * Extends a plain Subscriber rather than the network subscriber, so errors skip the
     * INetworkErrorPolicy callbacks and are classified in notifyObserversOfItemResponseError
     * instead.
     */
    private class GetItemSubscriber extends Subscriber<ItemResponse> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            notifyObserversOfItemResponseError(e);
        }

        @Override
        public void onNext(ItemResponse itemResponse) {
            // The state and item are set before observers run, so onGetItemSuccess already sees
            // ITEM_AVAILABLE and the new item.
            makeOfferModelState = MakeOfferModelState.ITEM_AVAILABLE;
            setItem(itemResponse.getItem());
            for (MakeOfferObserver observer : observers) {
                observer.onGetItemSuccess();
            }
        }
    }

    public void addObserver(MakeOfferObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(MakeOfferObserver observer) {
        observers.remove(observer);
    }

    public String getSourceForMakeOfferScreen() {
        return sourceForMakeOfferScreen;
    }

    public Item getItem() {
        return item;
    }

    public double getOfferPrice() {
        return offerPrice;
    }

    /**
     * Parses the same way as the offer calls: invalid text throws NumberFormatException and keeps
     * the old price.
     */
    public void setOfferPrice(String offerPriceToSet) {
        offerPrice = Double.parseDouble(offerPriceToSet);
    }

    public PromotedTileData getPromotedTileData() {
        return promotedTileData;
    }

    public ShippingTransactionInfo getShippingTransactionInfo() {
        return shippingTransactionInfo;
    }

    public boolean shouldSuppressLocalOffer() {
        return suppressLocalOffer;
    }

    public long getItemId() {
        return itemId;
    }

    public @MakeOfferModelState int getMakeOfferModelState() {
        return makeOfferModelState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes item, buyerId, itemId, promotedTileData, shippingTransactionInfo, the suppress flag
     * and the state in this exact order. createFromParcel reads them back in the same order, so
     * the two methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.item, flags);
        dest.writeLong(this.buyerId);
        dest.writeLong(this.itemId);
        dest.writeParcelable(this.promotedTileData, flags);
        dest.writeParcelable(this.shippingTransactionInfo, flags);
        // The boolean is stored as one byte, 1 or 0, and is read back as true when non-zero.
        dest.writeByte(this.suppressLocalOffer ? (byte) 1 : (byte) 0);
        dest.writeInt(this.makeOfferModelState);
    }

    public static final Parcelable.Creator<MakeOfferModel> CREATOR = new Parcelable.Creator<MakeOfferModel>() {
        @Override
        public MakeOfferModel createFromParcel(Parcel source) {
            // Starts from the no-arg constructor, so the services and searchLocation are null and
            // the observer set is empty until setServiceAndUtils and addObserver are called.
            MakeOfferModel instance = new MakeOfferModel();
            instance.item = source.readParcelable(Item.class.getClassLoader());
            instance.buyerId = source.readLong();
            instance.itemId = source.readLong();
            instance.promotedTileData = source.readParcelable(PromotedTileData.class.getClassLoader());
            instance.shippingTransactionInfo = source.readParcelable(ShippingTransactionInfo.class.getClassLoader());
            instance.suppressLocalOffer = source.readByte() != 0;
            instance.makeOfferModelState = source.readInt();
            return instance;
        }

        @Override
        public MakeOfferModel[] newArray(int size) {
            return new MakeOfferModel[size];
        }
    };

    /**
     * Authentication, client and server errors all reach observers through the same
     * onError(ErrorResponse) overload, so observers cannot tell these three apart.
     */
    @Override
    public void onAuthenticationError(ErrorResponse errorResponse) {
        for (MakeOfferObserver observer : observers) {
            observer.onError(errorResponse);
        }
    }

    @Override
    public void onClientError(ErrorResponse errorResponse) {
        for (MakeOfferObserver observer : observers) {
            observer.onError(errorResponse);
        }
    }

    @Override
    public void onServerError(ErrorResponse errorResponse) {
        for (MakeOfferObserver observer : observers) {
            observer.onError(errorResponse);
        }
    }

    /**
     * The IOException is not passed on; observers only get the no-argument onNetworkError.
     */
    @Override
    public void onNetworkError(IOException exception) {
        for (MakeOfferObserver observer : observers) {
            observer.onNetworkError();
        }
    }

    /**
     * Any other failure becomes onGenericError, without the throwable.
     */
    @Override
    public void onUnexpectedError(Throwable throwable) {
        for (MakeOfferObserver observer : observers) {
            observer.onGenericError();
        }
    }

    private void setItem(Item item) {
        this.item = item;
    }

    /**
     * Only a RetrofitException of kind NETWORK yields NETWORK_ERROR; any other kind, or any other
     * throwable, yields ERROR. The state is set before observers receive the raw throwable through
     * onError(Throwable).
     */
    private void notifyObserversOfItemResponseError(Throwable e) {
        if (e instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) e;
            if (retrofitException.getKind() == RetrofitException.Kind.NETWORK) {
                makeOfferModelState = MakeOfferModelState.NETWORK_ERROR;
            } else {
                makeOfferModelState = MakeOfferModelState.ERROR;
            }
        } else {
            makeOfferModelState = MakeOfferModelState.ERROR;
        }

        for (MakeOfferObserver observer : observers) {
            observer.onError(e);
        }
    }

    /**
     * Item, shipping offer and local offer results each have their own callback, while errors
     * arrive through four methods depending on where they came from.
     */
    public interface MakeOfferObserver {

        void onGetItemSuccess();

        void onShippingOfferSuccess();

        void onLocalOfferSuccess(OfferResponse offerResponse);

        void onGenericError();

        void onNetworkError();

        void onError(Throwable error);

        void onError(ErrorResponse error);
    }

}
