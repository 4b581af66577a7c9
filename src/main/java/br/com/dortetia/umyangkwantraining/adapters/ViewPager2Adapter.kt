package br.com.dortetia.umyangkwantraining.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import br.com.dortetia.umyangkwantraining.activities.TechniquesFragment
import br.com.dortetia.umyangkwantraining.enums.Faixas

class ViewPager2Adapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragments.size
    }
    //FragmentManager, (Lifecycle lifecycle) >> FragmentStatePagerAdapter
    //FragmentActivity >> FragmentStateAdapter

    override fun createFragment(position: Int): Fragment {
        // Returns the prebuilt instance instead of a new fragment, so the same object is given
        // each time a position is requested.
        return fragments[position]
    }

    /**
     * One page per Faixas value in declaration order; the fragments are built once here, so the
     * pager shows exactly these instances.
     */
    private var fragments: List<Fragment> = Faixas.values().map { TechniquesFragment.newInstance(it) }.toMutableList()

}
