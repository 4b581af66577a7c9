/*
 * Runs the sign-in screen. It sets up the animated background, two buttons and two observers on
 * LoginViewModel, then passes either a visitor login or a Google login to the view model. Google
 * sign-in goes through the picker started by doSignIn, the result in onActivityResult, a Firebase
 * credential exchange, and updateUI, which either shows a not-logged alert or sets autoConnect and
 * calls loginAsGoogle. Only the view model's result LiveData opens MainActivity. Its exception
 * LiveData hides the progress indicator and shows a toast instead.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.ActivityLoginBinding
import br.com.dortetia.umyangkwantraining.extensions.alphaAnimation
import br.com.dortetia.umyangkwantraining.extensions.alerter
import br.com.dortetia.umyangkwantraining.extensions.asHtml
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.models.Logger
import br.com.dortetia.umyangkwantraining.mvvm.LoginViewModel
import br.com.dortetia.umyangkwantraining.util.Consts
import br.com.dortetia.umyangkwantraining.views.Progress
import com.flaviofaria.kenburnsview.RandomTransitionGenerator
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import org.jetbrains.anko.startActivity

class LoginActivity : AppCompatActivity() {

    /**
     * Created on first access, which is setContentView in onCreate. NONE skips locking, so the
     * binding must only be touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityLoginBinding.inflate(layoutInflater) }

    /**
     * Set in onCreate, so every call site uses a safe call.
     */
    private var progress: Progress? = null

    private lateinit var googleSignInClient: GoogleSignInClient

    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger.d("::uykt", "LoginActivity::onCreate()")

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(binding.root)

        progress = Progress(this)

        initViews()
        initListeners()
        initObservers()

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .requestProfile()
            .build()

        // The client is assigned after the listeners are attached. This works only because a click
        // cannot arrive before onCreate returns.
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        // With autoConnect off, the screen simply waits for a button press. With it on, any
        // Firebase user still signed in goes straight through updateUI, skipping both buttons.
        if (!App().settings.autoConnect) return

        progress?.show()

        val user = App().auth.currentUser

        // With auto-connect on but no signed-in Firebase user (an ended session), the progress
        // indicator is hidden again and the screen waits for a button press.
        user?.let { updateUI(it) } ?: progress?.hide()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Logger.d("::uykt", "LoginActivity::onActivityResult()")

        // Only results from the picker started in doSignIn are handled. Other request codes are
        // ignored.
        if (requestCode == Consts.RC_SIGN_IN) {
            // A null result intent (a picker that returns no data) counts as a failed sign-in.
            data?.let {
                val result = Auth.GoogleSignInApi.getSignInResultFromIntent(it)
                if (result != null && result.isSuccess) {
                    // signInAccount can be null here. In that case the credential below is built
                    // from a null id token.
                    firebaseAuthWithGoogle(result.signInAccount)
                } else {
                    updateUI(null)
                }
            } ?: updateUI(null)
        }
    }

    private fun initViews() {

        Logger.d("::uykt", "LoginActivity::initViews()")

        with(binding) {
            // Each background pan or zoom lasts 15000 ms, eased at both ends.
            loginImgBackground.setTransitionGenerator(
                RandomTransitionGenerator(
                    15000,
                    AccelerateDecelerateInterpolator()
                )
            )
            loginTxtSnackSwear.text = getString(R.string.snack_swear).asHtml()
            loginContainer.alphaAnimation()
        }
    }

    private fun initListeners() {

        Logger.d("::uykt", "LoginActivity::initListeners()")

        with(binding) {
            // Signs Firebase out and clears autoConnect, so the next launch does not log back in
            // as the previous Google user.
            loginBtnVisitor.setOnClickListener {
                progress?.show()
                App().auth.signOut()
                App().settings.autoConnect = false
                viewModel.loginAsVisitor()
            }
            loginBtnGoogle.setOnClickListener {
                progress?.show()
                val user = App().auth.currentUser
                // A Firebase session that is still live skips the picker and goes straight to the
                // view model through updateUI.
                if (user == null) {
                    doSignIn()
                } else {
                    updateUI(user)
                }
            }
        }
    }

    private fun initObservers() {

        Logger.d("::uykt", "LoginActivity::initObservers()")

        // Every failure reported by the view model ends the progress indicator. The user stays on
        // this screen to retry.
        viewModel.exception.observe(this, {
            progress?.hide()
            Toast.makeText(this, str(R.string.error_unexpected, it.message), Toast.LENGTH_LONG).show()
        })

        viewModel.result.observe(this, {
            Logger.d("::uykt", "LoginActivity::result.observe")
            doAfterFirstSteps()
        })
    }

    private fun doSignIn() {
        Logger.d("::uykt", "LoginActivity::doSignIn()")
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, Consts.RC_SIGN_IN)
    }

    private fun firebaseAuthWithGoogle(account: GoogleSignInAccount?) {
        Logger.d("::uykt", "LoginActivity::firebaseAuthWithGoogle()")
        // Only the id token is passed. It comes from the requestIdToken option built in onCreate,
        // and the access token is left null.
        val credential = GoogleAuthProvider.getCredential(account?.idToken, null)
        App().auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (!task.isSuccessful) {
                    // On failure the user sees this short toast first, then the not-logged alert
                    // from updateUI(null).
                    Toast
                        .makeText(this, getString(R.string.error_login), Toast.LENGTH_SHORT)
                        .show()
                    updateUI(null)
                } else {
                    updateUI(App().auth.currentUser)
                }
            }
    }

    /**
     * A null user means sign-in failed or was cancelled.
     */
    private fun updateUI(user: FirebaseUser? = null) {

        Logger.d("::uykt", "LoginActivity::updateUI()")

        if (user == null) {
            progress?.hide()
            this.alerter(
                2,
                R.string.title_not_logged,
                R.string.message_not_logged,
                4000,
                0,
                R.color.dark_red
            )
            return
        }

        // Setting autoConnect here is what lets a later onCreate reuse the current Firebase user
        // without a button press.
        App().settings.autoConnect = true

        // Completion is reported through viewModel.result, which is observed in initObservers.
        viewModel.loginAsGoogle()
    }

    private fun doAfterFirstSteps() {

        Logger.d("::uykt", "LoginActivity::doAfterFirstSteps()")

        startActivity<MainActivity>()
        // Finishing removes the login screen from the back stack, so Back from MainActivity does
        // not return here.
        finish()
    }
}
