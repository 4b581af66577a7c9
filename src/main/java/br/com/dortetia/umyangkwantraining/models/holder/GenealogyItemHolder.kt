/*
 * Builds the row view for one Genealogy node in a tree view. createNodeView inflates a fresh
 * binding, fills photo, name and belt from the node's value, indents the photo by tree depth and
 * routes a long press on the photo to the value's own callback. toggle later swaps the arrow icon
 * in the view this holder produced, finding it by id when the node's active state changes.
 */
package br.com.dortetia.umyangkwantraining.models.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.databinding.GenealogyNodeBinding
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.loadUrl
import br.com.dortetia.umyangkwantraining.extensions.pxToDp
import br.com.dortetia.umyangkwantraining.extensions.showIf
import br.com.dortetia.umyangkwantraining.models.Genealogy

import com.unnamed.b.atv.model.TreeNode

class GenealogyItemHolder(context: Context) : TreeNode.BaseNodeViewHolder<Genealogy>(context) {

    override fun createNodeView(node: TreeNode, value: Genealogy): View {
        val binding = GenealogyNodeBinding.inflate(LayoutInflater.from(context))

        binding.genealogynodePhoto.loadUrl(value.photoUrl, R.drawable.ic_account_circle_black_48dp)
        binding.genealogynodeName.text = value.name
        // Faixas.getID is looked up twice with the same geupID, once for the label and once for
        // the belt image.
        binding.genealogynodeGeup.text = Faixas.getID(value.geupID).description
        binding.genealogynodeBelt.setImageResource(Faixas.getID(value.geupID).geupDrawable)
        binding.genealogynodeArrow.showIf(!node.isLeaf, false)

        // indent the photo according to the node depth
        binding.genealogynodePhotoContainer.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            // The left margin grows by one 200.pxToDp() step per level below the first: a level-1
            // node gets no indent, and a level-3 node gets two steps.
            setMargins(200.pxToDp() * (node.level - 1), 0, 10.pxToDp(), 0)
        }

        binding.genealogynodePhoto.setOnLongClickListener {
            value.onPhotoLongClickListener.invoke(value)
            // Returning true marks the long press as consumed, so no click is also delivered.
            true
        }

        binding.genealogynodeBtnChangeInstructor.hide()

        return binding.root
    }

    override fun toggle(active: Boolean) {
        // The arrow is looked up by id on every call, and the safe call skips a missing view;
        // active true shows the up arrow, false the down arrow.
        getView().findViewById<ImageView>(R.id.genealogynode_arrow)?.setImageResource(if (active) R.drawable.ic_arrow_up_black_24dp else R.drawable.ic_arrow_down_black_24dp)
    }
}
