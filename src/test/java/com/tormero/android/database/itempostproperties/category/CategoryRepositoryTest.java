package com.tormero.android.database.itempostproperties.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.room.Room;

import com.tormero.android.database.itempostproperties.ItemPostDatabase;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.network.CategoryService;
import com.tormero.android.network.TormeRoRetrofit;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.stubserver.Store;
import com.tormero.stubserver.StubServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The post flow's category step: the server's categories are kept in the item-post database. */
@RunWith(RobolectricTestRunner.class)
public class CategoryRepositoryTest {

    private final StubServer server = StubServer.start();
    private final StubServer emptyServer = StubServer.start(new Store());
    private final ItemPostDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
            ItemPostDatabase.class).allowMainThreadQueries().build();
    private final CategoryRepository repository = repositoryOn(server);

    private CategoryRepository repositoryOn(StubServer stub) {
        return new CategoryRepository(db.categoryDao(), TormeRoRetrofit
                .createRetrofit(new OkHttpClient(), stub.baseUrl() + "api/").create(CategoryService.class));
    }
    private final List<Object> errors = new ArrayList<>();

    private final INetworkErrorPolicy policy = new INetworkErrorPolicy() {
        @Override public void onUnexpectedError(Throwable t) { errors.add(t); }
        @Override public void onNetworkError(IOException e) { errors.add(e); }
        @Override public void onServerError(ErrorResponse e) { errors.add(e); }
        @Override public void onClientError(ErrorResponse e) { errors.add(e); }
        @Override public void onAuthenticationError(ErrorResponse e) { errors.add(e); }
    };

    @After
    public void tearDown() {
        db.close();
        server.shutdown();
        emptyServer.shutdown();
    }

    /** Lets the request finish and its answer reach the main thread. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<CategoryEntity> stored(CategoryRepository repository) throws InterruptedException {
        List<List<CategoryEntity>> seen = new ArrayList<>();
        repository.queryCategories().observeForever(seen::add);
        settle();
        return seen.isEmpty() ? null : seen.get(seen.size() - 1);
    }

    @Test
    public void theServersCategoriesAreStoredInTheirOrder() throws Exception {
        repository.refreshCategories(policy);
        settle();
        List<CategoryEntity> stored = stored(repository);
        assertEquals(errors.toString(), 5, stored.size());
        assertEquals("Electronics", stored.get(0).getName());
    }

    @Test
    public void anEmptyListFromTheServerKeepsWhatIsStored() throws Exception {
        repository.refreshCategories(policy);
        settle();
        CategoryRepository later = repositoryOn(emptyServer);
        later.refreshCategories(policy);
        settle();
        assertNull(later.getCategories());
        assertEquals(5, stored(later).size());
    }
}
