/*
 * Carries search navigation parameters between screens as a Parcelable. Callers construct it with
 * an ActivityController and Context, chain setters, and call navigate or navigateAsNewTask, which
 * fill FORCE_ORIGINAL defaults, assert the type's required values, and hand a bundle holding this
 * object to the controller. The controller and context are not parcelled, so an unparcelled or
 * restore-built instance fails the controller check if navigated. writeToParcel and the Parcel
 * constructor must read and write the fields in the same order.
 */
package com.tormero.android.search.navigation;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.search.SearchConstants;
import com.tormero.android.search.query.QueryModel;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.Validate;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SearchTransformer implements Parcelable {

	/**
	 * This bundle key is shared with parseFromIntent, which reads the transformer back under it.
	 */
	public static final String TRANSFORM_KEY = "Transform";
	/**
	 * Sentinels marking fields the caller never set, which populateDefaultValues and the model
	 * setup skip or replace.
	 */
	public static final int NOT_SET_INT = -1;
	public static final String NOT_SET_STRING = "NOT_SET";
	/**
	 * Not parcelled; navigate sends it in the bundle under "upUriPath" instead.
	 */
	Uri upUri;
	// non-parcelable members
	private ActivityController activityController;
	private Context context;

	// Parcelable members
	private Uri appLinksUri;
	TormeRoLocation tormeRoLocation;
	/**
	 * Boxed, so comparisons with NOT_SET_INT unbox it, and a null here means something different
	 * from unset.
	 */
	Integer categoryId = NOT_SET_INT;
	Integer listId = NOT_SET_INT;
	Integer lastUserSelectedListId = NOT_SET_INT;
	String queryText = NOT_SET_STRING;
	String sortedBy = NOT_SET_STRING;
	String titleText = NOT_SET_STRING;
	String categoryReportingName = NOT_SET_STRING;
	String listName = NOT_SET_STRING;

	// other options
	HashMap<String, String> addedFeedOptionValues;
	/**
	 * Set only by populateDefaultValues for FORCE_ORIGINAL, and read by configureQueryModel to
	 * empty the model's options.
	 */
	boolean clearPreviousFeedOptions;
	/**
	 * null means no preference, which leaves the model's delivery setting unchanged.
	 */
	Boolean isShippableOnly;
	String source;
	Map<String, String> extraSearchParams;
	private SearchTransformType searchTransformType = SearchTransformType.DEFAULT;
	Boolean shouldShowPermissionPrimer;
	/**
	 * Starts as "" rather than a sentinel; a blank value defers to isShippableOnly.
	 */
	String deliveryParam = "";

	/**
	 * Used on restore paths; with no controller, navigate fails its controller check.
	 */
	SearchTransformer() {
	}

	public SearchTransformer(ActivityController activityController, Context context) {
		this.activityController = activityController;
		this.context = context;
	}

	SearchTransformer(ActivityController activityController, Context context, SearchTransformType type) {
		this(activityController, context);
		this.searchTransformType = type;
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them.
	 */
	private SearchTransformer(Parcel in) {
		appLinksUri = in.readParcelable(Uri.class.getClassLoader());
		tormeRoLocation = in.readParcelable(TormeRoLocation.class.getClassLoader());
		categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
		listId = (Integer) in.readValue(Integer.class.getClassLoader());
		lastUserSelectedListId = (Integer) in.readValue(Integer.class.getClassLoader());
		queryText = in.readString();
		sortedBy = in.readString();
		titleText = in.readString();
		listName = in.readString();
		deliveryParam = in.readString();
		categoryReportingName = in.readString();
		source = in.readString();
		// A presence byte comes first, followed by the value byte only when it was non-null.
		shouldShowPermissionPrimer = in.readByte() == 1 ? in.readByte() != 0 : null;
		addedFeedOptionValues = in.readHashMap(HashMap.class.getClassLoader());
		clearPreviousFeedOptions = in.readByte() != 0;
		int index = in.readInt();
		// -1 restores a null type; otherwise the ordinal indexes the enum, so reordering its
		// constants changes what stored parcels mean.
		searchTransformType = index == -1 ? null : SearchTransformType.values()[index];
		isShippableOnly = in.readByte() == 1 ? in.readByte() != 0 : null;
		extraSearchParams = in.readHashMap(HashMap.class.getClassLoader());
	}

	public TormeRoLocation getTormeRoLocation() {
		return tormeRoLocation;
	}

	public Integer getCategoryId() {
		return categoryId;
	}

	public Integer getListId() {
		return listId;
	}

	public Integer getLastUserSelectedListId() {
		return lastUserSelectedListId;
	}

	public String getQueryText() {
		return queryText;
	}

	public String getSortedBy() {
		return sortedBy;
	}

	public String getTitleText() {
		return titleText;
	}

	public String getCategoryReportingName() {
		return categoryReportingName;
	}

	public String getListName() {
		return listName;
	}

	public String getSource() {
		return source;
	}

	public Uri getUpUri() {
		return upUri;
	}

	public SearchTransformer setAppLinksUri(Uri uri) {
		this.appLinksUri = uri;
		return this;
	}

	public SearchTransformer setQueryText(String queryText) {
		this.queryText = queryText;
		return this;
	}

	public SearchTransformer setIsShippableOnly(boolean isShippableOnly) {
		this.isShippableOnly = isShippableOnly;
		return this;
	}

	public SearchTransformer setListName(String listName) {
		this.listName = listName;
		return this;
	}

	public SearchTransformer setCategoryId(Integer categoryId) {
		this.categoryId = categoryId;
		return this;
	}

	public SearchTransformer setListId(Integer listId) {
		this.listId = listId;
		return this;
	}

	public SearchTransformer setDeliveryParam(String delParam) {
		this.deliveryParam = delParam;
		return this;
	}

	public SearchTransformer setLastUserSelectedListId(Integer listId) {
		this.lastUserSelectedListId = listId;
		return this;
	}

	public SearchTransformer setLocation(TormeRoLocation location) {
		this.tormeRoLocation = location;
		return this;
	}

	public SearchTransformer setSortOrder(String sortOrder) {
		this.sortedBy = sortOrder;
		return this;
	}

	public SearchTransformer setSearchTransformType(SearchTransformType type) {
		this.searchTransformType = type;
		return this;
	}

	public SearchTransformer setUpUri(Uri upUri) {
		this.upUri = upUri;
		return this;
	}

	public SearchTransformer setSource(String source) {
		this.source = source;
		return this;
	}

	public SearchTransformer setExtraSearchParams(Map<String, String> extraSearchParams) {
		this.extraSearchParams = extraSearchParams;
		return this;
	}

	public boolean hasLocation() {
		return tormeRoLocation != null;
	}

	/**
	 * Stores the radius as a string under "radius", creating the option map if needed; for example
	 * 25 becomes "25".
	 */
	public SearchTransformer setRadius(int radius) {
		if (addedFeedOptionValues == null) {
			addedFeedOptionValues = new HashMap<>();
		}
		addedFeedOptionValues.put("radius", String.valueOf(radius));
		return this;
	}

	public void navigate() {
		// Defaults are filled before validation so that FORCE_ORIGINAL values exist when they are
		// checked.
		populateDefaultValues();
		validateForNavigationType(this, searchTransformType);

		Validate.notNull(activityController, "This SearchTransformer was used to restore state, and is not valid to be used for navigation.");

		Bundle bundle = new Bundle();
		// The bundle holds this object itself, with its current field values.
		bundle.putParcelable(TRANSFORM_KEY, this);
		if (upUri != null) {
			bundle.putParcelable("upUriPath", upUri);
		}
		activityController.navigateToSearchWithParameters(bundle, source);
	}

	public void navigateAsNewTask() {
		populateDefaultValues();
		// Same steps as navigate, but uses the controller's new-task launch.
		validateForNavigationType(this, searchTransformType);

		Validate.notNull(activityController, "This SearchTransformer was used to restore state, and is not valid to be used for navigation.");

		Bundle bundle = new Bundle();
		bundle.putParcelable(TRANSFORM_KEY, this);
		if (upUri != null) {
			bundle.putParcelable("upUriPath", upUri);
		}
		activityController.navigateToSearchAsNewTaskWithParameters(bundle, source);
	}

	// Fills in defaults for values still unset when forcing the original feed.
	private void populateDefaultValues() {
		// Only FORCE_ORIGINAL gets defaults; other types keep their sentinels, which
		// configureQueryModel skips.
		if (searchTransformType == SearchTransformType.FORCE_ORIGINAL) {
			if (categoryId == NOT_SET_INT) {
				categoryId = QueryModel.DEFAULT_CATEGORY_ID;
			}

			if (listId == NOT_SET_INT) {
				listId = SearchConstants.SearchListIdTypes.DEFAULT_ITEMS_NEAR_ME;
			}

			if (Objects.equals(titleText, NOT_SET_STRING)) {
				// Needs the context given at construction to load the title string.
				titleText = context.getString(R.string.offers_nearby);
			}

			if (Objects.equals(listName, NOT_SET_STRING)) {
				listName = context.getString(R.string.offers_nearby);
			}

			if (Objects.equals(queryText, NOT_SET_STRING)) {
				// The sentinel becomes null, so the model receives no query text.
				queryText = null;
			}

			if (Objects.equals(sortedBy, NOT_SET_STRING)) {
				sortedBy = null;
			}

			if (Objects.equals(categoryReportingName, NOT_SET_STRING)) {
				categoryReportingName = "";
			}

			clearPreviousFeedOptions = true;
		}
	}

	public SearchTransformType getTransformType() {
		return searchTransformType;
	}

	public HashMap<String, String> getAddedFeedOptionValues() {
		return addedFeedOptionValues;
	}

	// Asserts that the values required by the navigation type are present.
	private static void validateForNavigationType(SearchTransformer searchTransformer, SearchTransformType navigationType) {
		switch (navigationType) {
			case CATEGORY:
			// Ids default to NOT_SET_INT, not null, so this check fails only if both were
			// explicitly set to null.
			DeveloperUtil.Assert(searchTransformer.categoryId != null || searchTransformer.listId != null, "Category filter must include either list or category id");
				break;

			case SEARCH:
			// The NOT_SET sentinel is non-null and passes this check.
			DeveloperUtil.Assert(searchTransformer.queryText != null);
				break;

			case FILTER:
				DeveloperUtil.Assert(searchTransformer.addedFeedOptionValues != null && searchTransformer.addedFeedOptionValues.size() > 0,
						"Filter navigation must contain filters");
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(appLinksUri, flags);
		dest.writeParcelable(tormeRoLocation, flags);
		dest.writeValue(categoryId);
		dest.writeValue(listId);
		dest.writeValue(lastUserSelectedListId);
		dest.writeString(queryText);
		dest.writeString(sortedBy);
		dest.writeString(titleText);
		dest.writeString(listName);
		dest.writeString(deliveryParam);
		dest.writeString(categoryReportingName);
		dest.writeString(source);
		// Writes a presence flag before the value so that null survives the round trip.
		dest.writeByte((byte) (shouldShowPermissionPrimer == null ? 0 : 1));
		if (shouldShowPermissionPrimer != null) {
			dest.writeByte((byte) (shouldShowPermissionPrimer ? 1 : 0));
		}
		dest.writeMap(addedFeedOptionValues);
		dest.writeByte((byte) (clearPreviousFeedOptions ? 1 : 0));
		// Writes the ordinal, or -1 for a null type, which the Parcel constructor maps back.
		dest.writeInt(searchTransformType == null ? -1 : searchTransformType.ordinal());
		dest.writeByte((byte) (isShippableOnly == null ? 0 : 1));
		if (isShippableOnly != null) {
			dest.writeByte((byte) (isShippableOnly ? 1 : 0));
		}
		dest.writeMap(extraSearchParams);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Parcel and Bundle use this creator to rebuild the transformer through the private Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<SearchTransformer> CREATOR = new Parcelable.Creator<SearchTransformer>() {
		@Override
		public SearchTransformer createFromParcel(Parcel in) {
			return new SearchTransformer(in);
		}

		@Override
		public SearchTransformer[] newArray(int size) {
			return new SearchTransformer[size];
		}
	};
}
