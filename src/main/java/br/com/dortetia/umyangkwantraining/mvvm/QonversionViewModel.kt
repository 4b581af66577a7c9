/*
 * Exposes Qonversion purchase state to the UI through LiveData. Offerings are requested once at
 * construction, and the products of the main offering are posted. Entitlement checks post the
 * entitlement stored under "premium_access". A successful purchase triggers a new entitlement
 * check rather than reading the purchase result. Errors from all three SDK calls go to the single
 * error stream, and every result is sent with postValue so callbacks may arrive on any thread.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.dortetia.umyangkwantraining.bases.BaseViewModel
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.offerings.QOfferings
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback
import kotlinx.coroutines.launch

class QonversionViewModel : BaseViewModel() {
    private val _products = MutableLiveData<List<QProduct>>()
    val products: LiveData<List<QProduct>> = _products

    private val _activePermission = MutableLiveData<QEntitlement>()
    val activePermission: LiveData<QEntitlement> = _activePermission

    private val _error = MutableLiveData<QonversionError>()
    val error: LiveData<QonversionError> = _error

    /**
     * Display lines keyed by product id; a product whose id is not a key has no benefits listed
     * here.
     */
    val benefits = mapOf(
        Pair("sku000", listOf("- no ads")),
        Pair("sub000", listOf("- no ads", "- thanks for your support"))
    )

    init {
        loadOfferings()
    }

    /**
     * The coroutine only hands the callback to the SDK and finishes at once; results arrive later
     * through the callback.
     */
    private fun loadOfferings() = viewModelScope.launch {
        Qonversion.sharedInstance.offerings(object : QonversionOfferingsCallback {
            override fun onError(error: QonversionError) {
                _error.postValue(error)
            }

            override fun onSuccess(offerings: QOfferings) {
                // main may be null, in which case observers receive a null product list.
                _products.postValue(offerings.main?.products)
            }
        })
    }

    fun updatePermissions() = viewModelScope.launch {
        Qonversion.sharedInstance.checkEntitlements(object : QonversionEntitlementsCallback {
            override fun onError(error: QonversionError) {
                _error.postValue(error)
            }

            override fun onSuccess(entitlements: Map<String, QEntitlement>) {
                // If the map has no such key, null is posted, so observers must treat null as no
                // active entitlement.
                _activePermission.postValue(entitlements["premium_access"])
            }
        })
    }

    fun startPurchase(context: Activity, product: QProduct) = viewModelScope.launch {
        Qonversion.sharedInstance.purchase(
            context,
            product.toPurchaseModel(),
            object : QonversionEntitlementsCallback {
                override fun onError(error: QonversionError) {
                    _error.postValue(error)
                }

                override fun onSuccess(entitlements: Map<String, QEntitlement>) {
                    // The entitlements passed to this callback are ignored; activePermission is
                    // refreshed only by the separate check that updatePermissions starts.
                    updatePermissions()
                }
            }
        )
    }
}
