/*
 * Extension helpers for Context, Activity and Fragment that check running services and
 * permissions, request runtime permissions through Dexter, open the app's settings page, hand text
 * to WhatsApp or a share chooser, and show Alerter banners. Each alerter overload turns any string
 * resource ids into text and then calls the alerterShow of its receiver type, which builds, styles
 * and shows the banner. The Activity and Fragment banner code is duplicated and differs only in
 * where the host activity comes from, so a change to one likely needs the same change in the
 * other.
 */
package br.com.dortetia.umyangkwantraining.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import br.com.dortetia.umyangkwantraining.R
import com.blankj.utilcode.util.AppUtils
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tapadoo.alerter.Alerter
import org.jetbrains.anko.activityManager
import org.jetbrains.anko.browse
import java.io.UnsupportedEncodingException

/**
 * Matches by fully qualified class name against the running-service list. Integer.MAX_VALUE asks
 * for the whole list instead of a capped number.
 */
fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = activityManager
    return manager.getRunningServices(Integer.MAX_VALUE)
        .any { serviceClass.name == it.service.className }
}

fun Context.hasPermission(permission: String): Boolean {
    // checkCallingOrSelfPermission counts a permission as held if either this process or the
    // calling process holds it.
    return checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * An empty list yields true, since all() over no items succeeds.
 */
fun Context.hasPermissions(permissions: List<String>): Boolean {
    // como estamos atribuindo o método 'all' a um método que retorna boolean, então esse all vai retornar um
    // boolean também
    return permissions.all {
        hasPermission(it)
    }
}

/**
 * The listener takes (allGranted, anyPermanentlyDenied). The two checks are independent, and only
 * one of them can be true for a given report. When some permission is denied but none permanently,
 * the listener is not called at all.
 */
fun Activity.requestPermissions(permissions: List<String>, listener: (Boolean, Boolean) -> Unit) {
    Dexter.withActivity(this)
        .withPermissions(permissions)
        .withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                // The report is force-unwrapped, so a null report throws a NullPointerException.
                if (report!!.areAllPermissionsGranted()) {
                    listener(true, false)
                }
                if (report.isAnyPermissionPermanentlyDenied) {
                    listener(false, true)
                }
            }

            override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                // Continues straight to the system prompt without showing any rationale UI; if the
                // token is null, the request is left waiting.
                token?.continuePermissionRequest()
            }
        }).onSameThread().check()
}

fun Activity.openSettings() {
    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // The "package" scheme with this app's package name points the settings screen at this app's
    // own details page.
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    // The result comes back to this activity's onActivityResult with request code 101.
    startActivityForResult(intent, 101)
}

@Throws(UnsupportedEncodingException::class)
fun Context.whatsapp(phone: String = "", message: String = "") {
    // The rest of the function assumes WhatsApp is present; without it, the user is only sent to
    // the store listing and nothing is sent.
    if (!AppUtils.isAppInstalled("com.whatsapp")) {
        Toast.makeText(this, "WhatsApp não está instalado", Toast.LENGTH_SHORT).show()
        // The market scheme opens the store app; when no app handles it (browse returns false),
        // the https store page in a browser is the fallback.
        if (!browse("market://details?id=com.whatsapp"))
            browse("https://play.google.com/store/apps/details?id=com.whatsapp")
        return
    }
    // A non-empty phone uses the send link, with the number inserted exactly as given and only the
    // message passed through encoded(). An empty phone sends the text straight to the WhatsApp
    // app, which then lets the user pick the chat.
    if (phone.isNotEmpty()) {
        val url = "https://api.whatsapp.com/send?phone=${phone}&text=${message.encoded()}"
        browse(url)
    } else {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // Fixing the package skips the system chooser; if WhatsApp cannot handle ACTION_SEND,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage("com.whatsapp")
        intent.putExtra(Intent.EXTRA_TEXT, message)
        startActivity(intent)
    }
}

fun Context.share(message: String = "") {
    val share = Intent(Intent.ACTION_SEND)
    share.type = "text/plain"
    share.putExtra(Intent.EXTRA_TEXT, message)
    val titulo = "Enviar para"
    // The chooser always asks which app to use, even when a default app is set for plain text.
    startActivity(Intent.createChooser(share, titulo))
}

