package br.com.dortetia.umyangkwantraining.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import br.com.dortetia.umyangkwantraining.activities.TechniquesFragment
import br.com.dortetia.umyangkwantraining.enums.Faixas

class ViewPager2Adapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    // One page per Faixas value in declaration order.
    override fun getItemCount(): Int {
        return Faixas.values().size
    }
    //FragmentManager, (Lifecycle lifecycle) >> FragmentStatePagerAdapter
    //FragmentActivity >> FragmentStateAdapter

    override fun createFragment(position: Int): Fragment {
        // A new fragment each time a position is requested, as the pager removes the old one
        // when its page goes.
        return TechniquesFragment.newInstance(Faixas.values()[position])
    }

}
