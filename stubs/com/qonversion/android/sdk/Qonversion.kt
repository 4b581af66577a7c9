// Stand-in for the Qonversion SDK (not served here): offerings from a catalogue file, no entitlement and no purchase; only a test's own call may grant.
package com.qonversion.android.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.SkuDetails
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.qonversion.android.sdk.dto.QPurchaseModel
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.offerings.QOffering
import com.qonversion.android.sdk.dto.offerings.QOfferings
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback
import java.io.File
import java.util.Date

class Qonversion private constructor() {

    fun offerings(callback: QonversionOfferingsCallback) {
        val offerings = try {
            loadCatalogue()
        } catch (e: Exception) {
            val error = QonversionError("Catálogo de produtos indisponível", e.message ?: "")
            onMain { callback.onError(error) }
            return
        }
        onMain { callback.onSuccess(offerings) }
    }

    fun checkEntitlements(callback: QonversionEntitlementsCallback) {
        // Reports only entitlements granted by the test hooks, copied under the lock, unlike
        // Qonversion, which reports what the user bought.
        val entitlements = synchronized(granted) { granted.toMap() }
        onMain { callback.onSuccess(entitlements) }
    }

    /** Billing is not available here: every purchase fails and grants nothing. */
    @Suppress("UNUSED_PARAMETER")
    fun purchase(context: Activity, purchaseModel: QPurchaseModel, callback: QonversionEntitlementsCallback) {
        val error = QonversionError(
            "Cobrança indisponível",
            "O pagamento de ${purchaseModel.productId} não pode ser feito: não há serviço de cobrança neste aparelho."
        )
        onMain { callback.onError(error) }
    }

    /**
     * Catalogue file (System property "qonversion.catalogue"):
     * {"offerings":[{"id","tag":"main","products":[ids]}], "products":[{"id","type","title","description","price"}]}.
     */
    private fun loadCatalogue(): QOfferings {
        // Reads a local file on the caller's thread, where Qonversion fetches offerings from its
        // service; a missing or malformed file, or one without a products or offerings array, ends
        // in onError.
        val file = File(System.getProperty("qonversion.catalogue", "stubs/data/qonversion.json"))
        val root = JsonParser.parseString(file.readText()).asJsonObject
        val products = root.getAsJsonArray("products").associate { element ->
            val p = element.asJsonObject
            val id = p.text("id")
            val price = p.text("price")
            id to QProduct(id, price, SkuDetails(p.text("title"), p.text("description"), p.text("type"), price))
        }
        val main = root.getAsJsonArray("offerings")
            .map { it.asJsonObject }
            .firstOrNull { it.text("tag") == "main" }
            ?.let { offering -> QOffering(offering.getAsJsonArray("products").mapNotNull { products[it.asString] }) }
        return QOfferings(main)
    }

    private fun JsonObject.text(name: String): String = get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun onMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post { block() }
    }

    companion object {
        private val granted = LinkedHashMap<String, QEntitlement>()

        @JvmStatic
        val shared: Qonversion = Qonversion()

        @JvmStatic
        val sharedInstance: Qonversion
            get() = shared

        /** Test hook (nothing in the app calls it): the entitlement becomes active from now. */
        @JvmStatic
        fun grantEntitlementForTest(id: String) {
            synchronized(granted) { granted[id] = QEntitlement(Date(), true) }
        }

        /** Test hook: back to no entitlement. */
        @JvmStatic
        fun revokeEntitlementsForTest() {
            synchronized(granted) { granted.clear() }
        }
    }
}