/**
 * type chooses the preset: 1 success, 2 information, 3 warning, 4 error, any other value a neutral
 * style. An icon or backgroundColor of -1 means the preset's default is used. backgroundColor is a
 * color resource id, not an ARGB value, because it goes to setBackgroundColorRes. Example: type 3
 * with icon -1 and backgroundColor R.color.x gives the warning icon on color x.
 */
fun Activity.alerterShow(
    type: Int = 0,
    title: String = "",
    message: String = "",
    duration: Long = 4000,
    icon: Int = -1,
    backgroundColor: Int = -1,
    onClickListener: () -> Unit = {},
    onDismissListener: () -> Unit = {}
) {
    val alerta = Alerter.create(this)
        .setTitle(title)
        .setText(message)
        .enableSwipeToDismiss()
        .setDuration(duration)
        .enableIconPulse(false)
    // The hide listener fires on any dismissal, including swipe and timeout.
    alerta.setOnHideListener {
        onDismissListener()
    }
    alerta.setOnClickListener {
        onClickListener()
    }
    // The icon and color are set on the same builder before show(), so they take effect on the
    // banner that is shown.
    when (type) {
        1 -> { // sucesso
            alerta.setIcon(if (icon == -1) R.drawable.ic_success_white_24dp else icon)
                .setBackgroundColorRes(if (backgroundColor == -1) R.color.success_background else backgroundColor)
        }
        2 -> { // informação
            alerta.setIcon(if (icon == -1) R.drawable.ic_information_white_24dp else icon)
                .setBackgroundColorRes(if (backgroundColor == -1) R.color.information_background else backgroundColor)
        }
        3 -> { // atenção
            alerta.setIcon(if (icon == -1) R.drawable.ic_warning_white_24dp else icon)
                .setBackgroundColorRes(if (backgroundColor == -1) R.color.warning_background else backgroundColor)
        }
        4 -> { // erro
            alerta.setIcon(if (icon == -1) R.drawable.ic_error_white_24dp else icon)
                .setBackgroundColorRes(if (backgroundColor == -1) R.color.error_background else backgroundColor)
        }
        else -> {
            alerta.setIcon(if (icon == -1) R.drawable.ic_hkd_style else icon)
                .setBackgroundColorRes(if (backgroundColor == -1) R.color.normal_background else backgroundColor)
        }
    }
    alerta.show()
}

fun Activity.alerter(
    type: Int = 0,
    title: String = "",
    message: String = "",
    duration: Long = 4000,
    icon: Int = -1,
    backgroundColor: Int = -1,
    onClickListener: () -> Unit = {},
    onDismissListener: () -> Unit = {}
) {
    // With all-string arguments, this overload only forwards to alerterShow.
    alerterShow(
        type, title, message, duration, icon, backgroundColor, onClickListener, onDismissListener
    )
}

fun Activity.alerter(
    type: Int = 0,
    title: Int = -1,
    message: Int = -1,
    duration: Long = 4000,
    icon: Int = -1,
    backgroundColor: Int = -1,
    onClickListener: () -> Unit = {},
    onDismissListener: () -> Unit = {}
) {

    // getString needs valid resource ids, so the default of -1 throws Resources.NotFoundException;
    // callers must pass real ids for title and message.
    val tituloStr = getString(title)
    val mensagemStr = getString(message)
    alerterShow(
        type, tituloStr, mensagemStr, duration, icon, backgroundColor, onClickListener, onDismissListener
    )
}

fun Activity.alerter(
    type: Int = 0,
    title: Int = -1,
    message: String = "",
    duration: Long = 4000,
    icon: Int = -1,
    backgroundColor: Int = -1,
    onClickListener: () -> Unit = {},
    onDismissListener: () -> Unit = {}
) {
    // Only the title is a resource id here, and it must be valid; the message is already text.
    val tituloStr = getString(title)
    alerterShow(
        type, tituloStr, message, duration, icon, backgroundColor, onClickListener, onDismissListener
    )
}

fun Activity.alerter(
    type: Int = 0,
    title: String = "",
    message: Int = -1,
    duration: Long = 4000,
    icon: Int = -1,
    backgroundColor: Int = -1,
    onClickListener: () -> Unit = {},
    onDismissListener: () -> Unit = {}
) {
    // Only the message is a resource id here, and it must be valid.
    val mensagemStr = getString(message)
    alerterShow(
        type, title, mensagemStr, duration, icon, backgroundColor, onClickListener, onDismissListener
    )
}

