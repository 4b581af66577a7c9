/*
 * Puts a progress overlay on top of the activity's content, blocks touches on the window and turns
 * the navigation bar black, then undoes all three on hide. show saves the bar colour and light
 * style only when the overlay is not attached, then attaches it and sets an HTML message. hide
 * restores the saved bar state only while the overlay is still attached, then clears the touch
 * flag and detaches it. The context must be an Activity.
 */
package br.com.dortetia.umyangkwantraining.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.databinding.ProgressViewBinding
import br.com.dortetia.umyangkwantraining.extensions.asColor
import br.com.dortetia.umyangkwantraining.extensions.asHtml
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.setLightNavigationBar
import br.com.dortetia.umyangkwantraining.extensions.setNavigationBarColor
import br.com.dortetia.umyangkwantraining.extensions.show

class Progress constructor(val context: Context) {
    var binding: ProgressViewBinding
    var viewGroup: ViewGroup
    var navigationBarColor = Color.WHITE
    var lightNavigationBar = false

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ProgressViewBinding.inflate(inflater)
        // A non-Activity context fails this cast with ClassCastException. android.R.id.content
        // holds the activity's layout, so a view added last here is drawn over it.
        viewGroup = (context as Activity).window.decorView.findViewById(android.R.id.content)
    }

    fun show(message: String = "waiting...", listener: () -> Unit = {}) {
        (context as Activity).run {
            // The current bar colour and style are saved here, unless already shown (a second show
            // would save its own black), and restored in hide.
            if (binding.root.parent == null) {
                navigationBarColor = window.navigationBarColor
                lightNavigationBar = WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars
            }
            setNavigationBarColor(R.color.black.asColor())
            setLightNavigationBar(false)
            // Removing first keeps one attachment and moves the root to the last, topmost child.
            // addView on a view that already has a parent would throw IllegalStateException.
            viewGroup.removeView(binding.root)
            viewGroup.addView(binding.root)
            // Newlines are turned into <br> because HTML folds them into spaces, so
            // "Saving\nplease wait" shows on two lines.
            binding.progressViewMessage.text = message.replace("\n", "<br>").asHtml()
            // The touch-blocking flag applies to the whole window, and it is set only when the
            // container is not already visible.
            if (!binding.progressViewContainer.isShown) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                binding.progressViewContainer.show()
            }
            listener()
        }
    }

    fun showIf(condition: Boolean = true, message: String = "waiting...", listener: () -> Unit = {}) {
        // A false condition hides the overlay, so one call can follow a boolean loading state both
        // ways.
        if(condition) this.show(message, listener)
        else this.hide()
    }

    fun hide(message: String = "", listener: () -> Unit = {}) {
        (context as Activity).run {
            // Only what show changed is put back (its root is still in place here)
            if (binding.root.parent != null) {
                window.setNavigationBarColor(navigationBarColor)
                setLightNavigationBar(lightNavigationBar)
            }
            // Unlike show and update, the text here is set plainly and is not parsed as HTML.
            binding.progressViewMessage.text = message
            binding.progressViewContainer.hide(true)
            // The flag is cleared even if show never ran, which leaves the window touchable.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            viewGroup.removeView(binding.root)
            listener()
        }
    }

    fun update(message: String = "") {
        // When the overlay is hidden, the update is dropped and nothing changes.
        if (binding.progressViewContainer.isShown) {
            binding.progressViewMessage.text = message.replace("\n", "<br>").asHtml()
        }
    }

    fun isVisible() = binding.progressViewContainer.isShown
}
