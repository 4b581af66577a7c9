/*
 * Feeds a spinner from a map whose values are the display labels. A position is turned into a key
 * by the map's key iteration order, so a LinkedHashMap shows entries in insertion order. getView
 * reuses convertView through the ItemViewHolder stored in its tag, writes the value into the first
 * line and blanks the second.
 */
package br.com.dortetia.umyangkwantraining.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import br.com.dortetia.umyangkwantraining.databinding.SpinnerItemBinding

class SpinnerGeupAdapter(val context: Activity, val dataset: Map<String, String>) : BaseAdapter() {

    override fun getCount(): Int {
        return dataset.size
    }

    override fun getItem(position: Int): Pair<String, String> {
        // The key list is rebuilt on every call, so each lookup costs O(n) over the map, and an
        // index outside 0 until size throws.
        var key = dataset.keys.toList()[position]

        return Pair(key, dataset[key]!!)
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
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
        holder.binding.spinnerTxtItem.text = pair.second
        // The second line is set to null so that it shows no text for these entries.
        holder.binding.spinnerTxtSubitem.text = null

        return holder.view
    }

    inner class ItemViewHolder(val binding: SpinnerItemBinding) {
        var view: View
        init {
            view = binding.root
        }
    }
}
