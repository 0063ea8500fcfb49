/*
 * Instance helpers built on a Context compose a user agent string, store it in ServerDataPrefs and
 * read notification status. Stateless companion helpers build spans, control the soft keyboard,
 * check for packages, match URLs, keep digits and set currency filters. createUserAgentString must
 * run before userAgent can return the composed value.
 */
package com.tormero.android.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.app.NotificationManagerCompat
import com.tormero.R
import com.tormero.android.views.TormeRoEditText
import com.dalrevo.android.utils.LogHelper
import com.dalrevo.android.utils.ServerDataPrefs
import java.util.Locale
import kotlin.jvm.JvmStatic

class TormeRoUtils(baseApplicationContext: Context) {
    /**
     * The Context can be replaced within the module, but serverDataPrefs stays bound to the
     * Context given at construction.
     */
    internal var baseApplicationContext: Context = baseApplicationContext
    private val serverDataPrefs: ServerDataPrefs

    init {
        this.serverDataPrefs = ServerDataPrefs.init(baseApplicationContext)
    }

    /**
     * Recomputed on each read, so it follows the current system setting.
     */
    val isNotificationEnabled: Boolean
        get() = NotificationManagerCompat.from(baseApplicationContext).areNotificationsEnabled()

    /**
     * Builds a string such as "App/1.2 (build: 34; Brand Model ID; Android 13; en_US)" and stores
     * it. Any exception, such as a missing package entry, stores "Android" instead, so a value is
     * saved on every call.
     */
    fun createUserAgentString() {
        var ua: String
        try {
            val app = baseApplicationContext.resources.getString(R.string.app_name_default)
            val pInfo = baseApplicationContext.packageManager.getPackageInfo(
                baseApplicationContext.packageName, 0)
            val version = pInfo.versionName
            val build = pInfo.versionCode.toString() + ""
            val osVersion = Build.VERSION.RELEASE
            val model = Build.MODEL
            val brand = Build.MANUFACTURER
            val id = Build.ID
            val locale = Locale.getDefault().toString()
            val builder = StringBuilder()
            builder.append(app).append("/").append(version)
            builder.append(" (build: ").append(build).append("; ")
            builder.append(brand).append(" ").append(model).append(" ").append(id)
            builder.append("; Android ").append(osVersion).append("; ").append(locale).append(")")
            ua = builder.toString()
        } catch (e: Exception) {
            LogHelper.e(TormeRoUtils::class.java, e)
            ua = "Android"
        }

        serverDataPrefs.userAgent = ua
    }

    val userAgent: String
        get() = serverDataPrefs.userAgent

    companion object {

        private const val webViewPackage = "com.google.android.webview"

        @Deprecated("Use TormeRoSpannableStringBuilder")
        @JvmStatic
        fun createClickableString(startText: String, highlightString: String,
                                  clickableSpan: ClickableSpan): SpannableString {
            // Spans the last occurrence of highlightString, which must occur in startText, since a
            // start of -1 is not a valid span position.
            val spanStart = startText.lastIndexOf(highlightString)
            val spannableString = SpannableString(startText)
            spannableString.setSpan(clickableSpan, spanStart, spanStart + highlightString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableString
        }

        @Deprecated("Use TormeRoSpannableStringBuilder")
        @JvmStatic
        fun createBoldString(startText: String, highlightString: String): SpannableString {
            val spanStart = startText.lastIndexOf(highlightString)
            val spannableString = SpannableString(startText)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), spanStart, spanStart + highlightString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableString
        }

        @JvmStatic
        fun dismissKeyboard(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the view's window token, so the call has an effect only while the view is
            // attached to a window.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun dismissKeyboard(window: Window?) {
            // A null window is ignored. Otherwise the keyboard is hidden by setting the soft input
            // mode rather than through the input method service.
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }
        }

        @JvmStatic
        fun doesPackageExist(context: Context, targetPackage: String): Boolean {
            try {
                // Only existence matters; a NameNotFoundException means the package is absent.
                context.packageManager.getPackageInfo(targetPackage, PackageManager.GET_META_DATA)
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }

            return true
        }

        /**
         * Declared in the companion, so callers need the companion in scope. The whole string must
         * match Patterns.WEB_URL.
         */
        @JvmStatic
        fun String.isValidUrl(): Boolean {
            return Patterns.WEB_URL.matcher(this).matches()
        }

        @JvmStatic
        fun getLayoutInflater(context: Context): LayoutInflater {
            var inflater: LayoutInflater
            if (context is Activity) {
                inflater = context.layoutInflater
            } else {
                inflater = LayoutInflater.from(context)
            }
            return inflater
        }

        @JvmStatic
        fun isWebViewLibraryAvailable(context: Context, preventedWebView: String): Boolean {
            // Looks up the system WebView package by name; when it is absent, the preventedWebView
            // label is logged.
            val isAvailable = doesPackageExist(context, TormeRoUtils.webViewPackage)
            if (!isAvailable) {
                UtilsLoggingHelper.logWebviewPackageNotAvailable(javaClass, preventedWebView)
            }
            return isAvailable
        }

        @JvmStatic
        fun keepNumbers(s: CharSequence?): CharSequence? {
            // Keeps only the digits 0-9, e.g. "$1,234.50" becomes "123450"; null stays null.
            return s?.toString()?.replace("[^0-9]".toRegex(),"")
        }

        @JvmStatic
        fun setCurrencyInputFilterWithNoDecimals(et: TormeRoEditText): Unit
            { et.setFilters(arrayOf<InputFilter>(CurrencyInputFilterNoDecimals())) }

        @JvmStatic
        fun setCurrencyInputFilterWithNoDollarSign(et: EditText) =
            { et.filters = arrayOf<InputFilter>(CurrencyNoDollarSignInputFilter()) }()

        /**
         * Assigning the array replaces any filters already on the field.
         */
        @Deprecated("Please use setCurrencyInputWatcher(TormeRoEditText) instead")
        @JvmStatic
        fun setCurrencyInputWatcher(et: EditText): Unit
            { et.filters = arrayOf<InputFilter>(CurrencyInputFilter()) }

        @JvmStatic
        fun setCurrencyInputWatcher(et: TormeRoEditText): Unit
            { et.setFilters(arrayOf<InputFilter>(CurrencyInputFilter())) }

        /**
         * The keyboard is toggled only if the view takes focus; a view that refuses focus leaves
         * it unchanged.
         */
        @JvmStatic
        fun showKeyboard(view: View): Unit = if (view.requestFocus()) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        } else {}
    }
}
