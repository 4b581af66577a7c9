// Stand-in for RichUtilsKt (not served here): the date, JSON and clipboard helpers the app calls.
package pyxis.uzuki.live.richutilskt.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.asDateString(format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(this)

/** The value as text (an object or array as its JSON), or def when absent or null. */
fun JSONObject.getJSONString(name: String, def: String = ""): String =
    if (isNull(name)) def else get(name).toString()

fun JSONObject.getJSONInt(name: String, def: Int = 0): Int = optInt(name, def)

fun JSONObject.getJSONBoolean(name: String, def: Boolean = false): Boolean = optBoolean(name, def)

object RichUtils {
    @JvmStatic
    fun asDateString(time: Long, format: String): String = Date(time).asDateString(format)

    @JvmStatic
    fun copyText(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
