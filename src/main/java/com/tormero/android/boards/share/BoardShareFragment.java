/*
 * Shows a frameless share sheet for one board, with an edit tab and a view-only tab, each offering
 * share channels. Taps go to BoardSharePresenter, which logs an event and calls back into the
 * inner displayer with the right text and link. onCreate builds the presenter and loads it from
 * saved state or arguments. onStart asks it to show a wait dialog while a link is missing, and
 * setData later supplies the links. The displayer requests a Branch short URL, then launches an
 * SMS, email, chooser or Facebook share, and closes the sheet for every channel except Facebook.
 */
package com.tormero.android.boards.share;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.boards.data.Link;
import com.tormero.android.uri.BranchUriUtil;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.IntentUtil;
import com.tormero.android.utils.ThrottleClickListener;
import com.squareup.picasso.Picasso;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

/**
 * As a dialog fragment, the same instance builds the Dialog window in onCreateDialog and its
 * content view in onCreateView, while all share work runs through the presenter and the inner
 * displayer.
 */
public class BoardShareFragment extends DialogFragment {

    /**
     * One instance is handed to the presenter and is also used by the displayer and
     * dismissProgressDialog, so any of them can close a progress dialog that another one opened.
     */
    private GenericDialogDisplayer dialogDisplayer;
    private Picasso picasso;

    private IntentUtil intentUtil;
    /**
     * Receives the results forwarded from onActivityResult and routes them to the callback
     * registered on shareDialog.
     */
    private CallbackManager callbackManager;
    /**
     * Holds the two share panels: child 0 is the edit panel and child 1 is the view-only panel.
     * Both tab listeners and both setup methods rely on this order.
     */
    private ViewFlipper shareBody;

    private BoardSharePresenter presenter;
    private BoardShareComponent component;

    /**
     * Created with this fragment as host, so Facebook share results come back to this fragment's
     * onActivityResult.
     */
    private ShareDialog shareDialog;
    /**
     * Key under which each Branch request shows its loading dialog.
     */
    private static String BOARD_SHARE_SHEET_FRAGMENT_PROGRESS_DIALOG_KEY = "BOARD_SHARE_SHEET_PROGRESS_DIALOG";

    /**
     * Tab views; each click listener selects one and clears the other, matching the panel shown in
     * shareBody.
     */
    private View edit;
    private View viewOnly;

