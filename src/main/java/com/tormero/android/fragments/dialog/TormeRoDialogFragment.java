/*
 * Shows a frameless dialog with an optional header image, title, close icon and negative button, a
 * body message and a positive button, all described by one DialogParam. Builder collects the
 * settings, parcels the DialogParam into the fragment arguments under DIALOG_PARAM_KEY and hands
 * the three listeners to the instance through package setters. onAttach fetches Picasso, onCreate
 * sets the style, onCreateDialog strips the window title and background, and onCreateView reads
 * the param and shows or hides each part. The listeners live only in fields, so a fragment
 * recreated from its arguments has none, and onPause dismisses the dialog whenever the screen
 * pauses.
 */
package com.tormero.android.fragments.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoDialogInterface;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.TormeRoSecondaryButton;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

/**
 * A dialog that accepts an image or icon, header text, body text, 1 or 2 buttons.
 */
public class TormeRoDialogFragment extends DialogFragment implements TormeRoDialogInterface {
    /**
     * Shared by Builder.build, which stores the DialogParam under this key, and onCreateView,
     * which reads it back.
     */
    static final String DIALOG_PARAM_KEY = "dialog_param";

    /**
     * Layout is set up based off the presence of the header image and drawableRes, if absent then the image is not
     * visible, same is said for the title and negative button.
     */
    @SuppressWarnings("unused")
    static class DialogParam implements Parcelable {
        String message;
        String title;
        String positiveButtonText;
        String negativeButtonText;
        /**
         * Only this flag defaults to true; the other booleans start false, so the dialog stays
         * open on button clicks and keeps a multi-line title unless the Builder says otherwise.
         */
        boolean cancelOnTouchOutside = true;
        boolean dismissOnAnyButtonClick = false;
        boolean truncateTitleAfterOneLine = false;
        boolean closeIcon;

        /**
         * A header comes from either field; drawableRes is an Integer so that null can mean "no
         * resource", which the parcel code encodes separately.
         */
        Uri headerImageUri;
        Integer drawableRes;

        DialogParam() {
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order is a contract with createFromParcel: strings, three boolean bytes, the Uri,
         * the drawableRes pair, then closeIcon. Adding a field means adding it at the same
         * position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.message);
            dest.writeString(this.title);
            dest.writeString(this.positiveButtonText);
            dest.writeString(this.negativeButtonText);
            dest.writeByte(cancelOnTouchOutside ? (byte) 1 : (byte) 0);
            dest.writeByte(dismissOnAnyButtonClick ? (byte) 1 : (byte) 0);
            dest.writeByte(truncateTitleAfterOneLine ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.headerImageUri, flags);
            // Writes a null flag before the value: null gives the single int 1; a resource 5 gives
            // 0 then 5, so the reader knows whether a second int follows.
            boolean isNull = drawableRes == null;
            dest.writeInt(isNull ? 1 : 0);
            if (!isNull)
                dest.writeInt(drawableRes);
            dest.writeByte(closeIcon ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads fields back in exactly the order writeToParcel wrote them.
         */
        public static final Parcelable.Creator<DialogParam> CREATOR =
                new Parcelable.Creator<DialogParam>() {
                    @Override
                    public DialogParam createFromParcel(Parcel source) {
                        DialogParam param = new DialogParam();
                        param.message = source.readString();
                        param.title = source.readString();
                        param.positiveButtonText = source.readString();
                        param.negativeButtonText = source.readString();
                        param.cancelOnTouchOutside = source.readByte() != 0;
                        param.dismissOnAnyButtonClick = source.readByte() != 0;
                        param.truncateTitleAfterOneLine = source.readByte() != 0;
                        param.headerImageUri = source.readParcelable(Uri.class.getClassLoader());
                        // A non-zero flag means null was written, so no value int is read and
                        // drawableRes stays null.
                        boolean isNull = source.readInt() != 0;
                        if (!isNull)
                            param.drawableRes = source.readInt();
                        param.closeIcon = source.readByte() != 0;
                        return param;
                    }

                    @Override
                    public DialogParam[] newArray(int size) {
                        return new DialogParam[size];
                    }
                };


    }

    /**
     * Set only by Builder.build through the package setters below; none of them is saved in the
     * arguments or the instance state.
     */
    OnDismissListener dismissListener;
    OnClickListener positiveListener;
    OnClickListener negativeListener;
    /**
     * Filled in onAttach and used in onCreateView only when the header Uri is set.
     */
    Picasso picassoInstance;

    /**
     * Returns a fragment with no arguments; onCreateView needs a DialogParam in them, so callers
     * go through Builder.build, which sets them.
     */
    public static TormeRoDialogFragment newInstance() {
        return new TormeRoDialogFragment();
    }

