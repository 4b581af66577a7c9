/*
 * View helpers for showing and hiding with a fade, loading images with Picasso, looping and
 * fade-in animations, clickable words in text, and system bar appearance.
 */
package br.com.dortetia.umyangkwantraining.extensions

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.squareup.picasso.Picasso

// A running fade is cancelled first, so the last call wins
fun View.show(animated: Boolean = false) {
    animate().cancel()
    if (animated && visibility != View.VISIBLE) {
        // Alpha is zeroed before the view becomes visible, so it fades in instead of appearing at
        // full opacity first.
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(300).start()
    } else {
        alpha = 1f
        visibility = View.VISIBLE
    }
}

fun View.hide(animated: Boolean = false) {
    animate().cancel()
    if (animated && visibility == View.VISIBLE) {
        // GONE and the reset to full alpha wait for the fade to end. If show cancels this fade
        // midway, the view is still VISIBLE, so show takes its instant branch and restores alpha
        // 1.
        animate().alpha(0f).setDuration(300).withEndAction { visibility = View.GONE; alpha = 1f }.start()
    } else {
        alpha = 1f
        visibility = View.GONE
    }
}

fun View.showIf(condition: Boolean, animated: Boolean = false) = if (condition) show(animated) else hide(animated)

fun View.hideIf(condition: Boolean, animated: Boolean = false) = showIf(!condition, animated)

/** Loads the image of the url, with the placeholder meanwhile and when there is none. */
fun ImageView.loadUrl(url: String, @DrawableRes placeholder: Int) {
    // Blank urls and the literal text "null" go straight to the placeholder without a request.
    if (url.isBlank() || url == "null") setImageResource(placeholder)
    else Picasso.get().load(url).placeholder(placeholder).error(placeholder).into(this)
}

fun View.alphaAnimation() {
    alpha = 0f
    animate().alpha(1f).setDuration(1000).start()
}

fun View.pulseAnimation(from: Float, to: Float) {
    // Repeats without end, each 800 ms cycle reversing between from and to on both axes.
    ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to)
    ).apply {
        duration = 800
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        start()
    }
}

fun TextView.linkfy(words: List<String>, spans: List<ClickableSpan>) {
    val spannable = SpannableString(text)
    words.forEachIndexed { i, word ->
        val start = text.indexOf(word)
        if (start >= 0 && i < spans.size) spannable.setSpan(spans[i], start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
    // Without LinkMovementMethod, the ClickableSpans are shown but ignore taps.
    movementMethod = LinkMovementMethod.getInstance()
}

@Suppress("DEPRECATION")
fun Window.setFullScreen() {
    setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

fun Window.setSystemBarsDark(dark: Boolean) {
    WindowInsetsControllerCompat(this, decorView).run {
        // A light appearance means dark icons, so dark = true asks for light icons on both bars.
        isAppearanceLightStatusBars = !dark
        isAppearanceLightNavigationBars = !dark
    }
}

fun Window.hideSystemBars() {
    WindowCompat.getInsetsController(this, decorView).hide(WindowInsetsCompat.Type.systemBars())
}

fun Window.setStatusBarDark() {
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = false
}

fun Activity.setNavigationBarColor(color: Int) {
    window.navigationBarColor = color
}

fun Activity.setLightNavigationBar(light: Boolean) {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = light
}
