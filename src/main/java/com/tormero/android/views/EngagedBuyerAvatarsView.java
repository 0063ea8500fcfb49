/*
 * Shows up to five buyer avatars and an optional "more buyers" count from a bound list. The
 * constructor inflates the layout and collects the five slots into three parallel arrays indexed
 * 0–4, so slot i always pairs avatars[i] with avatarImages[i] and avatarInitials[i].
 * setBindableViewData walks the list and binds engaged-buyer items to slots through
 * updateWithEngagedBuyerBindableViewData. It then reads the extra-buyer count and hands it to
 * updateMoreBuyersView. A null or empty list clears every slot instead.
 */
package com.tormero.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.binding.BindableView;
import com.tormero.android.binding.BindableViewData;
import com.tormero.android.binding.EngagedBuyerBindableViewData;
import com.tormero.android.binding.ExtraEngagedBuyersBindableViewData;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EngagedBuyerAvatarsView extends FrameLayout implements BindableView<BindableViewData> {

    /**
     * Number of slots: every array below is sized by it, and the more-buyers label only appears
     * for counts above it.
     */
    private static final int AVATAR_COUNT = 5;
    private View[] avatars;
    private ImageView[] avatarImages;
    private TextView[] avatarInitials;
    private TextView moreBuyersTextView;

    public EngagedBuyerAvatarsView(Context context) {
        this(context, null);
    }

    public EngagedBuyerAvatarsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EngagedBuyerAvatarsView(Context context, AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutXml is called from the constructor, so an override in a subclass runs before
        // that subclass's own fields are set. Each slot is an included view holding its own
        // buyer_avatar and buyer_initial children, which is why those ids are looked up inside
        // each slot rather than on this view.
        LayoutInflater.from(getContext()).inflate(getLayoutXml(), this, true);

        moreBuyersTextView = findViewById(R.id.more_buyers_count);
        View avatar1 = findViewById(R.id.avatar1);
        ImageView avatar1Image = avatar1.findViewById(R.id.buyer_avatar);
        TextView avatar1Initial = avatar1.findViewById(R.id.buyer_initial);
        View avatar2 = findViewById(R.id.avatar2);
        ImageView avatar2Image = avatar2.findViewById(R.id.buyer_avatar);
        TextView avatar2Initial = avatar2.findViewById(R.id.buyer_initial);
        View avatar3 = findViewById(R.id.avatar3);
        ImageView avatar3Image = avatar3.findViewById(R.id.buyer_avatar);
        TextView avatar3Initial = avatar3.findViewById(R.id.buyer_initial);
        View avatar4 = findViewById(R.id.avatar4);
        ImageView avatar4Image = avatar4.findViewById(R.id.buyer_avatar);
        TextView avatar4Initial = avatar4.findViewById(R.id.buyer_initial);
        View avatar5 = findViewById(R.id.avatar5);
        ImageView avatar5Image = avatar5.findViewById(R.id.buyer_avatar);
        TextView avatar5Initial = avatar5.findViewById(R.id.buyer_initial);

        avatars = new View[AVATAR_COUNT];
        avatars[0] = avatar1;
        avatars[1] = avatar2;
        avatars[2] = avatar3;
        avatars[3] = avatar4;
        avatars[4] = avatar5;

        avatarImages = new ImageView[AVATAR_COUNT];
        avatarImages[0] = avatar1Image;
        avatarImages[1] = avatar2Image;
        avatarImages[2] = avatar3Image;
        avatarImages[3] = avatar4Image;
        avatarImages[4] = avatar5Image;

        avatarInitials = new TextView[AVATAR_COUNT];
        avatarInitials[0] = avatar1Initial;
        avatarInitials[1] = avatar2Initial;
        avatarInitials[2] = avatar3Initial;
        avatarInitials[3] = avatar4Initial;
        avatarInitials[4] = avatar5Initial;
    }

    @Override
    public void setBindableViewData(List<? extends BindableViewData> bindableViewData,
        Picasso picasso) {
        // Example: three buyer items followed by one extra-buyers item with count 12 leave slots
        // 0–2 visible and slots 3 and 4 GONE, with the label showing 12. Slot 3 is GONE because it
        // holds the extra item, and slot 4 because it is past the list.
        if (bindableViewData != null && bindableViewData.size() > 0) {
            // Hides the count label before the slots are rebound; it is set again from the list
            // below.
            updateMoreBuyersView(0);
            // Caps the loop at the five slots, so a list of eight items still binds only items
            // 0–4.
            int buyerCount = Math.min(AVATAR_COUNT, bindableViewData.size());
            for (int i = 0; i < AVATAR_COUNT; i++) {
                avatars[i].setVisibility(i < buyerCount
                    && bindableViewData.get(i) instanceof EngagedBuyerBindableViewData
                    ? VISIBLE : GONE);
                if (i < buyerCount) {
                    // A slot whose item is of another type is kept GONE and its image and
                    // initial are not rebound.
                    if (bindableViewData.get(i) instanceof EngagedBuyerBindableViewData) {
                        updateWithEngagedBuyerBindableViewData(
                            (EngagedBuyerBindableViewData) bindableViewData.get(i),
                            avatarImages[i], avatarInitials[i], picasso);
                    }
                }
            }
            // Scans the whole list, including items past the fifth, and the last extra-buyers item
            // found supplies the count. With none found, 0 keeps the label hidden.
            int moreEngagedBuyersCount = 0;
            for (BindableViewData obj : bindableViewData) {
                if (obj instanceof ExtraEngagedBuyersBindableViewData) {
                    moreEngagedBuyersCount = ((ExtraEngagedBuyersBindableViewData) obj).getCount();
                }
            }
            updateMoreBuyersView(moreEngagedBuyersCount);
        } else {
            // Make sure the old EngagedBuyerAvatars are cleared
            clearAvatars();
            updateMoreBuyersView(0);
        }
    }

    /**
     * Unlike a rebind, this resets image drawables and initial text as well as hiding all five
     * slots, so buyers from earlier data do not linger.
     */
    public void clearAvatars() {
        for (int i = 0; i < AVATAR_COUNT; i++) {
            avatars[i].setVisibility(GONE);
            avatarImages[i].setImageDrawable(null);
            avatarImages[i].setVisibility(GONE);
            avatarInitials[i].setText(null);
            avatarInitials[i].setVisibility(GONE);
        }
    }

    /**
     * Picks one of three looks. The buyer's own avatar URL is used when the default avatar is not
     * requested, the initial text when the default is requested and an initial exists, and the
     * no_profile drawable otherwise. Image and initial visibilities are always set opposite each
     * other so only one shows, and fit() scales the loaded image to the ImageView's bounds before
     * the circular border transform.
     */
    private void updateWithEngagedBuyerBindableViewData(
            EngagedBuyerBindableViewData data,
            ImageView avatarImage,
            TextView avatarInitial,
            Picasso picasso) {
        if (!data.getUseDefaultAvatar()) {
            avatarImage.setVisibility(VISIBLE);
            avatarInitial.setVisibility(GONE);
            picasso
                    .load(data.getAvatar())
                    .fit()
                    .transform(new CircleBorderTransform(avatarImage.getContext(), false))
                    .into(avatarImage);
        } else if (StringUtils.isNotEmpty(data.getInitial())) {
            avatarImage.setVisibility(GONE);
            avatarInitial.setVisibility(VISIBLE);
            avatarInitial.setText(data.getInitial());
        } else {
            avatarImage.setVisibility(VISIBLE);
            avatarInitial.setVisibility(GONE);
            picasso
                    .load(R.drawable.no_profile)
                    .fit()
                    .transform(new CircleBorderTransform(avatarImage.getContext(), false))
                    .into(avatarImage);
        }
    }

    /**
     * The label appears only when count is greater than AVATAR_COUNT; a count of 5 or less,
     * including 0, hides it. Example: 12 is formatted into more_engaged_buyers_count as the string
     * "12".
     */
    private void updateMoreBuyersView(int count) {
        if (count > AVATAR_COUNT) {
            moreBuyersTextView.setVisibility(VISIBLE);
            moreBuyersTextView.setText(
                    getContext().getString(R.string.more_engaged_buyers_count, String.valueOf(count)));
        } else {
            moreBuyersTextView.setVisibility(GONE);
        }
    }

    /**
     * Layout inflated by the constructor; it must contain avatar1–avatar5 and more_buyers_count,
     * or the slot lookups there fail.
     */
    @Override
    public int getLayoutXml() {
        return R.layout.view_engaged_buyer_avatars;
    }
}
