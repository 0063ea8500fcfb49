/*
 * Holds one payment's details and fetches them from either the shipping service or the
 * peer-to-peer payments service, chosen by a type string. Every fetch follows the same path:
 * observers hear that loading has started, the request runs on an IO thread, and the result comes
 * back on the main thread, where a subscriber stores the data and notifies observers. Failures
 * pass through an error policy to one of three onError overloads. The model can be parcelled, but
 * only the payment id, the fetched info and the type string survive, so services must be supplied
 * again through init after restoring.
 */
package com.tormero.android.wimm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.WimmInfo;
import com.tormero.android.dto.response.WimmResponse;
import com.tormero.android.network.ShippingService;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.payments.network.PtpPaymentsService;

import java.util.HashSet;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WimmModel implements Parcelable
{
  public interface WimmModelObserver
  {
    void onFetchWimmInProgress();
    void onFetchWimmSuccess();
    void onError(ErrorResponse error);
    void onError();
    void onError(Throwable t);
  }

  public static final String EXTRA_WIMM_MODEL = "WimmModel::Model";

  /**
   * A set, so adding the same observer twice has no effect and notification order is unspecified.
   * Observers should not add or remove observers inside a callback, because each loop iterates
   * this set directly.
   */
  private final HashSet<WimmModelObserver> observers;
  private TormeRoNetworkErrorPolicy networkErrorPolicy;

  private final long paymentId;
  private PtpPaymentsService ptpPaymentsService;
  private ShippingService shippingService;
  private WimmInfo wimmInfo;
  private String wimmType;

  public WimmModel(long paymentId, ShippingService shippingService, PtpPaymentsService ptpPaymentsService,
      String wimmType)
  {
    observers = new HashSet<>();
    this.paymentId = paymentId;
    this.shippingService = shippingService;
    this.ptpPaymentsService = ptpPaymentsService;
    this.wimmType = wimmType;
    // Sends each failure kind to the matching onError overload below. The network handler ignores
    // the error id and calls the no-argument overload.
    networkErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
        .setDefaultResponseErrorHandler(this::onError)
        .setNetworkErrorHandler(errorId -> onError())
        .setDefaultThrowableErrorHandler(this::onError)
        .build();
  }

  /**
   * A model rebuilt from a Parcel has both service fields null, so this must run before
   * fetchWimmInfo on a restored model.
   */
  public void init(ShippingService shippingService, PtpPaymentsService ptpPaymentsService)
  {
    this.shippingService = shippingService;
    this.ptpPaymentsService = ptpPaymentsService;
  }

  public void fetchWimmInfo()
  {
    // Only the exact string "shippingWimmType" chooses the shipping service; any other value,
    // including null, goes to the payments service.
    if ("shippingWimmType".equals(wimmType))
    {
      fetchWimmInfoForShippingService();
    }
    else
    {
      fetchWimmInfoForPtpPaymentService();
    }
  }

  public void addObserver(WimmModelObserver observer)
  {
    observers.add(observer);
  }

  public void removeObserver(WimmModelObserver observer)
  {
    observers.remove(observer);
  }

  void setWimmInfo(WimmInfo wimmInfo)
  {
    this.wimmInfo = wimmInfo;
  }

  public WimmInfo getWimmInfo()
  {
    return wimmInfo;
  }

  public long getPaymentId()
  {
    return paymentId;
  }

  private void onError(ErrorResponse unsuccessfulResponse) {
    for (WimmModelObserver observer : observers)
    {
      observer.onError(unsuccessfulResponse);
    }
  }

  private void onError() {
    for (WimmModelObserver observer : observers)
    {
      observer.onError();
    }
  }

  private void onError(Throwable t) {
    for (WimmModelObserver observer : observers)
    {
      observer.onError(t);
    }
  }
  private void fetchWimmInfoForShippingService()
  {
    // Observers are told that loading has started synchronously, before the request is subscribed.
    for (WimmModelObserver observer : observers)
    {
      observer.onFetchWimmInProgress();
    }
    shippingService.getWimmInfo(paymentId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new WimmSubscriber(this, networkErrorPolicy));
  }

  private void fetchWimmInfoForPtpPaymentService()
  {
    for (WimmModelObserver observer : observers)
    {
      observer.onFetchWimmInProgress();
    }
    ptpPaymentsService.getWimmInfo(paymentId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new WimmSubscriber(WimmModel.this, networkErrorPolicy));
  }

  /**
   * Static, so it keeps an explicit reference to the model rather than an implicit one; error
   * cases are handled by the policy passed to the superclass.
   */
  private static class WimmSubscriber extends TormeRoNetworkSubscriber<WimmResponse>
  {
    private final WimmModel wimmModel;

    public WimmSubscriber(WimmModel model, INetworkErrorPolicy policy)
    {
      super(policy);
      wimmModel = model;
    }

    @Override public void onSuccess(WimmResponse response)
    {
      // The info is stored before observers are notified, so getWimmInfo already returns the new
      // data inside onFetchWimmSuccess.
      wimmModel.setWimmInfo(response.getData());
      for (WimmModelObserver observer : wimmModel.observers)
      {
        observer.onFetchWimmSuccess();
      }

    }
  }

  /**
   * Fields are read in the same order writeToParcel writes them: long, parcelable, then string.
   * Changing either side alone breaks restoring. The error policy is rebuilt because it is not
   * parcelled.
   */
  protected WimmModel(Parcel in)
  {
    observers = new HashSet<>();
    paymentId = in.readLong();
    wimmInfo = in.readParcelable(WimmInfo.class.getClassLoader());
    wimmType = in.readString();
    networkErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
        .setDefaultResponseErrorHandler(this::onError)
        .setNetworkErrorHandler(errorId -> onError())
        .setDefaultThrowableErrorHandler(this::onError)
        .build();
  }

  @Override public int describeContents()
  {
    // Returns 0 because nothing written to the parcel carries file descriptors.
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeLong(paymentId);
    dest.writeParcelable(wimmInfo, flags);
    dest.writeString(wimmType);
  }

  public static final Creator<WimmModel> CREATOR = new Creator<WimmModel>()
  {
    @Override public WimmModel createFromParcel(Parcel in)
    {
      return new WimmModel(in);
    }

    @Override public WimmModel[] newArray(int size)
    {
      return new WimmModel[size];
    }
  };
}
