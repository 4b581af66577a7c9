/*
 * Adds extension functions on Context, Activity and Fragment for common Android tasks: checking
 * whether a service runs, checking and requesting runtime permissions through Dexter, opening this
 * app's system settings page, sending text to a messaging app or a share chooser, and showing
 * Alerter banners. The banner helpers form a chain: each alerter overload turns any
 * string-resource arguments into text with getString and forwards to alerterShow on the same
 * receiver type. alerterShow builds the banner, picks the icon and background from the type, and
 * then shows it. The functions keep no shared state, and each call works only on its receiver.
 */
package br.com.dortetia.umyangkwantraining.extensions

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import br.com.dortetia.umyangkwantraining.R
import com.blankj.utilcode.util.AppUtils
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tapadoo.alerter.Alerter
import org.jetbrains.anko.browse
import java.io.UnsupportedEncodingException

/**
 * getRunningServices is deprecated, and since API 26 it reports only the calling app's own
 * services, so this check is only dependable for this app's services.
 */
@Suppress("DEPRECATION")
fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    // Integer.MAX_VALUE as the limit means no running service is cut from the scan, and the match
    // is on the fully qualified class name.
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) {
            return true
        }
    }
    return false
}

/**
 * checkCallingOrSelfPermission passes if either the current IPC caller or this process holds the
 * permission. Outside an IPC call it checks this app alone.
 */
fun Context.hasPermission(permission: String) =
        this.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

/**
 * all returns true for an empty list, so asking about no permissions counts as having them.
 */
fun Context.hasPermissions(permissions: List<String>) =
        permissions.all { hasPermission(it) }

fun Activity.requestPermissions(permissions: List<String>, listener: (allPermissionsGranted:Boolean, anyPermissionPermanentlyDenied:Boolean) -> Unit) {
    // onSameThread makes Dexter deliver the listener callbacks on the thread that called check,
    // not on a worker thread.
    Dexter.withActivity(this)
            .withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // The two flags are checked independently. For example, if every permission is
                    // granted the listener gets (true, false), and if one is permanently denied it
                    // gets (false, true). A null report throws a NullPointerException instead of
                    // calling the listener.
                    report?.let {
                        if (it.areAllPermissionsGranted()) {

                            listener(true, false)

                        }
                        if (it.isAnyPermissionPermanentlyDenied) {

                            listener(false, true)

                        }
                    } ?: throw NullPointerException()

                }

                // Continuing the token goes straight back to the system permission dialog, so no
                // custom rationale is shown before it.
                override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                    token?.continuePermissionRequest()
                }
            })
            .onSameThread()
            .check()
}

fun Activity.openSettings() {
    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // This builds a URI of the form package:<packageName>, which points the application-details
    // settings screen at this app.
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    // The settings screen returns with request code 101, so onActivityResult must match
    // that value to react when the user comes back.
    startActivityForResult(intent, 101)
}

/**
 * The annotation declares the checked exception to Java callers, who must then catch or rethrow
 * it.
 */
@Throws(UnsupportedEncodingException::class)
fun Context.whatsapp(phone: String = "", message: String = "") {
    if (!AppUtils.isAppInstalled("com.whatsapp")) {

        Toast.makeText(this, "WhatsApp não está instalado", Toast.LENGTH_SHORT).show()

        // The market: scheme needs a store app: without one browse returns false, and the Play
        // Store web page is the fallback. Passing false means no new-task flag is added.
        if (!browse("market://details?id=com.whatsapp", false))
            browse("https://play.google.com/store/apps/details?id=com.whatsapp", false)

    } else {

        // With a phone number the message goes into a web send link as a query parameter. Without
        // one, a plain-text ACTION_SEND is used instead.
        if (phone.isNotEmpty())
            browse("https://api.whatsapp.com/send?phone=$phone&text=${message.encoded()}", false)
        else {

            val sendIntent = Intent(Intent.ACTION_SEND)

            sendIntent.type = "text/plain"

            // Pinning the package skips the app picker. If that package cannot handle the intent,
            // startActivity throws ActivityNotFoundException.
            sendIntent.setPackage("com.whatsapp")

            sendIntent.putExtra(Intent.EXTRA_TEXT, message)

            startActivity(sendIntent)
        }
    }
}

