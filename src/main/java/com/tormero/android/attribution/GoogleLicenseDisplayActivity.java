/*
 * Shows the open source license text supplied by Google Play services. onCreate inflates the
 * layout, finds the text view and shows a progress dialog. Once the window is attached, the text
 * is fetched on an IO thread and set on the main thread, and then the dialog is dismissed. The
 * action bar gets an up button and a title, and the screen reports a fixed analytics name.
 */
package com.tormero.android.attribution;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.widget.TextView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.GenericDialogDisplayer$Impl;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GoogleLicenseDisplayActivity extends BaseTormeRoActivity {
    TextView license;
    GenericDialogDisplayer dialogDisplayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968621);

        license = (TextView) findViewById(2131820858);
        dialogDisplayer = new GenericDialogDisplayer$Impl(this);
        dialogDisplayer.showProgressDialog(2131296731);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Emits a single value and never signals completion; the subscriber below handles only
        // that value.
        Observable.create(new Observable.OnSubscribe<String>(){
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    subscriber.onNext(
                    GoogleApiAvailability.getInstance().getOpenSourceSoftwareLicenseInfo(GoogleLicenseDisplayActivity.this));
                }
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    // An empty or null license string leaves the text view unchanged, but the
                    // progress dialog is still dismissed.
                    if (StringUtils.isNotEmpty(s)) {
                        license.setText(s);
                    }
                    dialogDisplayer.dismissProgressDialog();
                }
            });
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        // When there is no action bar, setup is skipped.
        if (null != actionBar) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(2131296483);
        }
    }

    @Override
    public int getBaseActionMenuId() {
        return 2131886086;
    }

    @Override
    public String getAnalyticsScreenName() {
        return "GoogleMapsLicense";
    }
}
