/*
 * Holds the netverify text table: each public constant is a lookup key, and the constructor pairs
 * every one of them with a default English text through put calls on the inherited stringProvider.
 * The constructor also sets the inherited mPrefix to "netverify_" once the superclass constructor
 * has finished. NVStringsFactory builds a new instance on each createInstance call, so each
 * instance fills its own table. Several texts carry <b> markup, a ${icon} token or Formatter
 * specifiers, so code that displays them has to handle those forms rather than show them raw.
 */
package com.ixrerex.nv.data;

import com.ixrerex.core.data.Strings;

/**
 * Keys are public static finals so other classes can name a text by constant; the suppression
 * silences unused-symbol warnings on them.
 */
@SuppressWarnings("unused")
public class NVStrings extends Strings {

	/**
	 * The string value, not the constant name, is the key handed to stringProvider, so editing a
	 * value changes the key while renaming the constant does not.
	 */
	public static final String SEARCH = "search";

	/**
	 * Error keys each get a full-sentence default; ERROR_NETWORK_PROBLEMS shares its text with
	 * UPLOAD_ERROR_DESCRIPTION but stays a separate key, so either can be reworded alone.
	 */
	public static final String ERROR_NETWORK_PROBLEMS = "error_network_problems";
	public static final String ERROR_AUTH_FAILED = "error_auth_failed";
	public static final String ERROR_DEVICE_IS_OFFLINE = "error_device_is_offline";
	public static final String ERROR_STARTUP_ERROR = "error_startup_error";
	public static final String ERROR_CANCELLED_BY_USER = "error_cancelled_by_user";
	public static final String ERROR_NO_CAMERA_CONNECTION = "error_no_camera_connection";
	public static final String ERROR_CERTIFICATE_NOT_VALID_ANYMORE = "error_certificate_not_valid_anymore";

	public static final String BUTTON_RETRY = "button_retry";
	public static final String BUTTON_CANCEL = "button_cancel";

	// Document Types
	public static final String DOCUMENTTYPE_PASSPORT = "documenttype_passport";
	public static final String DOCUMENTTYPE_VISA = "documenttype_visa";
	public static final String DOCUMENTTYPE_IDCARD = "documenttype_idcard";
	public static final String DOCUMENTTYPE_DRIVERLICENSE = "documenttype_driverlicense";
	/**
	 * The two country list keys sit under the document type heading but hold texts for the country
	 * list.
	 */
	public static final String COUNTRYLIST_EMPTY = "countrylist_empty";
	public static final String COUNTRYLIST_TITLE = "countrylist_title";

	// Side of card
	public static final String FRONT = "front";
	public static final String BACK = "back";
	public static final String INSIDE = "inside";
	public static final String OUTSIDE = "outside";

	/**
	 * These pair with the side words above but are separate keys with upper-case defaults, "USE
	 * FRONT" and "USE BACK".
	 */
	public static final String USE_FRONT_SIDE_OF_CARD = "use_front_side_of_card";
	public static final String USE_BACK_SIDE_OF_CARD = "use_back_side_of_card";

	// Scan overlay
	public static final String OVERLAY_LIVENESS_ADVICE = "overlay_liveness_advice";
	public static final String OVERLAY_PASSPORT = "overlay_passport";
	public static final String OVERLAY_VISA = "overlay_visa";

	// NFC View
	public static final String NFC_TITLE = "nfc_view_title";
	/**
	 * The constant just above stores the key "nfc_view_title", so NFC constant names do not always
	 * match their key text; look keys up by value.
	 */
	public static final String NFC_HEADER_START = "nfc_header_start";
	public static final String NFC_HEADER_DOWNLOAD = "nfc_header_download";
	public static final String NFC_HEADER_FINISH = "nfc_header_finish";
	public static final String NFC_DESCRIPTION_START = "nfc_description_start";
	public static final String NFC_DESCRIPTION_DOWNLOAD = "nfc_description_download";
	/**
	 * The stored key here is "nfc_requestview_button_text", which shares no words with the
	 * constant name; search by that value when tracing where the label is used.
	 */
	public static final String NFC_BUTTON_NO_EPASSPORT = "nfc_requestview_button_text";

	/**
	 * The three field keys after the title and text default to lower-case phrases rather than full
	 * sentences.
	 */
	public static final String NFC_BAC_DIALOG_TITLE = "nfc_bac_dialog_title";
	public static final String NFC_BAC_DIALOG_TEXT = "nfc_bac_dialog_text";
	public static final String NFC_BAC_DIALOG_PASSPORT_NUMBER = "nfc_bac_dialog_passport_number";
	public static final String NFC_BAC_DIALOG_DATE_OF_BIRTH = "nfc_bac_dialog_date_of_birt";
	public static final String NFC_BAC_DIALOG_DATE_OF_EXPIRY = "nfc_bac_dialog_date_of_expiry";

