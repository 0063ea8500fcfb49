package com.tormero.android.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.tormero.android.dto.boards.BoardSummary;
import com.tormero.android.gson.GsonManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreDtoTest {

    @Test
    public void cardExpiresAfterItsMonth() {
        CreditCard past = GsonManager.getGson().fromJson("{\"expiration_month\":\"1\",\"expiration_year\":\"20\"}", CreditCard.class);
        CreditCard future = GsonManager.getGson().fromJson("{\"expiration_month\":\"12\",\"expiration_year\":\"2099\"}", CreditCard.class);
        assertTrue(past.isExpired());
        assertFalse(future.isExpired());
        assertFalse(new CreditCard().isExpired());
    }

    @Test
    public void boardSummaryKeepsItsAccessLevelThroughAParcel() {
        BoardSummary board = GsonManager.getGson().fromJson(
                "{\"id\":\"b1\",\"name\":\"Bikes\",\"access_level\":2,\"owner\":{\"owner\":{\"id\":7}}}", BoardSummary.class);
        Parcel parcel = Parcel.obtain();
        board.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BoardSummary restored = BoardSummary.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("Bikes", restored.getName());
        assertEquals(2, restored.getAccessLevel());
    }
}
