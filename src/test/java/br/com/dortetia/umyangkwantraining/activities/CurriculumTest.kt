package br.com.dortetia.umyangkwantraining.activities

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ExpandableListView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.adapters.BeltsAdapter
import br.com.dortetia.umyangkwantraining.adapters.TechniquesAdapter
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.TechniqueExecutionItemBinding
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.models.holder.TechniqueExecutionItem
import br.com.dortetia.umyangkwantraining.models.holder.TechniqueHeader2Item
import br.com.dortetia.umyangkwantraining.mvvm.MainViewModel
import br.com.dortetia.umyangkwantraining.util.Consts
import br.com.dortetia.umyangkwantraining.waitUntil
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.Player
import com.xwray.groupie.GroupAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CurriculumTest {
    @get:Rule val server = DataServerRule()

    // The user and the curriculum as the hub loads them (the splash has set up the utils library)
    private fun signIn(account: String) {
        Utils.init(App())
        App().user = UYKUser(email = "$account@example.com", geupID = 1)
        val viewModel = MainViewModel()
        viewModel.refreshData()
        waitUntil { viewModel.result.value?.first == "REFRESH_DATA_OK" }
    }

    private fun open(geup: Int) =
        Robolectric.buildActivity(CurriculumActivity::class.java, Intent().putExtra("geup", geup)).setup().get()
            .also { waitUntil { true } }

    // The page's list, once the pager has made it
    private fun list(activity: CurriculumActivity, page: Int) =
        (activity.supportFragmentManager.findFragmentByTag("f$page") as TechniquesFragment?)?.binding?.techItems

    private fun techniques(activity: CurriculumActivity, page: Int): List<String> {
        val adapter = list(activity, page)?.adapter as GroupAdapter<*>? ?: return listOf()
        return (0 until adapter.itemCount).map { adapter.getItem(it) }.filterIsInstance<TechniqueHeader2Item>().map { it.name }
    }

    // The row of the technique line that starts with text, scrolled into view
    private fun row(list: RecyclerView, text: String): View {
        val adapter = list.adapter as GroupAdapter<*>
        val position = (0 until adapter.itemCount)
            .first { (adapter.getItem(it) as? TechniqueExecutionItem)?.description?.startsWith(text) == true }
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aTappedBeltGoesBackToTheCallerWithItsGeup() {
        signIn("joao_pereira")
        val belts = Robolectric.buildActivity(BeltsActivity::class.java).setup().get()
        belts.binding.beltsRvwList.scrollToPosition(5)
        waitUntil { belts.binding.beltsName.text == "Faixa roxa" }
        assertEquals("Defesas altas.", belts.binding.beltsDescription.text.toString())

        belts.binding.beltsRvwList.findViewHolderForAdapterPosition(5)!!.itemView
            .findViewById<View>(R.id.beltitem_image).performClick()

        assertEquals(Consts.RESULT_BELT_CLICK, shadowOf(belts).resultCode)
        assertEquals(5, shadowOf(belts).resultIntent.getIntExtra("geup", -1))
    }

    @Test
    fun aFarJumpLeavesOnlyTheNewBeltAndItsNeighboursLit() {
        val adapter = BeltsAdapter()
        val list = RecyclerView(App()).apply { layoutManager = LinearLayoutManager(App()); this.adapter = adapter }
        for (belt in listOf(1, 7)) {
            adapter.myCurrentPosition(belt)
            list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 400, 40000)
        }
        val overlays = (0 until adapter.itemCount).map {
            (list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.beltitem_overlay).background as? ColorDrawable)?.color
        }
        assertEquals(List(adapter.itemCount) { when (it) { 7 -> null; 6, 8 -> 0x99212121.toInt(); else -> 0xdd212121.toInt() } }, overlays)
    }

    @Test
    fun aStudentSeesHisBeltAndTheOnesBelowUnlessHeHasTheWholeCurriculum() {
        server.put("pro/users/joao_pereira_example_com/geupID", "5")
        signIn("joao_pereira")
        val student = open(geup = 6)
        assertEquals(View.VISIBLE, student.binding.geupInfo.visibility)
        assertEquals(listOf<String>(), techniques(student, 6))
        student.binding.geupPager.setCurrentItem(5, false)
        waitUntil { techniques(student, 5) == listOf("Defesa alta") }

        server.put("pro/users/joao_pereira_example_com/settings/curriculum", "true")
        signIn("joao_pereira")
        val granted = open(geup = 20)
        assertEquals(View.GONE, granted.binding.geupInfo.visibility)
        assertEquals(listOf("Forma do 10º dan"), techniques(granted, 20))
    }

    @Test
    fun beforeTheCurriculumIsLoadedTheScreenOpensOnAllVersions() {
        assertEquals("Versão Todas", open(geup = 1).binding.geupVersionButton.text)
    }

    @Test
    fun aBeltVideoOnTheDeviceIsReadFromItsFile() {
        val video = File.createTempFile("faixa", ".mp4").apply { writeBytes(ByteArray(16)) }
        val player = Robolectric.buildActivity(VideoActivity::class.java, Intent().putExtra("filename", video.path))
            .setup().get().binding.videoView.player!!
        waitUntil { player.playbackState != Player.STATE_BUFFERING }
        assertEquals(Player.STATE_READY, player.playbackState)
    }

    @Test
    fun theVersionFilterShowsTheTechniquesOfTheChosenVersion() {
        signIn("joao_pereira")
        val curriculum = open(geup = 1)
        assertEquals("Versão 2", curriculum.binding.geupVersionButton.text)
        assertEquals(listOf("Postura de base", "Soco duplo"), techniques(curriculum, 1))

        for ((choice, shown) in listOf(
            2 to listOf("Postura de base", "Soco frontal"),
            0 to listOf("Postura de base", "Soco frontal", "Soco duplo"))) {
            curriculum.binding.geupVersionButton.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, choice, 0)
            waitUntil { true }
            assertEquals(shown, techniques(curriculum, 1))
        }
        assertEquals("Versão Todas", curriculum.binding.geupVersionButton.text)
    }

    @Test
    fun aLineShowsItsTextWithoutItsLinkOrTimeAndAHeaderWithoutLinesOpensEmpty() {
        val line = TechniqueExecutionItemBinding.inflate(LayoutInflater.from(App()))
        TechniqueExecutionItem(description = "Chute lateral; https://videos.example/chute;00:00:05.000").bind(line, 0)
        assertEquals("Chute lateral", line.tenDescription.text.toString())

        val techniques = ExpandableListView(App())
        techniques.setAdapter(TechniquesAdapter(App(), listOf("Postura;Junbi", "Soco;Jireugi"), mapOf("Soco;Jireugi" to listOf("Soco frontal"))))
        techniques.expandGroup(0)
        techniques.expandGroup(1)
        assertEquals(3, techniques.adapter.count)
    }

    @Test
    fun aFreeLineOpensTheBrowserAndAVideoLineNeedsVideoAccess() {
        server.put("pro/users/joao_pereira_example_com/geupID", "5")
        for (videoAccess in listOf(true, false)) {
            server.put("pro/users/joao_pereira_example_com/settings/video", "$videoAccess")
            signIn("joao_pereira")
            val curriculum = open(geup = 5)
            val list = list(curriculum, 5)!!
            list.getChildAt(0).performClick()
            waitUntil { list.adapter!!.itemCount > 2 }
            ShadowToast.reset()

            val free = row(list, "Demonstração aberta")
            assertEquals(View.VISIBLE, free.findViewById<View>(R.id.ten_play).visibility)
            free.performClick()
            val browser = shadowOf(curriculum).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals("https://videos.example/olgul-makgi", browser.dataString)

            val video = row(list, "Vídeo da técnica")
            assertEquals(videoAccess, video.findViewById<View>(R.id.ten_play).visibility == View.VISIBLE)
            video.performClick()
            waitUntil { true }
            assertNull(shadowOf(curriculum).nextStartedActivity)
            // the extractor can't reach the video service: it reports the failure
            assertEquals(videoAccess, ShadowToast.getTextOfLatestToast() != null)
        }
    }
}
