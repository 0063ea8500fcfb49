/*
 * Shows the reservation-completed screen. It displays the item image, the owner's avatar and a
 * message built from the owner's first name. Every finish, from the button or otherwise, returns
 * RESULT_OK with "reserved" set to true to the caller.
 */
package com.tormero.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.dto.Item;
import com.squareup.picasso.Picasso;

public class ReserveCompletedActivity extends BaseTormeRoActivity {

    Item item;
    ImageView backgroundImage;
    ImageView profileImage;
    TextView textView;
    Button button;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_reserve_completed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reserve_completed);

        item = (Item)getIntent().getSerializableExtra("item");

        button = (Button)findViewById(R.id.submit_button);
        backgroundImage = (ImageView)findViewById(R.id.profile_image);
        profileImage = (ImageView)findViewById(R.id.user_image);
        textView = (TextView)findViewById(R.id.contact_info);


        Picasso.get().load(item.getLargestImageAvailable()).placeholder(R.drawable.default_image).into(backgroundImage);
        // The owner and the owner's profile must be present on the item. Unlike the item image,
        // the avatar loads without a placeholder.
        String url = item.getOwner().getGetProfile().getAvatarSquare();
        Picasso.get().load(url).into(profileImage);

        String msg = item.getOwner().getFirstName();
        // The string resource is used as a format pattern with one argument, the owner's first
        // name.
        textView.setText(String.format(getString(R.string.message_your_message_will_be_delivered), msg));

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("reserved",true);
        setResult(RESULT_OK, intent);

        super.finish();
    }
}
