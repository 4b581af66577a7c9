package br.com.dortetia.umyangkwantraining.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.extensions.getJson
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.mvvm.SplashViewModel
import br.com.dortetia.umyangkwantraining.waitUntil
import com.qonversion.android.sdk.Qonversion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DonationTest {

    @get:Rule val server = DataServerRule()

    @After
    fun revoke() = Qonversion.revokeEntitlementsForTest()

    /** The start's purchase check fills settings.premium, then the donation screen opens. */
    private fun donationScreen(): DonationActivity {
        val check = SplashViewModel()
        check.checkPurchases()
        waitUntil { check.purchases.value != null }
        val activity = Robolectric.buildActivity(DonationActivity::class.java).setup().get()
        waitUntil { activity.adapter != null }
        return activity
    }

    private fun rows(list: RecyclerView, id: Int): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(id) != null }
    }

    @Test
    fun theThanksPanelShowsOnlyWithTheEntitlement() {
        with(donationScreen().binding) {
            assertEquals(View.VISIBLE, donationProductList.visibility)
            assertEquals(View.GONE, donationThanksContainer.visibility)
        }

        Qonversion.grantEntitlementForTest("premium_access")
        with(donationScreen().binding) {
            assertEquals(View.GONE, donationProductList.visibility)
            assertEquals(View.VISIBLE, donationThanksContainer.visibility)
            assertEquals("Apoiador desde " + SimpleDateFormat("dd/MM/yyyy").format(Date()), donationSince.text.toString())
        }
    }

    @Test
    fun aPurchaseAnsweredUnpaidLeavesNoEntitlementAndShowsTheError() {
        val activity = donationScreen()
        val products = rows(activity.binding.donationProductList, R.id.productrow_title)
        // The catalogue's offering, highest price first; a subscription reads as monthly
        assertEquals(listOf("Doação de mestre", "Doação única", "Apoio mensal"),
            products.map { it.findViewById<TextView>(R.id.productrow_title).text.toString() })
        assertEquals("Doação mensal", products[2].findViewById<TextView>(R.id.productrow_description).text.toString())

        products[0].performClick()
        waitUntil { activity.window.decorView.findViewWithTag<View>("alerter-banner") != null }
        val banner = activity.window.decorView.findViewWithTag<View>("alerter-banner")
        assertEquals(View.VISIBLE, activity.binding.donationProductList.visibility)
        assertTrue(ArrayList<View>().apply { banner.findViewsWithText(this, "Cobrança indisponível", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
        assertNull(App().settings.premium)
        assertEquals(View.GONE, activity.binding.donationThanksContainer.visibility)
        assertFalse(activity.progress!!.isVisible())
    }

    @Test
    fun theTop10FromTheHubsRefreshListsTheSeedsDonorsInOrder() {
        App().user = server.json("pro/users/ana_lima_example_com").getJson<UYKUser>()!!
        val hub = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { hub.binding.sessionHeader.mainHeaderAvatarThrophy.isShown }
        hub.binding.sessionHeader.mainHeaderAvatarThrophy.performClick()

        val top10 = Robolectric.buildActivity(DonationTop10Activity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        val rows = rows(top10.binding.top10RvwList, R.id.donationtop10row_name)
        assertEquals(listOf("1º Carlos Andrade", "2º João Pereira"), rows.map {
            it.findViewById<TextView>(R.id.donationtop10row_position).text.toString() + " " + it.findViewById<TextView>(R.id.donationtop10row_name).text })
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.donationtop10row_throphy).visibility })
    }
}
