/*
 * Drives the widgets of the vanity link settings screen for a presenter. It finds its views on the
 * activity, forwards typing, taps and terms clicks to the presenter, and takes results back
 * through the Displayer interface. populateUrlField picks one of two modes: a non-empty link shows
 * share mode, for copying and sharing the link; otherwise edit mode shows the input field, the
 * terms text and a Submit button. init must set linkFormat before edit mode is shown, because that
 * mode builds the field's prefix from it.
 */
package com.tormero.android.user.settings.vanityurlpreferences;

import android.net.Uri;
import android.text.Editable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.share.ShareSheetFragment;
import com.tormero.android.share.SharingChannelsProvider;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.HighlightedClickableSpan;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.TormeRoPersistentPrefixEditText;
import com.tormero.android.views.buttons.TormeRoButton;

public class VanityUrlPreferencesDisplayer implements VanityUrlPreferencesContract.Displayer {
    private final VanityUrlPreferencesContract.Presenter presenter;
    private View shareImage;
    private View shareMessage;
    private TextView linkText;
    private TextView termsOfService;
    private final BaseTormeRoActivity activity;
    private final Navigator navigator;
    private TormeRoPersistentPrefixEditText vanityUrlField;
    /**
     * String resource id of the link format, set by init. Formatting it with an empty argument
     * gives the fixed prefix of the edit field.
     */
    private int linkFormat;

    private final SharingChannelsProvider sharingProvider;

    public VanityUrlPreferencesDisplayer(BaseTormeRoActivity activity,
                                         Navigator navigator,
                                         VanityUrlPreferencesContract.Presenter presenter,
                                         CurrentUserRepository currentUserRepository) {
        this.activity = activity;
        this.presenter = presenter;
        this.navigator = navigator;
        sharingProvider = new SharingChannelsProvider(activity, false, currentUserRepository);

        // Runs from the constructor, so the activity's layout must already hold these views when
        // this object is built.
        initializeComponents();
    }

    private void initializeComponents() {
        vanityUrlField = (TormeRoPersistentPrefixEditText) activity.findViewById(R.id.name_field);
        linkText = (TextView) activity.findViewById(R.id.link_text);
        shareImage = activity.findViewById(R.id.share_image);
        shareMessage = activity.findViewById(R.id.share_message);

        // The accepted icon is set once here and then only toggled: hidden on every edit and shown
        // again by showVanityAvailable.
        vanityUrlField.setRightDrawable(R.drawable.ic_accepted);
        vanityUrlField.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(vanityUrlField) {
            @Override
            public void afterTextChanged(Editable s) {
                // Each change triggers an availability check with the whole current text. The icon
                // stays hidden until the presenter reports this text as available.
                presenter.checkUrlAvailability(s.toString());
                vanityUrlField.setRightDrawableVisibility(View.GONE);
            }
        });

