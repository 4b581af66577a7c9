/*
 * Gives each screen a binding that is inflated on first read, a progress overlay, and optional
 * helpers for the shared toolbar and the profile photo. Each helper looks up its view by id on
 * first use and is null when the layout lacks that view. Every toolbar call is then skipped. The
 * subclass supplies the inflate function and must set binding.root as its content before the
 * toolbar or photo is first read, because findViewById searches only the content set at that
 * moment.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.databinding.AppMainToolbarBinding
import br.com.dortetia.umyangkwantraining.databinding.AppProfilePhotoBinding
import br.com.dortetia.umyangkwantraining.extensions.asColor
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.loadUrl
import br.com.dortetia.umyangkwantraining.extensions.show
import br.com.dortetia.umyangkwantraining.views.Progress
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks
import com.github.ksoichiro.android.observablescrollview.ScrollState
import kotlin.LazyThreadSafetyMode.NONE

/**
 * Base of the screens: the binding, the progress overlay, the toolbar of the included
 * app_main_toolbar (title, back arrow, colour by scroll) and the enlarged photo of the included
 * app_profile_photo, where the layout has them.
 */
abstract class AppCompatParentActivity<VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : AppCompatActivity(), ObservableScrollViewCallbacks {

    /**
     * Inflated with the activity's layoutInflater on first read; subclasses pass binding.root to
     * setContentView in onCreate.
     */
    val binding: VB by lazy(NONE) { inflate(layoutInflater) }
    var progress: Progress? = null
    val profile: ProfilePhoto? by lazy(NONE) {
        findViewById<View>(R.id.session_profile)?.let { ProfilePhoto(AppProfilePhotoBinding.bind(it)) }
    }
    /**
     * session_toolbar is tried first and session_menu second. A null result is cached like any
     * other, so a read made before setContentView stays null.
     */
    private val toolbar: AppMainToolbarBinding? by lazy(NONE) {
        (findViewById<View>(R.id.session_toolbar) ?: findViewById<View?>(R.id.session_menu))?.let { AppMainToolbarBinding.bind(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null until onCreate, so callers reach it through ?.
        progress = Progress(this)
    }

    fun initMainUI(@StringRes titleRes: Int) = initMainUI(getString(titleRes))

    fun initMainUI(title: String) {
        toolbar?.run {
            mainToolbarTitle.text = title
            // The menu toggle starts checked; initMainListeners then turns any toggle of it into a
            // back press.
            mainToolbarMenu.setChecked(true)
            mainToolbarGeupContainer.hide()
            mainToolbarNotification.hide()
            mainToolbarNotificationBadge.hide()
        }
    }

    fun initMainListeners() {
        // Whichever way it toggles, the menu button acts as back and reaches the callbacks added
        // by initOnBackPressed.
        toolbar?.mainToolbarMenu?.setOnToggleListener { onBackPressedDispatcher.onBackPressed() }
    }

    fun initOnBackPressed(block: () -> Unit) {
        // The callback is tied to this activity's lifecycle and, while enabled, replaces the
        // default back behaviour.
        onBackPressedDispatcher.addCallback(this) { block() }
    }

    fun getNavigationBarSize(): Point? {
        // getIdentifier returns 0 when the platform has no such dimension, and the result is then
        // null. Otherwise the height goes in y and x stays 0.
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) Point(0, resources.getDimensionPixelSize(id)) else null
    }

    // The toolbar darkens as the content scrolls up, fully at 255 px
    override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
        // For example, scrollY 100 gives alpha 100, 400 gives 255, and a negative overscroll gives
        // 0, which leaves the toolbar transparent.
        val alpha = scrollY.coerceIn(0, 255)
        val color = R.color.colorPrimaryDark.asColor()
        toolbar?.mainToolbarContainer?.setBackgroundColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)))
    }

    override fun onDownMotionEvent() { }
    override fun onUpOrCancelMotionEvent(scrollState: ScrollState?) { }

    /** A person's photo, enlarged over the screen until tapped. */
    class ProfilePhoto(val binding: AppProfilePhotoBinding) {
        init {
            // Hidden from construction; a tap anywhere on it hides it again, and only show makes
            // it visible.
            binding.root.hide()
            binding.root.setOnClickListener { binding.root.hide() }
        }

        fun show(name: String, photoUrl: String) {
            binding.mainProfileName.text = name
            binding.mainProfilePhoto.loadUrl(photoUrl, R.drawable.ic_account_circle_black_48dp)
            binding.root.show(true)
        }
    }
}
