package com.tormero.android.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.gson.GsonManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreDtoTest {

    @Test
    public void itemFromServerJsonSurvivesAParcel() {
        Item item = GsonManager.getGson().fromJson("{\"id\":7,\"title\":\"Lamp\",\"price\":\"12\",\"listing_type\":1,"
                + "\"owner\":{\"id\":3,\"first_name\":\"Ann\"},\"photos\":[{\"uuid\":\"u1\",\"images\":{\"detail_full\":"
                + "{\"uri\":\"http://127.0.0.1/p.jpg\",\"width\":4,\"height\":3}}}]}", Item.class);
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Item copy = Item.CREATOR.createFromParcel(parcel);
        assertEquals(item, copy);
        assertTrue(copy.isPriceFirm());
        assertEquals(3, copy.getOwnerId());
        assertEquals("http://127.0.0.1/p.jpg", copy.getLargestImageAvailable());
    }

    @Test
    public void successNeedsOkStatusAndNoAuthenticationError() {
        UserResponse response = GsonManager.getGson().fromJson(
                "{\"status\":{\"status\":\"OK\"},\"data\":{\"user\":{\"id\":1}}}", UserResponse.class);
        assertTrue(response.isSuccess());
        assertFalse(response.isValid());
        response.setAuthenticationError(true);
        assertFalse(response.isSuccess());
    }

    @Test
    public void flagsAndDatesReadTheServerForms() {
        assertTrue(GsonManager.getGson().fromJson("\"1\"", TormeRoBoolean.class).value);
        assertFalse(GsonManager.getGson().fromJson("\"2\"", TormeRoBoolean.class).value);
        User user = GsonManager.getGson().fromJson("{\"date_joined\":\"2020-01-02 03:04:05Z\"}", User.class);
        assertEquals(Integer.valueOf(2020), user.getDateJoined().getYear());
        assertNull(GsonManager.getGson().fromJson("{\"date_joined\":\"soon\"}", User.class).getDateJoined());
    }

    @Test
    public void cardExpiresAfterItsMonth() {
        CreditCard past = GsonManager.getGson().fromJson("{\"expiration_month\":\"1\",\"expiration_year\":\"20\"}", CreditCard.class);
        CreditCard future = GsonManager.getGson().fromJson("{\"expiration_month\":\"12\",\"expiration_year\":\"2099\"}", CreditCard.class);
        assertTrue(past.isExpired());
        assertFalse(future.isExpired());
        assertFalse(new CreditCard().isExpired());
    }
}
