/*
 * Feeds an expandable list in which each group is a header string and its children are the strings
 * stored in the map under that same header. Each header is split on semicolons into a title and a
 * second title drawn in a bundled bold font, and it shows an arrow only when the header has a
 * child list. Child lines carry leading dash markers that set their indent and how many blank
 * lines come before them, and they may carry a "; " separated link that is put in the row's
 * content description. Rows reuse recycled views through a holder kept in the view tag, and group
 * and child rows share a colour chosen by group index. The level field carries state from one
 * child render to the next, so a row's spacing depends on the order in which the list draws
 * children.
 */
package br.com.dortetia.umyangkwantraining.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.databinding.ExecutionRowBinding
import br.com.dortetia.umyangkwantraining.databinding.TechniquesRowBinding
import br.com.dortetia.umyangkwantraining.extensions.asColor
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.show
import br.com.dortetia.umyangkwantraining.extensions.showIf

class TechniquesAdapter(
    val context: Context,
    val listDataHeader: List<String>,
    val listDataChild: Map<String, List<String>>
): BaseExpandableListAdapter() {

    /**
     * The font is read from assets once, when the adapter is built, and is reused for every group
     * row.
     */
    private val typeface: Typeface = Typeface.createFromAsset(context.assets, "fonts/Cuprum-Bold.ttf")
    /**
     * Depth (1 to 3) of the last child line rendered; it is never reset per group, so the next
     * child reads whatever the previous render left.
     */
    private var level: Int = 0

    override fun getGroupCount(): Int {
        return listDataHeader.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A header with no child list has no children.
        return if (listDataChild[listDataHeader[groupPosition]] != null)
            listDataChild[listDataHeader[groupPosition]]!!.size
        else
            0
    }

    override fun getGroup(groupPosition: Int): Any {
        return listDataHeader[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosititon: Int): Any {
        // Throws if the header has no child list, so it is only valid for headers that
        // getChildrenCount reports as having children.
        return listDataChild[listDataHeader[groupPosition]]!![childPosititon]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Child ids restart at zero in each group, so they are only unique together with the group id.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    inner class TechniquesViewHolder(val binding: TechniquesRowBinding) {
        var view: LinearLayout = binding.root
    }

    inner class ExecutionViewHolder(val binding: ExecutionRowBinding) {
        var view: ConstraintLayout = binding.root
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {


        val holder: TechniquesViewHolder
        // Shadowing the parameter lets a freshly inflated root take the place of a null recycled
        // view.
        var convertView = convertView
        if (convertView == null) {
            val binding = TechniquesRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = TechniquesViewHolder(binding)
            convertView = binding.root
            holder.view = convertView
            // The holder is stored in the tag so the else branch can get its binding back; that
            // cast assumes the recycled view was made by this method.
            convertView.setTag(holder)
        } else {
            holder = convertView.tag as TechniquesViewHolder
        }

        // "Title;Second" gives ["Title", "Second"]; trailing empty pieces are dropped, so the
        // header must have text after its first semicolon for index 1 to exist.
        val strs = (getGroup(groupPosition) as String).split(";".toRegex()).dropLastWhile {  it.isEmpty() }.toTypedArray()

        holder.binding.techrowTxtTitle.text = strs[0]
        holder.binding.techrowTxtTitleKorean.text = strs[1]
        holder.binding.techrowTxtTitleKorean.setTypeface(typeface, Typeface.BOLD)

        val imgArrow =  holder.binding.techrowImgArrow
        // Hidden first because a recycled view may still show the arrow of a header that had
        // children.
        imgArrow.hide()

        if (listDataChild[listDataHeader[groupPosition]] != null) {
            imgArrow.show()
            if (isExpanded) {
                //если она открыта - стрелка вверх
                imgArrow.setImageResource(R.drawable.ic_arrow_up_black_24dp)
            } else {
                //если закрыта - вниз
                imgArrow.setImageResource(R.drawable.ic_arrow_down_black_24dp)
            }
        }

        holder.binding.let {
            // Even group positions get gainsboro and odd ones white smoke; getChildView uses the
            // same rule, so children match their group.
            it.techrowLayCard.setBackgroundColor(
                    if (groupPosition % 2 == 0)
                        R.color.gainsboro.asColor()
                    else
                        R.color.white_smoke.asColor())
        }

        return convertView
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {

        if (childPosition == -1)
            return null

        val holder: ExecutionViewHolder
        var convertView = convertView
        if (convertView == null) {
            val binding = ExecutionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ExecutionViewHolder(binding)
            convertView = binding.root
            holder.view = convertView
            convertView.setTag(holder)
        } else {
            holder = convertView.tag as ExecutionViewHolder
        }

        //TODO refatorar para melhorar o contexto de vídeo
        var childText = getChild(groupPosition, childPosition) as String
        // Stays empty unless the line holds a link, which clears any link a recycled view kept in
        // its content description.
        var videoUrl = ""
        holder.binding.let {
            it.execrowDividerTop.showIf(childPosition == 0)
            if (childText.contains("http")) {
                // "text; url": the text part goes to the row, the url to the content description
                val strs = childText.split("; ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Limit 2 keeps everything after the first "; " in one piece, so "Step; part;
                // more" yields the url "part; more" while the text is still "Step".
                val strs2 = childText.split("; ".toRegex(), 2).toTypedArray()
                childText = strs[0]
                videoUrl = strs2[1]
            }

            val scale = context.resources.displayMetrics.density
            // Converts dp to pixels rounded to the nearest integer: at density 2.0, 8 * 2 + 0.5 =
            // 16.5, which becomes 16.
            val dp8 = (8 * scale + 0.5f).toInt()
            val dp16 = (16 * scale + 0.5f).toInt()

            // The longest marker is tested first because "------" also starts with "----" and
            // "--"; replace removes every run of the marker, including any inside the text.
            if (childText.startsWith("------")) {
                childText = childText.replace("------", "")
                val macroXPad = (40 * scale + 0.5f).toInt()
                it.execrowTxtDescription.setPadding(macroXPad, 0, dp16, 0)
                childText = "\n${childText}" //exec1macro3
                level = 3
            } else if (childText.startsWith("----")) {
                childText = childText.replace("----", "")
                val macroXPad = (24 * scale + 0.5f).toInt()
                it.execrowTxtDescription.setPadding(macroXPad, 0, dp16, 0)
                // After a level 3 line, a "----" line gets two leading newlines instead of one.
                if (level == 3)
                    childText = "\n${childText}" //exec1macro3
                childText = "\n${childText}" //exec1macro2
                level = 2
            } else if (childText.startsWith("--")) {
                childText = childText.replace("--", "")
                it.execrowTxtDescription.setPadding(dp8, 0, dp16, 0)
                childText = "\n${childText}"
                // A "--" line that is the group's first child gets one leading newline; later ones
                // get two.
                if (childPosition != 0)
                    childText = "\n${childText}" //exec1macro
                level = 1
            } else {
                it.execrowTxtDescription.setPadding(dp8, 0, dp16, 0)
                childText = "\n$childText" //exec2macro
                level = 1
            }

            it.execrowTxtDescription.text = childText
            it.execrowTxtDescription.contentDescription = videoUrl
            if (isLastChild)
                // This overwrites the text set above with three trailing newlines, adding space at
                // the bottom of the group's last row.
                it.execrowTxtDescription.setText("${childText}\n\n\n") //alinhar a borda inferior

            it.executionLayout.setBackgroundColor(
                    if (groupPosition % 2 == 0)
                        R.color.gainsboro.asColor()
                    else
                        R.color.white_smoke.asColor())
        }

        return convertView
    }

    /**
     * Returning true lets child click listeners receive taps on every child row.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}
