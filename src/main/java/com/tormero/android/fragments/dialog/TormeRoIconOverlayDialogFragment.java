/*
 * Builds a dialog with an optional header image, an optional item image, several text lines and
 * two clickable actions. Callers fill an IconOverlayDialogParam through Builder. build() parcels
 * it into the fragment's argument bundle under "dialog_param" and hands the click listeners, the
 * dismiss listener and the Picasso instance to the new fragment directly. onCreateView reads the
 * parcel back, loads images through that Picasso instance, hides the optional views whose value is
 * missing and wires the help text and confirm button to the stored listeners. The listeners and
 * the Picasso instance are not parcelled, so they exist only on the instance build() returns.
 */
package com.tormero.android.fragments.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoDialogInterface;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.squareup.picasso.Picasso;

public class TormeRoIconOverlayDialogFragment extends TormeRoDialogFragment
{
    /**
     * Invoked with this fragment when the confirm button is tapped; it is assigned by
     * Builder.build() through setConfirmButtonListener.
     */
    TormeRoDialogInterface.OnClickListener confirmButtonListener;
    /**
     * Invoked with this fragment when the help text is tapped; it is assigned by Builder.build()
     * through setHelpButtonListener.
     */
    TormeRoDialogInterface.OnClickListener helpButtonListener;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs here; it
        // removes the title bar and applies the platform minimum-width dialog theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_icon_overlay_dialog, container, false);
        // Arguments exist only when the fragment comes from Builder.build(), which stores the
        // parcel under this same key.
        final IconOverlayDialogParam dialogParam = getArguments().getParcelable("dialog_param");

        final ImageView headerImage = (ImageView) view.findViewById(R.id.dialog_header_icon);
        final TextView title = (TextView) view.findViewById(R.id.dialog_title);
        final TextView description = (TextView) view.findViewById(R.id.dialog_description);
        final TextView subDescription = (TextView) view.findViewById(R.id.dialog_sub_description);
        final TextView helpText = (TextView) view.findViewById(R.id.dialog_help_text);
        final TormeRoPrimaryButton confirmButton = (TormeRoPrimaryButton) view.findViewById(R.id.dialog_confirm_btn_text);
        final ImageView itemImage = (ImageView) view.findViewById(R.id.dialog_item_image);

        // The uri is loaded only when no drawable resource was given and the uri is neither null
        // nor Uri.EMPTY; in every other case the header starts out hidden.
        if (dialogParam.headerDrawableRes == null && dialogParam.headerImageUri != null && !dialogParam.headerImageUri.equals(Uri.EMPTY))
        {
            // Shows a placeholder while loading and an error icon if the load fails, then rounds
            // the corners with the transform's no-argument radius.
            picassoInstance.load(dialogParam.headerImageUri).fit().centerCrop().placeholder(R.drawable.default_item_image_placeholder)
                           .error(R.drawable.id_alrt_noload_icn).transform(new RoundedCornersTransform())
                           .into(headerImage);
            headerImage.setVisibility(View.VISIBLE);
        } else
        {
            headerImage.setVisibility(View.GONE);
        }

        // A drawable header takes precedence; otherwise keep the visibility chosen for the header uri
        if (dialogParam.headerDrawableRes != null)
        {
            // Example: with both a uri and a drawable set, the branch above hides the header
            // without loading the uri, and this block makes it visible again showing the drawable.
            headerImage.setImageResource(dialogParam.headerDrawableRes);
            headerImage.setVisibility(View.VISIBLE);
        }

        if (dialogParam.itemImageUri != null && !dialogParam.itemImageUri.equals(Uri.EMPTY))
        {
            // Unlike the header, the item image has no error drawable, and its rounding radius is
            // the corner_radius dimension converted to pixels.
            picassoInstance.load(dialogParam.itemImageUri).fit().centerCrop().placeholder(R.drawable.placeholder_box)
                           .transform(new RoundedCornersTransform(getActivity().getResources().getDimensionPixelSize(R.dimen.corner_radius))).into(itemImage);
            itemImage.setVisibility(View.VISIBLE);
        } else
        {
            itemImage.setVisibility(View.GONE);
        }

