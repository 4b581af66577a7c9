/*
 * Feeds a spinner from a map of keys to Instructor objects, pairing each position with a key in
 * the map's iteration order. getView inflates a row only when convertView is null, otherwise it
 * takes back the ItemViewHolder stored in the view's tag. Each row shows the instructor's name on
 * the first line and, on the second, the description that Faixas.getID returns for the
 * instructor's geupID.
 */
package br.com.dortetia.umyangkwantraining.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import br.com.dortetia.umyangkwantraining.databinding.SpinnerItemBinding
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.Instructor

class SpinnerInstructorAdapter(val context: Activity, val dataset : Map<String,Instructor>) : BaseAdapter() {

    override fun getCount(): Int {
        return dataset.size
    }

    override fun getItem(position: Int): Pair<String, Instructor> {
        // The key list is rebuilt on each call, giving O(n) per lookup; a position outside 0 until
        // size throws.
        var key = dataset.keys.toList()[position]
        return Pair(key, dataset[key]!!)
    }

    /**
     * All rows share id 0.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ItemViewHolder
        var binding: SpinnerItemBinding

        if (convertView == null) {
            binding = SpinnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ItemViewHolder(binding)
            holder.view = binding.root
            // keep the holder in the view's tag for reuse
            holder.view.tag = holder
        } else {
            // If convertView is not null then we will get the holder
            holder = convertView.tag as ItemViewHolder
        }

        val pair = getItem(position)
        holder.binding.spinnerTxtItem.text = pair.second.name.tuc()
        // The second line always gets a value here, so a recycled row never keeps text from the
        // row it showed before.
        holder.binding.spinnerTxtSubitem.text = Faixas.getID(pair.second.geupID).description

        return holder.view
    }

    inner class ItemViewHolder(val binding: SpinnerItemBinding) {
        var view: View
        init {
            view = binding.root
        }
    }
}