    /**
     * The framework needs this no-argument constructor to recreate the fragment; recreation
     * restores only the arguments.
     */
    public TormeRoDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the application to be an TormeRoApplication. Fetching Picasso here
        // makes it available before onCreateView loads the header image.
        picassoInstance = ((TormeRoApplication) context.getApplicationContext()).getAppComponent().picasso();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is built; a subclass may set its own style after this call.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TormeRoTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base dialog already carries the STYLE_NO_FRAME style and theme set in onCreate.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The no-title feature must be requested before the dialog's content is set, which happens
        // later once onCreateView has returned the layout. The transparent background leaves only
        // the layout's own shape visible.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @Override
    public void onPause() {
        // Any pause, such as leaving the screen or a configuration change, closes the dialog, and
        // onDismiss then notifies dismissListener.
        dismiss();
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tormero_dialog, container, false);

        // Arguments must hold a DialogParam under DIALOG_PARAM_KEY, or the reads below fail.
        final DialogParam param = getArguments().getParcelable(DIALOG_PARAM_KEY);

        ImageView headerImageView = (ImageView) view.findViewById(R.id.dialog_header_image);
        TextView titleTextView = (TextView) view.findViewById(R.id.dialog_title);
        TextView bodyTextView = (TextView) view.findViewById(R.id.dialog_body);
        TormeRoPrimaryButton positiveButton = (TormeRoPrimaryButton) view.findViewById(R.id.dialog_pos_button);
        TormeRoSecondaryButton negativeButton = (TormeRoSecondaryButton) view.findViewById(R.id.dialog_neg_button);
        View buttonDivider = view.findViewById(R.id.dialog_button_divider);
        View closeButton = view.findViewById(R.id.close);

        // getDialog is not null here because DialogFragment builds the dialog in onCreateDialog
        // before it calls onCreateView.
        getDialog().setCanceledOnTouchOutside(param.cancelOnTouchOutside);


        // The negative button and its divider appear only with negative text; without it the
        // positive button stands alone.
        if (StringUtils.isNotEmpty(param.negativeButtonText)) {
            buttonDivider.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(param.negativeButtonText);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeListener != null)
                        negativeListener.onClick(TormeRoDialogFragment.this);

