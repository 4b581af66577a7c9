/*
 * Splash screen that decides whether the user may go on to login. After making the window full
 * screen it wires the views and the view model observers, then checks the network. When online, it
 * points the Firebase base at the stored setting and asks the view model to check purchases. That
 * observer then calls runChecks, and the result observer either shows a blocking dialog or opens
 * LoginActivity. When offline, it shows a notice the user can tap to check again, and any
 * exception the view model emits shows a toast and exits the app.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.ActivitySplashBinding
import br.com.dortetia.umyangkwantraining.extensions.alphaAnimation
import br.com.dortetia.umyangkwantraining.extensions.asHtml
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.hideSystemBars
import br.com.dortetia.umyangkwantraining.extensions.pulseAnimation
import br.com.dortetia.umyangkwantraining.extensions.setFullScreen
import br.com.dortetia.umyangkwantraining.extensions.setSystemBarsDark
import br.com.dortetia.umyangkwantraining.extensions.show
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.models.Logger
import br.com.dortetia.umyangkwantraining.mvvm.SplashViewModel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.github.florent37.viewanimator.ViewAnimator
import kotlin.LazyThreadSafetyMode.NONE
import org.jetbrains.anko.alert
import org.jetbrains.anko.browse
import org.jetbrains.anko.startActivity

class SplashActivity : AppCompatActivity() {

  /**
   * Built on first access, which happens on the main thread in onCreate, so no lazy locking is
   * needed; setContentView and every later use share this one instance.
   */
  private val binding by lazy(NONE) { ActivitySplashBinding.inflate(layoutInflater) }
  private val viewModel by viewModels<SplashViewModel>()


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Logger.d("::uykt", "SplashActivity::onCreate()")

    window.setFullScreen()           // Make it full screen
    window.setSystemBarsDark(false)  // System bars not dark
    window.hideSystemBars()          // Hides system bars

    setContentView(binding.root)

    initViews()
    initObservers()
    // Called last because it can start view model work whose results are handled by the observers
    // registered just above.
    checkConnectivity()
  }


  private fun initViews() {
    Logger.d("::uykt", "SplashActivity::initViews()")
    binding.splashTxtInfo.text = ""
    binding.splashProgress.show()
    binding.splashOffline.hide()
    // App version
    binding.splashTxtVersion.text = "2.4.00"
    // Animations
    binding.splashLogo.pulseAnimation(1f, .8f)
    binding.splashContainer.alphaAnimation()
  }


  // Initializing the observers
  private fun initObservers() {
    Logger.d("::uykt", "SplashActivity::initObservers()")

    // Exception catcher
    viewModel.exception.observe(this) {
      // No retry path: any exception from the view model ends the app after the toast.
      Toast.makeText(this, str(R.string.error_unexpected, it.message), Toast.LENGTH_LONG).show()
      AppUtils.exitApp()
    }

    // Purchases
    viewModel.purchases.observe(this) {
      Logger.d("::uykt", "SplashActivity::purchases.observe." + it.first)

      // Only a PURCHASES_ERROR status gets a toast; every other status is ignored here.
      when(it.first) {
        "PURCHASES_ERROR"-> {
          Toast.makeText(this, it.second, Toast.LENGTH_SHORT).show()
        }
      }
      // Runs on every purchases emission, error or not, so a failed purchase check never blocks
      // the version and essential checks.
      viewModel.runChecks()
    }


    /*
      Plain and simple:
      - VERSION_TOO_OLD => Version was too old, user has to update the app
      - VERSION_OLD     => Version was old, suggest that user update the app
      - ESSENTIAL_ERROR => Essential checks failed, user has to exit the app
    */
    viewModel.result.observe(this) {
      Logger.d("::uykt", "SplashActivity::result.observe." + it.first)

      // Any status not matched below, including an unknown one, falls through to continueToLogin.
      when(it.first) {
        "VERSION_TOO_OLD"-> {
          // Version is not ok
          alert {
            message = getString(R.string.message_newer_version).asHtml()
            // Not cancelable, so the user has to pick either the store or exit; there is no way
            // past this dialog to login.
            isCancelable = false
            positiveButton(str(R.string.btn_goto_play)) {
              // The market: scheme needs a store app; when none can handle it, browse returns
              // false and the web URL of the same package opens instead.
              if (!browse("market://details?id=$packageName")) browse("https://play.google.com/store/apps/details?id=$packageName")
            }
            negativeButton(str(R.string.btn_exit)) { AppUtils.exitApp() }
          }.show()
          // Returning keeps the observer from reaching continueToLogin below; the same holds for
          // the other two cases.
          return@observe
        }
        "ESSENTIAL_ERROR"-> {
          alert {
            message = getString(R.string.essential_error).asHtml()
            isCancelable = false
            positiveButton(str(R.string.btn_exit)) { AppUtils.exitApp() }
          }.show()
          return@observe
        }
        "VERSION_OLD"-> {
          alert {
            // The message string is filled with it.second from the view model and the fixed 2400
            // before being rendered as HTML.
            message = String.format(
              getString(R.string.message_older_version), it.second, 2400
            ).asHtml()
            isCancelable = false
            positiveButton(getString(R.string.btn_goto_play)) {
              if (!browse("market://details?id=$packageName")) browse("https://play.google.com/store/apps/details?id=$packageName")
            }
            // Unlike the too-old case, this button lets the user go on to login without updating.
            negativeButton(getString(R.string.btn_continue)) { dialog ->
              dialog.dismiss()
              continueToLogin()
            }
          }.show()
          return@observe
        }
      }
      // Everything is ok
      continueToLogin()
    }
  }


  // Checks for internet access
  private fun checkConnectivity() {
    Logger.d("::uykt", "SplashActivity::checkConnectivity()")
    if (NetworkUtils.isConnected()) {
      // The online flag is saved in the shared settings so that later screens can read it.
      App.invoke().settings.hasInternet = true
      retrieveFirebaseInfo()
    } else {
      // Put app in offline mode
      App.invoke().settings.hasInternet = false
      binding.splashTxtInfo.text = getString(R.string.you_are_offline)
      // Tapping the notice runs the whole check again; each retry that is still offline sets these
      // listeners and plays the animation again.
      binding.splashTxtInfo.setOnClickListener { checkConnectivity() }
      binding.splashOffline.show()
      // The offline icon passes its tap on to the text, so either view starts the retry.
      binding.splashOffline.setOnClickListener { binding.splashTxtInfo.performClick() }
      ViewAnimator.animate(binding.splashOffline).onStart { binding.splashOffline.show() }.tada().duration(700).start()
    }
  }


  // Gets latest info from FireBase
  private fun retrieveFirebaseInfo() {
    Logger.d("::uykt", "SplashActivity::retrieveFirebaseInfo()")
    // The base has to be copied from settings before checkPurchases, so the purchase check uses
    // the stored base.
    App.invoke().firebase.BASE = App.invoke().settings.base
    viewModel.checkPurchases()
  }


  // Continues to login screen
  internal fun continueToLogin() {
    Logger.d("::uykt", "SplashActivity::continueToLogin()")
    startActivity<LoginActivity>()
    // Finishing removes the splash from the back stack, so pressing back on login does not return
    // here.
    finish()
  }

}
