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
        // A new fragment each time a position is requested, as the pager removes the old one
        // when its page goes.
        return TechniquesFragment.newInstance(Faixas.values()[position])
    }

    /**
     * One page per Faixas value in declaration order; the pager shows fragments for the same
     * belts, made anew by createFragment.
     */
    private var fragments: List<Fragment> = Faixas.values().map { TechniquesFragment.newInstance(it) }.toMutableList()

}