        setupTermsOfService();
    }

    @Override
    public void updateVanityUrl() {
        // Submits only while the field shows no error, so text rejected by showValidationError is
        // not sent until clearFormValidation resets it. The presenter's retry after a failed
        // update also comes through here.
        if (StringUtils.isEmpty(vanityUrlField.getError())){
            presenter.updateVanityUrl(vanityUrlField.getText().toString());
        }
    }

    private void setupTermsOfService() {
        termsOfService = (TextView) activity.findViewById(R.id.terms_of_service);
        String termsOfServiceString = activity.getString(R.string.attribution_terms_of_service);
        String userAgreementString = activity.getString(R.string.edit_vanity_url_terms_of_service, termsOfServiceString);
        HighlightedClickableSpan termsOfServiceSpan = new HighlightedClickableSpan(activity) {
            @Override
            public void onClick(View widget) {
                presenter.onTermsOfServiceClicked();
            }
        };

        // Only the terms phrase inside the agreement sentence becomes clickable.
        // LinkMovementMethod is what lets the TextView pass taps to the span.
        termsOfService.setText(TormeRoUtils.createClickableString(userAgreementString, termsOfServiceString, termsOfServiceSpan));
        termsOfService.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void populateUrlField(String vanityUrl) {
        // Example: a fetched link opens share mode, while null or empty opens edit mode so the
        // user can create one.
        if (StringUtils.isNotEmpty(vanityUrl)) {
            showLinkShareContent(vanityUrl);
        } else {
            showLinkEditContent();
        }
    }

    private void showLinkEditContent() {
        final TormeRoButton done = (TormeRoButton) activity.findViewById(R.id.done);
        navigator.setTitle(R.string.edit_vanity_url_page_title);
        done.setText(R.string.submit);

        linkText.setVisibility(View.GONE);
        shareImage.setVisibility(View.GONE);
        shareMessage.setVisibility(View.GONE);

        termsOfService.setVisibility(View.VISIBLE);
        vanityUrlField.setVisibility(View.VISIBLE);
        vanityUrlField.requestEditTextFocus();

        // Both modes share one done button, and each sets its own listener, so the button always
        // acts for the mode shown last.
        done.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                updateVanityUrl();
            }
        });
        // Edit mode needs init to have run first; otherwise linkFormat is still zero and is not a
        // string resource.
        vanityUrlField.setPrefix(activity.getString(linkFormat, ""));
    }

    private void showLinkShareContent(final String vanityUrl) {
        final TormeRoButton done = (TormeRoButton) activity.findViewById(R.id.done);
        navigator.setTitle(R.string.share_vanity_url_page_title);
        done.setText(R.string.share);

        linkText.setVisibility(View.VISIBLE);
        shareImage.setVisibility(View.VISIBLE);
        shareMessage.setVisibility(View.VISIBLE);

        termsOfService.setVisibility(View.GONE);
        vanityUrlField.setVisibility(View.GONE);

        done.setOnClickListener(view -> shareVanityUrl(vanityUrl));

        linkText.setText(vanityUrl);
        linkText.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // Tapping the link passes it to the sharing provider's clipboard call, then
                // confirms with a long snackbar whose Okay action dismisses it.
                sharingProvider.shareAppInviteToClipboard(null, Uri.parse(vanityUrl));

                final Snackbar snackbar = Snackbar.make(view, view.getContext().getString(R.string.copied_to_clipboard), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(view.getContext(), R.color.text_gr_bk))
                        .setAction(view.getContext().getString(R.string.snackbar_okay), view1 -> snackbar.dismiss()).show();
            }
        });
    }

    private void shareVanityUrl(String vanityUrl) {
        DialogHelper.show(ShareSheetFragment.vanityProfileShareInstance(Uri.parse(vanityUrl), "VanityUrlPreferences", true), activity.getSupportFragmentManager());
    }

    @Override
    public void showValidationError(ErrorResponse errorResponse) {
        // The presenter sends null when the submitted text is empty, and that maps to a fixed
        // not-supported message. Otherwise the server's description is shown.
        if(errorResponse != null){
            vanityUrlField.setError(errorResponse.getErrorDescription());
        } else {
            vanityUrlField.setError(R.string.link_not_supported_error);
        }
    }

    @Override
    public void clearFormValidation() {
        // Clearing the error lets updateVanityUrl submit again. The accepted icon also stays
        // hidden until a new availability result arrives.
        vanityUrlField.setError(null);
        vanityUrlField.setRightDrawableVisibility(View.GONE);
    }

    @Override
    public void showVanityUrlCreateSuccess(String vanityUrl) {
        // The link-ready text is revealed only on this creation path, not when an existing link is
        // fetched.
        activity.findViewById(R.id.link_ready_text).setVisibility(View.VISIBLE);

        showLinkShareContent(vanityUrl);
    }


    @Override
    public void showVanityAvailable() {
        vanityUrlField.setRightDrawableVisibility(View.VISIBLE);
    }


    @Override
    public void init(int linkFormat){
        // Stores the resource id only; it takes effect the next time edit mode is shown.
        this.linkFormat = linkFormat;
    }
}
