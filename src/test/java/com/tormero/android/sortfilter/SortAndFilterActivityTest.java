package com.tormero.android.sortfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.searchcategories.Screens;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.tormero.stubserver.StubServer;
import java.util.ArrayList;
import java.util.Arrays;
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
 * with the search location and the feed's "location" filters from the server), a distance is chosen and applied.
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

    private static Activity openSortAndFilter() throws Exception {
        TormeRoLocation location = new TormeRoLocation("search", 39.4064, -88.7901, "manual_zipcode_entry", 1f,
                "62565", "Shelbyville", "IL", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortAndFilterActivity.class)
                .putExtra("location", location)
                .putParcelableArrayListExtra("SortAndFilterContract::FilterList", locationFilters());
        Activity screen = Screens.follow(intent);
        Screens.settle();
        return screen;
    }

    /** The feed's filters of position "location", as the search screen keeps them from the server's answer. */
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

    private static void slideTo(Activity screen, int progress) {
        SeekBar slider = screen.findViewById(R.id.distance_slider);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(slider).getOnSeekBarChangeListener();
        slider.setProgress(progress);
        listener.onStopTrackingTouch(slider);
    }

    @Test
    public void aChosenDistanceIsAppliedWithTheSearchLocation() throws Exception {
        Activity screen = openSortAndFilter();
        String text = Screens.waitForText(screen, "50 miles");
        assertTrue(text, text.contains("Shelbyville, IL") && text.contains("Distance"));

        slideTo(screen, 260); // nearest stop: the second of five, 10 miles
        assertTrue(Screens.waitForText(screen, "10 miles").contains("10 miles"));
        screen.findViewById(R.id.sort_filter_apply).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Arrays.asList("radius"), result.getStringArrayListExtra("feedOption"));
        assertEquals("10", result.getStringExtra("radius"));
        assertEquals("62565", ((TormeRoLocation) result.getParcelableExtra("location")).getZip());
    }

    @Test
    public void resetGoesBackToTheDefaultDistance() throws Exception {
        Activity screen = openSortAndFilter();
        slideTo(screen, 0);
        screen.findViewById(R.id.sort_filter_reset).performClick();
        screen.findViewById(R.id.sort_filter_apply).performClick();

        assertEquals("50", shadowOf(screen).getResultIntent().getStringExtra("radius"));
    }
}
