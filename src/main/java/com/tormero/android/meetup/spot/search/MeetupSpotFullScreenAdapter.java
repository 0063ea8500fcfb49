/*
 * Adapter for the full-screen spot search list, whose rows can be the typed query text, a
 * use-my-location row, section headers, spots, two kinds of attribution footer, a loading row, a
 * no-network row or an error row. The nested Result subclasses each report a layout id, used both
 * as the view type and as the layout to inflate. The nested holders render those rows and forward
 * clicks to MeetupFullScreenClickListener. clearSpots lets the search results be replaced while
 * keeping the query text, my-location and Google attribution rows in place. Every change calls
 * notifyDataSetChanged.
 */
package com.tormero.android.meetup.spot.search;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.meetup.spot.MeetupSpotHelper;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.viewholders.BaseViewHolder;
import com.tormero.android.viewholders.ErrorStateViewHolder;
import com.tormero.android.viewholders.LoadingResult;
import com.tormero.android.viewholders.LoadingStateViewHolder;
import com.tormero.android.viewholders.NoNetworkViewHolder;
import com.tormero.android.viewholders.Result;

import java.util.ArrayList;
import java.util.List;

public class MeetupSpotFullScreenAdapter extends RecyclerView.Adapter<BaseViewHolder> {
  private final MeetupFullScreenClickListener listener;
  private final MeetupSpotHelper meetupSpotHelper;
  private final List<Result> results;
  /**
   * Shared with every spot holder, which reads its location at bind time rather than copying it at
   * creation.
   */
  private final LocationWrapper currentLocationWrapper;
  /**
   * A single reused instance lets removeLoadingDialog find the spinner again with List.remove;
   * each remove call takes out only the first matching entry.
   */
  private final LoadingResult loadingResult;
  private NoNetworkViewHolder.NoNetworkViewHolderListener noNetworkListener;

  MeetupSpotFullScreenAdapter(
      MeetupFullScreenClickListener listener,
      MeetupSpotHelper meetupSpotHelper,
      LocationWrapper currentLocationWrapper,
      NoNetworkViewHolder.NoNetworkViewHolderListener noNetworkListener) {
    this.listener = listener;
    this.meetupSpotHelper = meetupSpotHelper;
    this.currentLocationWrapper = currentLocationWrapper;
    this.noNetworkListener = noNetworkListener;
    loadingResult = new LoadingResult(false);
    results = new ArrayList<>();
  }

  public void add(Result result) {
    results.add(result);
    notifyDataSetChanged();
  }

  public void add(List<Result> results) {
    this.results.addAll(results);
    notifyDataSetChanged();
  }

  public void clear() {
    results.clear();
    notifyDataSetChanged();
  }

