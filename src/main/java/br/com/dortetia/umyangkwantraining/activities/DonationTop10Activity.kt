/*
 * Lists the top donors held in App().donorsTop10 in a vertical RecyclerView under the shared
 * toolbar, with its notification icons hidden. Nothing is observed, so the data is read once
 * during view setup.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.adapters.DonationsTop10Adapter
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.ActivityDonationTop10Binding
import br.com.dortetia.umyangkwantraining.extensions.hide

class DonationTop10Activity: AppCompatParentActivity<ActivityDonationTop10Binding>(ActivityDonationTop10Binding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initViews()
        initListeners()
    }

    private fun initViews() {
        initMainUI(R.string.title_donations_top10)
        binding.sessionToolbar.mainToolbarNotification.hide()
        binding.sessionToolbar.mainToolbarNotificationBadge.hide()

        binding.top10RvwList.layoutManager = LinearLayoutManager(this)
        // The adapter receives the list as it stands at onCreate, and this activity never
        // refreshes it afterwards.
        binding.top10RvwList.adapter = DonationsTop10Adapter(App().donorsTop10)
        binding.top10RvwList.setScrollViewCallbacks(this)
    }

    private fun initListeners() {
        initMainListeners()
    }
}
