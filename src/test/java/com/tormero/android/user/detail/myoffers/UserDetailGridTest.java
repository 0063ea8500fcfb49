package com.tormero.android.user.detail.myoffers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.squareup.picasso.Picasso;
import com.tormero.android.dto.Item;
import com.tormero.android.gson.GsonManager;
import com.tormero.android.testing.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The grid of a user's listings. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailGridTest {

    /** A cell that showed a listing with a picture is reused for one without: tapping it opens the one it shows now. */
    @Test
    public void aReusedCellOpensTheListingWithoutAPicture() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Item> opened = new ArrayList<>();
        UserDetailGridAdapter adapter = new UserDetailGridAdapter(activity, new UserDetailGridAdapter.UserDetailItemClickHandler() {
            @Override public void selectedItem(Item item) { opened.add(item); }
            @Override public void launchItemPost() { }
        }, null, new Picasso.Builder(activity).build());
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        Item table = GsonManager.getGson().fromJson("{\"id\":1,\"title\":\"Table\",\"photos\":[{\"images\":"
                + "{\"detail\":{\"uri\":\"file:///table.jpg\",\"width\":40,\"height\":30}}}]}", Item.class);
        Item lamp = new Item(2, "Lamp", "10");
        List<com.tormero.android.viewholders.Result> rows = new ArrayList<>();
        rows.add(new UserDetailGridAdapter.ItemResult(table));
        adapter.setItems(rows);
        AppRun.settle();
        rows.set(0, new UserDetailGridAdapter.ItemResult(lamp));
        adapter.setItems(rows);
        AppRun.settle();

        AppRun.tap(grid.getChildAt(0));
        assertEquals(List.of(lamp), opened);
    }
}
