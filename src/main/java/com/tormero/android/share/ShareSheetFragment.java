/*
 * Builds a dialog sheet for sharing an app invite, an item, or a user profile through several
 * channels. Static factories put the share details into the argument Bundle. onCreate reads them,
 * picks the title, subject and body for the sheet type, and builds a presenter around the inner
 * displayer. onCreateView inflates the layout for that type and wires each channel so it logs an
 * analytics event, then calls the presenter, which calls back into the displayer to show options,
 * snackbars, the contacts primer or a permission request. A static flag records whether an
 * instance is on screen: the constructor and onResume set it, and dismiss and onPause clear it.
 */
package com.tormero.android.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.InviteContactsActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.constants.GenericConstants;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.Item;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ShareSheetUIEventData;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.utils.ContactPermissionController;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class ShareSheetFragment extends DialogFragment
{
    private static final String SHARE_URI_KEY = "ShareUriKey";
    private static final String BRANCH_LINK_KEY = "BranchLinkKey";
    private static final String BRANCH_ALIAS_KEY = "BranchAliasKey";
    private static final String MESSAGE_BODY_KEY = "TextMessageTitle";
    private static final String SHARE_SHEET_TYPE_KEY = "ShareSheetType";

    @Inject
    UriUtil uriUtil;
    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    EventFactory eventFactory;
    @Inject
    EventRouter eventRouter;
    @Inject
    Picasso picasso;

    /**
     * Which screen opened the sheet. It goes into every analytics event and into the primer and
     * permission tracking.
     */
    private String screenSource;
    private String source;
    private Uri shareUri;
    private Uri copyShareLink;
    private String shareDialogTitle;
    private String messageSubject;
    private String messageBody;
    private View messenger;
    private View whatsApp;
    /**
     * Chooses the layout, the text and the presenter behaviour. When the arguments carry no type
     * key it falls back to "AppShare" in onCreate.
     */
    private String shareSheetType;
    /**
     * Item id or profile id sent with click events; it reads as 0 when the arguments hold no
     * "share_id", since Bundle.getLong defaults to 0.
     */
    private long shareId;
    private ContactPermissionController emailShareController;
    /**
     * When true, the next onPause dismisses the sheet. The permission callbacks set it before
     * leaving for another screen, and requestContactPermission clears it so the system permission
     * dialog does not close the sheet.
     */
    private boolean dismissDialogOnPause;
    private ShareSheetContract.Presenter presenter;
    /**
     * Labels of the channels wired in the current view, joined into the view event. The
     * displayer's show methods also append to it.
     */
    private List<String> listOfChannels = new ArrayList<>();

    // This variable is modified by every action that can cause the ShareSheetFragment to be dismissed
    // and we will use it as check before triggering such.
    // This is used as a way of effectively checking if the fragment is shown so as to prevent multiple instances
    // of the fragment being shown at the same point in time.
    private static boolean isShareSheetFragmentShown;

    public ShareSheetFragment()
    {
        // Creating any instance marks a sheet as shown, even before it is attached.
        isShareSheetFragmentShown = true;
    }

    public static ShareSheetFragment newAppShareInstance(String screenSource)
    {
        ShareSheetFragment fragment = new ShareSheetFragment();
        Bundle args = new Bundle();
        // No type key is stored, so onCreate falls back to "AppShare". Because the Bundle is not
        // null, the "INVITE" screen view event is not sent.
        args.putString("screenSource", screenSource);
        fragment.setArguments(args);
        return fragment;
    }

    public static ShareSheetFragment newBranchLinkShareInstance(String screenSource, String source, Uri branchLink, String shareSheetTitle)
    {
        ShareSheetFragment fragment = new ShareSheetFragment();
        Bundle args = new Bundle();
        args.putParcelable(BRANCH_LINK_KEY, branchLink);
        // The given title is used as the message body. The "IncentivizedShare" type matches no
        // named case in onCreate, so it takes the default branch, and copyShareLink becomes this
        // branch link.
        args.putString(MESSAGE_BODY_KEY, shareSheetTitle);
        args.putString("screenSource", screenSource);
        args.putString("source", source);
        args.putString(SHARE_SHEET_TYPE_KEY, "IncentivizedShare");
        fragment.setArguments(args);
        return fragment;
    }

    public static ShareSheetFragment newProfileShareInstance(Uri shareUri, boolean isMyProfile, long shareId){
        ShareSheetFragment fragment = new ShareSheetFragment();
        Bundle args = new Bundle();
        args.putParcelable(SHARE_URI_KEY, shareUri);
        args.putLong("share_id", shareId);
        // The id lets click events carry the profile. The profile type clears the message body in
        // onCreate, so text and email shares of a profile get no body.
        addProfileCommonElements(args, isMyProfile, "ProfileShare");
        fragment.setArguments(args);
        return fragment;
    }

    public static ShareSheetFragment vanityProfileShareInstance(Uri vanityUri, String alias, boolean isMyProfile){
        ShareSheetFragment fragment = new ShareSheetFragment();
        Bundle args = new Bundle();
        // The alias is stored as the event source. The vanity URI goes under the branch link key,
        // so onCreate builds the presenter from the branch link path.
        args.putString("source", alias);
        args.putParcelable(BRANCH_LINK_KEY, vanityUri);
        addProfileCommonElements(args, isMyProfile, "VanityProfileShare");
        fragment.setArguments(args);
        return fragment;
    }

    private static void addProfileCommonElements(Bundle args, boolean isMyProfile, String shareType){
        args.putString(SHARE_SHEET_TYPE_KEY, shareType);
        args.putBoolean("is_my_profile", isMyProfile);
        // Example: isMyProfile true gives screen "MyAccount" and, in onCreate, the "my profile"
        // message title; false gives "UserProfile" and the other-profile title.
        String screenSource = isMyProfile ? "MyAccount" : "UserProfile";
        args.putString("screenSource", screenSource);
    }

    public static ShareSheetFragment newItemShareInstance(Activity activity, Item item, Uri shareUri,
                                                          String screenSource, String source)
    {
        ShareSheetFragment fragment = new ShareSheetFragment();
        Bundle args = new Bundle();
        // The body text comes from the item; a sub-prime dealer owner gets the variant without a
        // price.
        args.putString(MESSAGE_BODY_KEY, getShareBodyText(activity, item));
        args.putParcelable(SHARE_URI_KEY, shareUri);
        args.putString(SHARE_SHEET_TYPE_KEY, "ItemShare");
        args.putString("screenSource", screenSource);
        args.putString("source", source);
        args.putLong("share_id", item.getId());
        fragment.setArguments(args);
        return fragment;
    }

    public static ShareSheetFragment newItemShareInstance(Activity activity, long itemId, String getItemTitle, String itemPrice,
                                                          boolean isSubPrimeDealer, Uri shareUri, String screenSource)
    {
        ShareSheetFragment fragment = new ShareSheetFragment();
        Bundle args = new Bundle();
        // Same as the Item overload, but it takes the parts directly and sets no "source", so
        // click and view events carry a null source.
        args.putLong("share_id", itemId);
        if (isSubPrimeDealer)
        {
            args.putString(MESSAGE_BODY_KEY,
                    activity.getString(R.string.item_share_for_messages_no_price, getItemTitle));
        }
        else
        {
            args.putString(MESSAGE_BODY_KEY,
                    activity.getString(R.string.item_share_for_messages, getItemTitle, itemPrice));
        }
        args.putString("title", getItemTitle);
        args.putParcelable(SHARE_URI_KEY, shareUri);
        args.putString(SHARE_SHEET_TYPE_KEY, "ItemShare");
        args.putString("screenSource", screenSource);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Removes the title bar and makes the window background transparent, so only the inflated
        // layout is drawn.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TormeRoDialogTheme);

        return dialog;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final @NonNull String[] permissions, final @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 102 is the request code used when asking for the contacts permission
        if (requestCode == 102) {
            // Passes the result to the controller created in onCreate. Both outcomes set
            // dismissDialogOnPause, so leaving for the contacts screen or the mail app closes the
            // sheet on the next pause.
            emailShareController.onRequestPermissionsResult(requestCode, permissions, grantResults,
                screenSource, new ContactPermissionController.PermissionConfirmationCallback() {
                    @Override
                    public void onPermissionGranted() {
                        emailShareController.gotoInviteContactsActivity(getActivity());
                        dismissDialogOnPause = true;
                    }
                    @Override
                    public void onPermissionsDenied() {
                        // On denial, email sharing still goes ahead with the subject and body,
                        // just without contacts access.
                        presenter.launchEmailSharingWithoutDismissingShareSheet(messageSubject, messageBody);
                        dismissDialogOnPause = true;
                    }
                }, new ContactPermissionController.PermissionStatusProvider.Impl(getActivity()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        TormeRoApplication application = (TormeRoApplication) getActivity().getApplicationContext();
        // Injection has to run first: eventFactory and currentUserRepository are used later in
        // this method.
        application.getAppComponent().inject(this);
        Uri branchLink = null;
        Bundle args = getArguments();
        boolean isMyProfile = false;
        if (args != null) {
            shareUri = args.getParcelable(SHARE_URI_KEY);
            isMyProfile = args.getBoolean("is_my_profile");
            branchLink = args.getParcelable(BRANCH_LINK_KEY);
            shareId = args.getLong("share_id");
            screenSource = args.getString("screenSource");
            source = args.getString("source");
            messageBody = args.getString(MESSAGE_BODY_KEY);
            // Arguments built without a type key, for example by newAppShareInstance, default to
            // "AppShare".
            shareSheetType = args.getString(SHARE_SHEET_TYPE_KEY, "AppShare");
        } else {
            // Only reached when the fragment has no arguments at all. It logs an "INVITE" screen
            // view that the factory paths never send.
            eventFactory.onScreenViewEvent("INVITE");
            shareSheetType = "AppShare";
        }
        switch (shareSheetType) {
            case "ItemShare":
                shareDialogTitle = getString(R.string.item_share_intent_chooser_header);
                messageSubject = getString(R.string.item_share_subject);
                break;
            case "ProfileShare":
            case "VanityProfileShare":
                shareDialogTitle = getString(R.string.userdetail_share_intent_chooser_header);
                messageSubject = getString(isMyProfile ? R.string.userdetail_share_my_profile_message_title :
                    R.string.userdetail_share_other_profile_message_title);
                messageBody = null;
                break;
            default:
                // A body from the arguments is kept, for example the title passed to
                // newBranchLinkShareInstance; otherwise the stock app invite text is used.
                if (messageBody == null) {
                    messageBody = getString(R.string.share_app_message_body);
                }
                shareDialogTitle = getString(R.string.share_app_dialog_title);
                messageSubject = getString(R.string.share_app_message_title);
                // copyShareLink is assigned only in this default branch. Item and profile sheets
                // leave it null when they reach copyToClipboard.
                copyShareLink = branchLink != null ? branchLink : GenericConstants.SHARE_GET_APP_URI;
        }
        // The displayer must exist before the presenter, which receives it. emailShareController
        // must exist before any permission result arrives.
        ShareSheetContract.Displayer displayer = new ShareSheetDisplayerImpl();
        emailShareController = new ContactPermissionController(currentUserRepository);
        if (shareUri == null)
        {
            // This fallback comes before the presenter is built, so the URI-based presenter never
            // receives a null shareUri.
            shareUri = GenericConstants.SHARE_APP_URI;
        }

        // With a branch link, ShareSheetPresenter shares that link. Otherwise
        // BranchShareSheetPresenter gets shareUri, which is either the argument or the app URI
        // fallback.
        if(branchLink != null) {
            this.presenter = new ShareSheetPresenter(displayer, new SharingChannelsProvider(getActivity(), false,
                currentUserRepository), screenSource, shareSheetType, branchLink, null,
                    getActivity(), picasso, currentUserRepository);
        } else {
            this.presenter = new BranchShareSheetPresenter(displayer, new SharingChannelsProvider(getActivity(), false,
                currentUserRepository), screenSource, shareSheetType, shareUri, null,
                    getActivity(), picasso, currentUserRepository);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view;
        switch (shareSheetType) {
            case "ItemShare":
                view = inflater.inflate(R.layout.fragment_item_share, container, false);
                break;
            case "ProfileShare":
            case "VanityProfileShare":
                view = inflater.inflate(R.layout.fragment_user_profile_share, container, false);
                break;
            default:
                view = inflater.inflate(R.layout.fragment_app_invite, container, false);
        }
        // messenger and whatsApp are stored in fields before the presenter checks below run, so
        // any displayer callback finds the views.
        messenger = view.findViewById(R.id.messenger_invite);
        whatsApp = view.findViewById(R.id.whatsapp_invite);
        View facebook = view.findViewById(R.id.facebook_invite);
        View create_text = view.findViewById(R.id.message_invite);
        View email = view.findViewById(R.id.email_invite);
        View copyLink = view.findViewById(R.id.copy_link_invite);
        View more = view.findViewById(R.id.more_invite);
        ImageView close = view.findViewById(R.id.close_share_sheet);

        // The list is cleared because onCreateView can run again for the same fragment instance,
        // and labels would otherwise repeat.
        listOfChannels.clear();
        // Only item and plain profile sheets ask whether Messenger and WhatsApp are installed.
        // App, incentivized and vanity profile sheets keep whatever visibility their layouts set.
        if (Objects.equals(shareSheetType, "ItemShare") ||
            Objects.equals(shareSheetType, "ProfileShare")) {
            this.presenter.checkIfMessengerIsInstalled();
            this.presenter.checkIfWhatsAppIsInstalled();
        }

        listOfChannels.add(getString(R.string.share_channel_facebook));
        facebook.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view)
            {
                logShareClickedEvent(getString(R.string.share_channel_facebook), shareSheetType,
                    "facebook", source);
                presenter.launchFacebookSharing();
            }
        });

        listOfChannels.add(getString(R.string.share_channel_message));
        create_text.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view)
            {
                logShareClickedEvent(getString(R.string.share_channel_message), shareSheetType,
                    "message", source);
                // For profile sheets messageBody is null here, because onCreate clears it.
                presenter.launchTextMessageSharing(messageBody);
            }
        });

        listOfChannels.add(getString(R.string.share_channel_email));
        email.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view)
            {
                logShareClickedEvent(getString(R.string.share_channel_email), shareSheetType,
                    "email", source);
                // Only the exact "AppShare" type uses the contact invite flow.
                // "IncentivizedShare", item and profile sheets send a plain email with the subject
                // and body.
                if (Objects.equals(shareSheetType, "AppShare"))
                {
                    presenter.launchInviteContactEmailSharing();
                }
                else
                {
                    presenter.launchEmailSharing(messageSubject, messageBody);
                }
            }
        });

        // The copy link and more buttons are optional: they are wired and listed only when the
        // inflated layout contains them.
        if (copyLink != null) {
            listOfChannels.add(getString(R.string.share_channel_copy_link));
            copyLink.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view) {
                    logShareClickedEvent(getString(R.string.share_channel_copy_link), shareSheetType,
                        "copy_link", source);
                    presenter.copyToClipboard(copyShareLink);
                }
            });
        }

        if (more != null) {
            listOfChannels.add(getString(R.string.share_channel_more));
            more.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view)
                {
                    logShareClickedEvent(getString(R.string.share_channel_more), shareSheetType,
                        "other", source);
                    presenter.launchAndroidSharingIntent(shareDialogTitle, messageSubject, messageBody);
                }
            });
        }

        close.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view)
            {
                // The close event is logged with "close" in the share type position.
                logCloseOptionClickedEvent(getString(R.string.close), "close", source);
                dismiss();
            }
        });

        // Example: if Facebook, message and email are the only channels wired, the element name is
        // their three labels joined by ", ".
        logViewEvent(StringUtils.join(listOfChannels, ", "), shareSheetType, source);

        return view;
    }

    private void logViewEvent(String element_name, String shareType, String source) {
        ShareSheetUIEventData.Builder builder = new ShareSheetUIEventData.Builder();
        builder.setType(shareType)
                .setScreenName(screenSource)
                .setElementName(element_name)
                .setElementType(ElementType.View)
                .setActionType(ActionType.Show);
        // With no source, the event keeps the Show action and carries no source. The source
        // "Screenshot" also changes the action to Screenshot.
        if(source != null){
            builder.setSource(source);
            if(source.equals("Screenshot")){
                builder.setActionType(ActionType.Screenshot);
            }
        }
        eventRouter.onEvent(builder.build());
    }

    private void logShareClickedEvent(String element_name, String shareType, String shareChannel, String source) {
        ShareSheetUIEventData.Builder builder = new ShareSheetUIEventData.Builder();
        // The source is set here from the parameter; the check below then sets the same parameter
        // again when the field is not null.
        builder.setShareId(shareId)
                .setShareChannel(shareChannel)
                .setSource(source)
                .setType(shareType)
                .setScreenName(screenSource)
                .setElementName(element_name)
                .setElementType(ElementType.View)
                .setActionType(ActionType.Click);
        // The condition tests the field this.source, while the value set is the parameter.
        if(this.source != null){
            builder.setSource(source);
        }
        eventRouter.onEvent(builder.build());
    }

    private void logCloseOptionClickedEvent(String element_name, String shareType, String source) {
        ShareSheetUIEventData.Builder builder = new ShareSheetUIEventData.Builder();
        // Unlike the share click event, this one carries no share id and no channel.
        builder.setType(shareType)
                .setScreenName(screenSource)
                .setElementName(element_name)
                .setElementType(ElementType.View)
                .setActionType(ActionType.Click);
        if(this.source != null){
            builder.setSource(source);
        }
        eventRouter.onEvent(builder.build());
    }

    /**
     * Reads the static flag, so the answer is shared by every instance.
     */
    public static boolean isShareSheetFragmentShown() {
        return isShareSheetFragmentShown;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back after a pause, such as the permission dialog, marks the sheet as shown
        // again.
        isShareSheetFragmentShown = true;
    }

    @Override
    public void dismiss() {
        // The flag is cleared before the base dismissal, so a check made during teardown already
        // sees the sheet as gone.
        isShareSheetFragmentShown = false;
        super.dismiss();
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        // Set only by the permission callbacks and by nothing else in this class, so a normal
        // pause leaves the sheet open.
        if (dismissDialogOnPause)
        {
            dismiss();
        }
        // Cleared on every pause, whether or not the sheet was dismissed. It reads false until
        // onResume sets it back.
        isShareSheetFragmentShown = false;
    }

    private static String getShareBodyText(Context context, Item item)
    {
        // Each link of the owner chain is checked for null first. An item without an owner or
        // without feature attributes gets the text with the price.
        if(item.getOwner() != null && item.getOwner().getFeatureAttributes() != null && item.getOwner().getFeatureAttributes().isSubPrimeDealer())
        {
            return context.getString(R.string.item_share_for_messages_no_price, item.getTitle());
        }
        else
        {
            return context.getString(R.string.item_share_for_messages, item.getTitle(), item.getPrice());
        }
    }

    private class ShareSheetDisplayerImpl implements ShareSheetContract.Displayer {

        @Override
        public void showAndInitializeWhatsAppOption(String source) {
            // The label joins listOfChannels, so the view event names WhatsApp only when the
            // presenter shows it before that event is logged.
            listOfChannels.add(getString(R.string.share_channel_whatsapp));
            whatsApp.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view)
                {
                    logShareClickedEvent(getString(R.string.share_channel_whatsapp), shareSheetType,
                        "whatsapp", source);
                    // The click event passes the source handed to this method, not the fragment's
                    // field.
                    presenter.launchWhatsAppSharing();
                }
            });
            whatsApp.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideWhatsAppOption() {
            whatsApp.setVisibility(View.GONE);
        }

        @Override
        public void showAndInitializeMessengerOption(String source) {
            // Same pattern as WhatsApp: add the label, attach the logging click handler, then make
            // the button visible.
            listOfChannels.add(getString(R.string.share_channel_messenger));
            messenger.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view)
                {
                    logShareClickedEvent(getString(R.string.share_channel_messenger), shareSheetType,
                        "messenger", source);
                    presenter.launchMessengerSharing();
                }
            });
            messenger.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideMessengerOption() {
            messenger.setVisibility(View.GONE);
        }

        @Override
        public void dismissDialog() {
            // Allowing state loss lets the presenter close the sheet even after the activity has
            // saved its state.
            dismissAllowingStateLoss();
        }

        @Override
        public void displayCopyToClipboardSnackbar()
        {
            // The snackbar is anchored to the activity's content view, not the dialog, so it can
            // still show after the sheet closes. It is final so the OK listener can dismiss it.
            final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), getString(R.string.copied_to_clipboard), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(getContext(), R.color.text_gr_bk)).setAction(getString(R.string.snackbar_okay), new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    snackbar.dismiss();
                }
            }).show();

        }
        @Override
        public void showPrimerDialog()
        {
            ContactPermissionController.PrimerCallback primerCallback = new ContactPermissionController.PrimerCallback() {
                @Override
                public void onPrimerNotNow() {
                    // Choosing "Not now" stores the current time on the saved user as the opt-out
                    // moment for reading contacts, then falls back to plain email sharing.
                    CurrentUser currentUser = currentUserRepository.getCurrentUserData();
                    currentUser.setNotNowOptedForReadContacts(System.currentTimeMillis());
                    currentUserRepository.updateCurrentUserData(currentUser);
                    presenter.launchEmailSharing(messageSubject, messageBody);
                }

                @Override
                public void onPrimerAllow() {
                    // Allow leads to the system permission request; its result comes back through
                    // onRequestPermissionsResult.
                    requestContactPermission();
                }
            };
            try
            {
                // The primer is built with the application context and cannot be cancelled by
                // touching outside, so the user must pick a button.
                TormeRoDialogFragment fragment = new TormeRoDialogFragment.Builder(getActivity().getApplicationContext())
                    .setTitle(R.string.contact_share_title)
                    .setMessage(R.string.contact_share_body)
                    .setCancelOnTouchOutside(false)
                    .setNegativeButton(R.string.not_now_button, oudi -> {
                        // Each button first tracks the choice, then closes the primer, then runs
                        // the callback.
                        EventTracker.primerDialogNotNow(screenSource, ContactPermissionController.READ_CONTACT_PERMISSION);
                        oudi.dismiss();
                        primerCallback.onPrimerNotNow();
                    })
                    .setPositiveButton(R.string.allow, oudi -> {
                        EventTracker.primerDialogAllow(screenSource, ContactPermissionController.READ_CONTACT_PERMISSION);
                        oudi.dismiss();
                        primerCallback.onPrimerAllow();
                    }).build();
                // The shown event is tracked before showing. If building or showing throws, the
                // exception is only logged, and neither the primer nor email sharing follows.
                EventTracker.permissionPrimerShown(screenSource, ContactPermissionController.READ_CONTACT_PERMISSION);
                DialogHelper.show(fragment, getActivity().getSupportFragmentManager());
            }
            catch (Exception e)
            {
                LogHelper.e(getClass(), e);
            }
        }

        @Override
        public void requestContactPermission()
        {
            // Uses the same request code that onRequestPermissionsResult checks.
            requestPermissions(new String[] {ContactPermissionController.READ_CONTACT_PERMISSION}, 102);
            dismissDialogOnPause = false;
        }

        @Override
        public void launchInviteContact() {
            // Opens the contacts invite screen directly; the sheet stays open unless something
            // else dismisses it.
            Intent intent_contacts = new Intent(getActivity(), InviteContactsActivity.class);
            startActivity(intent_contacts);
        }

        @Override
        public void launchStandardEmailSharing()
        {
            // Plain email uses the same subject and body as the email button does for sheets other
            // than AppShare.
            presenter.launchEmailSharing(messageSubject, messageBody);
        }
    }
}
