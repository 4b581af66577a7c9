/*
 * Lists events in a RecyclerView between a header row and a footer row, and reports taps through
 * onActionClickListener as the event plus an action string. Positions are shifted in the same way:
 * 0 is the header, 1 through list.size are events at index position minus one, and list.size + 1
 * is the footer. At construction the adapter reads a semicolon-separated list of ids from
 * DBManager, and each event row shows its new marker when its id is in that list. The edit and
 * delete controls in each row, and the whole footer, depend on the user's actEventEdit permission
 * being "x".
 */
package br.com.dortetia.umyangkwantraining.adapters

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.data.DBManager
import br.com.dortetia.umyangkwantraining.databinding.EventFooterBinding
import br.com.dortetia.umyangkwantraining.databinding.EventItemBinding
import br.com.dortetia.umyangkwantraining.databinding.MenuHeaderBinding
import br.com.dortetia.umyangkwantraining.extensions.asColor
import br.com.dortetia.umyangkwantraining.extensions.asDateLong
import br.com.dortetia.umyangkwantraining.extensions.loadUrl
import br.com.dortetia.umyangkwantraining.extensions.showIf
import br.com.dortetia.umyangkwantraining.models.Dates
import br.com.dortetia.umyangkwantraining.models.Event
import pyxis.uzuki.live.richutilskt.utils.RichUtils

/**
 * The default listener ignores both arguments, so taps do nothing unless a caller passes a
 * listener.
 */
open class EventsAdapter(
    val list: List<Event>,
    val onActionClickListener: (Event, String) -> Unit = { _, _ ->
    }
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }

    private var newEvents = mutableListOf<String>()

    init {
        // A missing entry or a null value gives an empty list. A stored value "a;b" splits into
        // the ids "a" and "b", and each event's id is matched against them exactly.
        this.newEvents = DBManager["newEvents"]?.value?.split(";")?.toMutableList() ?: mutableListOf<String>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_HEADER -> {
                val binding = MenuHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                viewHolder = HeaderViewHolder(binding)
            }
            TYPE_ITEM -> {
                val binding = EventItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                viewHolder = ItemViewHolder(binding)
            }
            TYPE_FOOTER -> {
                val binding = EventFooterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                viewHolder = FooterViewHolder(binding)
            }
            else -> throw RuntimeException("There is no type that matches the type $viewType make sure your using types correctly")
        }
        return viewHolder
    }

    // Any exception while binding is caught and only logged at debug level, so a failing row can
    // be left partly bound while the list still renders.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if(holder is HeaderViewHolder) {
            } else if(holder is ItemViewHolder) {
                val item = list[position - 1]

                holder.bind(item)
            } else if(holder is FooterViewHolder) {
                holder.bind()
            }
        } catch (ex: Exception) {
            Log.d("EVENTSADAPTER", ex.message.toString())
        }

    }

    override fun getItemViewType(position: Int): Int {
        return if(isPositionHeader(position)) {
            TYPE_HEADER
        } else if(isPositionFooter(position)) {
            TYPE_FOOTER
        } else {
            TYPE_ITEM
        }
    }

    private fun getBasicItemCount() = list.size

    // The two extra rows are the header and footer, so an event list of 4 gives 6 rows, with the
    // footer at position 5.
    override fun getItemCount() = getBasicItemCount() + 2


    private fun isPositionFooter(position: Int): Boolean {
        return position == list.size + 1
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }

    inner class HeaderViewHolder(private val binding: MenuHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolder(private val binding: EventItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Event) {
            binding.eventitemTitle.text = item.title
            binding.eventitemSubtitle.text = item.date
            binding.eventitemNew.showIf(newEvents.any { it == item.id }, true)
            // The overlay is reset to the dark colour on every bind because holders are reused. It
            // then changes to the transparent primary colour when the date, parsed as dd/MM/yyyy,
            // falls before Dates.today.
            binding.eventitemOverlay.setBackgroundColor(Color.parseColor("#cc212121"))

            if(item.date.asDateLong("dd/MM/yyyy") < Dates.today.time)
                binding.eventitemOverlay.setBackgroundColor(R.color.colorPrimaryDarkTransparent.asColor())

            binding.eventitemBackground.loadUrl(item.img, R.drawable.ic_pure_energy)
            // The edit toolbar is shown through showIf only when the user's actEventEdit
            // permission equals "x".
            binding.eventitemToolbarContainer.showIf(App.INSTANCE().user.permissions["actEventEdit"] == "x", true)
            // Each control passes its own action string ("browse", "edit" or "delete") with the
            // bound event, and the listener chooses what to do from that string.
            binding.eventitemContainer.setOnClickListener { onActionClickListener(item, "browse") }
            binding.eventitemBtnEdit.setOnClickListener { onActionClickListener(item, "edit") }
            binding.eventitemBtnDelete.setOnClickListener { onActionClickListener(item, "delete") }
        }
    }

    inner class FooterViewHolder(private val binding: EventFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The footer, with its add button, is shown through showIf only for users whose
            // actEventEdit permission is "x".
            itemView.showIf(App.INSTANCE().user.permissions["actEventEdit"] == "x", true)

            // A new Event is built on every bind. Its id is the current time to the minute in
            // yyyyMMddHHmm form, its date is today as dd/MM/yyyy, and its other fields get fixed
            // text.
            val event = Event()
                event.id = RichUtils.asDateString(Dates.time, "yyyyMMddHHmm")
                event.addr = "_"
                event.date = RichUtils.asDateString(Dates.time, "dd/MM/yyyy")
                event.desc = "_"
                event.hour = "_"
                event.local = "_"
                event.title = "entre com o título"
                event.url = "entre com a url"
                event.img = "entre com a imagem"

            // The add action hands this ready-made Event to the listener under the action string
            // "add".
            binding.eventfooterImage.setOnClickListener { onActionClickListener(event, "add") }
        }
    }
}
