/*
 * Presents the belt (geup) list in a horizontally snapping carousel and lets the user pick one.
 * onCreate reads the fromLongClick extra, then initViews builds the adapter with it, then
 * initListeners wires the item-changed listener, which fills the name and description of the
 * centred belt from Faixas and the App curriculum. Tapping an item returns its id to the caller in
 * the "geup" extra and closes the activity.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.os.Bundle

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.adapters.BeltsAdapter
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.ActivityBeltsBinding
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.asHtml
import br.com.dortetia.umyangkwantraining.extensions.asString
import br.com.dortetia.umyangkwantraining.util.Consts

import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

class BeltsActivity : AppCompatParentActivity<ActivityBeltsBinding>(ActivityBeltsBinding::inflate) {

    private var fromLongClick = false
    /**
     * Replaced in initViews; the listener reads this property when it runs, so it reaches the
     * replacement and not this initial instance.
     */
    var adapter = BeltsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // An absent extra means false; it must be read before initViews, which hands it to the
        // adapter.
        fromLongClick = intent.getBooleanExtra("fromLongClick", false)

        initViews()
        initListeners()
    }

    private fun initViews() {
        initMainUI(R.string.title_geup)
        binding.sessionHeader.headerAvatar.setImageResource(R.drawable.ic_hkd_belts)
        binding.sessionHeader.headerAvatarName.setText(R.string.title_geup.asString())

        //Lista
        adapter = BeltsAdapter(fromLongClick) {
            // Reuses the launching intent as the result data, so the caller finds the picked id in
            // its "geup" extra next to whatever extras it sent.
            intent.putExtra("geup", it.id)
            setResult(Consts.RESULT_BELT_CLICK, intent)
            finish()
        }

        binding.beltsRvwList.adapter = adapter

        // The centred item is drawn at 1.2x and the others shrink towards 0.7x, both around their
        // own centres.
        binding.beltsRvwList.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1.2f)
                .setMinScale(0.7f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build())

        binding.beltsRvwList.setSlideOnFling(true)
        // Opens on the second belt rather than the first.
        binding.beltsRvwList.scrollToPosition(1)
        binding.beltsRvwList.setItemTransitionTimeMillis(200)
        binding.beltsScroll.setScrollViewCallbacks(this)

    }

    private fun initListeners() {
        //Comuns
        initMainListeners()

        //Da lista
        binding.beltsRvwList.addOnItemChangedListener { _, adapterPosition ->
            binding.beltsName.text = Faixas.getID(adapterPosition).description

            binding.beltsDescription.text = App.invoke().curriculum?.getFaixaByID(Faixas.getID(adapterPosition).nameID)?.desc?.asHtml() ?: ""

            //A lista precisa estar carregada
            binding.beltsRvwList.post { adapter.myCurrentPosition(adapterPosition) }
        }
    }
}