fun Context.share(message: String = "") {

    val sendIntent = Intent(Intent.ACTION_SEND)

    sendIntent.type = "text/plain"

    sendIntent.putExtra(Intent.EXTRA_TEXT, message)

    // createChooser shows the picker every time, even when the user has set a default app for
    // plain-text sharing.
    startActivity(Intent.createChooser(sendIntent, "Enviar para"))
}

// type: 1 success, 2 information, 3 warning, 4 error; any other value uses the default style
fun Activity.alerterShow(type: Int = 0, title: String = "", message: String = "", duration: Long = 4000, icon: Int = -1, backgroundColor: Int = -1, onClickListener: (() -> Unit) = {}, onDismissListener: () -> Unit = {}) {

    // The listeners are attached inside apply, so the chain still yields this same Alerter. With
    // the default empty lambdas, taps and hides do nothing extra.
    val alerter: Alerter = Alerter.create(this)
            .setTitle(title)
            .setText(message)
            .enableSwipeToDismiss()
            .setDuration(duration)
            .enableIconPulse(false)
            .apply {
                setOnHideListener { onDismissListener() }

                setOnClickListener { onClickListener() }
            }

    // A value of -1 for icon or backgroundColor means the type's own default is used, and any
    // other value replaces it. backgroundColor goes to setBackgroundColorRes, so it must be a
    // color resource id, not an ARGB int. For example, type 4 with icon -1 and a custom color
    // resource gives the error icon on that custom color.
    when (type) {
        1 -> {
            alerter.setIcon(if (icon == -1) R.drawable.ic_success_white_24dp else icon)
                    .setBackgroundColorRes(if (backgroundColor == -1) R.color.success_background else backgroundColor)
        }
        4 -> {
            alerter.setIcon(if (icon == -1) R.drawable.ic_error_white_24dp else icon)
                    .setBackgroundColorRes(if (backgroundColor == -1) R.color.error_background else backgroundColor)
        }
        2 -> {
            alerter.setIcon(if (icon == -1) R.drawable.ic_information_white_24dp else icon)
                    .setBackgroundColorRes(if (backgroundColor == -1) R.color.information_background else backgroundColor)
        }
        3 -> {
            alerter.setIcon(if (icon == -1) R.drawable.ic_warning_white_24dp else icon)
                    .setBackgroundColorRes(if (backgroundColor == -1) R.color.warning_background else backgroundColor)
        }
        else -> {
            alerter.setIcon(if (icon == -1) R.drawable.ic_hkd_style else icon)
                    .setBackgroundColorRes(if (backgroundColor == -1) R.color.normal_background else backgroundColor)
        }
    }

    alerter.show()

}

/**
 * Mirrors the Activity version, with the same type-to-style mapping and the same -1 defaults, but
 * builds the banner on the fragment's host activity.
 */
fun Fragment.alerterShow(type: Int = 0, title: String = "", message: String = "", duration: Long = 4000, icon: Int = -1, backgroundColor: Int = -1, onClickListener: (() -> Unit) = {}, onDismissListener: () -> Unit = {}) {

    // The cast throws if the fragment has no host activity, so this should only be called while
    // the fragment is attached.
    val alerter: Alerter = Alerter.create(activity as Activity)
            .setTitle(title)
            .setText(message)
            .enableSwipeToDismiss()
            .setDuration(duration)
            .enableIconPulse(false)
            .apply {
                setOnHideListener { onDismissListener() }

                setOnClickListener { onClickListener() }
            }

    when (type) {
        1 -> {
            alerter.setIcon(if (icon == -1) R.drawable.ic_success_white_24dp else icon)
                    .setBackgroundColorRes(if (backgroundColor == -1) R.color.success_background else backgroundColor)
        }
        4 -> {
            alerter.setIcon(if (icon == -1) R.drawable.ic_error_white_24dp else icon)
                    .setBackgroundColorRes(if (backgroundColor == -1) R.color.error_background else backgroundColor)
        }
        2 -> {
            alerter.setIcon(if (icon == -1) R.drawable.ic_information_white_24dp else icon)
                    .setBackgroundColorRes(if (backgroundColor == -1) R.color.information_background else backgroundColor)
        }
        3 -> {
            alerter.setIcon(if (icon == -1) R.drawable.ic_warning_white_24dp else icon)
                    .setBackgroundColorRes(if (backgroundColor == -1) R.color.warning_background else backgroundColor)
        }
        else -> {
            alerter.setIcon(if (icon == -1) R.drawable.ic_hkd_style else icon)
                    .setBackgroundColorRes(if (backgroundColor == -1) R.color.normal_background else backgroundColor)
        }
    }

    alerter.show()

}

