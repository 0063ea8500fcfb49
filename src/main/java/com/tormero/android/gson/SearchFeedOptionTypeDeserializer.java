/*
 * Chooses the concrete FeedOption class from the string type field. numeric_range and
 * double_slider become DualQueryParamFeedOption, while slider, single_select and multi_select
 * become SingleQueryParamFeedOption. Parsing goes through the Gson held by
 * TormeRoJsonDeserializer.
 */
package com.tormero.android.gson;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.tormero.android.search.service.dto.filter.DualQueryParamFeedOption;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.search.service.dto.filter.SingleQueryParamFeedOption;
import com.dalrevo.android.utils.LogHelper;

import java.lang.reflect.Type;

public class SearchFeedOptionTypeDeserializer extends TormeRoJsonDeserializer<FeedOption> {
  private static final String OPTION_TYPE_KEY = "type";

  public SearchFeedOptionTypeDeserializer(Gson gson) {
    super(gson);
  }

  @Override
  public FeedOption deserialize(
      JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    JsonObject jsonObject = json.getAsJsonObject();
    JsonElement optionTypeJson;
    // A missing type key yields the placeholder unknown, which lands in the default branch.
    String type =
        (jsonObject == null || (optionTypeJson = jsonObject.get(OPTION_TYPE_KEY)) == null)
        ? "unknown" : optionTypeJson.getAsString();

    FeedOption feedOption;
    switch (type) {
      case "numeric_range":
        // fallthrough
      case "double_slider":
        feedOption = fromJson(jsonObject, DualQueryParamFeedOption.class);
        break;
      case "slider":
        // fallthrough
      case "single_select":
        // fallthrough
      case "multi_select":
        feedOption = fromJson(jsonObject, SingleQueryParamFeedOption.class);
        break;
      default:
        // An unknown type, such as toggle, is reported as non-fatal and the option becomes null
        // rather than failing the surrounding parse, so callers must expect null entries.
        LogHelper.eReportNonFatal(getClass(),
            new Exception("Unknown feed option type in SearchFeedOptionTypeDeserializer: " + type));
        feedOption = null;
    }

    return  feedOption;
  }
}