        // An empty or null title leaves the title view as it was inflated and still visible,
        // whereas the two description views below are hidden when empty.
        if (StringUtils.isNotEmpty(dialogParam.title))
        {
            title.setText(dialogParam.title);
        }

        if (StringUtils.isNotEmpty(dialogParam.description))
        {
            description.setText(dialogParam.description);
        } else
        {
            description.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(dialogParam.subDescription))
        {
            subDescription.setText(dialogParam.subDescription);
        } else
        {
            subDescription.setVisibility(View.GONE);
        }


        // This text comes from Builder.setHelpButton, which stores its button text in helpText.
        if (StringUtils.isNotEmpty(dialogParam.helpText))
        {
            helpText.setText(dialogParam.helpText);
            helpText.setOnClickListener(new ThrottleClickListener()
            {
                @Override
                public void onClicked(final View view)
                {
                    // Taps reach this code through ThrottleClickListener.onClicked, and the
                    // listener receives this fragment as the dialog.
                    helpButtonListener.onClick(TormeRoIconOverlayDialogFragment.this);
                }
            });
        } else
        {
            helpText.setVisibility(View.GONE);
        }

        // Without confirm text, the button keeps its inflated text and no click listener is
        // attached to it.
        if (StringUtils.isNotEmpty(dialogParam.confirmButtonText))
        {
            confirmButton.setText(dialogParam.confirmButtonText);
            confirmButton.setOnClickListener(new ThrottleClickListener()
            {
                @Override
                public void onClicked(final View view)
                {
                    confirmButtonListener.onClick(TormeRoIconOverlayDialogFragment.this);
                }
            });
        }

