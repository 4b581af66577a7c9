/*
 * Shows the techniques of one belt as a list of collapsible groups, each a header row over that
 * technique's execution lines, and turns taps on those lines into video playback. The belt arrives
 * as an enum ordinal in the arguments, written by newInstance and read back in onCreate. Once the
 * view exists, an observer on the shared view model's version rebuilds the whole adapter each time
 * the version changes. A tap can play a local file in VideoActivity, open a link in another app,
 * or look up a stream through YoutubeStreamExtractor, with permission and path dialogs along the
 * way.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.FragmentTechniquesBinding
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.asHtml
import br.com.dortetia.umyangkwantraining.extensions.asString
import br.com.dortetia.umyangkwantraining.extensions.hasPermissions
import br.com.dortetia.umyangkwantraining.extensions.md5
import br.com.dortetia.umyangkwantraining.extensions.openSettings
import br.com.dortetia.umyangkwantraining.extensions.requestPermissions
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.models.UYKCurriculum
import br.com.dortetia.umyangkwantraining.models.holder.TechniqueExecutionItem
import br.com.dortetia.umyangkwantraining.models.holder.TechniqueFooterItem
import br.com.dortetia.umyangkwantraining.models.holder.TechniqueHeader2Item
import br.com.dortetia.umyangkwantraining.mvvm.CurriculumViewModel
import br.com.dortetia.umyangkwantraining.util.ytextractor.ExtractorException
import br.com.dortetia.umyangkwantraining.util.ytextractor.YoutubeStreamExtractor
import br.com.dortetia.umyangkwantraining.util.ytextractor.model.YTMedia
import br.com.dortetia.umyangkwantraining.util.ytextractor.model.YTSubtitles
import br.com.dortetia.umyangkwantraining.util.ytextractor.model.YoutubeMeta

import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import java.io.File

import org.jetbrains.anko.support.v4.alert
import org.jetbrains.anko.support.v4.startActivity

class TechniquesFragment : ParentFragment<FragmentTechniquesBinding>(FragmentTechniquesBinding::bind) {

    /**
     * Set in onCreate from the argument ordinal; because it is lateinit, reading it before then
     * throws.
     */
    private lateinit var faixa: Faixas

    /**
     * Scoped to the hosting activity, so other fragments of that activity share it; its version
     * value drives every rebuild of the list.
     */
    private val viewModel: CurriculumViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reverses newInstance: an ordinal of 2 selects the third Faixas constant. Missing
        // arguments make requireArguments throw, and a missing key gives 0, the first constant.
        faixa = Faixas.values()[requireArguments().getInt("faixa")]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_techniques,
            container,
            false
        )
        rootView = view
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached here rather than in onCreate because they use viewLifecycleOwner,
        // which exists only once the view has been created.
        initObservers()
    }

    private fun initAdapters() {
        // Block faixas beyond the current user one
        if (faixa.id <= App().user.geupID || App().user.settings.showFullCurriculum) {
            // Example: a belt with id 3 is built for a user whose geupID is 5 but not for one
            // whose geupID is 2, unless showFullCurriculum is on; when skipped, this call assigns
            // no adapter. A lookup that throws is recorded in Crashlytics and ends the rebuild.
            val faixaFull: UYKCurriculum.Faixa? = try {
                App().curriculum?.getFaixaByID(faixa.nameID)
            } catch (e: Exception) {
                App().crashlytics.recordException(e)
                return
            }
            if (faixaFull != null && faixaFull.tecnicas != null) {
                // The checked belt is fetched again and filtered by the view model's version, with
                // -1 passed while the version has no value; the loop below reads the result with
                // !!, so it relies on this call returning a list.
                val faixaData =
                    App().curriculum
                        ?.getFaixaByID(faixa.nameID)
                        ?.getTecnicasByVersion(viewModel.version.value?:-1)

                // A new adapter is made on every call, so a version change replaces the list and
                // drops any expanded state instead of updating the existing rows.
                val sectionAdapter = GroupAdapter<GroupieViewHolder>()
                binding.techItems.apply {
                    layoutManager = LinearLayoutManager(activity)
                    adapter = sectionAdapter
                }
                // Iterate techniques
                faixaData!!.forEach { tecnica ->
                    // Map execution lines to tech items
                    val items: MutableList<TechniqueExecutionItem>? =
                        (tecnica.execucao)
                            ?.map {
                                // Each id is the MD5 of the technique's string form joined to the
                                // line, so two equal lines within one technique share an id.
                                TechniqueExecutionItem(
                                    "$tecnica$it".md5(),
                                    it)
                            }
                            ?.toMutableList()
                    // Add a footer with some space
                    items?.add(TechniqueExecutionItem())

                    // Create a technique header item
                    val headerItem =
                        TechniqueHeader2Item(
                            "${tecnica.nome};${tecnica.nomeCoreano}".md5(),
                            tecnica.nome ?: "",
                            tecnica.nomeCoreano ?: "",
                            tecnica.historico?: ArrayList(),
                                items?.size ?: 0)
                    // The group starts collapsed. Example: three execution lines plus the spacer
                    // give four items, so the header count and each itemsCount are 4; with no
                    // execution lines, items is null, the count is 0 and the group holds only the
                    // header.
                    val group = ExpandableGroup(headerItem, false)
                    items?.let { list ->
                        group.add(Section(list))
                    }
                    // Add the group to the section adapter
                    sectionAdapter.add(group)

                    // Give each item its group position and adapter
                    items?.forEach { item ->
                        item.apply {
                            // Read only after the group has been added; every earlier group was
                            // just built collapsed and takes one row, so the n-th technique gets
                            // position n-1.
                            groupID = sectionAdapter.getAdapterPosition(group)
                            itemsCount = items.size
                            groupAdapter = sectionAdapter
                        }
                    }
                }
                // Append a footer group
                sectionAdapter.add(Section(TechniqueFooterItem()))
                // Listen to events
                sectionAdapter.setOnItemClickListener { item, _ ->
                    if (item is TechniqueExecutionItem) {
                        // Open the local belt video at this item's position
                        if (item.pos < -1) {
                            // Only items whose pos is below -1 reach this local-file path. With no
                            // videos folder set, the user is told and, on OK, asked for storage
                            // permissions if they are missing; playback is not attempted on this
                            // tap either way, so the item must be tapped again.
                            if (App().settings.videosPath.isEmpty()) {
                                alert {
                                    title = "VIDEOS"
                                    message = str(R.string.videos_path)
                                    isCancelable = false
                                    positiveButton(R.string.btn_ok) {
                                        if (!requireActivity().hasPermissions(App().neededPermissionsStorage)) {
                                            alert {
                                                title = getString(R.string.title_warning)
                                                message = getString(R.string.message_permissions)
                                                isCancelable = false
                                                positiveButton(getString(R.string.info_continue)) {
                                                    // If the permissions end up permanently denied, the
                                                    // callback opens the app settings instead, since the
                                                    // system will not show the request again.
                                                    requireActivity()
                                                        .requestPermissions(
                                                            App().neededPermissionsStorage)
                                                    { _, permanentlyDenied ->
                                                        if (permanentlyDenied) {
                                                            requireActivity().openSettings()
                                                        }
                                                    }
                                                }
                                                negativeButton(getString(R.string.info_back)) { dialog ->
                                                    dialog.dismiss()
                                                }
                                            }.show()
                                        }
                                    }
                                    negativeButton(R.string.btn_not_yet) { dialog ->
                                        dialog.dismiss()
                                    }
                                }.show()
                                return@setOnItemClickListener
                            }
                            // The file is expected inside videosPath, named after the belt's
                            // nameID with an .mp4 extension, and its existence is checked again on
                            // every tap.
                            val videoFile = "${App().settings.videosPath}/${faixa.nameID}.mp4"
                            if (!File(videoFile).exists()) {
                                alert {
                                    title = "VIDEOS"
                                    // The message receives both the folder and the full expected
                                    // path and is rendered from HTML.
                                    message = str(
                                        R.string.videos_wrong_path,
                                        App().settings.videosPath,
                                        videoFile
                                    ).asHtml()
                                    isCancelable = false
                                    positiveButton(R.string.btn_ok) { dialog ->
                                        dialog.dismiss()
                                    }
                                }.show()
                                return@setOnItemClickListener
                            }
                            // pos is passed unchanged as the position extra, next to the file
                            // name.
                            startActivity<VideoActivity>(
                                "filename" to videoFile,
                                "position" to item.pos)

                            return@setOnItemClickListener
                        }
                        // A link containing both http and Free is treated as a list separated by a
                        // semicolon and a space, and only its first entry is opened with
                        // ACTION_VIEW. Example: "a; b; " splits into a, b and an empty entry; the
                        // empty tail is dropped and a is opened.
                        if (item.url.contains("http") && item.url.contains("Free")) {
                            val urls = item.url.split("; ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urls[0])))
                        } else if (item.url.contains("https") && App().user.settings.showVideo) {
                            // The wait dialog is hidden in both extractor callbacks and when
                            // extract itself throws; each failure's message is shown in a toast.
                            progress?.show(R.string.message_wait.asString())
                            // Any other https link is resolved to streams only when showVideo is
                            // on; an item that matches neither branch is ignored on tap.
                            try {
                                YoutubeStreamExtractor(object : YoutubeStreamExtractor.ExtractorListener {
                                    override fun onExtractionDone(adaptiveStream: List<YTMedia>?,
                                                                  muxedStream: List<YTMedia>?,
                                                                  subList: List<YTSubtitles>?,
                                                                  meta: YoutubeMeta?) {
                                        progress?.hide()
                                        adaptiveStream?.let {
                                            // Only the adaptive list is searched, and the first
                                            // stream whose MIME type mentions mp4 goes to any
                                            // installed video player; if none matches, the wait
                                            // dialog closes and nothing plays.
                                            it.find { stream -> stream.mimeType.contains("mp4") }?.let { videoStream ->
                                                val uri = Uri.parse(videoStream.url)
                                                val intent = Intent(Intent.ACTION_VIEW)
                                                intent.setDataAndType(uri,"video/*")
                                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                                startActivity(intent)
                                            }
                                        }
                                    }
                                    override fun onExtractionGoesWrong(extract: ExtractorException?) {
                                        progress?.hide()
                                        Toast.makeText(requireActivity(), extract!!.message, Toast.LENGTH_LONG).show()
                                    }
                                }).useDefaultLogin().extract(item.url)
                            } catch (err: Exception) {
                                App().apply {
                                    crashlytics.recordException(err)
                                }
                                progress?.hide()
                                Toast.makeText(requireActivity(), err.message, Toast.LENGTH_LONG).show()
                            }
                            return@setOnItemClickListener
                        }
                    }
                }
                // Refresh view
                binding.techItems.invalidate()
            }
        }
    }

    fun initObservers() {
        // Each version value rebuilds the list, including the current value delivered when
        // observing starts; observation ends with the view's lifecycle.
        viewModel.version.observe(viewLifecycleOwner) {
            initAdapters()
        }
    }

    companion object {

        /**
         * Stores the enum's ordinal under the key that onCreate reads, so both sides depend on the
         * Faixas constants keeping their order.
         */
        fun newInstance(faixa: Faixas): TechniquesFragment {
            val fragment = TechniquesFragment()
            val bundle = Bundle()
            bundle.putInt("faixa", faixa.ordinal)
            fragment.arguments = bundle
            return fragment
        }
    }

}
