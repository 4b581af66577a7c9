/*
 * Shows the techniques of one belt from the app curriculum as collapsible groups in a RecyclerView
 * and reacts to taps on their executions by playing a local video, opening a link or streaming an
 * extracted YouTube video. newInstance stores the belt's ordinal in the arguments, onCreate turns
 * it back into faixa, and onViewCreated builds the list from it, so the fragment must be created
 * through newInstance. Each group is a header followed by its executions and one blank execution,
 * and a footer closes the list. The click listener picks its branch from the tapped execution's
 * pos and url and from the saved settings.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.asHtml
import br.com.dortetia.umyangkwantraining.extensions.asString
import br.com.dortetia.umyangkwantraining.extensions.hasPermissions
import br.com.dortetia.umyangkwantraining.extensions.md5
import br.com.dortetia.umyangkwantraining.extensions.openSettings
import br.com.dortetia.umyangkwantraining.extensions.requestPermissions
import br.com.dortetia.umyangkwantraining.models.holder.TechniqueExecution
import br.com.dortetia.umyangkwantraining.models.holder.TechniqueFooter
import br.com.dortetia.umyangkwantraining.models.holder.TechniqueHeader
import br.com.dortetia.umyangkwantraining.util.Core

import com.codekidlabs.storagechooser.StorageChooser
import com.commit451.youtubeextractor.YouTubeExtractor
import com.crashlytics.android.Crashlytics
import com.unnamed.b.atv.view.AndroidTreeView
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import java.io.File

import org.jetbrains.anko.alert
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.uiThread

class Techniques2Fragment : ParentFragment() {

    /**
     * Set in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var faixa:Faixas

    companion object {
        fun newInstance(faixa: Faixas): Techniques2Fragment {
            val fragment = Techniques2Fragment()
            val bundle = Bundle()
            // Only the ordinal is stored, so reordering the Faixas constants changes which belt a
            // recreated fragment restores.
            bundle.putInt("faixa", faixa.ordinal)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var tView: AndroidTreeView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if arguments are missing or the ordinal is outside Faixas.values().
        faixa = Faixas.values()[arguments!!.getInt("faixa")]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setRootView(inflater.inflate(R.layout.fragment_techniques2, container, false))
        return this.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A belt above the user's geupID stays an empty screen unless the curriculum setting is
        // on.
        if (faixa.id>app.user.geupID && !app.user.settings.curriculum)
            return //não faz nada se a faixa é posterior à da avaliação e não possuí o currículo

        // Probe: a null curriculum, an unknown belt or null tecnicas all return early, the first
        // two through the caught exception.
        try {
            app.curriculum!!.getFaixaByID(faixa.nameID)!!.tecnicas ?: return
        } catch (e: Exception) {
            return
        }
        // Looked up again after the probe, which has shown the chain to be non-null.
        val tecnicas             = app.curriculum!!.getFaixaByID(faixa.nameID)!!.tecnicas
        val groupAdapter         = GroupAdapter<GroupieViewHolder>()
        val recyclerTechItems    = this.view!!.findViewById<RecyclerView>(R.id.tech_items)
        recyclerTechItems.layoutManager=LinearLayoutManager(activity)
        recyclerTechItems.adapter = groupAdapter
        recyclerTechItems.setHasFixedSize(true)

        tecnicas!!.forEach {tec ->
            val executions: MutableList<TechniqueExecution>?=tec.execucao?.map { TechniqueExecution().apply {
                key         = (tec.toString()+it).md5()
                description = it
            } }?.toMutableList()
            // Adds one blank execution at the end: three texts give four items and listSize 4,
            // while a null execucao gives no items and listSize 0.
            executions?.add(TechniqueExecution())
            val expandableGroup= ExpandableGroup(
                    TechniqueHeader().apply {
                        key = (tec.nome+";"+tec.nomeCoreano).md5()
                        // nome and nomeCoreano must be non-null, or the !! throws while building
                        // the list.
                        name = tec.nome!!
                        nameKorean = tec.nomeCoreano!!
                        listSize = executions?.size ?: 0
                    }, false)
            executions?.let { expandableGroup.add(Section(it))}
            groupAdapter.add(expandableGroup)
            executions?.forEach {
                // Read only after the group was added, because the adapter knows its position from
                // then on; with all groups collapsed, the third group's header is at 2.
                it.groupID = groupAdapter.getAdapterPosition(expandableGroup)
                it.itemsCount = executions.size
                it.groupAdapter = groupAdapter
            }
        }
        // The footer is added last so it always follows every group.
        groupAdapter.add(Section(TechniqueFooter()))
        groupAdapter.setOnItemClickListener { item, _ ->
            var mURL = ""
            if (item is TechniqueExecution) {
                if (item.pos < -1) { // é vídeo
                    // With no saved folder, the user is asked to pick one before any video can
                    // play.
                    if (app.settings.videosPath.isEmpty())  //não tem PATH do storage
                        requireActivity().alert {
                            title       = "VIDEOS"
                            message     = "Você precisa indicar onde os vídeos estão."
                            isCancelable=false
                            positiveButton(R.string.btn_ok) {
                                // Storage permission is checked first; on denial the settings
                                // screen opens, and after a grant the user has to tap again to
                                // reach the chooser.
                                if (!hasPermissions(activity!!,app.neededPermissionsStorage))
                                    requireActivity().alert {
                                        title   = getString(R.string.title_warning)
                                        message = getString(R.string.message_permissions)
                                        isCancelable = false
                                        positiveButton(getString(R.string.info_continue))     { requestPermissions(activity!!,app.neededPermissionsStorage) {_,denied->if (denied)openSettings(activity!!)} }
                                        negativeButton(getString(R.string.info_back))         { it.dismiss() }
                                    }.show()
                                else
                                    StorageChooser.Builder()
                                            .withActivity(activity!!)
                                            .withFragmentManager(activity!!.fragmentManager)
                                            .withMemoryBar(true)
                                            .withPredefinedPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath)
                                            .setDialogTitle("VIDEOS PATH")
                                            .allowCustomPath(true)
                                            .allowAddFolder(false)
                                            .setType("dir")
                                            .disableMultiSelect()
                                            .build().apply {
                                                // The chosen folder is saved, so the next tap takes
                                                // the file branch.
                                                setOnSelectListener { app.settings.videosPath = it }
                                            }.show()
                            }
                            negativeButton(R.string.btn_not_yet){it.dismiss()}
                        }.show()
                    else {// têm caminho definido, deve conter o arquivo
                        // One file per belt named after nameID; every execution of the belt plays
                        // it, starting from its own pos.
                        val filename = "${app.settings.videosPath}/${faixa.nameID}.mp4"
                        if (File(filename).exists()) {
                            AnkoInternals.internalStartActivity(requireActivity(), VideoActivity::class.java, arrayOf("filename" to filename, "position" to item.pos))
                        } else
                            requireActivity().alert {
                                title        = "VIDEOS"
                                // asHtml makes the br and strong tags render in the dialog.
                                message      = "O vídeo não foi encontrado no caminho indicado ou o nome do arquivo está errado, verifique.<br><br>caminho: <strong>${app.settings.videosPath}</strong><br>arquivo:<strong>$filename</strong>".asHtml()
                                isCancelable = false
                                positiveButton(R.string.btn_ok) { it.dismiss() }
                            }.show()
                    }
                }
                else  { // abre URL
                    // Checked before the https branch, since an https URL also contains http; for
                    // a url of the form "A; Free", only A is opened in the browser.
                    if (item.url.contains("http") && item.url.contains("Free")) {
                        mURL = item.url.split("; ".toRegex()).dropLastWhile {v -> v.isEmpty() }.toTypedArray()[0]
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mURL)))
                    }
                    else if (item.url.contains("https") && app.user.settings.video) {
                        // Shown before the background work and hidden on both the success and the
                        // failure path.
                        progressShow(R.string.message_wait.asString())
                        mURL = item.url
                        // blockingGet waits on this background thread, not on the UI thread.
                        doAsync {
                            val extractor = YouTubeExtractor.Builder().build()
                            try {
                                // A URL without an id makes the !! throw, which the catch below
                                // logs while hiding the progress.
                                val result = extractor.extract(Core.extractYoutubeId(mURL)!!).blockingGet()
                                uiThread {
                                    progressHide()
                                    // A null result or no streams hides the progress and opens
                                    // nothing.
                                    result?.videoStreams?.firstOrNull()?.let{
                                        // The first stream in videoStreams is always the one
                                        // played; with none, nothing is opened.
                                        val videoUri    = Uri.parse(it.url)
                                        val intent      = Intent(Intent.ACTION_VIEW)
                                        intent.setDataAndType(videoUri,"video/*")
                                        // Lets the app that handles the intent read the stream
                                        // URI.
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        startActivity(intent)
                                    }
                                }
                            } catch (e: Exception) { Crashlytics.logException(e); requireActivity().runOnUiThread { progressHide() } }
                        }
                    }
                }
            }
        }
    }
}
