/*
 * String helpers for pt-BR text case, HTML and styled spans, hashing and URL encoding, JSON,
 * dates, durations and a blocking HTTP GET. kotlinx json decodes typed values, Gson encodes them,
 * and org.json checks text and converts it to maps. Dates use Consts.DATE_FORMAT and Consts.ptBR
 * unless another format is given.
 */
package br.com.dortetia.umyangkwantraining.extensions

import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.util.Consts
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.serialization.json.Json
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import java.text.NumberFormat
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date

/** Parser of the server's JSON: unknown keys are skipped and unquoted values read as text. */
val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    // Null or unknown enum values for fields that have defaults take those defaults instead of
    // failing.
    coerceInputValues = true
}

@Suppress("DEPRECATION")
fun String.asHtml(): Spanned = Html.fromHtml(this)

fun String.tuc(): String = uppercase(Consts.ptBR)

fun String.tlc(): String = lowercase(Consts.ptBR)

/**
 * Lowercases everything, then uppercases the first letter of each space-separated word: "BOA
 * NOITE" gives "Boa Noite".
 */
fun String.captalise(): String = lowercase(Consts.ptBR).split(" ").joinToString(" ") { it.replaceFirstChar(Char::titlecase) }

/** Drops the accents: "João" gives "Joao". */
fun String.normalise(): String = Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "")

/**
 * The MD5 digest of the string's UTF-8 bytes, written as two lowercase hex digits per byte.
 */
fun String.md5(): String = MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

fun String.encoded(): String = URLEncoder.encode(this, "UTF-8")

fun String?.nullToEmpty(): String = this ?: ""

fun String.tryInt(): Int? = toIntOrNull()

fun String.strong(): Spanned = "<b>$this</b>".asHtml()

/** An object or array; "null" and plain values are not. */
fun String.isJSON(): Boolean =
    try { JSONObject(this); true } catch (e: Exception) {
        try { JSONArray(this); true } catch (e: Exception) { false }
    }

/**
 * Any decode error gives null instead of an exception, so null also stands for malformed input.
 */
inline fun <reified T> String.getJson(): T? = try { json.decodeFromString<T>(this) } catch (e: Exception) { null }

fun Map<String, Any?>.stringfy(): String = Gson().toJson(this)

fun Any.toJson(): String = Gson().toJson(this)

fun Any.toPrettyJson(): String = GsonBuilder().setPrettyPrinting().create().toJson(this)

/** Nested objects become maps and arrays lists; numbers are read as Double, as Gson reads them. */
fun JSONObject.toMap(): MutableMap<String, Any?> = keys().asSequence().associateWith { unwrap(get(it)) }.toMutableMap()

/**
 * Recurses into nested objects and arrays, so the whole tree is converted: {"a":[1]} gives a
 * mapped to [1.0].
 */
private fun unwrap(value: Any?): Any? = when (value) {
    is JSONObject -> value.toMap()
    is JSONArray -> (0 until value.length()).map { unwrap(value.get(it)) }
    is Number -> value.toDouble()
    JSONObject.NULL -> null
    else -> value
}

/**
 * Throws ParseException when the text does not match the format; the !! only covers the platform
 * type that parse returns.
 */
fun String.asDate(format: String = Consts.DATE_FORMAT): Date = SimpleDateFormat(format, Consts.ptBR).parse(this)!!

fun String.asDateLong(format: String = Consts.DATE_FORMAT): Long = asDate(format).time

/** "hh:mm:ss.mmm", "hh:mm:ss" or "mm:ss" as milliseconds. */
fun String.toMillis(): Long {
    // Each colon-separated part multiplies the total so far by 60: "01:02:03.5" gives 1*3600 +
    // 2*60 + 3 = 3723 s. The last part's fraction is padded to "500", so the result is 3723500 ms.
    // A part that is not a number counts as 0.
    val parts = trim().split(":")
    var millis = 0L
    for (part in parts) {
        millis = millis * 60 + (part.substringBefore(".").toLongOrNull() ?: 0L)
    }
    // Only the last part's fraction counts, cut or padded to three digits: ".12345" gives 123.
    val fraction = parts.last().substringAfter(".", "").padEnd(3, '0').take(3)
    return millis * 1000 + (fraction.toLongOrNull() ?: 0L)
}

fun Double.asCoin(): String = NumberFormat.getCurrencyInstance(Consts.ptBR).format(this)

/** The text with `part` styled by `style`: a tag (sup, sub or b) and a size, e.g. "sup 16px". */
fun font(text: String, part: String, style: String): CharSequence {
    val spannable = SpannableString(text)
    // Only the first occurrence of part is styled; when part is absent, the text is returned
    // unstyled.
    val start = text.indexOf(part)
    if (start < 0) return spannable
    val end = start + part.length
    for (s in style.split(" ")) {
        when {
            s == "sup" -> spannable.setSpan(SuperscriptSpan(), start, end, 0)
            s == "sub" -> spannable.setSpan(SubscriptSpan(), start, end, 0)
            s == "b" -> spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
            // A size word such as "16px" sets an absolute pixel size; unparsable sizes and unknown
            // words are skipped.
            s.endsWith("px") -> s.removeSuffix("px").toIntOrNull()?.let { spannable.setSpan(AbsoluteSizeSpan(it), start, end, 0) }
        }
    }
    return spannable
}

/** The body of a GET on the url, or the default when offline or on any failure. */
fun openUrl(url: String, default: String = ""): String {
    // Returns the default without touching the network when the settings say there is no internet.
    if (!App().settings.hasInternet) return default
    return try {
        // Blocks the calling thread for up to 15 s to connect and up to 15 s for each read.
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15000
        connection.readTimeout = 15000
        try {
            // Responses outside 2xx return the default; the finally disconnects either way.
            if (connection.responseCode in 200..299) connection.inputStream.bufferedReader().use { it.readText() }
            else default
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        default
    }
}

fun String.openUrl(): String = openUrl(this)
