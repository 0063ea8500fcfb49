/*
 * Wraps the shop's v2 HTTP API: each public method builds a path relative to the "api/v2/" base
 * URLs, attaches headers from HeaderHelper, calls TormeRoHttpClient, and either returns the parsed
 * response or turns failures into null, a flagged response or an exception. Login, Facebook login,
 * registration and validation pass the returned User to updateUserData, which stores it in
 * SharedUserPrefs. The stored token is the shared state that isLoggedIn, createItem and
 * validateUser check. Headers are flushed whenever that user state changes, so later getHeaders
 * calls are rebuilt for the new user, and logout clears the same stores.
 */
package com.tormero.android.network;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.apptentive.android.sdk.Apptentive;
import com.crashlytics.android.Crashlytics;
import com.facebook.login.LoginManager;
import com.tormero.android.b.b;
import com.tormero.android.dto.AddCardResponse;
import com.tormero.android.dto.CardResponse;
import com.tormero.android.dto.ItemState;
import com.tormero.android.dto.OfferResponse;
import com.tormero.android.dto.TormeRoResponse;
import com.tormero.android.dto.OfferUpdateRequest;
import com.tormero.android.dto.SystemStatus;
import com.tormero.android.dto.User;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.dto.WatchlistOption;
import com.tormero.android.dto.response.BaseResponse$Status;
import com.tormero.android.dto.response.DiscussionsResponse;
import com.tormero.android.dto.response.GetItemResponse;
import com.tormero.android.dto.response.UserWatchlistResponse;
import com.tormero.android.dto.response.WatchlistUpdateResponse;
import com.tormero.android.utils.a_2;
import com.tormero.android.utils.aa;
import com.tormero.android.utils.j;
import com.tormero.android.utils.k;
import com.tormero.android.utils.u;
import com.tormero.android.utils.w;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.dalrevo.android.utils.network.ErrorCodeException;
import com.dalrevo.android.utils.network.ErrorCodes;
import com.dalrevo.android.utils.network.NetworkHttpErrorCodeException;
import com.urbanairship.push.PushManager;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class TormeRoClientImpl implements TormeRoClient {

    private TormeRoClientManager.ENVIRONMENT environment;

	private String TAG = TormeRoClientImpl.class.getSimpleName();
	/**
	 * Singleton captured once at construction; updateUserData fetches the instance again rather
	 * than using this field.
	 */
	SharedUserPrefs sharedUserPrefs = SharedUserPrefs.getInstance();
	private String baseUrl = "";
	private String secureBaseUrl = "";
	private TormeRoHttpClient httpClient;
	private static final long VALIDATE_USER_INTERVAL = 1800000;	// 30 min in ms
	/**
	 * Time of the last successful validateUser call, in epoch milliseconds. Starting at 0 makes
	 * the first unforced call always pass the interval check, because any current time is at least
	 * 0 + 1800000.
	 */
	private long validateUserUpdatedAt = 0;
    private Context context;
	
	/**
	 * Both URLs get "api/v2/" appended for the HTTP client, while the raw baseUrl is kept for
	 * getProfileUrlPath and getBaseUrl. The plain concatenation assumes each base ends with a
	 * slash, so "X/" becomes "X/api/v2/".
	 */
	TormeRoClientImpl(String baseUrl, String secureBaseUrl, Context context, TormeRoClientManager.ENVIRONMENT env) {
		this.baseUrl = baseUrl;
		this.secureBaseUrl = secureBaseUrl;
        this.environment = env;
		
		httpClient = new TormeRoHttpClient(context, baseUrl + "api/v2/", secureBaseUrl + "api/v2/");
        this.context = context;
	}

	@Override
	public UserResponse login(String username, String password) {
		// Credentials go in the form body of a POST to user/me, not in the URL.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("username", username));
		postParams.add(new BasicNameValuePair("password", password));
		String url = "user/me";

		UserResponse response = null;
		try {
            // Stored user data and cached headers are cleared first, so the login request is built
            // from a logged-out state rather than a previous user's session.
            sharedUserPrefs.logout();
            HeaderHelper.flushHeaders();
			HashMap<String, String> headers = getHeaders();
			// The content type is added to the header map returned for this call; the form params
			// are sent url-encoded.
			headers.put("Content-Type", "application/x-www-form-urlencoded");
			response = httpClient.httpRequestSubmit("POST", url, postParams, headers, UserResponse.class);

			// User data is stored only on success. A failed or null response is returned
			// unchanged, and on ErrorCodeException the method logs and returns null.
			if (response != null && response.isSuccess()) {
				updateUserData(response.getUser());
			}
		} catch (ErrorCodeException e) {
            LogHelper.e(TAG, e, true);
		}

		return response; 
	}

	@Override
	public void validateUser(String fbToken, boolean forceUserUpdate) {
		long currentTimeMs = Calendar.getInstance().getTimeInMillis();
		// Example: after a successful validation at 1,000,000 ms, unforced calls do nothing until
		// the clock reaches 2,800,000 ms.
		if (forceUserUpdate || currentTimeMs >= (validateUserUpdatedAt + VALIDATE_USER_INTERVAL)) {
			// Only do this again if it is forced or if we haven't done it since the past interval
			// (*if* we are already logged in, i.e. user token is not null).
			if (!StringUtils.isEmpty(sharedUserPrefs.getToken())) {
				// The session token, and the Facebook token when one is given, are passed as query
				// parameters on a GET to user/me/.
				StringWriter urlWriter = new StringWriter();
				urlWriter.append("user/me/");
				urlWriter.append("?dj-token=");
				urlWriter.append(sharedUserPrefs.getToken());
				if (StringUtils.isNotEmpty(fbToken)) {
					urlWriter.append("&fb-token=");
					urlWriter.append(fbToken);
				}

				try {
					UserResponse response = 
							(UserResponse)httpClient.httpRequest("GET", urlWriter.toString(), getHeaders(),
							        UserResponse.class);	    	    	        
	    	        if (response != null && response.isSuccess()) {
	    	        	// The timestamp advances only on success, so a failed or rejected
	    	        	// validation is retried on the next call instead of waiting another 30
	    	        	// minutes.
	    	        	validateUserUpdatedAt = currentTimeMs;
                        User user = response.getUser();
	    	        	updateUserData(user);

                        //Apptentive
                        Apptentive.setPersonEmail(user.getEmail());
                        Apptentive.addCustomPersonData("User ID", String.valueOf(user.getUserId()));
                        HeaderHelper.flushHeaders(); // headers are regenerated for the updated user
	    	        }				
				} catch (ErrorCodeException e) {
                    // A 404 or 401 means the stored token no longer identifies a user, so the
                    // whole session is cleared through logout(). Other error codes are only
                    // logged, and the user stays logged in.
                    if ((e.getErrorCode() == ErrorCodes.FAILURE_404) || (e.getErrorCode() == ErrorCodes.FAILURE_401)) {
                        logout();
                    } else {
                        LogHelper.e(TAG, Log.getStackTraceString(e), true);
                    }
				} catch (Exception e) {
					// Any other exception is logged without logging out, and validateUserUpdatedAt
					// stays unchanged.
					LogHelper.e(TAG, e);
				}
			}
		}
	}


    @Override
    public SystemStatus sendFacebookAppUserId(String token) {
        // Include the fauid (Facebook App User Id) along with the available device identifiers
        SystemStatus systemStatus = null;
        // Unlike the other calls, this is an absolute URL sent through userIdRequest. Each device
        // identifier is appended only when it is non-empty, so missing identifiers leave no empty
        // parameters.
        StringBuilder sb = new StringBuilder();
        sb.append("https://status.example/status-android.json?fauid=");
        sb.append(token);

        String deviceId = a_2.a(context);
        if(StringUtils.isNotEmpty(deviceId)){
            sb.append("&d=");
            sb.append(deviceId);
        }
        String apid = PushManager.shared().getAPID();
        if(StringUtils.isNotEmpty(apid)){
            sb.append("&apid=");
            sb.append(apid);
        }
        String aid = SharedUserPrefs.getInstance().getGoogleAdId();
        if(StringUtils.isNotEmpty(aid)){
            sb.append("&gaid=");
            sb.append(aid);
        }

        try {
            HashMap headers = getHeaders();
            // The result is cast to SystemStatus. On ErrorCodeException the method logs and
            // returns null.
            systemStatus = (SystemStatus) httpClient.userIdRequest("GET", sb.toString(), headers);
        } catch (ErrorCodeException e) {
           LogHelper.e(TAG, Log.getStackTraceString(e), true);
        }
        return systemStatus;
    }

    @Override
	public UserResponse loginWithFBToken(String token) {
		UserResponse response = null;
		// A null or empty token returns null without making any request.
		if (StringUtils.isEmpty(token)) {
			return response;
		}

		// The Facebook token is the only credential, passed in the query string of a GET to
		// user/me.
		String url = "user/me?fb-token=" + token;

		try {
			response = (UserResponse) httpClient.httpRequest("GET", url, getHeaders(), UserResponse.class);

			if (response != null && response.isSuccess()) {
				updateUserData(response.getUser());
                //Facebook event registration and completion
                Bundle params = new Bundle();
                params.putString( "fb_registration_method", "Facebook" );
                // Runs only after a successful login, once user data has been stored.
                k.a(context, "fb_mobile_complete_registration", params);

                // After the user is logged in, header needs to be updated with new user data
                HeaderHelper.flushHeaders();
			}
		} catch (ErrorCodeException e) {
			LogHelper.e(TAG, e, true);
		}

		return response;
	}

	@Override
	public TormeRoResponse getCategories() {
		TormeRoResponse response = null;
		try {
			// The overload without a response class is used, and its result is returned directly
			// as a TormeRoResponse.
			response = httpClient.httpRequest("GET", "categories/", getHeaders());
		} catch (ErrorCodeException e) {
			LogHelper.e(TAG, e, true);
		} 
		return response; 
	}

	@Override
	public TormeRoResponse getItemsForUser(long userId) {
		// Example: userId 12 requests "user/12/items/".
		String url = "user/" + userId + "/items/";
		TormeRoResponse response = null;

		try {
			response = httpClient.httpRequest("GET", url, getHeaders());
		} catch (ErrorCodeException e) {
			LogHelper.e(TAG, e, true);
		} 
		return response; 
	}

	@Override
	public TormeRoResponse getMyItems() { 
		TormeRoResponse response = null;
		try {
			response = httpClient.httpRequest("GET", "user/me/items/", getHeaders());
		} catch (NetworkHttpErrorCodeException e) {
			LogHelper.e(TAG, e);
            if (ErrorCodes.FAILURE_401 == e.getErrorCode()){
                response = new TormeRoResponse();
                response.setAuthenticationError(true);
            }
		} catch (Exception e) {
			LogHelper.e(TAG, e, true);
		} 
		
		return response; 
	}

    @Override
    public TormeRoResponse getItemsIAmBuying() {
        TormeRoResponse response = null;
        try {
            // This call passes TormeRoResponse.class explicitly. Its 401 handling matches
            // getMyItems.
            response = httpClient.httpRequest("GET", "/user/me/items/buying/", getHeaders(), TormeRoResponse.class);
        } catch (NetworkHttpErrorCodeException e) {
            LogHelper.e(TAG, e);
            if (ErrorCodes.FAILURE_401 == e.getErrorCode()){
                response = new TormeRoResponse();
                response.setAuthenticationError(true);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e, true);
        }

        return response;
    }

	@Override
	public TormeRoResponse createItem(w createItemRequest) {
		String url = "items/";
		// The value passed below as the upload file name for the multipart request.
		String filename = createItemRequest.i();
		//Must have a token to post an item
		if(StringUtils.isEmpty(sharedUserPrefs.getToken())){
			return null;
		}
        //Validate file is a valid reference before adding it to the request
        if(StringUtils.isEmpty(filename)){
            return null;
        }
        TormeRoResponse response = null;

        List<NameValuePair> postParams = createItemRequest.l();

        try {
            // The form fields from createItemRequest.l() and the file are sent together as a
            // multipart POST.
            response = (TormeRoResponse) this.httpClient.httpRequestMultipart("POST", url, postParams, getHeaders(), filename);
            if (response != null && response.isSuccess()) {
                Context appContext = this.context;
                // The analytics block below runs only when the server reports success.
                JSONObject itemPostContext = null;
                try {
                    // Throws on a non-numeric price, skipping the event logging below
                    new Double(createItemRequest.d());

                    itemPostContext = new JSONObject();
                    itemPostContext.put("item_price", createItemRequest.d());
                    itemPostContext.put("category", createItemRequest.c());
                    itemPostContext.put("currency", "USD");
                    // firm_price becomes 1 only when e() equals exactly "1"; any other value,
                    // including null, gives 0.
                    itemPostContext.put("firm_price", "1".equals(createItemRequest.e())?1:0);
                    aa.a("ou_item_post", itemPostContext);
                } catch (JSONException err) {
                    com.dalrevo.android.utils.LogHelper.e(
                            TormeRoClientImpl.class.getSimpleName(),
                            "",
                            err);
                }

                //Facebook event logging for item post
                Bundle params = new Bundle();
                params.putString( "fb_currency", "USD" );
                params.putString("fb_content_type", createItemRequest.c());

                // The posted-item event carries a numeric value only when the price parses as a
                // number. For example, "25" is sent as 25.0, while "" or "abc" logs the event
                // without a value.
                if(StringUtils.isNotEmpty(createItemRequest.d()) && NumberUtils.isNumber(createItemRequest.d()))
                {
                    k.a(context, "PostedItem",
                            Double.parseDouble(createItemRequest.d()), params);
                }
                else
                {
                    k.a(context, "PostedItem", params);
                }
            }
        } catch (NetworkHttpErrorCodeException e) {
            LogHelper.e(TAG, e, true);
            // Same 401 mapping as the read calls. Other HTTP errors are logged and null is
            // returned.
            if (ErrorCodes.FAILURE_401 == e.getErrorCode()){
                response = new TormeRoResponse();
                response.setAuthenticationError(true);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e, true);
        }
	    
	    return response;
	}

    @Override
    public GetItemResponse getItem(long itemId) {

        GetItemResponse response = null;

        // Example: itemId 7 requests "item/7/". Every exception is logged, and the result is then
        // null.
        String url ="item/" + String.valueOf(itemId) + "/";
        try {
            response = (GetItemResponse) this.httpClient.httpRequest("GET", url, this.getHeaders(), GetItemResponse.class);
        } catch (Exception e){
            LogHelper.e(TAG, e);
        }

        return response;
    }

    @Override
	public TormeRoResponse getItemLists() {
		TormeRoResponse response = null;
        try {
            response = httpClient.httpRequest("GET", "itemlists/", getHeaders());
        } catch (Exception e) {
            LogHelper.e(TAG, e, true);
        }
	    return response;
	}

	@Override
	public TormeRoResponse updateItem(long itemId, Map<String, String> promotionalOnlyParams){
		String url = "item/" + itemId + "/";
        String filename = null;
        TormeRoResponse response = null;
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		// Every map entry becomes a form field, including "image" when it is present. A null map
		// throws before the try block and reaches the caller.
		Iterator<String> i = promotionalOnlyParams.keySet().iterator();
		while(i.hasNext()){
			String key = i.next();
			postParams.add(new BasicNameValuePair(key, promotionalOnlyParams.get(key)));
		}

		HashMap<String, String> headers = getHeaders();
		try {
            // When an "image" entry exists, its value is the file for a multipart PUT. Otherwise
            // the fields go as a url-encoded PUT, and an empty map sends a PUT with no fields.
            if (promotionalOnlyParams.containsKey("image")) {

                filename = promotionalOnlyParams.get("image");
                response = (TormeRoResponse) this.httpClient.httpRequestMultipart("PUT", url, postParams, headers, filename);
            } else {
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                response = (TormeRoResponse) this.httpClient.httpRequestSubmit("PUT", url, postParams, headers);
            }
        } catch (Exception e){
            LogHelper.e(TAG, e);
        }
		return response;
	}

	@Override
	public TormeRoResponse updateItem(ItemState state, long itemId) {
		String url = "item/" + itemId + "/";
		TormeRoResponse response = null;
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		// The enum's toString() value is sent as the "state" field of a url-encoded PUT.
		postParams.add(new BasicNameValuePair("state", state.toString()));
        HashMap<String, String> headers = getHeaders();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        try {
            response = (TormeRoResponse) this.httpClient.httpRequestSubmit("PUT", url, postParams, headers);
        } catch (Exception e){
            LogHelper.e(TAG, e);
        }
		return response;
	}

	@Override
	public void deleteItem(long id) {
		// The response is discarded and failures are only logged, so callers get no signal whether
		// the item was deleted.
		String url = "item/" + id + "/";
		try{
            HashMap<String, String> headers = getHeaders();
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            this.httpClient.httpRequest("DELETE", url, headers, TormeRoResponse.class);
        } catch (Exception e){
            LogHelper.e(TAG, e);
        }
	}

	@Override
	public UserResponse createUser(String nameStr, String passwordStr, String emailStr, 
			String phoneStr) {
		UserResponse userResponse = null;
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		// Only name, password and email are sent in the url-encoded POST to user/.
		postParams.add(new BasicNameValuePair("name", nameStr));
		postParams.add(new BasicNameValuePair("password", passwordStr));
		postParams.add(new BasicNameValuePair("email", emailStr));
		HashMap<String, String> headers = getHeaders();
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		try{
		    userResponse = (UserResponse) this.httpClient.httpRequestSubmit("POST", 
		            "user/", postParams, headers, UserResponse.class);
		    // As with Facebook login, user data is stored and the registration event is logged
		    // only on success.
		    if (userResponse != null && userResponse.isSuccess()) {
    			updateUserData(userResponse.getUser());
                //Facebook event registration and completion
                Bundle params = new Bundle();
                params.putString( "fb_registration_method", "Email" );
                k.a(context, "fb_mobile_complete_registration", params);
		    }
		} catch(ErrorCodeException e) {
		    // A 409 is returned as a UserResponse whose status code is "409", so callers can
		    // detect the conflict instead of getting null. Other errors are logged and give null.
		    if (e.getErrorCode() == ErrorCodes.FAILURE_409) {
		        BaseResponse$Status status = new BaseResponse$Status();
		        status.setCode("409");
		        userResponse = new UserResponse();
		        userResponse.setStatus(status);
		    } else {
                LogHelper.e(TAG, e);
		    }
		} catch (Exception ex) {
		    LogHelper.e(TAG, ex);
		}

		return userResponse;
	}

	@Override
	public DiscussionsResponse getDiscussions() {
		String url = "user/me/discussions/";
		DiscussionsResponse response = null;

        try {
            response = (DiscussionsResponse) httpClient.httpRequest("GET", url, getHeaders(), DiscussionsResponse.class);
        } catch (Exception e){
            LogHelper.e(TAG, e);
        }

		return response;
	}

	@Override
	public TormeRoResponse getItemDiscussions(long itemId) {
		String url = "item/" + itemId + "/discussions/";
		TormeRoResponse response = null;
        try {
            response = httpClient.httpRequest("GET", url, getHeaders());
        } catch (Exception e){
            LogHelper.e(TAG, e);
        }
		return response;
	}

	@Override
	public TormeRoResponse getMessagesForDiscussion(long discussionId) {
		String url = "item/discussions/" + discussionId + "/messages/";
		TormeRoResponse response = null;
		try {
			response = (TormeRoResponse) httpClient.httpRequest("GET", url, getHeaders(), TormeRoResponse.class);
		} catch (NetworkHttpErrorCodeException e) {
			LogHelper.e(TAG, e);
            if (ErrorCodes.FAILURE_401 == e.getErrorCode()){
                response = new TormeRoResponse();
                response.setAuthenticationError(true);
            }
		} catch (Exception e) {
            LogHelper.e(TAG, e);
		}
		
		return response;
	}

	@Override
	public OfferResponse makeOffer(long itemId, double price, String cardUri) {
		OfferResponse offerResponse = null;
		String url = "item/" + itemId + "/offer/";
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		// The price goes out as String.valueOf(double), for example 12.5 as "12.5". The card is
		// added only when cardUri is non-empty.
		postParams.add(new BasicNameValuePair("offer", String.valueOf(price)));
		if (StringUtils.isNotEmpty(cardUri)) {
		    postParams.add(new BasicNameValuePair("card_uri", cardUri));
		}
		
		HashMap<String, String> headers = getHeaders();
		headers.put("Content-Type", "application/x-www-form-urlencoded");

        try{
            offerResponse =  (OfferResponse) this.httpClient.httpRequestSubmit("POST", url, postParams, headers,
                    OfferResponse.class);
        } catch (NetworkHttpErrorCodeException e) {
            // Any of these five HTTP codes is returned as an OfferResponse with the
            // authentication-error flag set and the numeric code copied into its status. Other
            // HTTP errors and exceptions are logged, giving null.
            if (e.getErrorCode() == ErrorCodes.FAILURE_409
                    || e.getErrorCode() == ErrorCodes.FAILURE_423
                    || e.getErrorCode() == ErrorCodes.FAILURE_422
                    || e.getErrorCode() == ErrorCodes.FAILURE_402
                    || e.getErrorCode() == ErrorCodes.FAILURE_418) {
                offerResponse = new OfferResponse();
                offerResponse.setAuthenticationError(true);
                offerResponse.getStatus().setCode(e.getErrorCode().toString());
            } else {
                LogHelper.e(TAG, e);
            }
        }catch (Exception ex) {
            LogHelper.e(TAG, ex);
        }
		return offerResponse;
	}
	
	@Override
	public TormeRoResponse updateOffer(OfferUpdateRequest updateRequest) {
		TormeRoResponse offerUpdateResponse = null;
		// Example: item 5 and offer 9 give "item/5/offer/9/".
		String url = "item/" + updateRequest.getItemId() + "/offer/" + updateRequest.getOfferId() + "/";
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		// Price and status are always sent. Card and PIN are added only when non-empty.
		postParams.add(new BasicNameValuePair("offer", updateRequest.getPrice()));
		postParams.add(new BasicNameValuePair("request_status", 
		        String.valueOf(updateRequest.getStatus())));
		if (StringUtils.isNotEmpty(updateRequest.getCardUri())) {
		    postParams.add(new BasicNameValuePair("card_uri", updateRequest.getCardUri()));	    	
		}
		if (StringUtils.isNotEmpty(updateRequest.getPin())) {
		    postParams.add(new BasicNameValuePair("pin_code", updateRequest.getPin()));
		}
		
		HashMap<String, String> headers = getHeaders();
		headers.put("Content-Type", "application/x-www-form-urlencoded");

        try{
			offerUpdateResponse = (TormeRoResponse) 
                    this.httpClient.httpRequestSubmit("PUT", url, postParams, headers);
        } catch (Exception ex) {
        	LogHelper.e(TAG, ex);
        }
		return offerUpdateResponse;
	}

	@Override
	public AddCardResponse sendBalancedPaymentToken(String uri) {
		AddCardResponse cardResp = null;
		String url = "user/me/cards/";
		
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		// The card URI is posted to user/me/cards/ as a url-encoded form field.
		postParams.add(new BasicNameValuePair("uri", uri));	
		
		HashMap<String, String> headers = getHeaders();
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		try{
            cardResp =  (AddCardResponse) this.httpClient.httpRequestSubmit("POST", url, postParams,
                    headers, AddCardResponse.class);
        } catch (ErrorCodeException e) {
            // Codes 409, 422 and 402 become a b thrown to the caller, carrying a message and the
            // numbers 5, 4 and 3. Because it is thrown inside a catch block, the catch (Exception)
            // below does not intercept it. Other codes are logged and null is returned.
            if (e.getErrorCode() == ErrorCodes.FAILURE_409) {
                throw new b("Duplicate Card.", 5);
            } else if (e.getErrorCode() == ErrorCodes.FAILURE_422) {
                throw new b("Invalid card data, please check and try again.",
                        4);
            } else if (e.getErrorCode() == ErrorCodes.FAILURE_402) {
                throw new b("Card Declined.", 3);
            } else {
                LogHelper.e(this.getClass().getSimpleName(), e);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e);
        }
		return cardResp;
	}

	@Override
	public CardResponse getCards() {
		CardResponse cardsResponse = null;
		String url = "user/me/cards/";

        try {
			cardsResponse = (CardResponse) httpClient.httpRequest("GET", url, getHeaders(), CardResponse.class);
			// Cards are sorted in place by their natural ordering. This happens only when the list
			// exists and is non-empty.
			if (cardsResponse != null && cardsResponse.getCards() != null && cardsResponse.getCards().size() > 0) {
				Collections.sort(cardsResponse.getCards());
			}
		} catch (Exception e) {
	        LogHelper.e(TAG, e);
		} 
        return cardsResponse;
	}

	@Override
	public UserWatchlistResponse getUserWatchlist() {
		UserWatchlistResponse userWatchlistResponse = null;
		String url = "user/me/items/watching/";
		
		try{
			userWatchlistResponse = (UserWatchlistResponse) httpClient.httpRequest("GET", url, getHeaders(),
                    UserWatchlistResponse.class);
		} catch (Exception e) {
	        LogHelper.e(TAG, e);
		}
		
		return userWatchlistResponse;
	}

	@Override
	public WatchlistUpdateResponse updateWatchlist(WatchlistOption watchlistOption, long itemId) {
		WatchlistUpdateResponse response = null;
		try{
			// %1$s takes the item id, so 42 gives "user/me/items/42/watching/". ADD sends a POST
			// and DELETE sends a DELETE; any other option, including null, sends nothing and
			// returns null.
			String url = String.format("user/me/items/%1$s/watching/", itemId);
			if(watchlistOption == WatchlistOption.ADD){
				response = httpClient.httpRequest("POST", url, getHeaders(),
                        WatchlistUpdateResponse.class);
			}else if(watchlistOption == WatchlistOption.DELETE){
				response = httpClient.httpRequest("DELETE", url, getHeaders(),
                        WatchlistUpdateResponse.class);
			}
        } catch (NetworkHttpErrorCodeException e) {
            // These four codes are returned as a flagged response carrying the code. 418 is not in
            // this list, unlike in makeOffer.
            if (e.getErrorCode() == ErrorCodes.FAILURE_409
                    || e.getErrorCode() == ErrorCodes.FAILURE_423
                    || e.getErrorCode() == ErrorCodes.FAILURE_422
                    || e.getErrorCode() == ErrorCodes.FAILURE_402) {
                response = new WatchlistUpdateResponse();
                response.setAuthenticationError(true);
                response.getStatus().setCode(e.getErrorCode().toString());
            } else {
                // Unlike most methods here, other HTTP errors and every other exception are
                // rethrown to the caller instead of being logged.
                throw e;
            }
		} catch (Exception e) {
			throw e;
		}
		
		return response;
	}

	@Override
	public UserResponse getUser(String userId) {
        UserResponse response = null;
		// The id is concatenated as given, so "34" gives "user/34/" and a null id gives
		// "user/null/".
		String url = "user/" + userId + "/";
        try{
            response = httpClient.httpRequest("GET", url, getHeaders(), UserResponse.class);
        } catch (ErrorCodeException e){
            LogHelper.e(TAG, e, true);
        }

		return response;
	}

	@Override
	public void logout() {
        //Clear Facebook session data
        LoginManager.getInstance().logOut();

        sharedUserPrefs.logout();
        HeaderHelper.flushHeaders();
        j.i();
        j.h();
        j.g();
        Apptentive.removeCustomPersonData("user_id");
        Apptentive.removeCustomPersonData("User ID");
        Apptentive.removeCustomDeviceData("apid");
        Apptentive.setPersonEmail("");
        // Cookie and push-alias cleanup is wrapped in a Throwable catch, so a failure there is
        // only logged and never escapes logout().
        try{
            // The sync manager is created for this context before CookieManager is used, and then
            // every WebView cookie is removed.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManagerInstance = CookieManager.getInstance();
            cookieManagerInstance.removeAllCookie();
            // The null alias removes the user-id alias that updateUserData set for push delivery.
            PushManager.shared().setAlias(null);
        } catch (Throwable ex){
            LogHelper.e(TAG, Log.getStackTraceString(ex));
        }
	}

	@Override
	public TormeRoResponse getFollowing() {
		TormeRoResponse response = null;

		try {
			response = (TormeRoResponse) httpClient.httpRequest("GET", "user/me/follows/", getHeaders());
		} catch (Exception e) {
            LogHelper.e(TAG, e);
		}

		return response;
	}

	@Override
	public TormeRoResponse getMyNotifications() {
		TormeRoResponse response = null;

		try {
			response = (TormeRoResponse) httpClient.httpRequest("GET", "user/me/notifications/", getHeaders());
		} catch (NetworkHttpErrorCodeException e) {
            LogHelper.e(TAG, e);
			if (ErrorCodes.FAILURE_401 == e.getErrorCode()){
				response = new TormeRoResponse();
				response.setAuthenticationError(true);
			}
		} catch (Exception e) {
            LogHelper.e(TAG, e);
		}

		return response;
	}

	@Override
	public TormeRoResponse followUser(String userId){
		String url = "user/" + userId + "/follow/";
		TormeRoResponse response = null;
		try {
			// The follow action is sent as a GET. Its response, which may be null, is then passed
			// to u.a together with the label "Follow".
			response = httpClient.httpRequest("GET", url, getHeaders());
			u.a(context, response, "Follow");
		} catch (ErrorCodeException e) {
			LogHelper.e(TAG, e, true);
		}
		return response;
	}

    /**
     * Each call asks HeaderHelper for headers with this context, so the flushHeaders calls
     * elsewhere control when header contents are rebuilt.
     */
    private HashMap<String, String> getHeaders() {
        return HeaderHelper.getHeaders(context);
    }


    @Override
	public Boolean isLoggedIn() {
		// Login state is judged only by a non-empty stored token; the server is not asked.
		Boolean isLoggedIn = false;
		if (StringUtils.isNotEmpty(sharedUserPrefs.getToken())) {
			isLoggedIn = true;
		}
		
		return isLoggedIn;
	}
	
	@Override
	public String getProfileUrlPath() {
		// Example: a base URL of "X/" gives "X/p/".
		return baseUrl + "p/";
	}

	@Override
	public String getBaseUrl() {
		return baseUrl;
	}

	@Override
	public void updateUserData(User user) {

        // Headers are flushed before any preference changes, so requests after this call use
        // headers built from the updated user.
        HeaderHelper.flushHeaders();
		// A single try covers all preference writes, so an exception stops the remaining setters
		// but not the Crashlytics block below. A null user is logged here and again at that block.
		try {
			SharedUserPrefs sharedPrefs = SharedUserPrefs.getInstance();

            // Token and email are overwritten only when non-empty, and the id only when positive,
            // so a partial User keeps the values stored earlier.
            if (StringUtils.isNotEmpty(user.getToken())) {
                sharedPrefs.setToken(user.getToken());

            }

            if (user.getId() > 0)
            {
                // A positive id also becomes the push alias, which logout() later sets back to
                // null.
                sharedPrefs.setUserId(user.getId());
                PushManager.shared().setAlias(String.valueOf(user.getId()));            }

            if (StringUtils.isNotEmpty(user.getEmail())) {
                sharedPrefs.setEmail(user.getEmail());
            }

            // The first-post and first-question flags are only ever set to true here, never
            // cleared. logout() goes through sharedUserPrefs.logout().
            if (user.getFirstItemPosted() != null) {
                sharedPrefs.setMadeFirstPost(true);
            }

            if (user.getFirstMessageSent() != null) {
                sharedPrefs.setAskedFirstQuestion(true);
            }

            // Unlike the guarded fields above, these values are always written, so a null name or
            // avatar overwrites the stored one.
            sharedPrefs.setHasReceivedPaymentPayout(user.getFirstPayoutReceived() != null);
            sharedPrefs.setPaymentsPostingEnabled(user.isPaymentEnabled());
            sharedPrefs.setFirstName(user.getFirstName());
            sharedPrefs.setLastName(user.getLastName());
            sharedPrefs.setAvatarLarge(user.getAvatarLarge());
            sharedPrefs.setAvatarSquare(user.getAvatarSquare());
            sharedPrefs.setVerificationStatus(user.getVerificationStatus());

            // Archiving sets both flags only when true; a false value leaves the earlier flags as
            // they were.
            if (user.isItemsArchived()) {
                sharedPrefs.setItemsArchived(true);
                sharedPrefs.setViewedArchiveHelp(true);
            }
            sharedPrefs.setItemsAutoArchived(user.isItemsAutoArchived());

		} catch (Exception e){
            LogHelper.e(TAG, e);
		}

        try {
            // Crashlytics gets the id and the email, with the email also used as the user name.
            // The Throwable catch keeps any reporting failure inside this method.
            Crashlytics.setUserIdentifier(String.valueOf(user.getId()));
            Crashlytics.setUserEmail(user.getEmail());
            Crashlytics.setUserName(user.getEmail());
        } catch (Throwable ex){
            LogHelper.e(TAG, Log.getStackTraceString(ex));
        }
	}

    @Override
    public String tokenizeCard(com.tormero.android.b.a_2 cardInfo) {
        return null;
    }

    public String tokenizeCardsss(com.tormero.android.b.a_2 cardInfo) {
        return null;
    }
}