                    if (param.dismissOnAnyButtonClick) {
                        dismiss();
                    } else if (negativeListener == null) {
                        // This branch is reached only with the flag off and no listener. It
                        // reports the set-up and still dismisses, so the button never does
                        // nothing.
                        LogHelper.eReportNonFatal(TormeRoDialogFragment.class, new Exception(
                                "TormeRoDialogFragment with title: " + param.title
                                + ", with null negative listener and dismissOnAnyButtonClick field set to false."));
                        dismiss();
                    }
                }
            });
        } else {
            buttonDivider.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
        }

        // SET UP DRAWABLES
        if (param.headerImageUri != null) {
            // fit() waits until the ImageView is measured, then scales to its size. centerCrop and
            // the rounded-corner transform apply to the loaded image, and the placeholder shows
            // until it arrives.
            picassoInstance.load(param.headerImageUri)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.default_item_image_placeholder)
                    .transform(new RoundedCornersTransform())
                    .into(headerImageView);
            headerImageView.setVisibility(View.VISIBLE);
        } else {
            // A later drawableRes check may make the view visible again.
            headerImageView.setVisibility(View.GONE);
        }

        // Runs after the Uri branch. The header is hidden only when neither drawableRes nor the
        // Uri is set.
        if (param.drawableRes != null) {
            headerImageView.setImageResource(param.drawableRes);
            headerImageView.setVisibility(View.VISIBLE);
        } else if (param.headerImageUri == null) {
            headerImageView.setVisibility(View.GONE);
        }

        // Title is hidden when StringUtils.isNotEmpty rejects it, so a dialog can be only a body
        // and buttons.
        if (StringUtils.isNotEmpty(param.title)) {
            titleTextView.setText(param.title);
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        // Closing here calls no button listener. Only dismissListener hears of it, through
        // onDismiss.
        closeButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                dismiss();
            }
        });

        // closeIcon defaults to false, so the icon is hidden unless showCloseIcon(true) was
        // called.
        closeButton.setVisibility(param.closeIcon ? View.VISIBLE : View.GONE);
        // Body and positive button are always shown. A null message or button text is passed to
        // setText unchanged.
        bodyTextView.setText(param.message);
        positiveButton.setText(param.positiveButtonText);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As on the negative button: with dismissOnAnyButtonClick, the dialog closes
                // after the listener runs. With a listener and the flag off, it stays open, and
                // the listener must close it.
                if (positiveListener != null)
                    positiveListener.onClick(TormeRoDialogFragment.this);
                if (param.dismissOnAnyButtonClick)
                    dismiss();
                else if (positiveListener == null) {
                    LogHelper.eReportNonFatal(TormeRoDialogFragment.class, new Exception("TormeRoDialogFragment with title:" + param.title + " with null positive listener"));
                    dismiss();
                }
            }
        });

        // Applied after the title text is set; it only limits display to one line with an ellipsis
        // at the end.
        if (param.truncateTitleAfterOneLine) {
            titleTextView.setMaxLines(1);
            titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        }

        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling also triggers onDismiss, which notifies dismissListener.
        super.onCancel(dialog);
    }

    /**
     * Every close path ends here: a button, the close icon, touch outside, back, or onPause.
     * dismissListener runs after the base class finishes the dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null)
            dismissListener.onDismiss(this);
    }

    /**
     * Package-private, so listeners arrive only from code in this package, such as Builder.build.
     */
    void setPositiveButtonListener(OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    void setNegativeButtonListener(OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    void setDialogDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Collects text, images and flags into one DialogParam and holds the listeners apart from it,
     * because only the param can be parcelled into the arguments. The context only resolves string
     * resources, at the moment each setter is called.
     */
    public static class Builder {
        private Context context;
        DialogParam param;
        OnClickListener positiveButtonListener;
        OnClickListener negativeButtonListener;
        private OnDismissListener dialogDismissListener;

        public Builder(Context context) {
            this.context = context;
            param = new DialogParam();
        }

        /**
         * Returns the same instance that build puts in the arguments, not a copy.
         */
        public DialogParam getParam() {
            return param;
        }


        /**
         * Resolves the resource right away; toString keeps only plain text, so any styling spans
         * are dropped.
         */
        public Builder setTitle(@StringRes int pTitle) {
            param.title = context.getText(pTitle).toString();
            return this;
        }

        public Builder setTitle(String pTitle) {
            param.title = pTitle;
            return this;
        }

        public Builder setImageHeader(Uri uri) {
            param.headerImageUri = uri;
            return this;
        }

        /**
         * Sets the resource variant. onCreateView checks it after the Uri, and either one alone
         * shows the header.
         */
        public Builder setImageHeader(int drawableId) {
            param.drawableRes = drawableId;
            return this;
        }

        public Builder setMessage(@StringRes int bodyText) {
            param.message = context.getText(bodyText).toString();
            return this;
        }

        public Builder setMessage(String bodyText) {
            param.message = bodyText;
            return this;
        }

        /**
         * Calling this again replaces both the earlier text and the earlier listener.
         */
        public Builder setPositiveButton(int textId, OnClickListener listener) {
            param.positiveButtonText = context.getText(textId).toString();
            positiveButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            param.positiveButtonText = text;
            positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, OnClickListener listener) {
            param.negativeButtonText = context.getText(textId).toString();
            negativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            param.negativeButtonText = text;
            negativeButtonListener = listener;
            return this;
        }

        /**
         * Writes the same text and listener fields as setPositiveButton, so whichever of the two
         * runs last decides the single primary button.
         */
        public Builder setNeutralButton(int textId, OnClickListener listener) {
            param.positiveButtonText = context.getText(textId).toString();
            positiveButtonListener = listener;
            return this;
        }

        /**
         * Only turns the flag on; with it, each button closes the dialog after its listener runs.
         */
        public Builder dismissOnAnyButtonClick() {
            param.dismissOnAnyButtonClick = true;
            return this;
        }

        /**
         * The default is true, so a tap outside closes the dialog unless this passes false.
         */
        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            param.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public Builder showCloseIcon(boolean closeIcon) {
            param.closeIcon = closeIcon;
            return this;
        }

        public Builder setTruncateTitleAfterOneLine(boolean setTruncate) {
            param.truncateTitleAfterOneLine = setTruncate;
            return this;
        }

        public Builder setDialogDismissListener(OnDismissListener dismissListener) {
            dialogDismissListener = dismissListener;
            return this;
        }

        /**
         * The param travels in the arguments, while the three listeners are set directly on the
         * new instance.
         */
        public TormeRoDialogFragment build() {
            Bundle bundle = new Bundle();
            bundle.putParcelable(DIALOG_PARAM_KEY, param);
            TormeRoDialogFragment frag = TormeRoDialogFragment.newInstance();
            frag.setNegativeButtonListener(negativeButtonListener);
            frag.setPositiveButtonListener(positiveButtonListener);
            frag.setDialogDismissListener(dialogDismissListener);
            frag.setArguments(bundle);
            LogHelper.i(GenericDialogDisplayer.class, "Built dialog with title: " + param.title + "   message: " + param.message);
            return frag;
        }
    }
}
