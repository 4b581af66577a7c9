/*
 * Shows a header with an icon and title taken from intent extras and, when a non-empty "url" extra
 * is given, a WebView that loads it. onCreate reads the extras before initViews uses them.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.graphics.Color
import android.os.Bundle
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.databinding.ActivityHomeBinding
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.show

class HomeActivity : AppCompatParentActivity<ActivityHomeBinding>(ActivityHomeBinding::inflate) {

    private var url: String = ""
    private var title: String = ""
    /**
     * The drawable used when the "icon" extra is missing.
     */
    private var icon: Int = R.drawable.ic_hkd_curriculum

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra becomes an empty string, so an absent url leaves the WebView hidden.
        url = intent.getStringExtra("url") ?: ""
        title = intent.getStringExtra("title") ?: ""
        icon = intent.getIntExtra("icon", R.drawable.ic_hkd_curriculum)

        initViews()
        initListeners()
    }

    private fun initViews() {
        // Init main view
        initMainUI(title)

        binding.sessionHeader.headerAvatar.setImageResource(icon)
        binding.sessionHeader.headerAvatarName.text = title
        // Hidden by default and shown only when there is a url to load.
        binding.homeWebview.hide()
        if ("" != url) {
            binding.homeWebview.show()
            // Make the background transparent
            binding.homeWebview.setBackgroundColor(Color.TRANSPARENT)
            binding.homeWebview.loadUrl(url)
        }
    }

    private fun initListeners() {
        // Runs the parent's shared listeners first, then passes this activity to homeScroll to
        // receive its scroll callbacks.
        initMainListeners()

        // Setting the scrollview
        binding.homeScroll.setScrollViewCallbacks(this)
    }
}
