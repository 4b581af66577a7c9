/*
 * Shows an offline screen and reports connectivity back to the caller through the activity result.
 * onCreate sets RESULT_NOT_CONNECTED first, so leaving by the on-screen back button always reports
 * not connected. Only the system back path rechecks the network and may report RESULT_CONNECTED.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.os.Bundle

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.databinding.ActivityOfflineBinding
import br.com.dortetia.umyangkwantraining.extensions.show
import br.com.dortetia.umyangkwantraining.util.Consts

import com.blankj.utilcode.util.NetworkUtils
import com.github.florent37.viewanimator.ViewAnimator

class OfflineActivity : AppCompatParentActivity<ActivityOfflineBinding>(ActivityOfflineBinding::inflate) {

////////////////////////////////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setResult(Consts.RESULT_NOT_CONNECTED)
        initListeners()
        checkConnectivity()
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun initListeners() {
        binding.offlineBtnBack.setOnClickListener {
            finish()
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun checkConnectivity() {
        // When connected, the message text and icon are left unchanged.
        if (!NetworkUtils.isConnected()) {
            binding.offlineMessage.text = getString(R.string.you_are_offline)
            binding.offlineMessage.setOnClickListener { /* no-op */
            }
            // Taps on the icon are forwarded to the message, whose listener does nothing.
            binding.offlineIcon.setOnClickListener {
                binding.offlineMessage.performClick()
            }
            ViewAnimator.animate(binding.offlineIcon)
                .onStart { binding.offlineIcon.show() }
                .tada()
                .duration(700L)
                .start()
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
    override fun onBackPressed() {
        // The result defaults to connected, then is overwritten with not connected if the network
        // is still down; setResult must run before finish for the caller to receive it.
        setResult(Consts.RESULT_CONNECTED)
        when (!NetworkUtils.isConnected()) {
            true -> setResult(Consts.RESULT_NOT_CONNECTED)
            false -> {}
        }
        finish()

        super.onBackPressed()
    }
}
