/*
 * Shows the screen that follows a released payment. It displays the item image and seller avatar
 * from the same "item" and "buyRequest" extras the payment screen passes, and its only button
 * closes it.
 */
package com.tormero.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.tormero.android.R;
import com.tormero.android.dto.BuyRequest;
import com.tormero.android.dto.Item;
import com.squareup.picasso.Picasso;

public class ReleasePaymentConfirmationActivity extends BaseTormeRoActivity{
    ImageView imageView;
    ImageView profileImage;
    Button button;
    Item item;
    BuyRequest request;

    /**
     * Returns the same layout that onCreate sets with setContentView.
     */
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_payment_confirmation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_confirmation);

        imageView = (ImageView)findViewById(R.id.profile_image);
        profileImage = (ImageView)findViewById(R.id.user_image);
        button = (Button)findViewById(R.id.submit_button);

        // Both extras are required, since the item image and seller avatar are loaded from them
        // without checks.
        item = (Item)getIntent().getSerializableExtra("item");
        request = (BuyRequest)getIntent().getSerializableExtra("buyRequest");

        Picasso.get().load(item.getLargestImageAvailable()).placeholder(R.drawable.default_image).into(imageView);
        Picasso.get().load(request.getSeller().getGetProfile().getAvatarSquare()).placeholder(R.drawable.default_image).into(profileImage);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing returns to whatever preceded the payment screen, because that screen
                // finished itself when it opened this one.
                finish();
            }
        });

    }
}