/**
 * The four Activity overloads cover every mix of resource-id and plain-string title and message.
 * Each one resolves the ids with getString and then hands everything else to alerterShow
 * unchanged.
 */
fun Activity.alerter(type: Int = 0, @StringRes title: Int = -1, @StringRes message: Int = -1, duration: Long = 4000, icon: Int = -1, backgroundColor: Int = -1, onClickListener: (() -> Unit) = {}, onDismissListener: () -> Unit = {}) {

    alerterShow(type, getString(title), getString(message), duration, icon, backgroundColor, onClickListener, onDismissListener)

}

fun Activity.alerter(type: Int = 0, title: String = "", @StringRes message: Int = -1, duration: Long = 4000, icon: Int = -1, backgroundColor: Int = -1, onClickListener: (() -> Unit) = {}, onDismissListener: () -> Unit = {}) {

    alerterShow(type, title, getString(message), duration, icon, backgroundColor, onClickListener, onDismissListener)

}

fun Activity.alerter(type: Int = 0, @StringRes title: Int = -1, message: String = "", duration: Long = 4000, icon: Int = -1, backgroundColor: Int = -1, onClickListener: (() -> Unit) = {}, onDismissListener: () -> Unit = {}) {

    alerterShow(type, getString(title), message, duration, icon, backgroundColor, onClickListener, onDismissListener)

}

/**
 * This is the all-string form. It is a direct pass-through, so an omitted title or message leaves
 * that part of the banner empty.
 */
fun Activity.alerter(type: Int = 0, title: String = "", message: String = "", duration: Long = 4000, icon: Int = -1, backgroundColor: Int = -1, onClickListener: (() -> Unit) = {}, onDismissListener: () -> Unit = {}) {

    alerterShow(type, title, message, duration, icon, backgroundColor, onClickListener, onDismissListener)

}

/**
 * Fragment.getString throws IllegalStateException when the fragment is not attached, so these
 * resource-id overloads share the attachment requirement of Fragment.alerterShow.
 */
fun Fragment.alerter(type: Int = 0, @StringRes title: Int = -1, @StringRes message: Int = -1, duration: Long = 4000, icon: Int = -1, backgroundColor: Int = -1, onClickListener: (() -> Unit) = {}, onDismissListener: () -> Unit = {}) {

    alerterShow(type, getString(title), getString(message), duration, icon, backgroundColor, onClickListener, onDismissListener)

}

fun Fragment.alerter(type: Int = 0, title: String = "", @StringRes message: Int = -1, duration: Long = 4000, icon: Int = -1, backgroundColor: Int = -1, onClickListener: (() -> Unit) = {}, onDismissListener: () -> Unit = {}) {

    alerterShow(type, title, getString(message), duration, icon, backgroundColor, onClickListener, onDismissListener)

}

fun Fragment.alerter(type: Int = 0, @StringRes title: Int = -1, message: String = "", duration: Long = 4000, icon: Int = -1, backgroundColor: Int = -1, onClickListener: (() -> Unit) = {}, onDismissListener: () -> Unit = {}) {

    alerterShow(type, getString(title), message, duration, icon, backgroundColor, onClickListener, onDismissListener)

}

/**
 * This is the Fragment all-string form, which forwards its arguments to Fragment.alerterShow
 * exactly as given.
 */
fun Fragment.alerter(type: Int = 0, title: String = "", message: String = "", duration: Long = 4000, icon: Int = -1, backgroundColor: Int = -1, onClickListener: (() -> Unit) = {}, onDismissListener: () -> Unit = {}) {

    alerterShow(type, title, message, duration, icon, backgroundColor, onClickListener, onDismissListener)

}
