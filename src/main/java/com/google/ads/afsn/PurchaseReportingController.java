package com.google.ads.afsn;

import android.content.Context;

import com.google.ads.afsn.internal.ek;
import com.google.ads.afsn.internal.i;

import java.util.List;

/**
 * PurchaseReportingController allows users to report purchases.
 */
public final class PurchaseReportingController {

  /**
   * The internal PurchaseReportingController object.
   */
  private ek reporter;

  /**
   * PurchaseReportingController constructor.
   *
   * @param context  The Context.
   * @param applicationId  The application id related to this app.
   */
  public PurchaseReportingController(Context context, String applicationId) {
    // Both arguments are passed on as given, applicationId first and then context, with no null
    // check here.
    reporter =
        new ek(applicationId, context);
  }

  /**
   * Performs a report of the provided purchases.
   *
   * @param info  The list of PurchaseInfo objects to report.
   * @param shoppingCartQuery  The information about the products in the shopping cart.
   */
  public void reportPurchase(List info, String shoppingCartQuery) {
    // This method returns nothing and reports no outcome of the purchase report to the caller.
    ek reporter = this.reporter;
    // The report is run on the internal executor.
    reporter.d.execute(new i(reporter, info, shoppingCartQuery));
  }
}
