package br.com.dortetia.umyangkwantraining.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.adapters.ViewPager2Adapter
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.ActivityCurriculumBinding
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.hideIf
import br.com.dortetia.umyangkwantraining.extensions.show
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.mvvm.CurriculumViewModel
import org.jetbrains.anko.selector

class CurriculumActivity : AppCompatParentActivity<ActivityCurriculumBinding>(ActivityCurriculumBinding::inflate) {

    internal val viewModel by viewModels<CurriculumViewModel>()
    internal var versions: MutableList<String> = mutableListOf()
    private var geup = 0
    private lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback


    // ---------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Extras
        geup = intent.getIntExtra("geup", 0)

        initViews()
        initListeners()
    }

    // ---------------------------------------------------------------------------------------------
    override fun onDestroy() {
        // Unregister before super.onDestroy() so the callback, which captures this activity, is
        // not left attached to the pager. If onCreate failed before initListeners, this lateinit
        // is still unset and the access throws.
        binding.geupPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroy()
    }

    // ---------------------------------------------------------------------------------------------
    private fun initViews() {
        initMainUI(R.string.title_curriculum)

        binding.sessionMenu.mainToolbarGeupContainer.show()
        binding.sessionMenu.mainToolbarNotification.hide()
        binding.sessionMenu.mainToolbarNotificationBadge.hide()

        binding.geupPager.adapter = ViewPager2Adapter(this) // ...to create the fragments
        // The adapter must be set before this call, otherwise the requested page has nothing to
        // select. The "geup" extra is used as a page index and also as an index into
        // Faixas.values(), so it must be valid for both.
        binding.geupPager.setCurrentItem(geup)

        // ---------------------------------------------------------------------------------------------
        // Curriculum versions, newest first, preceded by "all"
        versions = App().curriculum?.getFilters()?.map { it.toString() }?.sortedDescending()
            ?.toMutableList() ?: mutableListOf()
        versions.add(0, str(R.string.all))
        // Slot 0 holds the "all" entry, so versions[1] is the newest real version and is the one
        // selected at start. If no filters exist (the curriculum is not loaded yet), "all" is.
        binding.geupVersionButton.text = str(R.string.geup_version, versions.getOrElse(1) { versions[0] })
        // The "all" label is never parsed; only real version strings reach toInt(), so each
        // filter's toString() must be numeric. -1 is "all", as in the selector.
        viewModel.updateVersion(
            versions.getOrNull(1)?.toInt() ?: -1
        )

        // The toolbar and the lock banner are set here once, because the page callback is
        // registered only after this runs.
        updateUI(Faixas.values()[geup])
    }

    // ---------------------------------------------------------------------------------------------
    private fun initListeners() {
        initMainListeners()

        binding.geupVersionButton.setOnClickListener {
            selector(str(R.string.choose_a_version), versions) { _, i ->
                binding.geupVersionButton.text = str(R.string.geup_version, versions[i])
                // index 0 is "all"
                viewModel.updateVersion(
                    if (i == 0) -1 else versions[i].toInt())
            }
        }

        // .......................................................................
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                // Reads currentItem instead of position; both are expected to match the selected
                // page.
                val faixa = Faixas.values()[binding.geupPager.currentItem]
                updateUI(faixa)
            }
        }

        binding.geupPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    // ---------------------------------------------------------------------------------------------
    private fun updateUI(belt: Faixas) {
        binding.sessionMenu.mainToolbarTitle.text = belt.description
        binding.sessionMenu.mainToolbarGeup.setImageResource(belt.geupDrawable)
        // Info stays hidden when the user's settings show the full curriculum or when this
        // belt's id is at or below the user's geupID.
        binding.geupInfo.hideIf(
            App().user.settings.showFullCurriculum || belt.id <= App().user.geupID,
            animated = true
        )
    }
}