	/**
	 * General NFC reading errors get their own title and text, separate from the BAC dialog pair
	 * above.
	 */
	public static final String NFC_GENERAL_ERROR_DIALOG_TITLE = "nfc_general_error_dialog_title";
	public static final String NFC_GENERAL_ERROR_DIALOG_TEXT = "nfc_general_error_dialog_text";

	public static final String NFC_ENABLE_DIALOG_TITLE = "nfc_enable_dialog_title";
	public static final String NFC_ENABLE_DIALOG_TEXT = "nfc_enable_dialog_text";

	// Select Country & Document Type View
	public static final String SCAN_OPTIONS_TITLE = "scan_options_title";
	public static final String SCAN_OPTIONS_SUBTITLE_TYPE = "scan_options_subtitle_type";
	public static final String SCAN_OPTIONS_COUNTRY_TITLE = "scan_options_country_title";
	public static final String SCAN_OPTIONS_SELECT_COUNTRY = "scan_options_select_country";
	public static final String SCAN_OPTIONS_DOCUMENT_TYPE_TITLE = "scan_options_document_type_title";
	public static final String SCAN_OPTIONS_PRESELECTED_HINT = "scan_options_preselected_hint";

	// Upload Screen
	public static final String UPLOAD_PROGRESS = "upload_progress";
	/**
	 * Upload headline keys carry <b> markup in their defaults, while the description keys are
	 * plain sentences.
	 */
	public static final String UPLOAD_PROGRESS_DESCRIPTION = "upload_progress_description";
	public static final String UPLOAD_SUCCESSFUL = "upload_successful";
	public static final String UPLOAD_ERROR = "upload_error";
	public static final String UPLOAD_ERROR_DESCRIPTION = "upload_error_description";

	// Scan View
	public static final String SCANVIEW_TITLE = "scanview_title";
	/**
	 * Scan view titles come in three variants, one each for document, face and readability check,
	 * matched by three snackbar keys.
	 */
	public static final String SCANVIEW_TITLE_FACE = "scanview_title_face";
	public static final String SCANVIEW_TITLE_CHECK = "scanview_title_check";
	public static final String SCANVIEW_SNACKBAR_DOCUMENT = "scanview_snackbar_document";
	public static final String SCANVIEW_SNACKBAR_FACE = "scanview_snackbar_face";
	public static final String SCANVIEW_SNACKBAR_CHECK = "scanview_snackbar_check";
	public static final String SCANVIEW_HELP = "scanview_help";
	public static final String SCANVIEW_RETAKE = "scanview_retake";
	public static final String SCANVIEW_READABLE = "scanview_readable";
	public static final String SCANVIEW_LIVENESS_LANDSCAPE_HEADER = "scanview_liveness_landscape_header";
	public static final String SCANVIEW_LIVENESS_LANDSCAPE_DESCRIPTION = "scanview_liveness_landscape_description";

	// Help View
	public static final String HELPVIEW_PROGRESS_TEXT = "helpview_progress_text";
	/**
	 * The progress and document header defaults in the help view are Formatter patterns that need
	 * arguments before display.
	 */
	public static final String HELPVIEW_HEADER_DOCUMENT = "helpview_header_document";
	public static final String HELPVIEW_HEADER_FACE = "helpview_header_face";
	public static final String HELPVIEW_HEADER_LIVENESS = "helpview_header_liveness";
	public static final String HELPVIEW_HEADER_USDL_FALLBACK = "helpview_header_usdl_fallback";
	public static final String HELPVIEW_DESCRIPTION_DOCUMENT_PAPER = "helpview_description_document_paper";
	public static final String HELPVIEW_DESCRIPTION_DOCUMENT_PLASTIC = "helpview_description_document_plastic";
	public static final String HELPVIEW_DESCRIPTION_FACE = "helpview_description_face";
	public static final String HELPVIEW_DESCRIPTION_LIVENESS = "helpview_description_liveness";
	public static final String HELPVIEW_DESCRIPTION_USDL_FALLBACK = "helpview_description_usdl_fallback";
	public static final String HELPVIEW_TAP_TO_CONTINUE = "helpview_tap_to_continue";
	public static final String HELPVIEW_FALLBACK = "helpview_fallback";
	public static final String HELPVIEW_FALLBACK_BARCODE = "helpview_fallback_barcode";

	// Document Variants
	public static final String DOCUMENT_VARIANT_PAPER = "document_variant_paper";
	/**
	 * The paper and plastic variant keys match the two HELPVIEW_DESCRIPTION_DOCUMENT keys above.
	 */
	public static final String DOCUMENT_VARIANT_PLASTIC = "document_variant_plastic";

