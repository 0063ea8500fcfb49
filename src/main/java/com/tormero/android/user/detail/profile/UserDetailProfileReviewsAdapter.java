/*
 * Shows a fixed list of user reviews in a RecyclerView, one row per review, with a circular
 * profile photo and the review text. The list is copied at construction. Rows are inflated in
 * onCreateViewHolder and filled by ReviewViewHolder.bindView, which loads photos through the
 * adapter's Picasso instance.
 */
package com.tormero.android.user.detail.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.UserReview;
import com.tormero.android.utils.CircleBorderTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class UserDetailProfileReviewsAdapter extends
    RecyclerView.Adapter<UserDetailProfileReviewsAdapter.ReviewViewHolder> {

  /**
   * Non-static inner class, so bindView can reach the adapter's picassoInstance. The view lookups
   * happen once per inflated row, not on each bind.
   */
  public class ReviewViewHolder extends RecyclerView.ViewHolder {
    private ImageView profileImageView;
    private TextView reviewDescription;

    public ReviewViewHolder(View itemView) {
      super(itemView);
      profileImageView = (ImageView)itemView.findViewById(R.id.review_image);
      reviewDescription = (TextView)itemView.findViewById(R.id.review_description);
    }

    public void bindView(final @NonNull UserReview review) {
      Context context = profileImageView.getContext();
      // A new transform is built on every bind, using the image view's context.
      CircleBorderTransform circleBorderTransform = new CircleBorderTransform(context, false);
      picassoInstance.load(review.getProfilePhotoUrl()).transform(circleBorderTransform)
          .into(profileImageView);
      reviewDescription.setText(review.getText());
    }
  }

  private List<UserReview> userReviewList = new ArrayList<>();
  private Picasso picassoInstance;

  public UserDetailProfileReviewsAdapter(final @NonNull List<UserReview> userReviewList,
      Picasso picassoInstance) {
    // Copies the caller's elements into this adapter's own list, so later changes to the caller's
    // list are not shown and getItemCount matches what was copied. An empty list gives zero rows.
    this.userReviewList.addAll(userReviewList);
    this.picassoInstance = picassoInstance;
  }

  @Override
  public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.user_detail_profile_reviews_row_view, parent, false);
    return new ReviewViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(ReviewViewHolder holder, int position) {
    holder.bindView(getReview(position));
  }

  @Override
  public int getItemCount() {
    return userReviewList.size();
  }

  /**
   * The position comes from RecyclerView and must lie between zero and getItemCount minus one;
   * otherwise ArrayList.get throws.
   */
  private UserReview getReview(int position) {
    return userReviewList.get(position);
  }
}
