/*
 * Shows a randomly drawn tip from App().tips, with a master's photo, HTML text, name and
 * graduation, and lets the user draw another with the right arrow or a swipe. onCreate sets up the
 * views, listeners and back handling, and tipsShow fills the views and animates them in one after
 * another. Leaving through the back button or a back press saves the inverse of the "do not show"
 * checkbox in settings.showTips.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.os.Bundle
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.ActivityTipsBinding
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.asHtml
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.loadUrl
import br.com.dortetia.umyangkwantraining.extensions.show
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.listeners.OnSwipeTouchListener
import br.com.dortetia.umyangkwantraining.models.Tip
import com.github.florent37.viewanimator.ViewAnimator

class TipsActivity : AppCompatParentActivity<ActivityTipsBinding>(ActivityTipsBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is built by the parent class from ActivityTipsBinding::inflate, and its root
        // is set as content before any view below is configured.
        setContentView(binding.root)
        initViews()
        initListeners()
        initOnBackPressed {
            handleBackPressed()
        }
    }

    private fun handleBackPressed() {
        // A checked box stores false and an unchecked box stores true.
        App().settings.showTips = !binding.tipsDonotShow.isChecked
        finish()
    }

    private fun initViews() {
        // esconde tudo e chama a animação
        binding.tipsPhoto.hide()
        binding.tipsText.hide()
        binding.tipsName.hide()
        binding.tipsGraduation.hide()
        binding.tipsDonotShow.hide()
        binding.tipsRight.hide()
        binding.tipsId.hide()
        // se existir mais de uma dica, libera a seta para a direita
        binding.tipsRight.isEnabled = (App().tips!!.list.size > 1)
        // show tips
        tipsShow()
    }

    private fun initListeners() {
        binding.tipsBack.setOnClickListener {
            // Uses the same store-and-finish steps as handleBackPressed, so the on-screen back
            // button and the system back press save the setting the same way.
            App().settings.showTips = !binding.tipsDonotShow.isChecked
            finish()
        }
        binding.tipsRight.setOnClickListener {
            tipsShow()
        }
        //ouvidor para swipes
        binding.tipsSwiper.setOnTouchListener(object : OnSwipeTouchListener(this) {
            // Right and left swipes both draw a new random tip, so direction has no effect and the
            // same tip can come up again; vertical swipes do nothing.
            override fun onSwipeRight() {
                tipsShow()
            }

            override fun onSwipeLeft() {
                tipsShow()
            }

            override fun onSwipeBottom() {}

            override fun onSwipeTop() {}
        })
    }

    fun tipsShow() {
        // escolhe uma dica exceto a dica 1 (esta não vale...)
        var tip: Tip
        // Draws again whenever the tip with the excluded id comes up, so every other tip has an
        // equal chance on each draw.
        do {
            tip = App().tips!!.list.values.random()
        } while (tip.id == 1540000000000L)
        // esconde tudo e chama a animação
        binding.tipsPhoto.hide()
        binding.tipsText.hide()
        binding.tipsName.hide()
        binding.tipsGraduation.hide()
        binding.tipsProgress.show()
        // carrega imagem do mestre
        binding.tipsPhoto.loadUrl(tip.photoUrl, R.drawable.ic_account_circle_black_48dp)
        // carrega texto da dica
        binding.tipsText.text = tip.tip.asHtml()
        // coloca nome do mestre
        binding.tipsName.text = tip.name.tuc()
        // descrição da graduação com o nome do artefato extraído da descrição da faixa
        val artefact = Faixas.getID(tip.geupID).description.split(" :: ").last()
        // Only the last part after " :: " is kept, so "A :: B" gives "B". Graduation ids above 13
        // get the "Mestre " prefix, so id 14 shows "Mestre B" and id 13 shows "B".
        binding.tipsGraduation.text = if (tip.geupID > 13) "Mestre $artefact" else artefact
        // exibe o id do registro
        binding.tipsId.text = "id: ${tip.id}"
        //show it
        ViewAnimator
            .animate(binding.tipsPhoto)
            .zoomIn()
            .alpha(0f, 1f)
            .decelerate()
            .duration(500)
            .thenAnimate(binding.tipsText)
            .zoomIn()
            .alpha(0f, 1f)
            .decelerate()
            .duration(500)
            .thenAnimate(binding.tipsName)
            .zoomIn()
            .alpha(0f, 1f)
            .decelerate()
            .duration(500)
            .thenAnimate(binding.tipsGraduation)
            .zoomIn()
            .alpha(0f, 1f)
            .decelerate()
            .duration(300)
            .onStart {
                //mostra conteúdos
                binding.tipsPhoto.show()
                // The views stay hidden until the animation chain starts, then all become visible
                // together, and the progress indicator shown while loading is hidden.
                binding.tipsText.show()
                binding.tipsName.show()
                binding.tipsGraduation.show()
                binding.tipsDonotShow.show()
                binding.tipsRight.show()
                binding.tipsId.show()
                binding.tipsProgress.hide()
            }
            .start()
    }
}