	/**
	 * Fills the table once per instance; every constant declared above has exactly one put here,
	 * and a constant added without a put would get no default text from this class.
	 */
	public NVStrings() {
		// Base-class construction completes here before any line below runs.
		super();
		// Assigned after super(), so it replaces any prefix the base constructor set.
		mPrefix = "netverify_";

		stringProvider.put(SEARCH, "Search");

		stringProvider.put(ERROR_NETWORK_PROBLEMS, "We have encountered a network communication problem");
		stringProvider.put(ERROR_AUTH_FAILED, "Authentication failed");
		stringProvider.put(ERROR_DEVICE_IS_OFFLINE, "No internet connection available");
		stringProvider.put(ERROR_STARTUP_ERROR, "Scanning not available at this time, please contact the app vendor");
		stringProvider.put(ERROR_CANCELLED_BY_USER, "Cancelled by end-user");
		stringProvider.put(ERROR_NO_CAMERA_CONNECTION, "The camera is currently not available");
		stringProvider.put(ERROR_CERTIFICATE_NOT_VALID_ANYMORE, "Certificate not valid anymore. Please update your application");

		stringProvider.put(BUTTON_RETRY, "Retry");
		stringProvider.put(BUTTON_CANCEL, "Cancel");

		// Document Types
		stringProvider.put(DOCUMENTTYPE_PASSPORT, "Passport");
		stringProvider.put(DOCUMENTTYPE_VISA, "Visa");
		stringProvider.put(DOCUMENTTYPE_IDCARD, "Identity card");
		stringProvider.put(DOCUMENTTYPE_DRIVERLICENSE, "Driver license");
		stringProvider.put(COUNTRYLIST_EMPTY, "No data in list");
		stringProvider.put(COUNTRYLIST_TITLE, "Select your country");

		// Side of card
		stringProvider.put(FRONT, "Front");
		stringProvider.put(BACK, "Back");
		stringProvider.put(INSIDE, "Inside");
		stringProvider.put(OUTSIDE, "Outside");

		stringProvider.put(USE_FRONT_SIDE_OF_CARD, "USE FRONT");
		stringProvider.put(USE_BACK_SIDE_OF_CARD, "USE BACK");

		// Scan overlays
		stringProvider.put(OVERLAY_LIVENESS_ADVICE, "Move your eyes or blink");
		stringProvider.put(OVERLAY_PASSPORT, "PASSPORT");
		stringProvider.put(OVERLAY_VISA, "VISA");
		
		// NFC View
		stringProvider.put(NFC_TITLE, "ePassport");
		// The <b> tags are part of the stored text, so display code has to render markup rather
		// than show it literally.
		stringProvider.put(NFC_HEADER_START, "<b>Scan ePassport</b>");
		stringProvider.put(NFC_HEADER_DOWNLOAD, "<b>Extracting data</b>");
		stringProvider.put(NFC_HEADER_FINISH, "<b>Extraction successful</b>");
		// The ${icon} token is stored as is; nothing in this class replaces it, so the sentence
		// only reads right once some consumer substitutes it.
		stringProvider.put(NFC_DESCRIPTION_START, "Please check if your passport cover has the following symbol ${icon}. If so, open the passport and place your phone as illustrated");
		// The trailing \n is part of the default and adds a line break after the sentence.
		stringProvider.put(NFC_DESCRIPTION_DOWNLOAD, "Reading data from ePassport. Please wait until the process has finished\n");
		stringProvider.put(NFC_BUTTON_NO_EPASSPORT, "I DON'T HAVE AN EPASSPORT");

		stringProvider.put(NFC_BAC_DIALOG_TITLE, "Authentication error");
		// The text tells the user to click Retry, matching the BUTTON_RETRY default, so rewording
		// one may call for rewording the other.
		stringProvider.put(NFC_BAC_DIALOG_TEXT, "Please double-check passport data and correct manually. Click Retry to resume scanning");
		stringProvider.put(NFC_BAC_DIALOG_PASSPORT_NUMBER, "passport number");
		stringProvider.put(NFC_BAC_DIALOG_DATE_OF_BIRTH, "date of birth");
		stringProvider.put(NFC_BAC_DIALOG_DATE_OF_EXPIRY, "date of expiry");

		stringProvider.put(NFC_GENERAL_ERROR_DIALOG_TITLE, "Reading error");
		stringProvider.put(NFC_GENERAL_ERROR_DIALOG_TEXT, "An error occurred during reading ePassport data. Press retry and place your phone on the passport again");
		
		stringProvider.put(NFC_ENABLE_DIALOG_TITLE, "Enable NFC");
		stringProvider.put(NFC_ENABLE_DIALOG_TEXT, "To get more out of your passport, please click on OK and enable your phone's NFC capability");

		// Select Country & Document Type View
		stringProvider.put(SCAN_OPTIONS_TITLE, "Select your document");
		stringProvider.put(SCAN_OPTIONS_SUBTITLE_TYPE, "Select the document you wish to scan");
		stringProvider.put(SCAN_OPTIONS_COUNTRY_TITLE, "Your country");
		stringProvider.put(SCAN_OPTIONS_SELECT_COUNTRY, "Select a country");
		stringProvider.put(SCAN_OPTIONS_DOCUMENT_TYPE_TITLE, "Type of document");
		stringProvider.put(SCAN_OPTIONS_PRESELECTED_HINT, "Cannot be changed");

		// Upload Screen
		stringProvider.put(UPLOAD_PROGRESS, "<b>Uploading</b> your documents");
		// UPLOAD_PROGRESS above mixes bold and plain text in one default: only "Uploading" sits
		// inside the tags.
		stringProvider.put(UPLOAD_PROGRESS_DESCRIPTION, "This should only take a couple of seconds, depending on your network connectivity");
		stringProvider.put(UPLOAD_SUCCESSFUL, "<b>Upload successful</b>");
		stringProvider.put(UPLOAD_ERROR, "<b>Upload issues</b>");
		// Same text as ERROR_NETWORK_PROBLEMS, stored under its own key.
		stringProvider.put(UPLOAD_ERROR_DESCRIPTION, "We have encountered a network communication problem");

		// Scan View
		stringProvider.put(SCANVIEW_TITLE, "Scan document");
		stringProvider.put(SCANVIEW_TITLE_FACE, "Take a selfie");
		stringProvider.put(SCANVIEW_TITLE_CHECK, "Check readability");
		stringProvider.put(SCANVIEW_SNACKBAR_DOCUMENT, "Place your document in front of your device");
		stringProvider.put(SCANVIEW_SNACKBAR_FACE, "Place your face in front of the camera");
		stringProvider.put(SCANVIEW_SNACKBAR_CHECK, "Make sure that all data on your document is fully visible, glare free and not blurred");
		stringProvider.put(SCANVIEW_HELP, "Help");
		stringProvider.put(SCANVIEW_RETAKE, "RETAKE");
		stringProvider.put(SCANVIEW_READABLE, "READABLE");
		stringProvider.put(SCANVIEW_LIVENESS_LANDSCAPE_HEADER, "<b>Rotate your device</b>");
		stringProvider.put(SCANVIEW_LIVENESS_LANDSCAPE_DESCRIPTION, "Please rotate your phone to portrait to take a selfie");

		// Help View
		stringProvider.put(HELPVIEW_PROGRESS_TEXT, "Step %1$d of %2$d");
		// HELPVIEW_PROGRESS_TEXT above uses positional integer specifiers: formatted with 2 and 3
		// it reads "Step 2 of 3". This header takes two strings in order, so "Passport" and
		// "Front" give "<b>Passport Front</b>".
		stringProvider.put(HELPVIEW_HEADER_DOCUMENT, "<b>%1$s %2$s</b>");
		stringProvider.put(HELPVIEW_HEADER_FACE, "<b>Take a Selfie</b>");
		// Same default as HELPVIEW_HEADER_FACE, kept as a separate key.
		stringProvider.put(HELPVIEW_HEADER_LIVENESS, "<b>Take a Selfie</b>");
		stringProvider.put(HELPVIEW_HEADER_USDL_FALLBACK, "<b>Scan front</b>");
		stringProvider.put(HELPVIEW_DESCRIPTION_DOCUMENT_PLASTIC, "Please point your camera at your document");
		stringProvider.put(HELPVIEW_DESCRIPTION_DOCUMENT_PAPER, "Please point the camera of your device to the unfolded document and take a photo");
		stringProvider.put(HELPVIEW_DESCRIPTION_FACE, "");
		// The \n\n puts a blank line before the last sentence; the five seconds named there is
		// only text and sets no timing.
		stringProvider.put(HELPVIEW_DESCRIPTION_LIVENESS, "A picture of your face will now be taken automatically. Center your face within the overlay. Blink twice to complete the process.\n\nThe process takes 5 seconds");
		stringProvider.put(HELPVIEW_DESCRIPTION_USDL_FALLBACK, "The barcode of your document didn't contain your address, turn your document and scan the front");
		stringProvider.put(HELPVIEW_TAP_TO_CONTINUE, "Tap to continue");
		stringProvider.put(HELPVIEW_FALLBACK, "CAPTURE IS NOT WORKING");
		stringProvider.put(HELPVIEW_FALLBACK_BARCODE, "NO BARCODE ON MY ID");

		// Document Variants
		stringProvider.put(DOCUMENT_VARIANT_PAPER, "Folded document");
		stringProvider.put(DOCUMENT_VARIANT_PLASTIC, "Plastic photocard");
	}
}
