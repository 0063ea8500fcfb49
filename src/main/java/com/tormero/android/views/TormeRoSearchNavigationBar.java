/*
 * Runs a search header made of a left action icon (search or back), the query text, a category
 * hint, a logo, and location and category buttons. setState compares the incoming state with
 * cached copies and changes views only when something differs. setTextViews and setLeftDrawable
 * each keep their own cache as well, so repeated calls with the same state cost almost nothing.
 * Clicks are throttled and passed to an optional listener. The left icon counts as "up" while the
 * back arrow is showing and as "search" otherwise.
 */
package com.tormero.android.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.tormero.R;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;

import java.util.Objects;

public class TormeRoSearchNavigationBar extends RelativeLayout {

  private TextView hintTextView;
  private TextView primaryTextView;
  private ImageView tormeRoLogo;
  private ImageView locationPickerButton;
  private ImageView categoryBrowseButton;
  private SearchNavigationBarListener listener;
  private ImageView actionIcon;
  /**
   * Holds the drawable id currently shown, or 0 before any icon is set. The 0 value forces
   * setState's first update, and the click handler reads it to pick an action.
   */
  private int currentActionIcon;
  private boolean shouldShowLocationFilters;
  /**
   * Stores the last text applied, so setTextViews can skip unchanged updates.
   */
  private String primaryText;
  private String hintText;
  private String queryText;
  private String categoryName;
  private boolean isDefaultListOrCategory;

  public TormeRoSearchNavigationBar(Context context) {
    this(context, null);
  }

  public TormeRoSearchNavigationBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.search_navigation_bar_layout, this, true);
    actionIcon = (ImageView) findViewById(R.id.action_icon);
    View searchBar = findViewById(R.id.search_bar);
    primaryTextView = (TextView) findViewById(R.id.primary_text_view);
    hintTextView = (TextView) findViewById(R.id.hint_text_view);
    tormeRoLogo = (ImageView) findViewById(R.id.offer_up_logo);
    locationPickerButton = (ImageView) findViewById(R.id.my_location);
    categoryBrowseButton = (ImageView) findViewById(R.id.categories);

    // The same control does two jobs, decided by which icon setLeftDrawable last installed.
    findViewById(R.id.action_icon_container).setOnClickListener(new ThrottleClickListener() {
      @Override public void onClicked(View view) {
        if (currentActionIcon == R.drawable.abc_ic_ab_back_material) {
          onUpPressedEvent();
        } else {
          onSearchPressedEvent();
        }
      }
    });
    // Tapping anywhere on the bar itself always counts as a search.
    searchBar.setOnClickListener(new ThrottleClickListener() {
      @Override public void onClicked(View view) {
        onSearchPressedEvent();
      }
    });
    locationPickerButton.setOnClickListener(new ThrottleClickListener() {
      @Override public void onClicked(View view) {
        onButtonPressedEvent(SearchNavigationBarListener.NavigationButton.LocationButton);
      }
    });
    categoryBrowseButton.setOnClickListener(new ThrottleClickListener() {
      @Override public void onClicked(View view) {
        onButtonPressedEvent(SearchNavigationBarListener.NavigationButton.CategoryBrowseButton);
      }
    });
    // Long-press tooltips for the two icon-only buttons.
    TooltipCompat.setTooltipText(categoryBrowseButton, context.getString(R.string.categories_tooltip));
    TooltipCompat.setTooltipText(locationPickerButton, context.getString(R.string.my_location_tooltip));
  }

  public void setState(String query, String categoryName, boolean isDefaultListOrCategory,
      boolean shouldShowLocationFilters) {
    // Skips all view work when an icon is shown and nothing changed; Objects.equals counts two
    // nulls as equal.
    boolean same = currentActionIcon != 0
        && Objects.equals(queryText, query)
        && Objects.equals(this.categoryName, categoryName)
        && this.isDefaultListOrCategory == isDefaultListOrCategory
        && this.shouldShowLocationFilters == shouldShowLocationFilters;
    // When no icon is shown yet, this branch always runs, even if every argument matches the
    // cached values.
    if (!same) {
      // The search icon appears only for the default list or category with an empty query. For
      // example, the default list with the query "bike" shows the back arrow.
      boolean showSearchIcon = (isDefaultListOrCategory && StringUtils.isEmpty(query));
      setLeftDrawable(showSearchIcon);
      setTextViews(query, isDefaultListOrCategory, categoryName);
      setLocationPickerButtonVisibility(shouldShowLocationFilters);
      // The cache is updated only after the views, and these copies feed the same check on the
      // next call.
      this.shouldShowLocationFilters = shouldShowLocationFilters;
      queryText = query;
      this.categoryName = categoryName;
      this.isDefaultListOrCategory = isDefaultListOrCategory;
    }
  }

  /**
   * Changes only the button; the flag cached by setState is left as it was.
   */
  public void setLocationPickerButtonVisibility(boolean visible) {
    this.locationPickerButton.setVisibility(visible ? VISIBLE : GONE);
  }

  private void setTextViews(String queryText,
      boolean isDefaultListOrCategory, String categoryName) {
    // The primary text is the query as given. A hint is built only outside the default list when a
    // category name exists, and the format is chosen by whether the query is empty. The category
    // name fills that format's placeholder.
    String primaryText = queryText;
    StringBuilder stringBuilder = new StringBuilder();
    if (!isDefaultListOrCategory && StringUtils.isNotEmpty(categoryName)) {
      String formatString = getContext()
          .getString(StringUtils.isEmpty(queryText) ? R.string.navigation_bar_search_hint_no_query
              : R.string.navigation_bar_search_hint_with_query);
      stringBuilder.append(String.format(formatString, categoryName));
    }
    // This is an empty string when no hint applies.
    String hintText = stringBuilder.toString();
    if (!Objects.equals(this.primaryText, primaryText) || !Objects.equals(this.hintText, hintText)) {
      // The logo shows only when both the query text and the hint are empty.
      tormeRoLogo.setVisibility(StringUtils.isEmpty(primaryText) && StringUtils.isEmpty(hintText)
          ? VISIBLE
          : GONE);
      primaryTextView.setText(primaryText);
      this.primaryText = primaryText;
      // The hint is parsed as HTML, so markup in the format string or category name is rendered as
      // styling.
      hintTextView.setText(Html.fromHtml(hintText));
      this.hintText = hintText;
    }
  }

  private void setLeftDrawable(boolean showSearchIcon) {
    int newActionIcon = showSearchIcon
        ? R.drawable.abc_ic_search_api_material
        : R.drawable.abc_ic_ab_back_material;
    // The view is only touched when the icon actually changes.
    if (currentActionIcon != newActionIcon) {
      Drawable drawable = AppCompatResources.getDrawable(getContext(), newActionIcon);
      // If the drawable cannot be loaded, both the icon and currentActionIcon keep their earlier
      // values.
      if (drawable != null) {
        // Wrapped so DrawableCompat can apply the grey tint.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.grey));
        actionIcon.setImageDrawable(drawable);
        currentActionIcon = newActionIcon;
      }
    }
  }

  /**
   * The listener may be null; each event helper below checks it before calling.
   */
  public void setListener(SearchNavigationBarListener listener) {
    this.listener = listener;
  }

  private void onSearchPressedEvent() {
    if (listener != null) {
      listener.onSearchBarClicked();
    }
  }

  private void onButtonPressedEvent(SearchNavigationBarListener.NavigationButton button) {
    if (listener != null) {
      listener.onButtonClicked(button);
    }
  }

  private void onUpPressedEvent() {
    if (listener != null) {
      listener.onUpButtonClicked();
    }
  }
}
