package br.com.dortetia.umyangkwantraining.activities

import android.os.Bundle
import br.com.dortetia.umyangkwantraining.databinding.ActivityMainBinding

/**
 * The hub: toolbar, header, the menu sections, notices and events.
 */
class MainActivity : AppCompatParentActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
