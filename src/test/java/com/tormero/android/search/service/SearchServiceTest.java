package com.tormero.android.search.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tormero.android.network.TormeRoRetrofit;
import com.tormero.android.search.service.dto.FeedItem;
import com.tormero.android.search.service.dto.filter.SearchResponseV4;
import com.tormero.stubserver.StubServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feed behind the home screen and text search, read through the app's search service. */
@RunWith(RobolectricTestRunner.class)
public class SearchServiceTest {

    private final StubServer server = StubServer.start();
    private final SearchService service = TormeRoRetrofit
            .createRetrofit(new OkHttpClient(), server.baseUrl() + "api/v2/")
            .create(SearchService.class);

    @After
    public void tearDown() {
        server.shutdown();
    }

    private SearchResponseV4 feed(int limit, Map<String, String> params) {
        return service.search(limit, params, null, null, null).toBlocking().first();
    }

    private static List<String> titles(SearchResponseV4 response) {
        List<String> titles = new ArrayList<>();
        for (FeedItem feedItem : response.getData().getFeedItems()) {
            if ("item".equals(feedItem.getType())) {
                titles.add(feedItem.getItem().getTitle());
            }
        }
        return titles;
    }

    @Test
    public void textSearchGivesTheMatchingItems() {
        Map<String, String> params = new HashMap<>();
        params.put("q", "bike");
        SearchResponseV4 response = feed(50, params);
        assertTrue(response.isSuccess());
        assertEquals(List.of("Road bike, 54 cm frame"), titles(response));
    }

    @Test
    public void theHomeFeedPagesOnWithTheCursor() {
        SearchResponseV4 first = feed(4, new HashMap<>());
        assertEquals(4, titles(first).size());
        assertEquals("Road bike, 54 cm frame", titles(first).get(0));
        Map<String, String> params = new HashMap<>();
        params.put("page_cursor", first.getData().getNextPageCursor());
        SearchResponseV4 second = feed(4, params);
        assertEquals(List.of("Tablet, 10 inch, 64 GB", "2012 sedan, 98k miles"), titles(second));
        assertEquals("", second.getData().getNextPageCursor());
    }

    @Test
    public void aSearchRadiusLeavesOutItemsFartherAway() {
        Map<String, String> params = new HashMap<>();
        params.put("lat", "39.7817");
        params.put("lon", "-89.6501");
        params.put("radius", "10");
        List<String> near = titles(feed(50, params));
        assertEquals(4, near.size());
        assertTrue(!near.contains("Noise-cancelling headphones"));
    }

    @Test
    public void anItemListIdSearchesItsCategoryUnderItsNameAndTheDefaultListHoldsEveryItem() {
        Map<String, String> params = new HashMap<>();
        params.put("lid", "3");
        SearchResponseV4 category = feed(50, params);
        assertEquals(List.of("Road bike, 54 cm frame"), titles(category));
        assertEquals("Sports & Outdoors", category.getData().getFeedTitle());
        params.put("lid", "57");
        assertEquals(6, titles(feed(50, params)).size());
    }

    @Test
    public void aZipWithoutCoordinatesPlacesTheSearchRadius() {
        Map<String, String> params = new HashMap<>();
        params.put("zipcode", "62565");
        params.put("radius", "10");
        assertEquals(Set.of("Noise-cancelling headphones", "2012 sedan, 98k miles"), new HashSet<>(titles(feed(50, params))));
    }
}
