/*
 * Builds and binds the node views of a genealogy tree for the tree-view adapter. Each node's
 * Genealogy value fills in a photo, a bolded name, and a belt description and image looked up
 * through Faixas. Callers register expand and collapse callbacks through the setters, and the
 * toggle on each node calls one of them with that node's NodeModel.
 */
package br.com.dortetia.umyangkwantraining.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.databinding.GenealogyNode2Binding
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.asDrawable
import br.com.dortetia.umyangkwantraining.extensions.loadUrl
import br.com.dortetia.umyangkwantraining.extensions.strong
import br.com.dortetia.umyangkwantraining.models.Genealogy
import br.com.dortetia.umyangkwantraining.views.ToggleImageView
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.adapter.DrawInfo
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.adapter.TreeViewAdapter
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.adapter.TreeViewHolder
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.line.BaseLine
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.line.DashLine
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.model.NodeModel

class Genealogy2Adapter(private val onClickListener: (Genealogy) -> Unit = {}) :
    TreeViewAdapter<Genealogy>() {
    // Dashed-line style created once per adapter with a fixed pink hex color.
    private val dashLine = DashLine(Color.parseColor("#f06292"), 6)
    // Both callbacks start as no-ops, so a toggle tapped before either setter runs does nothing.
    // Each setter replaces the earlier callback, and calling it with no argument resets it to a
    // no-op.
    private var onExpandClickListener: (NodeModel<Genealogy>) -> Unit = {}
    private var onCollapseClickListener: (NodeModel<Genealogy>) -> Unit = {}

    fun setOnExpandClickListener(listener: (NodeModel<Genealogy>) -> Unit = {}) {
        onExpandClickListener = listener
    }

    fun setOnCollapseClickListener(listener: (NodeModel<Genealogy>) -> Unit = {}) {
        onCollapseClickListener = listener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, model: NodeModel<Genealogy>): TreeViewHolder<Genealogy> {
        // Inflated without a parent, so the root view gets no layout parameters from viewGroup.
        // The holder keeps the NodeModel that onBindViewHolder reads back.
        val binding = GenealogyNode2Binding.inflate(LayoutInflater.from(viewGroup.context))
        return TreeViewHolder(binding.root, model)
    }

    override fun onBindViewHolder(holder: TreeViewHolder<Genealogy>) {
        val rootView = holder.view
        val node = holder.node
        val genealogy = node.value

        // Views are found by id on every bind, so these ids must exist in the genealogy node
        // layout.
        val nodePhoto: ImageView = rootView.findViewById(R.id.genealogynode_photo)
        val nodeName: TextView = rootView.findViewById(R.id.genealogynode_name)
        val nodeGeup: TextView = rootView.findViewById(R.id.genealogynode_geup)
        val nodeSymbol: ImageView = rootView.findViewById(R.id.genealogynode_belt)
        val toggle: ToggleImageView = rootView.findViewById(R.id.genealogynode_toggle)

        nodePhoto.loadUrl(genealogy.photoUrl, R.drawable.ic_account_circle_black_48dp)
        nodeName.text = genealogy.name.strong()
        // Faixas.getID is called twice with the same geupID, so the text and the belt image come
        // from one entry.
        nodeGeup.text = Faixas.getID(genealogy.geupID).description
        nodeSymbol.setImageDrawable(Faixas.getID(genealogy.geupID).geupDrawable.asDrawable())

        // Toggling an expanded node collapses it, otherwise it expands
        toggle.setOnToggleListener { isExpanded ->
            if (isExpanded) onCollapseClickListener(node) else onExpandClickListener(node)
        }
    }

    // Returns null for every DrawInfo, so this adapter supplies no line object of its own for any
    // connection.
    override fun onDrawLine(drawInfo: DrawInfo): BaseLine? {
        return  null
    }

}
