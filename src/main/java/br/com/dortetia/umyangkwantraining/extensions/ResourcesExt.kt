/*
 * Turns resource ids into strings, colours and drawables through the application from App(), and
 * converts between dp and px with its screen density.
 */
package br.com.dortetia.umyangkwantraining.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import br.com.dortetia.umyangkwantraining.app.App

fun @receiver:StringRes Int.asString(): String = App().getString(this)

fun @receiver:StringRes Int.str(vararg args: Any?): String = App().getString(this, *args)

fun @receiver:ColorRes Int.asColor(): Int = ContextCompat.getColor(App(), this)

fun String.asColor(): Int = Color.parseColor(this)

/** Black or white, whichever reads better on the colour resource. */
fun @receiver:ColorRes Int.asContrastColor(): Int {
    val color = asColor()
    // A weighted sum of the channels, scaled to 0..1. White gives 1.0 and so black; pure red
    // (255,0,0) gives about 0.30 and so white.
    val luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
    return if (luminance > 0.5) Color.BLACK else Color.WHITE
}

fun @receiver:DrawableRes Int.asDrawable(): Drawable? = ContextCompat.getDrawable(App(), this)

fun Drawable.asBitmap(): Bitmap? {
    // A BitmapDrawable that has a bitmap is returned as it is; any other drawable is drawn onto a
    // new bitmap.
    if (this is BitmapDrawable && bitmap != null) return bitmap
    // Drawables without an intrinsic size report -1, so each side is raised to at least 1 pixel.
    val bitmap = Bitmap.createBitmap(intrinsicWidth.coerceAtLeast(1), intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

/**
 * The result is truncated: 3 dp at density 1.5 gives 4.5, so 4 px.
 */
fun Int.dpToPx(): Int = (this * App().resources.displayMetrics.density).toInt()

fun Float.dpToPx(): Float = this * App().resources.displayMetrics.density

fun Int.pxToDp(): Int = (this / App().resources.displayMetrics.density).toInt()
