/*
 * Supplies genealogy node views to the graph library's adapter. A ViewHolder is inflated from the
 * genealogy node layout. Each bind fetches the node data for a position and fills in the photo,
 * the bolded name, and the belt description and image from Faixas.
 */
package br.com.dortetia.umyangkwantraining.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.databinding.GenealogyNode2Binding
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.asDrawable
import br.com.dortetia.umyangkwantraining.extensions.loadUrl
import br.com.dortetia.umyangkwantraining.extensions.strong
import br.com.dortetia.umyangkwantraining.models.Genealogy
import dev.bandb.graphview.AbstractGraphAdapter

class GenealogyAdapter : AbstractGraphAdapter<GenealogyAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: GenealogyNode2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both Faixas.getID calls use the same geupID, so the text and the belt image always
         * describe one belt entry.
         */
        fun bind(genealogy: Genealogy) {
            binding.genealogynodePhoto.loadUrl(genealogy.photoUrl, R.drawable.ic_account_circle_black_48dp)
            binding.genealogynodeName.text = genealogy.name.strong()
            binding.genealogynodeGeup.text = Faixas.getID(genealogy.geupID).description
            binding.genealogynodeBelt.setImageDrawable(Faixas.getID(genealogy.geupID).geupDrawable.asDrawable())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(GenealogyNode2Binding.inflate(LayoutInflater.from(parent.context)))

    /**
     * The node data at position is cast to Genealogy, so any other type stored in the graph throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(getNodeData(position) as Genealogy)
}