fun Fragment.alerterShow(
    type: Int = 0,
    title: String = "",
    message: String = "",
    duration: Long = 4000,
    icon: Int = -1,
    backgroundColor: Int = -1,
    onClickListener: () -> Unit = {},
    onDismissListener: () -> Unit = {}
) {
    // requireActivity throws IllegalStateException if the fragment is not attached, so this must
    // run while the fragment is attached to its activity.
    val activity = this.requireActivity()
    val alerta = Alerter.create(activity)
        .setTitle(title)
        .setText(message)
        .enableSwipeToDismiss()
        .setDuration(duration)
        .enableIconPulse(false)
    alerta.setOnHideListener {
        onDismissListener()
    }
    alerta.setOnClickListener {
        onClickListener()
    }
    when (type) {
        1 -> { // sucesso
            alerta.setIcon(if (icon == -1) R.drawable.ic_success_white_24dp else icon)
                .setBackgroundColorRes(if (backgroundColor == -1) R.color.success_background else backgroundColor)
        }
        2 -> { // informação
            alerta.setIcon(if (icon == -1) R.drawable.ic_information_white_24dp else icon)
                .setBackgroundColorRes(if (backgroundColor == -1) R.color.information_background else backgroundColor)
        }
        3 -> { // atenção
            alerta.setIcon(if (icon == -1) R.drawable.ic_warning_white_24dp else icon)
                .setBackgroundColorRes(if (backgroundColor == -1) R.color.warning_background else backgroundColor)
        }
        4 -> { // erro
            alerta.setIcon(if (icon == -1) R.drawable.ic_error_white_24dp else icon)
                .setBackgroundColorRes(if (backgroundColor == -1) R.color.error_background else backgroundColor)
        }
        else -> {
            alerta.setIcon(if (icon == -1) R.drawable.ic_hkd_style else icon)
                .setBackgroundColorRes(if (backgroundColor == -1) R.color.normal_background else backgroundColor)
        }
    }
    alerta.show()
}

fun Fragment.alerter(
    type: Int = 0,
    title: String = "",
    message: String = "",
    duration: Long = 4000,
    icon: Int = -1,
    backgroundColor: Int = -1,
    onClickListener: () -> Unit = {},
    onDismissListener: () -> Unit = {}
) {
    // With all-string arguments, this overload only forwards to the Fragment alerterShow.
    alerterShow(
        type, title, message, duration, icon, backgroundColor, onClickListener, onDismissListener
    )
}

fun Fragment.alerter(
    type: Int = 0,
    title: Int = -1,
    message: Int = -1,
    duration: Long = 4000,
    icon: Int = -1,
    backgroundColor: Int = -1,
    onClickListener: () -> Unit = {},
    onDismissListener: () -> Unit = {}
) {

    // Fragment.getString also needs an attached fragment and valid ids; the default of -1 fails.
    val tituloStr = getString(title)
    val mensagemStr = getString(message)
    alerterShow(
        type, tituloStr, mensagemStr, duration, icon, backgroundColor, onClickListener, onDismissListener
    )
}

fun Fragment.alerter(
    type: Int = 0,
    title: Int = -1,
    message: String = "",
    duration: Long = 4000,
    icon: Int = -1,
    backgroundColor: Int = -1,
    onClickListener: () -> Unit = {},
    onDismissListener: () -> Unit = {}
) {
    // Only the title id is resolved; it must be a real string resource.
    val tituloStr = getString(title)
    alerterShow(
        type, tituloStr, message, duration, icon, backgroundColor, onClickListener, onDismissListener
    )
}

fun Fragment.alerter(
    type: Int = 0,
    title: String = "",
    message: Int = -1,
    duration: Long = 4000,
    icon: Int = -1,
    backgroundColor: Int = -1,
    onClickListener: () -> Unit = {},
    onDismissListener: () -> Unit = {}
) {
    // Only the message id is resolved; it must be a real string resource.
    val mensagemStr = getString(message)
    alerterShow(
        type, title, mensagemStr, duration, icon, backgroundColor, onClickListener, onDismissListener
    )
}
