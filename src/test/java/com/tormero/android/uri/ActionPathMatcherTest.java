package com.tormero.android.uri;

import static org.junit.Assert.assertEquals;

import android.content.UriMatcher;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionPathMatcherTest {

    @Test
    public void routesAppLinksByPathWhateverTheHost() {
        ActionPathMatcher matcher = new ActionPathMatcher();
        assertEquals(ActionPathMatcher.URI_ITEM_DETAIL, matcher.match(Uri.parse("tormero://any/item/detail/42")));
        assertEquals(ActionPathMatcher.URI_PROFILE, matcher.match(Uri.parse("https://x.example/profile/jane")));
        assertEquals(ActionPathMatcher.URI_MANAGE_SUBSCRIPTION,
                matcher.match(Uri.parse("tormero://h/accounts/subscription/manage?source=push")));
    }

    @Test
    public void nonNumericItemIdAndUnknownPathsDoNotMatch() {
        ActionPathMatcher matcher = new ActionPathMatcher();
        assertEquals(UriMatcher.NO_MATCH, matcher.match(Uri.parse("tormero://h/item/detail/abc")));
        assertEquals(UriMatcher.NO_MATCH, matcher.match(Uri.parse("tormero://h/no/such/path")));
    }
}
