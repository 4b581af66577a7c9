/*
 * Shows purchasable donation products from a QonversionViewModel and, once an active premium
 * permission is reported, replaces the list with a thank-you panel. onCreate shows a progress
 * indicator, then sets up the list, the shared toolbar listeners and three LiveData observers.
 * Products are copied into App().products, sorted and bound to a ProductsAdapter whose item clicks
 * start a purchase. Permission updates are stored in App().settings.premium, and errors hide the
 * progress and raise an alert. Both the products and permission paths end in updateUI, so the
 * screen follows whichever premium value was stored last.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.adapters.ProductsAdapter
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.ActivityDonationBinding
import br.com.dortetia.umyangkwantraining.extensions.alerter
import br.com.dortetia.umyangkwantraining.extensions.asString
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.show
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.extensions.tryInt
import br.com.dortetia.umyangkwantraining.mvvm.QonversionViewModel
import com.github.florent37.viewanimator.ViewAnimator
import com.qonversion.android.sdk.dto.products.QProduct

class DonationActivity: AppCompatParentActivity<ActivityDonationBinding>(ActivityDonationBinding::inflate) {

    val viewModel: QonversionViewModel by viewModels()
    var adapter: ProductsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        progress?.show("")

        initViews()
        initListeners()
        initObservers()
    }

    private fun initViews() {
        initMainUI(R.string.title_donations)
        binding.sessionToolbar.mainToolbarNotification.hide()
        binding.sessionToolbar.mainToolbarNotificationBadge.hide()

        binding.donationProductList.layoutManager = LinearLayoutManager(this)
        binding.donationProductList.layoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_right)
        binding.donationProductList.setScrollViewCallbacks(this)
    }

    private fun initListeners() {
        initMainListeners()
    }

    private fun initObservers() {
        viewModel.products.observe(this) { products ->
            progress?.hide()
            // A null emission still hides the progress indicator, but leaves the list without an
            // adapter.
            products ?: return@observe
            initProducts(products)
        }

        viewModel.activePermission.observe(this) {
            App().settings.premium = it
            updateUI()
        }

        viewModel.error.observe(this) { error ->
            progress?.hide()
            alerter(4,
                "ERROR!",
                "- ${error.description}\n- ${error.additionalMessage}",
                5000)
        }
    }

    private fun initProducts(products: List<QProduct>) {
        App().products.clear()
        App().products.addAll(products.toMutableList())

        // Highest price first, comparing only the digits of the formatted price
        adapter = ProductsAdapter(this, App().products.sortedByDescending{ it.prettyPrice?.replace(Regex("\\D"), "")?.tryInt() }.toMutableList()) { buyListener(it) }
        // Sorting example: "$10.00" becomes 1000 and "$4.99" becomes 499, so the first comes
        // first; prices with no parsable digits give null and sort last.
        binding.donationProductList.adapter = adapter!!
        binding.donationProductList.scheduleLayoutAnimation()

        updateUI()
    }

    /**
     * Resets to list-visible before checking premium, so repeated calls from either observer never
     * leave both panels showing.
     */
    private fun updateUI() {
        progress?.hide()
        binding.donationProductList.show()
        binding.donationThanksContainer.hide()

        if (App().settings.premium?.isActive() == true) {
            binding.donationProductList.hide()
            binding.donationThanksContainer.show()
            // A null start date renders as an empty string inside the formatted text.
            binding.donationSince.text = str(R.string.donation_since, App().settings.premium?.startedDate?.asString() ?: "")
            ViewAnimator
                .animate(binding.donationThanksThumb)
                .onStart { binding.donationThanksThumb.show() }
                .tada()
                .duration(1800)
                .start()
        }
    }

    /**
     * The progress shown here is hidden again only when a products, permission or error update
     * arrives.
     */
    private fun buyListener(product: QProduct) {
        progress?.show("")
        viewModel.startPurchase(this, product)
    }
}
