/*
 * Builds SearchTransformer objects and moves them between screens and the search models. Launch
 * helpers create a transformer with a transform type, chain setters and call navigate. The
 * receiving activity rebuilds one with parseFromIntent from its intent, external search extras, an
 * app link or saved state, and applyToModels then pushes its fields into the search and query
 * models. Fields left at the NOT_SET sentinels, or null Booleans, mean "no value", so merging and
 * model setup skip them.
 */
package com.tormero.android.search.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import bolts.AppLinks;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.FilterTypes;
import com.tormero.android.search.SearchActivity;
import com.tormero.android.search.SearchConstants;
import com.tormero.android.search.SearchContract;
import com.tormero.android.search.query.QueryContract;
import com.tormero.android.sortfilter.FeedOptionUtils;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SearchTransformUtils {

	/**
	 * Builds the SearchTransformer for a SearchActivity from its intent, external search parameters, app links and saved instance state.
	 */
	public static SearchTransformer parseFromIntent(Context context, Intent intent, Bundle savedInstanceState, boolean isCreatedFromRestore) {
		// On restore the intent is ignored, and only the saved bundle fills fields that are still
		// at their sentinels.
		if (isCreatedFromRestore) {
			SearchTransformer searchTransformer = new SearchTransformer();
			parseFromSavedInstanceState(searchTransformer, savedInstanceState);

			return searchTransformer;
		}

		Bundle bundle = intent.getExtras();
		SearchTransformer searchTransformer;

		// External search extras win over a parceled transformer and return at once, so app-link
		// and saved-state handling are skipped on that path.
		if (hasExternalSearchParameters(intent)) {
			return handleExternalSearch(bundle);
		} else {
			// If transform was created from ActivityController and is not being created from a restore operation, we should expect a nonnull value.
			if (bundle != null && bundle.containsKey(SearchTransformer.TRANSFORM_KEY) && !isCreatedFromRestore) {
				// The transformer arrives unparceled, so its controller and context are null and
				// it cannot navigate again.
				searchTransformer = bundle.getParcelable(SearchTransformer.TRANSFORM_KEY);
				DeveloperUtil.Assert(searchTransformer != null, "Null transformer parceled into Searchtransformer!");
			} else {
				searchTransformer = null;
			}
		}
		
		// Failover logging in release.
		if (searchTransformer == null) {
			LogHelper.d(SearchTransformUtils.class, "SearchActivity called without using Searchtransformer, using default values");

			// A bare transformer has every field at its sentinel and type DEFAULT, so the models
			// keep their own values.
			searchTransformer = new SearchTransformer();
		}

		// Runs after the parceled transformer is chosen, so an app-link launch overrides its type
		// with FORCE_ORIGINAL.
		applyFacebookLinkIfNecessary(context, intent, searchTransformer);

		// Saved state only fills fields still at a sentinel, so values that came from the intent
		// take precedence.
		parseFromSavedInstanceState(searchTransformer, savedInstanceState);


		return searchTransformer;
	}

	/**
	 * Builds a transformer from the sort, filter and location values returned by the filter screen.
	 */
	public static SearchTransformer parseFromActivityResult(Intent data) {
		SearchTransformer searchTransformer = new SearchTransformer();
		if (data.hasExtra("feedOption")) {
			// "feedOption" lists filter keys, and each key's value is a separate string extra on
			// the same intent; for example ["price"] with extra price="10" becomes
			// FilterTypes("price", "10").
			ArrayList<String> dpos = data.getStringArrayListExtra("feedOption");
			ArrayList<FilterTypes> filters = new ArrayList<>(dpos != null ? dpos.size() : 0);

			// A null or empty key list yields an empty filter list rather than skipping the sort
			// and options below.
			if (dpos != null && dpos.size() > 0) {
				for (String dpo : dpos) {
					String value = data.getStringExtra(dpo);
					filters.add(new FilterTypes(dpo, value));
				}
			}

			searchTransformer.setSortOrder(data.getStringExtra("sort"));
			searchTransformer.addedFeedOptionValues = (HashMap<String, String>) FeedOptionUtils.convertToFeedOptions(filters);
		}
	    if (data.hasExtra("location")) {
	        TormeRoLocation location = data.getParcelableExtra("location");
	        searchTransformer.setLocation(location);

			// The radius is read only when a location came back, and setRadius merges it into the
			// same option map the filters just filled.
			if (data.hasExtra("radius_extra")) {
				searchTransformer.setRadius(data.getIntExtra("radius_extra", 0));
			}
	    }


		return searchTransformer;
	}

	/*
		Fill in values still unset on the SearchTransformer from the savedInstanceState.
	*/
	private static void parseFromSavedInstanceState(SearchTransformer searchTransformer, Bundle savedInstanceState) {
		// A null bundle leaves the transformer untouched.
		if (savedInstanceState == null) {
			return;
		} else {
			// Objects.equals compares content and tolerates a null queryText, so only the
			// untouched sentinel is replaced.
			if (Objects.equals(searchTransformer.queryText, SearchTransformer.NOT_SET_STRING) && savedInstanceState.containsKey("query")) {
				searchTransformer.queryText = savedInstanceState.getString("query");
			}

			if (Objects.equals(searchTransformer.listName, SearchTransformer.NOT_SET_STRING) && savedInstanceState.containsKey("listName")) {
				searchTransformer.listName = savedInstanceState.getString("listName");
			}

			// listId must be non-null here because intValue is called on it.
			if (searchTransformer.listId.intValue() == SearchTransformer.NOT_SET_INT && savedInstanceState.containsKey("listId")) {
				searchTransformer.listId = savedInstanceState.getInt("listId", SearchConstants.SearchListIdTypes.DEFAULT_ITEMS_NEAR_ME);
			}

			// A null Boolean means unset, so an explicit false from the intent is kept.
			if (searchTransformer.isShippableOnly == null && savedInstanceState.containsKey("extra_is_shippable_only")) {
				searchTransformer.isShippableOnly = savedInstanceState.getBoolean("extra_is_shippable_only");
			}

			if (searchTransformer.shouldShowPermissionPrimer == null && savedInstanceState.containsKey("permissionPrimer")) {
				searchTransformer.shouldShowPermissionPrimer = savedInstanceState.getBoolean("permissionPrimer");
			}

			// deliveryParam defaults to "" rather than a sentinel, so a saved value overwrites it
			// unconditionally.
			if (savedInstanceState.containsKey("extra_delivery_param")) {
				searchTransformer.deliveryParam = savedInstanceState.getString("extra_delivery_param");
			}
		}


	}

	private static void applyFacebookLinkIfNecessary(Context context, Intent intent, SearchTransformer transformer) {
		// A null URI means the intent carries no app-link data.
		Uri facebookTargetUri = AppLinks.getTargetUrlFromInboundIntent(context, intent);
		if (facebookTargetUri != null) {
			transformer.setAppLinksUri(facebookTargetUri);
			transformer.setSearchTransformType(SearchTransformType.FORCE_ORIGINAL);
		}
	}

	private static SearchTransformer handleExternalSearch(Bundle bundle) {
		SearchTransformer searchTransformer = new SearchTransformer();

		// Missing extras become "" and 0 instead of the sentinels, so configureQueryModel applies
		// them as real values; a missing "loc" leaves the location null.
		searchTransformer.setQueryText(bundle.getString("query", ""))
				.setListId(bundle.getInt("lid", 0))
				.setCategoryId(bundle.getInt("cid", 0))
				.setLocation((TormeRoLocation) bundle.getParcelable("loc"))
				.setSearchTransformType(SearchTransformType.SEARCH);

		if (bundle.containsKey("extra_is_shippable_only")) {
			searchTransformer.setIsShippableOnly(bundle.getBoolean("extra_is_shippable_only"));
		}

		if (bundle.containsKey("extra_delivery_param")) {
			searchTransformer.setDeliveryParam(bundle.getString("extra_delivery_param"));
		}

		return searchTransformer;
	}

	/**
	 * Applies the transformer's values to the search and query models.
	 */
	public static void applyToModels(SearchTransformer transformContainer, SearchContract.Model model, QueryContract.Model queryModel) {
		// The search model is started before the query model is configured.
		configureSearchModel(transformContainer, model);
		configureQueryModel(transformContainer, queryModel);
	}

	private static void configureSearchModel(SearchTransformer transformContainer, SearchContract.Model model) {
		// Extra parameters must be set before start is called just below.
		if (transformContainer.extraSearchParams != null) {
			model.setExtraSearchParams(transformContainer.extraSearchParams);
		}
		model.start();
	}

	private static void configureQueryModel(SearchTransformer transformer, QueryContract.Model model) {
		// Resetting the cursor and history first makes each applied transform start from the first
		// page.
		model.resetPageCursor();
		model.clearQueryHistory();

		// The boxed Integer is unboxed for the comparison, so it compares values rather than
		// references.
		if (transformer.categoryId != SearchTransformer.NOT_SET_INT)
			model.setCategoryId(transformer.categoryId);

		if (transformer.listId != SearchTransformer.NOT_SET_INT)
			model.setItemListId(transformer.listId);

		if (transformer.lastUserSelectedListId != SearchTransformer.NOT_SET_INT)
			model.setLastUserSelectedListId(transformer.lastUserSelectedListId);

		if (transformer.addedFeedOptionValues != null)
			model.addFeedOption(transformer.addedFeedOptionValues);

		// Transforms of type FORCE_ORIGINAL set clearPreviousFeedOptions in populateDefaultValues,
		// so they empty the model's option map here.
		if (transformer.clearPreviousFeedOptions && model.getFeedOptionParamMap() != null) {
			model.getFeedOptionParamMap().clear();
		}

		// populateDefaultValues can turn the sentinel into null, and that null is passed on to the
		// model.
		if (!Objects.equals(transformer.queryText, SearchTransformer.NOT_SET_STRING))
			model.setQueryText(transformer.queryText, transformer.source);

		// Location has been set, update it
		if (transformer.tormeRoLocation != null) {
			model.setTormeRoLocation(transformer.tormeRoLocation);
		}

		//An explicit delivery parameter overrides
		//the shippable-only setting.
		if (StringUtils.isNotBlank(transformer.deliveryParam)) {
			// A blank deliveryParam falls back to the shippable flag: true gives "s", false gives
			// "p", and null leaves the model's delivery setting alone.
			model.setDeliveryParam(transformer.deliveryParam);
		} else {
			if (transformer.isShippableOnly != null) {
				if (transformer.isShippableOnly) {
					model.setDeliveryParam("s");
				} else {
					model.setDeliveryParam("p");
				}
			}
		}

	}

	private static boolean hasExternalSearchParameters(Intent intent) {
		Bundle bundle = intent.getExtras();

		String action = intent.getAction();

		// Either list, category or location extras, or the platform or Google search action, mark
		// the launch as an external search.
		return ((bundle != null && ( bundle.containsKey("lid") || bundle.containsKey("cid") || bundle.containsKey("loc"))) ||
				(action != null && (action.equals(Intent.ACTION_SEARCH) || action.equals("com.google.android.gms.actions.SEARCH_ACTION"))));
	}

 	public static void navigateToNewSearchActivityWithLocation(TormeRoLocation location, FragmentActivity fragmentActivity, ActivityController aC) {
 		// FORCE_ORIGINAL makes navigate fill the default category, list and titles before
 		// launching.
 		SearchTransformer transformer = new SearchTransformer(aC, fragmentActivity, SearchTransformType.FORCE_ORIGINAL);
						transformer.setLocation(location)
		.navigate();
	}

	public static void navigateToSearchAsNewTask(TormeRoLocation location, FragmentActivity fragmentActivity, ActivityController aC) {
		// Same setup as the helper above, but handed to the controller's new-task navigation.
		SearchTransformer transformer = new SearchTransformer(aC, fragmentActivity, SearchTransformType.FORCE_ORIGINAL);
		transformer.setLocation(location)
				.navigateAsNewTask();
	}

	public static void loadSearchActivity(FragmentActivity fragmentActivity, ActivityController aC) {
		// DEFAULT fills no defaults and validation asserts nothing for it.
		SearchTransformer transformer = new SearchTransformer(aC, fragmentActivity, SearchTransformType.DEFAULT);
		transformer.navigate();
	}

	public static void openSuggestedSearchList(String listName, int listId, Activity fragmentActivity, ActivityController aC) {
		// The chosen list is also recorded as the last user-selected list.
		new SearchTransformer(aC, fragmentActivity, SearchTransformType.CATEGORY)
		.setListName(listName).setListId(listId).setLastUserSelectedListId(listId)
		.navigate();
	}

	public static void launchSearchDeeplink(final ActivityController aC, Context context, String query,
	                                        Integer listId, Integer cid, String provider,
	                                        Double lat, Double lon, boolean shippableOnly, String source,
	                                        int lastUserSelectedListId, Map<String, String> extraSearchParams,
									        String deliveryParam) {
		SearchTransformer transformer = new SearchTransformer(aC, context, SearchTransformType.FORCE_ORIGINAL);
		if (query != null) {
			transformer.setQueryText(query);
		}
		// Always set, so the delivery falls back to "s" or "p" unless a non-blank deliveryParam is
		// also supplied.
		transformer.setIsShippableOnly(shippableOnly);

		if (listId != null) {
			transformer.setListId(listId);
		}

		// -1 is the sentinel meaning the caller has no previous selection.
		if (lastUserSelectedListId != SearchTransformer.NOT_SET_INT) {
			transformer.setLastUserSelectedListId(lastUserSelectedListId);
		}

		if (cid != null) {
			transformer.setCategoryId(cid);
		}

		if (StringUtils.isNotBlank(source)) {
			transformer.setSource(source);
		}

		transformer.setUpUri(SearchActivity.createUri());

		// Both coordinates are needed to build a location; the provider string only labels it.
		if (lat != null && lon != null) {
			Location location = new Location(provider);
			location.setLatitude(lat);
			location.setLongitude(lon);

			transformer.setLocation(new TormeRoLocation(location));
		}

		if (extraSearchParams != null) {
			transformer.setExtraSearchParams(extraSearchParams);
		}

		if (deliveryParam != null) {
			transformer.setDeliveryParam(deliveryParam);
		}

		transformer.navigate();
	}

	public static void launchSearchWithResetLocalFeed(final ActivityController aC, Context context) {
		SearchTransformer transformer = new SearchTransformer(aC, context, SearchTransformType.FORCE_ORIGINAL);
		// With the default empty deliveryParam, false maps to delivery "p" in configureQueryModel.
		transformer.setIsShippableOnly(false);
		transformer.navigate();
	}

}
