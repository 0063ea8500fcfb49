/*
 * Checks a draft listing before it is posted. getErrorMessages runs the condition, category,
 * listing type, photo, location, price and title checks in that fixed order. It adds one localized
 * message for each failed check, so an empty list means all of them passed. The photo check reads
 * the file system and may query a content provider. The VIN and title-status checks are separate
 * public methods that getErrorMessages does not call.
 */
package com.tormero.android.postflow.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.tormero.R;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.VINUtil;
import com.dalrevo.android.utils.LogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ItemPostValidator {
    /**
     * Prices below this fail isValidPrice. Zero itself passes.
     */
    private static final int MINIMUM_PRICE = 0;

    /**
     * Every check runs even after an earlier one fails, so the list can hold several messages at
     * once.
     */
    public static List<String> getErrorMessages(Context context, ItemPost itemPost) {
        List<String> errorList = new ArrayList<>();
        boolean isValidInput;

        isValidInput = isValidCondition(itemPost);
        if (!isValidInput) {
            errorList.add(context.getString(R.string.invalid_condition));
        }

        isValidInput = isValidCategory(itemPost);
        if (!isValidInput) {
            errorList.add(context.getString(R.string.invalid_category));
        }

        isValidInput = isValidListingType(itemPost);
        if (!isValidInput) {
            errorList.add(context.getString(R.string.invalid_listing_type));
        }

        isValidInput = isValidPhotos(context, itemPost);
        if (!isValidInput) {
            errorList.add(context.getString(R.string.invalid_photo));
        }


        isValidInput = isValidLocation(itemPost);
        if (!isValidInput) {
            errorList.add(context.getString(R.string.invalid_location));
        }


        isValidInput = isValidPrice(itemPost);
        if (!isValidInput) {
            errorList.add(context.getString(R.string.invalid_price));
        }

        // The two title messages are exclusive. A blank title reports only the empty message,
        // never the long one.
        if (isTitleEmpty(itemPost)) {
            errorList.add(context.getString(R.string.invalid_title_empty));
        } else if (isTitleLong(itemPost)) {
            errorList.add(context.getString(R.string.invalid_title_long));
        }

        return errorList;
    }

    public static boolean isValidCondition(ItemPost itemPost) {
        // A null condition fails. Both 0 and 100 pass, so the range is inclusive.
        return itemPost.getCondition() != null && itemPost.getCondition() >= 0 && itemPost.getCondition() <= 100;
    }

    public static boolean isValidCategory(ItemPost itemPost) {
        return itemPost.getCategory() != null;
    }

    private static boolean isValidListingType(ItemPost itemPost) {
        return itemPost.getListingType() != null;
    }

    /**
     * Passes whenever either flag is false. Only when both are true is getAutosItemPost read, and
     * then the title status key must not be blank. Thanks to short-circuiting, the autos post is
     * never touched otherwise.
     */
    public static boolean isValidTitleStatus(boolean autosValidationOn, boolean isTitleOfOwnershipRequired, ItemPost itemPost) {
        return !autosValidationOn || !isTitleOfOwnershipRequired
                || StringUtils.isNotBlank(itemPost.getAutosItemPost().getVehicleTitleStatusServerKey());
    }

    /**
     * Checks ItemPost Title for validity.
     *
     * @param itemPost ItemPost - Post flow data to validate
     * @return Boolean - invalid title
     */
    static boolean isTitleEmpty(ItemPost itemPost) {
        // The title is trimmed first, so a title of only spaces counts as empty.
        return (itemPost.getTitle() == null || StringUtils.isEmpty(itemPost.getTitle().trim()));
    }

    /**
     * Checks ItemPost Title for validity.
     *
     * @param itemPost ItemPost
     * @return Boolean - invalid title
     */
    static boolean isTitleLong(ItemPost itemPost) {
        // Uses the untrimmed length, trailing spaces included. 150 characters pass and 151 fail.
        return (itemPost.getTitle() != null && itemPost.getTitle().length() > 150);
    }

    /**
     * Validating method for price
     *
     * @param itemPost ItemPost
     * @return Boolean
     */
    public static boolean isValidPrice(ItemPost itemPost) {
        // Length assumes exactly two digits after the dot. For 1234.5, the formatted string is
        // "1234.50" with the dot at 4, so the length is 7.
        int maxChars = 16;
        Double price = itemPost.getPrice();

        // Stays 0 for a null price, but the null check in the return rejects that case anyway.
        int currentLength = 0;
        if (price != null) {
            // Locale.US fixes the decimal separator as '.', so indexOf finds it whatever the
            // device locale is. %.2f rounds the value to two places first.
            String priceStr = String.format(Locale.US, "%.2f", price);
            int dotIndex = priceStr.indexOf('.');
            if (dotIndex > -1) {
                // At the limit: 9999999999999.99 has its dot at 13, giving 16, which passes.
                // 10000000000000 formats with its dot at 14, giving 17, which fails.
                currentLength = dotIndex + 3; //put string length to ensure 2 chars after .
            } else {
                // Reached only when the formatted text has no dot. The whole string length is then
                // counted.
                currentLength = priceStr.length();
            }
        }

        return (price != null && price >= MINIMUM_PRICE && currentLength <= maxChars);
    }

    /**
     * When isVINRequired is true, the VIN must be valid. Otherwise a blank VIN is also accepted,
     * but a non-blank one must still be valid.
     */
    public static boolean isValidVinEntry(AutosItemPost autosItemPost, boolean isVINRequired) {
        if (isVINRequired) {
            return VINUtil.isValidVIN(autosItemPost.getVehicleVin());
        } else {
            return StringUtils.isBlank(autosItemPost.getVehicleVin()) ||
                    VINUtil.isValidVIN(autosItemPost.getVehicleVin());
        }
    }

    /**
     * Needs at least one photo. A single null entry or unusable URI fails the whole set.
     * getItemPostPhotos must not return null.
     */
    static boolean isValidPhotos(Context context, ItemPost itemPost) {
        if (itemPost.getItemPostPhotos().size() < 1 ) {
            return false;
        }

        for (ItemPostPhoto itemPostPhoto : itemPost.getItemPostPhotos()) {
            if (itemPostPhoto == null || !isValidUri(context, itemPostPhoto.getImageUri())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Scheme matching ignores case. A file URI must point to an existing file. A content URI is
     * resolved through the content resolver. http and https are accepted without any request. Any
     * other scheme, or no scheme, fails.
     */
    private static boolean isValidUri(Context context, Uri uri) {
        if (uri == null || uri.getScheme() == null) {
            return false;
        }

        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return new File(uri.getPath()).exists();
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return isValidContentUri(context, uri);
        } else if (UriUtil.SCHEME_HTTP.equalsIgnoreCase(uri.getScheme()) || UriUtil.SCHEME_HTTPS.equalsIgnoreCase(uri.getScheme())) {
            return true;
        }

        return false;
    }

    /**
     * Reads the file path from the media DATA column of the first row and checks that the file
     * exists. A null cursor, an empty result or any exception gives false. A null path also gives
     * false, because new File(null) throws.
     */
    private static boolean isValidContentUri(Context context, Uri uri) {
        try {
            String[] filePathColumn = { MediaStore.Images.Media.DATA};
            Cursor cursor =
                    context.getApplicationContext().getContentResolver().query(uri, filePathColumn, null, null, null);

            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        String filePath = cursor.getString(0);
                        return new File(filePath).exists();
                    }
                } finally {
                    // The finally block closes the cursor even when the return inside the try
                    // runs.
                    cursor.close();
                }
            }

        } catch (Exception e) {
            LogHelper.e(ItemPostValidator.class, e);
        }

        return false;
    }

    /**
     * Verify the location has valid data
     *  @param itemPost ItemPost
     *
     * @return Boolean
     */
    public static boolean isValidLocation(ItemPost itemPost) {
        // Needs a location plus either two nonzero coordinates or a non-empty zip. For example,
        // latitude 0 and longitude 10 with no zip fails, while the same point with a zip passes.
        return (itemPost.getLocation() != null &&
                ((itemPost.getLocation().getLatitude() != 0 &&
                        itemPost.getLocation().getLongitude() != 0) ||
                StringUtils.isNotEmpty(itemPost.getLocation().getZip())));
    }
}