  /**
   * Keeps only query-text, my-location and Google attribution rows and drops everything else,
   * including headers, HTML attribution, loading and error rows.
   */
  void clearSpots() {
    // The index advances only when a row is kept, because removing a row shifts the following ones
    // left. For example, with [text, header, spot, footer]: index 0 is kept; the header at 1 is
    // removed, the spot slides to 1 and is removed; then the footer is kept, leaving [text,
    // footer].
    for (int i = 0; i < results.size(); ) {
      Result result = results.get(i);
      if (!(result instanceof CurrentTextResult)
          && !(result instanceof MyLocationResult)
          && !(result instanceof GoogleAttributionFooterResult)) {
        results.remove(result);
      } else {
        i++;
      }
    }
    notifyDataSetChanged();
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    // Unknown view types fall through to null, so every Result subclass added to this list needs a
    // matching case here.
    switch (viewType) {
      case R.layout.meetup_spot_item_current_text:
        view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new CurrentTextResultViewHolder(view, listener);
      case R.layout.meetup_spot_item_my_location:
        view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new MyLocationViewHolder(view, listener);
      // Headers get no click listener, unlike the query-text, my-location and spot rows.
      case R.layout.meetup_spot_item_header:
        view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new HeaderViewHolder(view);
      case R.layout.meetup_spot_item_spot:
        view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new MeetupSpotViewHolder(view, listener, meetupSpotHelper, currentLocationWrapper);
      case R.layout.meetup_spot_item_html_attribution:
        view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new HtmlAttributionFooterViewHolder(view);
      case R.layout.meetup_spot_item_google_attribution:
        view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new GoogleAttributionFooterViewHolder(view);
      case R.layout.loading_state:
        view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new LoadingStateViewHolder(view);
      case R.layout.no_network_error_state:
        view =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.no_network_error_state, parent, false);
        return new NoNetworkViewHolder(view, noNetworkListener);
      case R.layout.item_grid_error_state:
        view =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_error_state, parent, false);
        return new ErrorStateViewHolder(view);
      default:
        return null;
    }
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    holder.bind(holder, results.get(position));
  }

  @Override
  public int getItemCount() {
    return results.size();
  }

  @Override
  public int getItemViewType(int position) {
    return results.get(position).getType();
  }

  public void addLoadingDialog() {
    results.add(loadingResult);
    notifyDataSetChanged();
  }

  public void removeLoadingDialog() {
    results.remove(loadingResult);
    notifyDataSetChanged();
  }

  /**
   * Carries no data; the row exists only to show the fixed my-location entry.
   */
  protected static class MyLocationResult extends Result {
    static final int TYPE = R.layout.meetup_spot_item_my_location;

    @Override
    public int getType() {
      return TYPE;
    }
  }

  /**
   * Holds the text the user typed, which is shown as a row and passed back to the listener when
   * that row is tapped.
   */
  protected static class CurrentTextResult extends Result {
    static final int TYPE = R.layout.meetup_spot_item_current_text;
    private final String text;

    CurrentTextResult(String text) {
      this.text = text;
    }

    public String getText() {
      return text;
    }

    @Override
    public int getType() {
      return TYPE;
    }
  }

  protected static class HeaderResult extends Result {
    static final int TYPE = R.layout.meetup_spot_item_header;
    private final String title;

    HeaderResult(String title) {
      this.title = title;
    }

    String getTitle() {
      return title;
    }

    @Override
    public int getType() {
      return TYPE;
    }
  }

  /**
   * TYPE is private, unlike the other row types, so code outside this class can reach it only
   * through getType.
   */
  protected static class GoogleAttributionFooterResult extends Result {
    private static final int TYPE = R.layout.meetup_spot_item_google_attribution;

    @Override
    public int getType() {
      return TYPE;
    }
  }

  protected static class HtmlAttributionFooterResult extends Result {
    private static final int TYPE = R.layout.meetup_spot_item_html_attribution;
    private String htmlAttribution;

    public HtmlAttributionFooterResult(String htmlAttribution) {
      this.htmlAttribution = htmlAttribution;
    }

    public String getHtmlAttribution() {
      return htmlAttribution;
    }

    @Override
    public int getType() {
      return TYPE;
    }
  }

  /**
   * Sets the icon in code at the start side, so it follows right-to-left layouts, and reports taps
   * through onGetMyLocationClick with no arguments.
   */
  private static class MyLocationViewHolder extends BaseViewHolder<MyLocationResult> {
    MyLocationViewHolder(final View itemView, final MeetupFullScreenClickListener listener) {
      super(itemView);
      TextView useCurrentLocationIcon =
          itemView.findViewById(R.id.use_current_location);
      useCurrentLocationIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(
          AppCompatResources.getDrawable(itemView.getContext(), R.drawable.get_current_location_icn),
          null,
          null,
          null);
      itemView.setOnClickListener(
          new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
              listener.onGetMyLocationClick();
            }
          });
    }

    @Override
    public void bind(BaseViewHolder viewHolder, MyLocationResult result) {}
  }

  private static class CurrentTextResultViewHolder extends BaseViewHolder<CurrentTextResult> {
    /**
     * Saved at bind time because holders are recycled, so a tap reports the text of the row this
     * holder currently shows, not the row it was first created for.
     */
    private String currentText;
    private TextView currentTextView;

    CurrentTextResultViewHolder(final View itemView, final MeetupFullScreenClickListener listener) {
      super(itemView);
      itemView.setOnClickListener(
          new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
              listener.onCurrentQueryTextClicked(currentText);
            }
          });
      currentTextView =
          itemView.findViewById(R.id.current_text);
      // Manually set the drawable tint color
      Drawable icon = ((ImageView) itemView.findViewById(R.id.search_icn)).getDrawable();
      // mutate gives this view its own copy of the drawable state, so tinting it does not also
      // recolor other views that load the same icon.
      Drawable wrappedDrawable = DrawableCompat.wrap(icon).mutate();
      int color = ContextCompat.getColor(itemView.getContext(), R.color.lighter_grey);
      DrawableCompat.setTint(wrappedDrawable, color);
    }

    @Override
    public void bind(BaseViewHolder viewHolder, CurrentTextResult result) {
      currentText = result.getText();
      currentTextView.setText(currentText);
    }
  }

  private static class HeaderViewHolder extends BaseViewHolder<HeaderResult> {
    private TextView headerText;

    HeaderViewHolder(View itemView) {
      super(itemView);
      headerText =
          itemView.findViewById(R.id.header);
    }

    @Override
    public void bind(BaseViewHolder viewHolder, HeaderResult result) {
      headerText.setText(result.getTitle());
    }
  }

  private static class GoogleAttributionFooterViewHolder
      extends BaseViewHolder<GoogleAttributionFooterResult> {
    GoogleAttributionFooterViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    public void bind(BaseViewHolder viewHolder, GoogleAttributionFooterResult result) {}
  }

  private static class HtmlAttributionFooterViewHolder
      extends BaseViewHolder<HtmlAttributionFooterResult> {
    TextView attributionView;

    HtmlAttributionFooterViewHolder(View itemView) {
      super(itemView);
      attributionView = itemView.findViewById(R.id.attribution);
    }

    @Override
    public void bind(BaseViewHolder viewHolder, HtmlAttributionFooterResult result) {}
  }

  /**
   * Extends spot clicks with the two extra actions only the full-screen list offers: tapping the
   * current query and asking for the device location.
   */
  interface MeetupFullScreenClickListener extends SpotItemClickListener {
    void onCurrentQueryTextClicked(String query);

    void onGetMyLocationClick();
  }
}
