/*
 * Tests the tips viewer and the master tip editor, signed in as the admin from the seeded data.
 * Before each test, the user and the tips are read through MainModel into App, so the activities
 * find them in memory. The first test checks that paging skips a bare placeholder tip and that the
 * don't-show-again box reaches settings. The second checks the empty-text alert and the length
 * cap, and that a confirmed send writes the tip and raises the version on the server and locally.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.data.DBManager
import br.com.dortetia.umyangkwantraining.extensions.getJson
import br.com.dortetia.umyangkwantraining.models.Tip
import br.com.dortetia.umyangkwantraining.models.Tips
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.mvvm.MainModel
import br.com.dortetia.umyangkwantraining.waitUntil
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TipsTest {
    @get:Rule val server = DataServerRule()

    @Before
    fun loadTheTipsAsTheAdmin() {
        // getJson yields null if parsing fails, and !! makes the test fail here rather than later.
        App().user = MainModel().retrieveUser("mestre_carlos_example_com").getJson<UYKUser>()!!
        App().tips = Gson().fromJson(MainModel().retrieveTips(), Tips::class.java)
        // As the hub's refresh does, each tip takes its key as its id
        App().tips!!.list.forEach { (key, tip) -> tip.id = key }
    }

    @Test
    fun theArrowNeverDrawsThePlaceholderAndDontShowAgainIsKept() {
        // getValue throws if the seeded key is missing.
        val helena = App().tips!!.list.getValue(1795208400000L)
        // The list is reduced to a bare Tip that holds only an id, plus the seeded tip. With two
        // tips, each right tap must still land on the seeded one; twenty taps in a row show the
        // bare tip is never drawn.
        App().tips!!.list = mutableMapOf(1540000000000L to Tip(1540000000000L), helena.id to helena)
        val activity = Robolectric.buildActivity(TipsActivity::class.java).setup().get()
        repeat(20) {
            activity.binding.tipsRight.performClick()
            assertEquals("id: 1795208400000", activity.binding.tipsId.text.toString())
        }
        assertEquals("HELENA SOUZA", activity.binding.tipsName.text.toString())
        assertEquals("Faixa preta 1º dan", activity.binding.tipsGraduation.text.toString())

        // The box is read when leaving through back, which must turn showTips off.
        activity.binding.tipsDonotShow.isChecked = true
        activity.binding.tipsBack.performClick()
        assertFalse(App().settings.showTips)
    }

    @Test
    fun aMasterTipMustNotBeEmptyIsCutAtTipSizeAndRaisesTheVersion() {
        // tipSize caps the text length; 20 keeps the cut easy to see.
        App().settings.tipSize = 20
        // The seeded keys are recorded so the new tip can be found later as the one key outside
        // this set.
        val seed = JSONObject(server.json("tips/list")).keys().asSequence().toSet()
        val activity = Robolectric.buildActivity(MasterTipsActivity::class.java).setup().get()
        // Sending empty text must raise an alerter banner and no confirmation dialog.
        activity.binding.mastertipBtnSend.performClick()
        assertNull(ShadowDialog.getLatestDialog())
        assertNotNull(activity.window.decorView.findViewWithTag<View>("alerter-banner"))

        activity.binding.mastertipText.setText("Respire fundo antes de cada forma.")
        // The 34-character sentence is kept to its first 20 characters, and the counter reads
        // 20/20.
        assertEquals("Respire fundo antes ", activity.binding.mastertipText.text.toString())
        assertEquals("20/20", activity.binding.mastertipCount.text.toString())
        // Sending now opens a confirmation dialog, and its positive button writes the tip.
        activity.binding.mastertipBtnSend.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The write is asynchronous, and finishing marks that it is done.
        waitUntil { activity.isFinishing }

        val list = JSONObject(server.json("tips/list"))
        // single fails if no new key or more than one new key appeared.
        val tip = list.getJSONObject(list.keys().asSequence().single { it !in seed })
        // The stored tip keeps the cut text in t, the author's user key in k and 15 in g.
        assertEquals("Respire fundo antes ", tip.getString("t"))
        assertEquals("mestre_carlos_example_com", tip.getString("k"))
        assertEquals(15, tip.getInt("g"))
        // The version goes to "2" on the server and in DBManager's local entry alike.
        assertEquals("2", server.json("tips/version"))
        assertEquals("2", DBManager["tipsLocalVersion"]?.value)
    }
}
