/*
 * Shows a list of students in a RecyclerView with one header row before them and one footer row
 * after, so the adapter reports list.size + 2 rows and each student sits one position below its
 * list index. getItemViewType picks the row kind from the adapter position, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder hands each student row the element at
 * position - 1. Taps and long presses on a student row go to the constructor callbacks, which
 * default to doing nothing, and the adapter itself only reads the list.
 */
package br.com.dortetia.umyangkwantraining.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.RowFooterBinding
import br.com.dortetia.umyangkwantraining.databinding.RowHeaderBinding
import br.com.dortetia.umyangkwantraining.databinding.RowItemBinding
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.asString
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.loadUrl
import br.com.dortetia.umyangkwantraining.extensions.showIf
import br.com.dortetia.umyangkwantraining.models.Student

class StudentsAdapter(
    val activity: Activity,
    val list: List<Student>,
    val onConfirmListener: (String, Boolean) -> Unit = { _: String, _: Boolean -> },
    val onTransferListener: (Student, Int) -> Unit = { _: Student, _: Int -> },
    val onChangeGeupListener: (Student) -> Unit = { },
    val onDeleteListener: (Student, Int) -> Unit = { _: Student, _: Int -> },
    val onCurriculumListener: (Student) -> Unit = { },
    val onPhotoLongClickListener: (Student) -> Unit = { },
    val onDelegateListener: (Student) -> Unit = { }
) : RecyclerView.Adapter<ViewHolder>() {
    // View type codes that getItemViewType returns and onCreateViewHolder matches.
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }

    inner class HeaderViewHolder(private val binding: RowHeaderBinding) :
        ViewHolder(binding.root) {
        fun bind() {
            binding.sessionHeader.headerAvatar.setImageResource(R.drawable.ic_hkd_students)
            binding.sessionHeader.headerAvatarName.text = R.string.title_students.asString()

            // The header shows the no-students message by default and replaces it only when the
            // list has at least one student.
            binding.rowheaderInfo.text = R.string.message_no_students.asString()
            binding.rowheaderColors.hide()

            if (list.isNotEmpty())
                binding.rowheaderInfo.text = R.string.message_students_confirmed.asString()
        }
    }

    inner class ItemViewHolder(private val binding: RowItemBinding) :
        ViewHolder(binding.root) {
        fun bind(item: Student, position: Int) {
            // Optional views are hidden first so a recycled row keeps nothing from the student it
            // showed before. The instructor label, transfer button and email text are shown again
            // below only when their conditions hold, and the rest stay hidden.
            binding.rowitemTxtInstructor.hide()
            binding.rowitemTxtEmailid.hide()
            binding.rowitemBtnInstructor.hide()
            binding.rowitemBtnTransfer.hide()
            binding.rowitemBtnDelegate.hide()

            binding.rowitemImgProfile.loadUrl(
                item.photoUrl,
                R.drawable.ic_account_circle_black_48dp
            )
            binding.rowitemTxtName.text = item.name
            binding.rowitemTxtGeup.text = Faixas.getID(item.geupID).description
            // The rank is one-based, so list index 0 shows "#1".
            binding.rowitemTxtPosition.text = "#${position + 1}"
            binding.rowitemBelt.setImageResource(Faixas.getID(item.geupID).geupDrawable)

            binding.rowitemTxtInstructor.showIf(item.isInstructor)

            binding.rowitemBtnDelegate.setOnClickListener { onDelegateListener(item) }
            binding.rowitemImgProfile.setOnLongClickListener {
                onPhotoLongClickListener(item)
                // Returning true consumes the long press.
                true
            }
            binding.rowitemBtnGeup.setOnClickListener { onChangeGeupListener(item) }
            binding.rowitemBelt.setOnClickListener { onCurriculumListener(item) }
            binding.rowitemBtnDelete.setOnClickListener { onDeleteListener(item, position) }

            // The button shows only when the current user's permissions map holds "x" under this
            // key. A missing key gives null, which hides the button.
            binding.rowitemBtnTransfer.showIf(App.INSTANCE().user.permissions["actUserInstructor"] == "x")
            binding.rowitemBtnTransfer.setOnClickListener { onTransferListener(item, position) }

            binding.rowitemTxtEmailid.showIf(App.INSTANCE().user.permissions["actUserMessage"] == "x")
            binding.rowitemTxtEmailid.text = item.key
        }
    }

    inner class FooterViewHolder(private val binding: RowFooterBinding) :
        ViewHolder(binding.root) {
        fun bind() {
        }
    }

    // Only the three codes from getItemViewType are expected here, and any other value throws.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        TYPE_HEADER -> HeaderViewHolder(
            RowHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        TYPE_ITEM -> ItemViewHolder(
            RowItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        TYPE_FOOTER -> FooterViewHolder(
            RowFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        else -> throw RuntimeException(
            "There is no type that matches the type " + viewType +
                    " make sure your using types correctly"
        )
    }

    // Subtracting 1 skips the header. With three students, positions 1 to 3 map to indices 0 to 2,
    // position 0 is the header and position 4 is the footer.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder
            -> holder.bind()
            is ItemViewHolder
            -> holder.bind(list[position - 1], position - 1)
            is FooterViewHolder
            -> holder.bind()
        }
    }

    // The header is checked first, so with an empty list position 0 is the header and position 1
    // is the footer.
    override fun getItemViewType(position: Int): Int = when {
        isPositionHeader(position) -> TYPE_HEADER
        isPositionFooter(position) -> TYPE_FOOTER
        else -> TYPE_ITEM
    }

    private fun getBasicItemCount(): Int {
        return list.size
    }

    override fun getItemCount(): Int {
        // An empty list still gives two rows, the header and the footer.
        return getBasicItemCount() + 2 // header and footer
    }

    private fun isPositionFooter(position: Int): Boolean {
        return position == list.size + 1
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }
}
