package com.tormero.android.postflow.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tormero.android.dto.AutosVehicleStyleResponse.AutosVehicleStyleData.Trim;
import com.tormero.android.dto.VehicleFeaturesResponse.VehicleFeaturesData.OptionCategory.Option;
import com.tormero.android.network.AutosService;
import com.tormero.android.network.TormeRoRetrofit;
import com.tormero.stubserver.StubServer;

import java.util.function.IntSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Posting a vehicle: its styles for a year, make and model, then the features of one style. */
@RunWith(RobolectricTestRunner.class)
public class VehicleStylesAndFeaturesTest {

    private final StubServer server = StubServer.start();
    private final AutosService autosService = TormeRoRetrofit
            .createRetrofit(new OkHttpClient(), server.baseUrl() + "api/")
            .create(AutosService.class);

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** Runs the main looper until the model leaves LOADING (its answers are delivered there). */
    private static void awaitLoaded(IntSupplier state) throws InterruptedException {
        for (int i = 0; i < 200 && state.getAsInt() == VehicleStylesModel.ModelState.LOADING; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Trim[] stylesOf(String year, String make, String model) throws InterruptedException {
        VehicleStylesModel styles = new VehicleStylesModel(autosService);
        styles.loadVehicleStyles(year, make, model);
        awaitLoaded(styles::getState);
        assertEquals(VehicleStylesModel.ModelState.LOADED, styles.getState());
        return styles.getTrims();
    }

    @Test
    public void aStoredVehicleGivesItsTrimsAndTheFeaturesOfAStyle() throws Exception {
        Trim[] trims = stylesOf("2012", "Toyota", "Camry");
        assertEquals(2, trims.length);
        assertEquals("SE", trims[1].name);
        assertEquals(2, trims[1].vehicles.length);

        VehicleFeaturesModel features = new VehicleFeaturesModel(autosService);
        features.setPreselectedFeatures(new String[] {"bluetooth"});
        features.fetchData(trims[1].vehicles[0].id, 0);
        awaitLoaded(features::getState);

        assertEquals(VehicleFeaturesModel.ModelState.LOADED, features.getState());
        assertEquals(3, features.getFeaturesData().optionCategories[0].options.length);
        // only the preselected feature starts enabled; toggling adds another
        assertEquals("bluetooth", features.getEnabledFeatures().get(0).key);
        features.toggleFeatureSelectedState("backup_camera");
        assertEquals(2, features.getEnabledFeatures().size());
    }

    @Test
    public void aVehicleWithoutStyleDataGivesNoTrims() throws Exception {
        assertEquals(0, stylesOf("2012", "Honda", "Civic").length);
    }

    @Test
    public void anUnknownStyleLeavesTheFeaturesInError() throws Exception {
        VehicleFeaturesModel features = new VehicleFeaturesModel(autosService);
        features.fetchData("not-a-style", 0);
        awaitLoaded(features::getState);
        assertEquals(VehicleFeaturesModel.ModelState.ERROR, features.getState());
    }
}
