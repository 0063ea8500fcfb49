/*
 * Sends HTTP requests through OkHttp's HttpURLConnection bridge and turns JSON replies into Java
 * objects. Each request method opens a connection, sets timeouts and headers, writes any body,
 * then calls checkForHttpErrors, which reads the status and returns an exception object; the
 * caller continues only when its code is NO_ERROR (200, 201 or 204) and throws it otherwise.
 * Successful bodies go through convertStreamToObject, which parses with the GsonManager instance
 * and yields null when parsing fails. Paths are appended to serverUrl or secureServerUrl, while
 * tokenizeCardRequest and userIdRequest take full URLs, and I/O or malformed-URL failures all
 * become FAILURE_GENERAL exceptions.
 */
package com.tormero.android.network;

import android.content.Context;
import android.util.Log;

import com.google.gson.stream.JsonReader;
import com.tormero.android.b.b;
import com.tormero.android.dto.TormeRoResponse;
import com.tormero.android.dto.SystemStatus;
import com.tormero.android.gson.GsonManager;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.network.ErrorCodeException;
import com.dalrevo.android.utils.network.ErrorCodes;
import com.dalrevo.android.utils.network.NetworkHttpErrorCodeException;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class TormeRoHttpClient {
    /**
     * Passed to setConnectTimeout and setReadTimeout, which take milliseconds; every request
     * method applies both values.
     */
    private final int CONNECT_TIMEOUT = 15000;                      // 15 seconds
    private final int READ_TIMEOUT = 60000;                         // 60 seconds

    private final int POST_ITEM_TIMEOUT = 60000;                    // 60 seconds

    /**
     * Joined to request paths by plain string concatenation with no separator added, so a base of
     * "X" and a path of "/items" give "X/items".
     */
    private String serverUrl;
    private String secureServerUrl;
    /**
     * Used only by httpRequestMultipart, to find the external files directory that holds the file
     * being uploaded.
     */
    private Context context;

    /**
     * Only httpRequestSubmit opens connections through this shared instance; the other request
     * methods build a fresh OkHttpClient on each call.
     */
    private OkHttpClient client;

    private static final String TAG = "HttpClient";

    public TormeRoHttpClient(Context context, String serverUrl, String secureServerUrl) {
        this.serverUrl = serverUrl;
        this.secureServerUrl = secureServerUrl;
        this.client = new OkHttpClient();
        this.context = context;
    }

    /**
     * Posts a JSON body to the full URL in path and returns the "href" of the first card in the
     * reply. A 402 or 409 status throws b with its own code, and any other non-success status
     * throws the NetworkHttpErrorCodeException from checkForHttpErrors.
     */
    public String tokenizeCardRequest(String path, String userAgent, Map<String, Object> body) {
        OkHttpClient client = new OkHttpClient();

        InputStream inputStream = null;
        OutputStream outputStream = null;
        String tokenizedHref = null;

        try {
            // A null body still sends a request, with an empty payload. The map is serialized with
            // a plain Gson rather than the GsonManager instance.
            byte[] bodyJson = (body != null) ? new com.google.gson.Gson().toJson(body).getBytes() : "".getBytes();
            HttpURLConnection connection = new OkUrlFactory(client).open(new URL(path));
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestProperty("accept", "application/json");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("User-Agent", userAgent);
			
            // Method and headers must already be set here, because opening the output stream
            // starts the connection.
            outputStream = connection.getOutputStream();
            if (bodyJson != null) {
                outputStream.write(bodyJson);
            }
            outputStream.close();
            // checkForHttpErrors calls getResponseCode, which completes the request and reads the
            // status, so the body has to be written and the stream closed before this point. The
            // status is read again on the next line; HttpURLConnection keeps it after the first
            // read.
            NetworkHttpErrorCodeException checkForHttpErrors = checkForHttpErrors(connection, path);
			int responseCode = connection.getResponseCode();
			boolean errorResponse = false;
			
			// 402 and 409 responses carry their body on the error stream
			if(responseCode == 402 || responseCode == 409) {
				errorResponse = true;
			} else if (!checkForHttpErrors.getErrorCode().equals(ErrorCodes.NO_ERROR)) {
				throw checkForHttpErrors;
			}
			
			if(errorResponse){
				// getErrorStream can return null when the server sent no error body, which is why
				// the read loop below checks for null.
				inputStream = connection.getErrorStream();
			}else{
				inputStream = connection.getInputStream();
			}

            StringBuilder stringBuilder = new StringBuilder();
            if (inputStream != null) {
                BufferedReader responseStreamReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                // readLine strips line breaks, so the lines are joined with no separator; JSON
                // still parses the same way.
                while ((line = responseStreamReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
            // An error body is read to the end but not parsed, so m stays null on that path.
            Map<String, Object> m = errorResponse ? null : deserialize(stringBuilder.toString());
			
			// The error body, if any, is read before throwing; 402 maps to 3 and 409 maps to 4.
			if(errorResponse){
				if(responseCode == 402){
					throw new b("Card Declined.", 3);
				} else if(responseCode == 409) {
					throw new b("Card Declined.", 4);
				}
			} else {
            	// Expects a reply shaped like {"cards":[{"href":"/cards/C1"}]}, which yields
            	// "/cards/C1". Gson reads a raw HashMap with nested arrays as lists and objects as
            	// maps. A reply with no "cards" list, or an empty one, throws a runtime exception
            	// that none of the catch clauses below converts.
            	tokenizedHref = (String) ((Map<String, Object>) ((ArrayList<Object>) m.get("cards")).get(0)).get("href");
			}
        } catch (MalformedURLException e) {
            throw new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_GENERAL);
        } catch (IOException e) {
            throw new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_GENERAL);
        } catch (ErrorCodeException e) {
            throw e;
        } finally {
            // On the success path the output stream was already closed above; this close covers
            // failures between opening and closing it. Errors while closing are only logged.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e);
            }
        }
        return tokenizedHref;
    }

    /**
     * Sends a bodiless request with the given method and headers to a full URL and parses a
     * successful reply as SystemStatus. It returns null if that parse fails.
     */
    public SystemStatus userIdRequest(String method, String url, Map<String, String> headers) {
        OkHttpClient client = new OkHttpClient();
        SystemStatus systemStatus = null;

        InputStream inputStream = null;

        try {
            HttpURLConnection connection = new OkUrlFactory(client).open(new URL(url));
            connection.setRequestMethod(method);
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            if(headers != null){
                for(String key : headers.keySet()) {
                    connection.setRequestProperty(key, headers.get(key));
                }
            }
            // No output stream is opened, so this status read is what actually sends the request.
            NetworkHttpErrorCodeException checkForHttpErrors = checkForHttpErrors(connection, url);
            if (!checkForHttpErrors.getErrorCode().equals(ErrorCodes.NO_ERROR)) {
                throw checkForHttpErrors;
            }
            inputStream = connection.getInputStream();
            // convertStreamToObject closes the stream itself, so the close in the finally block
            // runs on a stream that is already closed.
            systemStatus = convertStreamToObject(inputStream, SystemStatus.class);
        } catch (MalformedURLException e) {
            throw new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_GENERAL);
        } catch (IOException e) {
            throw new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_GENERAL);
        } catch (ErrorCodeException e) {
            throw e;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e);
            }
        }
        return systemStatus;
    }

    /**
     * Masks a password query value before logging. For example "X/login?user=a&password=secret"
     * becomes "X/login?user=a&password=****".
     */
    private static String cleanLogUrl(String url) {
        if (url != null) {
            if (url.contains("password=")) {
                // Cuts at the last "password=", so anything after it, including later parameters,
                // is dropped from the logged text.
                return url.substring(0, url.lastIndexOf("password=")).concat("password=****");
            }
        } else {
            // A null URL is logged as an empty string.
            url = "";
        }
        return url;
    }

    /**
     * Same as httpRequest, but against secureServerUrl and parsed as TormeRoResponse.
     */
    public TormeRoResponse httpSecureRequest(String method, String path, Map<String, String> headers){
        // A four-argument call with a String first resolves to the deprecated
        // httpRequest(urlStart, method, path, headers) overload, which parses the reply as
        // TormeRoResponse.
        return httpRequest(secureServerUrl, method, path, headers);
    }

    /**
     * Shared implementation for every httpRequest overload and httpSecureRequest. The body is sent
     * with no payload, and the reply is parsed into clazz only after checkForHttpErrors reports
     * NO_ERROR.
     */
    private <T> T httpRequest(String baseUrl, String method, String path, Map<String, String> headers, Class<T> clazz){
        String urlString = baseUrl + path;
        // Holds the parsed body and stays null if convertStreamToObject could not parse it.
        Object T = null;

        // The URL passes through cleanLogUrl so that a password query value never reaches the log.
        LogHelper.i(TAG, "HTTP " + method + " to URL " + cleanLogUrl(urlString));

        OkHttpClient client = new OkHttpClient();

        InputStream inputStream = null;

        try {
            HttpURLConnection connection = new OkUrlFactory(client).open(new URL(urlString));
            connection.setRequestMethod(method);
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            if(headers != null){
                for(String key : headers.keySet()) {
                    connection.setRequestProperty(key, headers.get(key));
                }
            }
            // Nothing is written to the connection, so this status read sends the request.
            NetworkHttpErrorCodeException checkForHttpErrors = checkForHttpErrors(connection, urlString);
            if(checkForHttpErrors.getErrorCode().equals(ErrorCodes.NO_ERROR)) {
                inputStream = connection.getInputStream();
                T = convertStreamToObject(inputStream, clazz);
            } else {
                throw checkForHttpErrors;
            }
        } catch (SSLHandshakeException e){
            LogHelper.e(TAG, "SSLHandshakeException at url=" + cleanLogUrl(urlString), true);
            throw new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_GENERAL);
        } catch (MalformedURLException e) {
            throw new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_GENERAL);
        } catch (IOException e) {
            throw new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_GENERAL);
        } catch (ErrorCodeException e) {
            throw e;
        } finally {
            try {
                if(inputStream != null){
                    inputStream.close();
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e);
            }
        }

        // The unchecked cast is safe because the value came from Gson parsing into clazz, or is
        // null.
        return (T) T;
    }

    public <T> T httpRequest(String method, String path, Map<String, String> headers, Class<T> clazz){
        return httpRequest(serverUrl, method, path, headers, clazz);
    }

    /**
     * Kept for callers that still expect TormeRoResponse.
     */
    @Deprecated
    public TormeRoResponse httpRequest(String method, String path, Map<String, String> headers) {
        return httpRequest(serverUrl, method, path, headers, TormeRoResponse.class);
    }

    @Deprecated
    public TormeRoResponse httpRequest(String urlStart, String method, String path, Map<String, String> headers){
        return httpRequest(urlStart, method, path, headers, TormeRoResponse.class);
    }

    /**
     * Sends nameValuePairs as a form-encoded body to serverUrl plus path and parses a successful
     * reply into clazz. It uses the shared client field rather than a fresh OkHttpClient.
     */
    public <T> T httpRequestSubmit(String method, String path, List<NameValuePair> nameValuePairs, HashMap<String, String> headers, Class<T> clazz) {
        String urlString = serverUrl + path;
        Object T = null;

        InputStream inputStream = null;
        OutputStream outputStream = null;

        // Pairs a=1 and b="x y" encode to "a=1&b=x+y". A null list sends an empty body.
        byte[] bodyJson = (nameValuePairs != null) ? URLEncodedUtils.format(nameValuePairs, "utf-8").getBytes() : "".getBytes();
        try {
            HttpURLConnection connection = new OkUrlFactory(client).open(new URL(urlString));
            
            // Content-Type defaults to form encoding only when headers is null; a caller that
            // passes headers must supply Content-Type itself.
            if(headers != null){
                for(String key : headers.keySet()) {
                    connection.setRequestProperty(key, headers.get(key));
                }
            }else {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            }

            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            // The method and all headers must be set before getOutputStream, because the
            // connection starts once that stream is opened.
            connection.setRequestMethod(method);

            outputStream = connection.getOutputStream();
            if (bodyJson != null) {
                outputStream.write(bodyJson);
            }
            // The body is closed before checkForHttpErrors reads the status, which completes the
            // request.
            outputStream.close();
            NetworkHttpErrorCodeException checkForHttpErrors = checkForHttpErrors(connection, urlString);
            if(checkForHttpErrors.getErrorCode().equals(ErrorCodes.NO_ERROR)){
                inputStream = connection.getInputStream();
                T = convertStreamToObject(inputStream, clazz);
            } else {
                throw checkForHttpErrors;
            }
        } catch (MalformedURLException e) {
            throw new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_GENERAL);
        } catch (IOException e) {
            throw new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_GENERAL);
        } catch (ErrorCodeException e) {
            throw e;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e);
            }
        }

        return (T) T;
    }

    @Deprecated
    public TormeRoResponse httpRequestSubmit(String method, String path, List<NameValuePair> nameValuePairs, HashMap<String, String> headers){
        return httpRequestSubmit(method, path, nameValuePairs, headers, TormeRoResponse.class);
    }

    /**
     * Uploads one file as the "image" part of a multipart body, followed by a text part for each
     * pair, then parses the reply as TormeRoResponse. headers and nameValuePairs are iterated
     * without null checks, so both must be non-null.
     */
    public TormeRoResponse httpRequestMultipart(String method, String path, List<NameValuePair> nameValuePairs, HashMap<String, String> headers, String fileName) {
        String urlString = serverUrl + path;

        OkHttpClient client = new OkHttpClient();

        InputStream inputStream = null;
        DataOutputStream dataOutputStream = null;
        TormeRoResponse ret = null;
        // fileName is resolved relative to the app's external files directory and is also sent as
        // the part's filename.
        String externalFilesDir = context.getExternalFilesDir(null).toString();

        String twoHyphens = "--";
        // Parts are split on this marker, so it must not occur inside the file bytes or the field
        // values.
        String boundary = "xxxx+++++++++++++++++++++++++xxxxxxx";

        try {
            HttpURLConnection connection = new OkUrlFactory(client).open(new URL(urlString));
            for(String key : headers.keySet()) {
                connection.setRequestProperty(key, headers.get(key));
            }

            // Set after the caller's headers, so it replaces any Content-Type they supplied; the
            // boundary here must match the delimiters written below.
            connection.setRequestProperty("Content-Type", "multipart/form-data" + ";" + "boundary=" + boundary);
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod(method);

            dataOutputStream = new DataOutputStream(connection.getOutputStream());

            // Each part opens with "--" plus the boundary and CRLF, then its Content-Disposition
            // line, then a blank line before the content.
            dataOutputStream.writeBytes(twoHyphens + boundary + "\r\n");
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"image\";" + "filename=\"" + fileName + "\"" + "\r\n");
            dataOutputStream.writeBytes("\r\n");

            FileInputStream fileInputStream = new FileInputStream(externalFilesDir + File.separator + fileName);
            int bytesRead = 0;
            // The file is copied in chunks of up to 1024 bytes; read returns -1 at end of file,
            // which ends the loop.
            byte[] buffer = new byte[1024];
            try {
                while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                    dataOutputStream.write(buffer, 0, bytesRead);
                }
            } finally {
                fileInputStream.close();
            }
            // This CRLF ends the file content before the next delimiter line.
            dataOutputStream.writeBytes("\r\n");

            for(NameValuePair nameValuePair : nameValuePairs) {
                dataOutputStream.writeBytes(twoHyphens + boundary + "\r\n");
                // Each pair becomes a text part whose value sits between a blank line and CRLF.
                dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + nameValuePair.getName() + "\"" + "\r\n" + "\r\n" + nameValuePair.getValue() + "\r\n");
            }
            // The closing delimiter carries a trailing "--", which marks the end of the multipart
            // body.
            dataOutputStream.writeBytes(twoHyphens + boundary + twoHyphens + "\r\n");

            // The body is flushed so it is fully sent before checkForHttpErrors reads the status.
            dataOutputStream.flush();

            NetworkHttpErrorCodeException checkForHttpErrors = checkForHttpErrors(connection, urlString);
            if(checkForHttpErrors.getErrorCode().equals(ErrorCodes.NO_ERROR)){
                inputStream = connection.getInputStream();
                ret = convertStreamToObject(inputStream, TormeRoResponse.class);
            } else {
                throw checkForHttpErrors;
            }
        } catch (MalformedURLException e) {
            throw new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_GENERAL);
        } catch (ProtocolException e) {
            throw new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_GENERAL);
        } catch (IOException e) {
            throw new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_GENERAL);
        } catch (ErrorCodeException e) {
            throw e;
        } finally {
            try {
                if (dataOutputStream != null) {
                    dataOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e);
            }
        }

        return ret;
    }

    /**
     * Delegates to convertStreamToObject and parses the body as TormeRoResponse.
     */
    protected static TormeRoResponse convertStreamToString(InputStream is) {
        TormeRoResponse ret = null;
        ret = convertStreamToObject(is, TormeRoResponse.class);
        return ret;
    }

    /**
     * Parses the stream as UTF-8 JSON into clazz using the GsonManager instance. Any parse failure
     * is logged and returns null instead of throwing, and the stream is closed either way.
     */
    protected static <T> T convertStreamToObject(InputStream is, Class<T> clazz) {
        Object ret = null;
        try {
            JsonReader jr = null;
            jr = new JsonReader(new InputStreamReader(is, "UTF-8"));
            ret = (T) GsonManager.getGson().fromJson(jr, clazz);
        } catch (Exception e) {
            LogHelper.e(TAG, e);
        } finally{
            try {
                 is.close();
            } catch (Exception e) {
                LogHelper.e(TAG, e);
            } catch(NoSuchMethodError e){
                LogHelper.e(TAG, Log.getStackTraceString(e));
            }
        }

        return (T) ret;
    }

    /**
     * Reads the whole body as text in the platform charset, logs it, and then parses it into
     * clazz. Read and parse failures are logged, and a parse failure returns null.
     */
    private static <T> T convertStreamToString(InputStream is, Class<T> clazz) {

        Object ret = null;
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                // Line breaks are put back so the logged body keeps its original lines.
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            LogHelper.e(TAG, e);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                LogHelper.e(TAG, e);
            }
        }

        try {
            LogHelper.i(TAG, sb.toString());
            ret = GsonManager.getGson().fromJson(sb.toString(), clazz);
        } catch (Exception e) {
            LogHelper.e(TAG, e);
        }

        return (T) ret;
    }

    /**
     * Maps the response status to a NetworkHttpErrorCodeException and returns it without throwing;
     * callers throw it when its code isn't NO_ERROR. Reading the status sends the request if it
     * has not been sent yet.
     */
    public static NetworkHttpErrorCodeException checkForHttpErrors(HttpURLConnection connection, String url) {

        int statusCode = -1;
        NetworkHttpErrorCodeException nh = null;
        try {
            // Any failure here is swallowed and leaves statusCode at -1, which lands in the
            // default case.
            statusCode = connection.getResponseCode();
        } catch (IOException e) {
        }catch (Exception e) {
        }

        // 200, 201 and 204 count as success; each listed error status gets a fixed error code and
        // user message.
        switch (statusCode) {
            case HttpURLConnection.HTTP_OK:
                nh = new NetworkHttpErrorCodeException(ErrorCodes.NO_ERROR);
                break;
            case HttpURLConnection.HTTP_CREATED:
                nh = new NetworkHttpErrorCodeException(ErrorCodes.NO_ERROR);
                break;
            case HttpURLConnection.HTTP_NO_CONTENT:
                nh = new NetworkHttpErrorCodeException(ErrorCodes.NO_ERROR);
                break;
            case HttpURLConnection.HTTP_BAD_REQUEST:
                nh = new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_400, "Bad Request");
                nh.setUserMessage("Bad Request");
                break;
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                nh = new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_401, "The username and password provided cannot be used to access this server.");
                nh.setUserMessage("The username and password provided cannot be used to access this server.");
                break;
            case HttpURLConnection.HTTP_FORBIDDEN:
                nh = new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_403, "Could not connect to the server");
                nh.setUserMessage("The username and password provided cannot be used to access this server.");
                break;
            case HttpURLConnection.HTTP_NOT_FOUND:
                nh = new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_404, "Could not connect to the server");
                nh.setUserMessage("Could not connect to the server");
                break;
            case 418:
                nh = new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_418, "Could not connect to the server");
                nh.setUserMessage("Could not connect to the server");
                break;
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                nh = new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_500, "Could not connect to the server");
                nh.setUserMessage("Could not connect to the server");
                break;
            case 422:
                nh = new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_422, "Card Invalid");
                nh.setUserMessage("Card Invalid");
                break;
            case 423:
                nh = new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_423, "423 resource is locked");
                nh.setUserMessage("423 resource is locked");
                break;
            case 402: // Credit Card Declined
                nh = new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_402, "Card Declined");
                nh.setUserMessage("Card Declined");
                break;
            case 409:
                nh = new NetworkHttpErrorCodeException(ErrorCodes.FAILURE_409, "409 request could not be completed due to a conflict with the current state of the resource");
                nh.setUserMessage("409 request could not be completed due to a conflict with the current state of the resource");
                break;
            default:
                // Unlisted statuses become UNKNOWN with the number in the detail message, so a 302
                // yields "Status of 302 - Could not connect to the server", and a failed status
                // read yields "Status of -1".
                nh = new NetworkHttpErrorCodeException(ErrorCodes.UNKNOWN, "Status of " + statusCode + " - Could not connect to the server");
                nh.setUserMessage("Could not connect to the server");
        }

        return nh;
    }

    /**
     * Parses into a raw HashMap with a plain Gson instead of GsonManager, which suits
     * tokenizeCardRequest's loose walk through nested maps and lists.
     */
    private Map<String, Object> deserialize(String json) {
        return new com.google.gson.Gson().fromJson(json, HashMap.class);
    }
}
