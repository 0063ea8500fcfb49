package com.tormero.android.sortfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.location.ChangeLocationActivity;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.testing.AppRun;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.stubserver.StubServer;
import java.util.ArrayList;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sort and filter: opened as the search screen's location button opens it (ActivityController.gotoSortAndFilter
 * with the search location and the feed's "location" filters from the server); the search location is changed
 * through the location picker and applied.
 */
@RunWith(RobolectricTestRunner.class)
public class SortAndFilterActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    /** The feed's filters of position "location", as SearchPresenter.onMyLocationClicked picks them. */
    private static ArrayList<FeedOption> locationFilters() throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "api/v2/search/v4/feed?limit=1").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
            JsonObject data = gson.fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data");
            ArrayList<FeedOption> filters = new ArrayList<>();
            for (FeedOption option : gson.fromJson(data.get("feed_options"), FeedOption[].class)) {
                if ("location".equals(option.getPosition())) filters.add(option);
            }
            return filters;
        }
    }

    @Test
    public void aNewSearchLocationFromThePickerIsShownAndApplied() throws Exception {
        TormeRoLocation shelbyville = new TormeRoLocation("search", 39.4064, -88.7901, "manual_zipcode_entry", 1f,
                "62565", "Shelbyville", "IL", null);
        Activity screen = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), SortAndFilterActivity.class)
                .putExtra("location", shelbyville)
                .putParcelableArrayListExtra("SortAndFilterContract::FilterList", locationFilters()));
        String text = AppRun.waitForText(screen, "Shelbyville, IL");
        assertTrue(text, text.contains("Shelbyville, IL"));

        screen.findViewById(R.id.sort_filter_location).performClick();
        Intent pickerIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ChangeLocationActivity.class.getName(), pickerIntent.getComponent().getClassName());
        assertEquals("search", pickerIntent.getStringExtra("location_type"));
        Activity picker = AppRun.follow(pickerIntent);
        ((TormeRoEditText) picker.findViewById(R.id.zipCodeEntry)).setText("62701");
        picker.findViewById(R.id.saveLocation).performClick();
        AppRun.settle();
        shadowOf(screen).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        text = AppRun.waitForText(screen, "Springfield, IL");
        assertTrue(text, text.contains("Springfield, IL"));
        screen.findViewById(R.id.sort_filter_apply).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("62701", ((TormeRoLocation) shadowOf(screen).getResultIntent().getParcelableExtra("location")).getZip());
    }
}
