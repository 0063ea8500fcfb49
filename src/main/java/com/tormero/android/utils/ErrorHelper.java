/*
 * Pulls error details out of failed Retrofit calls and formats them for logging. getOUException
 * reads the HTTP error body of a RetrofitException, and errorFromResponse parses it with the
 * shared Gson into an ErrorResponse. The getters then walk from status to error and return the
 * description, title, code or a context, or a fallback when any level is null or the text is
 * empty. isError compares a server error code against the constants below. The remaining methods
 * build a diagnostic text for a failed image upload and report image-loading errors only when a
 * network is available.
 */
package com.tormero.android.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.exceptions.OUExceptionContext;
import com.tormero.android.dto.exceptions.OUExceptionInlineContext;
import com.tormero.android.gson.GsonManager;
import com.tormero.android.network.exceptions.RetrofitException;
import com.dalrevo.android.utils.LogHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ErrorHelper
{
    /**
     * Server error codes, compared by exact string equality through isError or getErrorCode.
     */
    public static final String ERROR_CODE_ACCOUNT_LOCKED = "MEQ7711P";
    public static final String ERROR_CODE_INVALID_INFO_AND_LOCKED = "0ZWG0178";
    public static final String EMAIL_ADDRESS_ALREADY_REGISTERED = "OOX0MRGW";
    public static final String NO_EMAIL_ERROR_STRING = "4MNM75W4";
    public static final String NO_EMAIL_FOR_APPLE_ERROR_STRING = "WLO093JJ";
    public static final String ERROR_CODE_MFA_REQUIRED_REGEX = "0N0GXNWV"; // MFA required
    public static final String ERROR_CODE_CARD_VERIFY_REQUIRED = "PAY-verifyPaymentMethod"; // Card verification is required

    /**
     * Returns the server description, or in when the body is missing, cannot be parsed, or has no
     * non-empty description.
     */
    public static String getErrorMessage(RetrofitException error, String in)
    {
        ErrorResponse oue = getOUException(error);
        return getErrorMessage(oue, in);
    }

    public static String getErrorMessage(ErrorResponse oue, String in)
    {
        if (oue != null && oue.getStatus() != null && oue.getStatus().getError() != null) {
            String description = oue.getStatus().getError().getDescription();
            if (StringUtils.isNotEmpty(description)) {
                return description;
            }
        }

        return in;
    }

    /**
     * Same fallback rule as getErrorMessage, applied to the title.
     */
    public static String getErrorTitle(ErrorResponse oue, String in)
    {
        if (oue != null && oue.getStatus() != null && oue.getStatus().getError() != null) {
            String title = oue.getStatus().getError().getTitle();
            if (StringUtils.isNotEmpty(title)) {
                return title;
            }
        }
        return in;
    }

    /**
     * Returns null when the response, its status or its error is missing.
     */
    public static OUExceptionContext getOUExceptionContext(ErrorResponse oue)
    {
        if (oue != null && oue.getStatus() != null && oue.getStatus().getError() != null) {
            return oue.getStatus().getError().getOUExceptionContext();
        }

        return null;
    }

    public static OUExceptionInlineContext getOUExceptionInlineContext(ErrorResponse oue)
    {
        if (oue != null && oue.getStatus() != null && oue.getStatus().getError() != null) {
            return oue.getStatus().getError().getInlineContext();
        }

        return null;
    }

    /**
     * Unlike the two-argument form, this gives null rather than a fallback when no description is
     * available.
     */
    public static String getErrorMessage(RetrofitException error)
    {
        ErrorResponse oue = getOUException(error);
        if (oue != null && oue.getStatus() != null && oue.getStatus().getError() != null) {
            String description = oue.getStatus().getError().getDescription();
            if (StringUtils.isNotEmpty(description)) {
                return description;
            }
        }

        return null;
    }

    public static String getErrorCode(RetrofitException ex)
    {
        ErrorResponse err = getOUException(ex);
        return getErrorCode(err);
    }

    /**
     * An empty code is treated like a missing one and gives null.
     */
    public static String getErrorCode(ErrorResponse err) {
        if (err != null && err.getStatus() != null && err.getStatus().getError() != null && StringUtils.isNotEmpty(err.getStatus().getError().getErrorCode())) {
            return err.getStatus().getError().getErrorCode();
        }
        return null;
    }

    /**
     * Builds a multi-line report in this order: the message; photo_uri, plus its file size when
     * that path exists locally; the server-supplied URL if there is one; the request URL; and the
     * HTTP code and error body when there was a response. With no photo and no server URL, a 413
     * response gives the message, the client URL line, code: 413, and then the body lines.
     */
    public static String logMoreDataForItemPostWithMultiImages(CharSequence message,
            String photo_uri, String s3url_from_bnd,
            RetrofitException e)
    {
        try
        {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(message);
            stringBuilder.append("\n");

            if (photo_uri != null)
            {
                stringBuilder.append(String.format("photo_uri:%s ", photo_uri));
                stringBuilder.append("\n");
                File file = new File(photo_uri);
                if (file.exists())
                {
                    stringBuilder.append(String.format("file_size:%s ", file.length()));
                    stringBuilder.append("\n");
                }
            }

            if (s3url_from_bnd != null)
            {
                stringBuilder.append("s3url from BND: ");
                stringBuilder.append(s3url_from_bnd);
                stringBuilder.append("\n");
            }

            // Even without BND response we can log s3url URL
            stringBuilder.append("s3url from client: ");
            // A null e makes this throw, and the outer catch then returns that exception's message
            // instead of a report.
            stringBuilder.append(e.getUrl());
            stringBuilder.append("\n");

            if (e.getResponse() != null)
            {
                stringBuilder.append("code: ");
                stringBuilder.append(e.getResponse().code());
                stringBuilder.append("\n");


                BufferedReader reader = null;

                try
                {
                    stringBuilder.append("body: ");
                    stringBuilder.append("\n");

                    // A null body or a read failure is swallowed here, which leaves the report
                    // with whatever lines were read after body:.
                    ResponseBody body = e.getResponse().errorBody();
                    reader = new BufferedReader(new InputStreamReader(body.byteStream()));
                    String line;

                    while ((line = reader.readLine()) != null)
                    {
                        stringBuilder.append(line);
                        stringBuilder.append("\n");
                    }
                }
                catch (Exception ex)
                {
                    // keep whatever was collected so far
                }
                finally
                {
                    if (reader != null)
                    {
                        try
                        {
                            reader.close();
                        }
                        catch (Exception e2)
                        {
                        }
                    }
                }
            }

            return stringBuilder.toString();
        }
        catch (Exception e2)
        {
            LogHelper.e(ErrorHelper.class, e2);
            return e2.getMessage();
        }
    }

    /**
     * Reads the whole error body as lines joined with newlines, closes the stream, and parses the
     * text as an ErrorResponse. If reading fails partway, the text collected so far is still
     * parsed. A parse failure is logged and gives null, and an empty body also gives null, since
     * Gson returns null for empty input.
     */
    public static ErrorResponse errorFromResponse(Response response) {
        ResponseBody body = response.errorBody();
        if (body != null) {
            // now we have access to the error string which we can use to deserialize
            // the error object:
            InputStream is = body.byteStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder out = new StringBuilder();
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    out.append(line);
                    out.append("\n");
                }
            } catch (IOException e) {
                LogHelper.e(ErrorHelper.class, e);
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    LogHelper.e(ErrorHelper.class, e);
                }
            }

            ErrorResponse resp;

            try {
                Gson gson = GsonManager.getGson();
                resp = gson.fromJson(out.toString(), ErrorResponse.class);
            } catch (Exception ex) {
                resp = null;
                LogHelper.e(ErrorHelper.class, ex);
            }
            return resp;
        }
        else {
            return null;
        }
    }

    /**
     * Catches every Throwable, so callers get null instead of an exception for any failure while
     * reading or parsing.
     */
    public static ErrorResponse getOUException(RetrofitException error) {
        try {
            if (error != null && error.getResponse() != null && error.getResponse().errorBody() != null) {
                return errorFromResponse(error.getResponse());
            }
        } catch (Throwable ex) {
            LogHelper.e(ErrorHelper.class, ex);
        }
        return null;
    }

    /**
     * Only a RetrofitException carries a server body, so any other throwable, or null, counts as
     * not matching.
     */
    public static boolean isError(Throwable error, String errorCode)
    {
        if (error == null)
            return false;

        if (error instanceof RetrofitException)
            return isError(getOUException((RetrofitException)error), errorCode);
        return false;
    }

    public static boolean isError(ErrorResponse exception, String errorCode)
    {

        if (exception != null && exception.getStatus() != null && exception.getStatus().getError() != null) {
            // errorCode must be non-null because it is the receiver of equals; a null server code
            // simply does not match.
            return errorCode.equals(exception.getStatus().getError().getErrorCode());
        }

        return false;
    }

    public static boolean isOUExceptionContextSupported(OUExceptionContext context) {
        return context != null && context.getLayout() != null && context.getLayout().getType() != null;
    }

    /**
     * Wraps the exception in a new Exception before reporting it as non-fatal; both Picasso
     * methods share the same network check.
     */
    public static void logPicassoBitmapTargetError(Class<?> invokingClass, Context context,
            Exception exception) {
        if (context == null || !NetworkUtils.isNetworkAvailable(context)) {
            // No error logging when there is no network
            return;
        }
        LogHelper.eReportNonFatal(invokingClass, new Exception(exception));
    }

    public static void logPicassoCallbackError(Class<?> invokingClass, Context context,
            Exception exception) {
        if (context == null || !NetworkUtils.isNetworkAvailable(context)) {
            // No error logging when there is no network
            return;
        }
        LogHelper.eReportNonFatal(invokingClass, new Exception(exception));
    }
}