    /**
     * Stores the board name and both links in the arguments under the keys
     * BoardSharePresenter.load reads, so onCreate can restore them on a fresh start. A null link
     * here makes checkForDataAvailability show a wait dialog until setData is called.
     */
    public static BoardShareFragment getInstance(String boardName, Link editLink, Link
        readonlyLink) {
        BoardShareFragment boardShareFragment = new BoardShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BoardShareContract::BoardName", boardName);
        bundle.putParcelable("BoardShareContract::EditLink", editLink);
        bundle.putParcelable("BoardShareContract::ReadOnlyLink", readonlyLink);
        boardShareFragment.setArguments(bundle);
        return boardShareFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Resolved here because onAttach runs before onCreate, and onCreate needs picasso to build
        // the dialog displayer.
        picasso = ((TormeRoApplication) context.getApplicationContext()).getAppComponent()
            .picasso();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No title bar and a transparent window background leave only the inflated layout visible.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(STYLE_NO_FRAME, R.style.TormeRoTheme);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the share component on top of the application component; the presenter injects
        // its event router from it.
        this.component = DaggerBoardShareComponent
            .builder()
            .applicationComponent(((TormeRoApplication) getActivity().getApplication())
                .getAppComponent())
            .build();
        // Casts the host activity to BaseTormeRoActivity, so adding this fragment to any other
        // activity throws ClassCastException here.
        dialogDisplayer = new GenericDialogDisplayer.Impl((BaseTormeRoActivity) getActivity(),
            picasso);
        // The displayer is an inner-class instance, so its callbacks can reach this fragment's
        // dialog, activity and strings.
        presenter = new BoardSharePresenter(new BoardShareDisplayerImpl(), dialogDisplayer,
            component);

        intentUtil = new IntentUtil(getContext());
        shareDialog = new ShareDialog(this);
        callbackManager = CallbackManager.Factory.create();
        // Only a successful Facebook share is logged; cancel and error do nothing.
        shareDialog.registerCallback(callbackManager,
            new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    presenter.logFacebookShareSuccessEvent();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException error) {
                }
            });
        // Saved state takes priority, so links received through setData before a rotation survive
        // it. On a fresh start the arguments from getInstance are read instead.
        if (savedInstanceState != null) {
            presenter.load(new BundleWrapper(savedInstanceState));
        } else {
            presenter.load(new BundleWrapper(getArguments()));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its fields into outState before the superclass saves, so onCreate
        // can read them back after recreation.
        BundleWrapper bundle = new BundleWrapper(outState);
        presenter.save(bundle);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_board_share, container, false);
        shareBody = (ViewFlipper) view.findViewById(R.id.share_channel);

        edit = view.findViewById(R.id.edit);
        viewOnly = view.findViewById(R.id.view_only);
        // Tapping edit selects it, clears view-only and shows panel 0; the view-only listener
        // mirrors this with panel 1.
        edit.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                edit.setSelected(true);
                viewOnly.setSelected(false);
                shareBody.setDisplayedChild(0);
            }
        });
        viewOnly.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                edit.setSelected(false);
                viewOnly.setSelected(true);
                shareBody.setDisplayedChild(1);
            }
        });

        // The edit tab is selected when the screen first opens
        edit.setSelected(true);

        // Both setup calls need shareBody already assigned, since they look up buttons inside its
        // children.
        setupOnClickListenerForTheEditSection();

        setupOnClickListenerForTheReadOnlySection();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so after returning from a share app the wait dialog reappears only
        // if a link is still missing.
        presenter.checkForDataAvailability();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the Facebook callback from onCreate would never fire, and a
        // successful share would not be logged.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lets the host deliver the links once fetched. The presenter closes the wait dialog and then
     * either stores the links, or shows an error and closes the sheet when either link is null.
     */
    public void setData(Link editLink, Link readOnlyLink) {
        presenter.setLinksData(editLink, readOnlyLink);
    }

    /**
     * Lets the host close a progress dialog shown through the shared dialog displayer.
     */
    public void dismissProgressDialog() {
        dialogDisplayer.dismissProgressDialog();
    }

    private void setupOnClickListenerForTheEditSection() {
        // In the edit panel only message, email and more are wired, and each passes WRITE so the
        // presenter picks the edit link.
        View container = shareBody.getChildAt(0);
        View messages = container.findViewById(R.id.message_invite);
        View email = container.findViewById(R.id.email_invite);
        View more = container.findViewById(R.id.more_invite);

        messages.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.shareViaTextMessage(BoardSharePresenter.BoardShareType.WRITE);
            }
        });

        email.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.shareViaEmail(BoardSharePresenter.BoardShareType.WRITE);
            }
        });

        more.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.shareViaMoreOptions(BoardSharePresenter.BoardShareType.WRITE);
            }
        });
    }

    private void setupOnClickListenerForTheReadOnlySection() {
        // The view-only panel wires the same three channels with READ_ONLY, plus Facebook, which
        // always uses the read-only link.
        View container = shareBody.getChildAt(1);
        View facebook = container.findViewById(R.id.facebook_invite);
        View messages = container.findViewById(R.id.message_invite);
        View email = container.findViewById(R.id.email_invite);
        View more = container.findViewById(R.id.more_invite);

        facebook.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.shareOnFacebook();
            }
        });

        messages.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.shareViaTextMessage(BoardSharePresenter.BoardShareType.READ_ONLY);
            }
        });

        email.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.shareViaEmail(BoardSharePresenter.BoardShareType.READ_ONLY);
            }
        });

        more.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.shareViaMoreOptions(BoardSharePresenter.BoardShareType.READ_ONLY);
            }
        });
    }

    /**
     * Each share requests a Branch short URL asynchronously, keeps a loading dialog up until the
     * callback fires, and then builds the outgoing share from the returned URL, or from the board
     * link when none is returned.
     */
    private class BoardShareDisplayerImpl implements BoardShareContract.Displayer {

        /**
         * Despite its name, this is the Facebook path: shareOnFacebook calls this overload. It
         * shortens the read-only link, then opens the Facebook share dialog with the short URL, or
         * with the board link when none comes back.
         */
        @Override
        public void showTextMessageShareBoard(Link readOnlyLink, final String channel, final
        String campaign, final
        String feature, final String tags) {
            // The board link URL goes into the Branch link properties along with the channel,
            // feature and tags passed by the presenter.
            LinkProperties branchLinkProperties = BranchUriUtil.createBranchLinkProperties(channel,
                campaign, feature,
                tags, readOnlyLink.getLinkUrl().toString());
            // The loading dialog is shown and a short URL requested only when the Facebook dialog
            // can show link content; otherwise none of the following steps run.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                dialogDisplayer.showProgressDialog(BOARD_SHARE_SHEET_FRAGMENT_PROGRESS_DIALOG_KEY,
                    R.string.empty, R.string.loading, null);
                // A final copy that the anonymous callback below can capture.
                final Link finalReadOnlyLink = readOnlyLink;
                new BranchUniversalObject()
                    .generateShortUrl(getActivity(), branchLinkProperties, new Branch
                        .BranchLinkCreateListener() {
                        @Override
                        public void onLinkCreate(String url, BranchError error) {
                            // A sheet recreated (e.g. on rotation) or closed meanwhile has no
                            // activity left to share from; the recreated sheet takes a new tap.
                            if (!isAdded()) {
                                return;
                            }
                            // Example: when Branch returns no URL, url is null and the board link
                            // itself becomes the content URL. The image is the link's thumbnail,
                            // or null when it has none.
                            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                .setContentUrl(url != null ? Uri.parse(url) :
                                    finalReadOnlyLink.getLinkUrl())
                                .setImageUrl((finalReadOnlyLink.getThumbnail() != null) ?
                                    finalReadOnlyLink.getThumbnail() :
                                    null)
                                .build();
                            // The loading dialog closes only after the Facebook dialog is asked to
                            // show, and the sheet itself stays open, unlike the other channels.
                            ShareDialog.show(BoardShareFragment.this, linkContent);
                            dialogDisplayer.dismissProgressDialog();
                        }
                    });
            }
        }

        /**
         * Builds a plain-text ACTION_SEND aimed at the default SMS app once the short URL arrives.
         */
        @Override
        public void showTextMessageShareBoard(@StringRes final int selectedText,
                                              final String boardName,
                                              Uri webLink,
                                              final String channel,
                                              final String campaign,
                                              final String feature,
                                              final String tags) {

            LinkProperties branchLinkProperties = BranchUriUtil.createBranchLinkProperties(channel,
                campaign, feature,
                tags, webLink.toString());
            dialogDisplayer.showProgressDialog(BOARD_SHARE_SHEET_FRAGMENT_PROGRESS_DIALOG_KEY,
                R.string.empty, R.string.loading, null);
            new BranchUniversalObject().generateShortUrl(getActivity(), branchLinkProperties, new
                Branch.BranchLinkCreateListener() {
                @Override
                public void onLinkCreate(String url, BranchError error) {
                    // A sheet recreated (e.g. on rotation) or closed meanwhile has no
                    // activity left to share from; the recreated sheet takes a new tap.
                    if (!isAdded()) {
                        return;
                    }

                    // Null when the device has no default SMS app; the intent then stays implicit
                    // and any text handler can take it.
                    String defaultSMSAppPackage = Telephony.Sms.getDefaultSmsPackage(getActivity
                        ());
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");

                    // The string resource takes two format arguments in this order: the board
                    // name, then the short URL, or the board link when no short URL was made.
                    intent.putExtra(Intent.EXTRA_TEXT, getString(selectedText, boardName,
                        url != null ? url : webLink.toString()));

                    if (defaultSMSAppPackage != null) {
                        intent.setPackage(defaultSMSAppPackage);
                    }

                    // If no app matches, launchIntent shows a toast instead, and the sheet and
                    // loading dialog are still closed afterwards.
                    launchIntent(intent);
                    dismissShareDialog();
                    dialogDisplayer.dismissProgressDialog();
                }
            });
        }

        /**
         * Builds a mailto: ACTION_SENDTO whose subject and body come from the given string
         * resources, so only email apps match.
         */
        @Override
        public void showEmailShareBoard(@StringRes final int subjectLineText,
                                        @StringRes final int selectedText,
                                        final String boardName, Uri webLink, final String channel,
                                        final String campaign,
                                        final String feature,
                                        final String tags) {
            LinkProperties branchLinkProperties = BranchUriUtil.createBranchLinkProperties(channel,
                campaign, feature,
                tags, webLink.toString());
            dialogDisplayer.showProgressDialog(BOARD_SHARE_SHEET_FRAGMENT_PROGRESS_DIALOG_KEY,
                R.string.empty, R.string.loading, null);
            new BranchUniversalObject().generateShortUrl(getActivity(), branchLinkProperties, new
                Branch.BranchLinkCreateListener() {
                @Override
                public void onLinkCreate(String url, BranchError error) {
                    // A sheet recreated (e.g. on rotation) or closed meanwhile has no
                    // activity left to share from; the recreated sheet takes a new tap.
                    if (!isAdded()) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // A bare mailto: URI with no address leaves the recipient for the user to fill
                    // in.
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(subjectLineText));
                    intent.putExtra(Intent.EXTRA_TEXT, getString(selectedText, boardName,
                        url != null ? url : webLink.toString()));
                    launchIntent(intent);
                    dismissShareDialog();
                    dialogDisplayer.dismissProgressDialog();
                }
            });
        }

        /**
         * Same subject and text as the email path, but sent as a plain-text ACTION_SEND wrapped in
         * a chooser, so apps that accept text are offered too.
         */
        @Override
        public void showMoreOptionShareBoard(@StringRes final int subjectLineText,
                                             @StringRes final int selectedText,
                                             final String boardName, Uri webLink, final String
                                                     channel, final String campaign,
                                             final String feature,
                                             final String tags) {
            LinkProperties branchLinkProperties = BranchUriUtil.createBranchLinkProperties(channel,
                campaign, feature,
                tags, webLink.toString());
            dialogDisplayer.showProgressDialog(BOARD_SHARE_SHEET_FRAGMENT_PROGRESS_DIALOG_KEY,
                R.string.empty, R.string.loading, null);
            new BranchUniversalObject().generateShortUrl(getActivity(), branchLinkProperties, new
                Branch.BranchLinkCreateListener() {
                @Override
                public void onLinkCreate(String url, BranchError error) {
                    // A sheet recreated (e.g. on rotation) or closed meanwhile has no
                    // activity left to share from; the recreated sheet takes a new tap.
                    if (!isAdded()) {
                        return;
                    }
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(subjectLineText));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(selectedText, boardName,
                        url != null ? url : webLink.toString()));
                    // Wrapping the intent in a chooser shows the picker each time, even when the
                    // user has set a default app for plain text.
                    launchIntent(Intent.createChooser(shareIntent, getString(R.string
                        .board_share_intent_chooser_title)));
                    dismissShareDialog();
                    dialogDisplayer.dismissProgressDialog();
                }
            });
        }

        /**
         * Closes the whole share sheet; the presenter also calls this when setLinksData receives a
         * missing link.
         */
        @Override
        public void dismissShareDialog() {
            dismiss();
        }

        /**
         * Starts the intent when intentUtil.isImplicitIntentSupported accepts it; otherwise it
         * shows a short toast instead of starting anything.
         */
        private void launchIntent(Intent shareIntent) {
            if (intentUtil.isImplicitIntentSupported(shareIntent)) {
                startActivity(shareIntent);
            } else {
                Toast.makeText(getContext(), R.string.missing_activity_generic_message,
                    Toast.LENGTH_SHORT).show();
            }
        }

    }
}