        // isCancelable defaults to false, so the dialog is only cancelable when
        // Builder.setCancelable(true) was called.
        setCancelable(dialogParam.isCancelable);
        return view;
    }

    /**
     * Carries every displayable value of the dialog inside the argument bundle. Fields are written
     * and read in one fixed order, so a new field must be added at the same position in
     * writeToParcel and in the Parcel constructor; otherwise every later value is read into the
     * wrong field.
     */
    static class IconOverlayDialogParam implements Parcelable
    {
        String title;
        String description;
        String subDescription;
        String helpText;
        String confirmButtonText;
        String helpButtonText;
        Uri headerImageUri;
        /**
         * Null means there is no drawable header; the boxed Integer is used so that this absence
         * can be told apart from a real resource id.
         */
        Integer headerDrawableRes;
        Uri itemImageUri;
        boolean isCancelable;

        @Override
        public int describeContents()
        {
            // No file descriptors are written to the parcel, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            parcel.writeString(title);
            parcel.writeString(description);
            parcel.writeString(subDescription);
            parcel.writeString(helpText);
            parcel.writeString(confirmButtonText);
            parcel.writeString(helpButtonText);
            // The flags are passed on to the Uri; a null uri is written as null and is read back
            // as null.
            parcel.writeParcelable(headerImageUri, i);
            // 0 is never a valid resource id, so it stands for "no drawable"
            parcel.writeInt(headerDrawableRes != null ? headerDrawableRes : 0);
            parcel.writeParcelable(itemImageUri, i);
            // Stored as a single byte, 1 for true and 0 for false; the reader treats only 1 as
            // true.
            parcel.writeByte(isCancelable ? (byte) 1 : (byte) 0);
        }

        /**
         * Parcelable hook that getParcelable uses to rebuild the object from its parcel.
         */
        public static final Parcelable.Creator<IconOverlayDialogParam> CREATOR = new Parcelable.Creator<IconOverlayDialogParam>()
        {
            public IconOverlayDialogParam createFromParcel(Parcel source)
            {
                return new IconOverlayDialogParam(source);
            }

            public IconOverlayDialogParam[] newArray(int size)
            {
                return new IconOverlayDialogParam[size];
            }
        };

        public IconOverlayDialogParam()
        {
        }

        /**
         * Reads the fields back in exactly the order writeToParcel wrote them.
         */
        protected IconOverlayDialogParam(Parcel source)
        {
            this.title = source.readString();
            this.description = source.readString();
            this.subDescription = source.readString();
            this.helpText = source.readString();
            this.confirmButtonText = source.readString();
            this.helpButtonText = source.readString();
            // Uri's class loader is passed so that the parcelled Uri can be instantiated.
            this.headerImageUri = source.readParcelable(Uri.class.getClassLoader());
            int drawableRes = source.readInt();
            // Turns the 0 sentinel back into null, so a round trip still means no drawable.
            this.headerDrawableRes = drawableRes != 0 ? drawableRes : null;
            this.itemImageUri = source.readParcelable(Uri.class.getClassLoader());
            this.isCancelable = source.readByte() == 1;
        }
    }

    /**
     * Collects the dialog settings; each setter returns the builder for chaining, and no value is
     * checked until onCreateView uses it.
     */
    public static class Builder
    {
        TormeRoDialogInterface.OnClickListener confirmButtonListener;
        TormeRoDialogInterface.OnClickListener helpButtonListener;
        IconOverlayDialogParam iconOverlayDialogParam = new IconOverlayDialogParam();
        TormeRoDialogInterface.OnDismissListener onDismissListener;
        Picasso picassoInstance;

        public Builder setImageHeader(final Uri uri)
        {
            this.iconOverlayDialogParam.headerImageUri = uri;
            return this;
        }

        public Builder setItemImage(final Uri uri)
        {
            this.iconOverlayDialogParam.itemImageUri = uri;
            return this;
        }

        /**
         * When both header setters are used, this drawable wins in onCreateView and the header uri
         * is never loaded.
         */
        public Builder setImageHeader(final int imageHeaderRes)
        {
            this.iconOverlayDialogParam.headerDrawableRes = imageHeaderRes;
            return this;
        }

        public Builder setTitle(String title)
        {
            this.iconOverlayDialogParam.title = title;
            return this;
        }

        public Builder setDescription(String description)
        {
            this.iconOverlayDialogParam.description = description;
            return this;
        }

        public Builder setSubDescription(String subDescription)
        {
            this.iconOverlayDialogParam.subDescription = subDescription;
            return this;
        }

        public Builder setConfirmButton(String buttonText, TormeRoDialogInterface.OnClickListener listener)
        {
            this.iconOverlayDialogParam.confirmButtonText = buttonText;
            this.confirmButtonListener = listener;
            return this;
        }

        /**
         * The text is stored in helpText, which is the value onCreateView shows in the help text
         * view.
         */
        public Builder setHelpButton(String buttonText, TormeRoDialogInterface.OnClickListener listener)
        {
            this.iconOverlayDialogParam.helpText = buttonText;
            this.helpButtonListener = listener;
            return this;
        }

        public Builder setOnDismissListener(TormeRoDialogInterface.OnDismissListener onDismissListener)
        {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setCancelable(boolean isCancelable)
        {
            this.iconOverlayDialogParam.isCancelable = isCancelable;
            return this;
        }

        public Builder setPicassoInstance(final Picasso picassoInstance)
        {
            this.picassoInstance = picassoInstance;
            return this;
        }

        public TormeRoIconOverlayDialogFragment build()
        {
            Bundle bundle = new Bundle();
            // This key must match the one onCreateView reads.
            bundle.putParcelable("dialog_param", iconOverlayDialogParam);
            TormeRoIconOverlayDialogFragment tormeRoIconOverlayDialogFragment = new TormeRoIconOverlayDialogFragment();
            tormeRoIconOverlayDialogFragment.setConfirmButtonListener(confirmButtonListener);
            tormeRoIconOverlayDialogFragment.setHelpButtonListener(helpButtonListener);
            tormeRoIconOverlayDialogFragment.setDialogDismissListener(onDismissListener);
            tormeRoIconOverlayDialogFragment.setArguments(bundle);
            // picassoInstance is a field inherited by this fragment; onCreateView loads both
            // images through it.
            tormeRoIconOverlayDialogFragment.picassoInstance = picassoInstance;
            return tormeRoIconOverlayDialogFragment;
        }
    }

    void setConfirmButtonListener(final TormeRoDialogInterface.OnClickListener confirmButtonListener)
    {
        this.confirmButtonListener = confirmButtonListener;
    }

    void setHelpButtonListener(final TormeRoDialogInterface.OnClickListener helpButtonListener)
    {
        this.helpButtonListener = helpButtonListener;
    }
}
