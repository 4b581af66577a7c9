/*
 * Splash-screen view model that loads three JSON payloads from MainModel, checks them, and assigns
 * settings, donation data, a decrypted key and product ids onto App() before reporting a status
 * through result. runChecks does its loading on the IO dispatcher and sends its outcome with
 * postValue. Any exception goes to Crashlytics and to the inherited _exception stream.
 * checkPurchases asks Qonversion for entitlements, stores the premium entitlement on
 * App().settings and reports through purchases. Both LiveData streams carry a status code paired
 * with a detail string.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.bases.BaseViewModel
import br.com.dortetia.umyangkwantraining.extensions.isJSON
import br.com.dortetia.umyangkwantraining.extensions.nullToEmpty
import br.com.dortetia.umyangkwantraining.models.Logger
import br.com.dortetia.umyangkwantraining.models.ViewModelException
import br.com.dortetia.umyangkwantraining.models.billing.Donation

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.scottyab.aescrypt.AESCrypt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import pyxis.uzuki.live.richutilskt.utils.getJSONBoolean
import pyxis.uzuki.live.richutilskt.utils.getJSONInt
import pyxis.uzuki.live.richutilskt.utils.getJSONString

class SplashViewModel : BaseViewModel() {
    private var model = MainModel()
    /**
     * The first element is the status code. The second is the last version for VERSION_OLD and
     * empty for the other codes.
     */
    private val _result = MutableLiveData<Pair<String, String>>()
    val result: LiveData<Pair<String, String>> = _result
    private val _purchases = MutableLiveData<Pair<String, String>>()
    val purchases: LiveData<Pair<String, String>> = _purchases

    /**
     * The Job is returned so the caller can join or cancel the check.
     */
    fun runChecks(): Job {
        return viewModelScope.launch {
            Logger.d("::uykt", "SplashViewModel::runChecks()")
            try {
                withContext(Dispatchers.IO) {
                    val requiredHistory = model.retrieveHistory()
                    val requiredSettings = model.retrieveSettings()
                    val requiredDonation = model.retrieveDonation()
                    // If any of the three payloads fails isJSON after nullToEmpty, the check posts
                    // ESSENTIAL_ERROR and applies nothing.
                    if (!requiredHistory.nullToEmpty().isJSON() ||
                        !requiredSettings.nullToEmpty().isJSON() ||
                        !requiredDonation.nullToEmpty().isJSON()
                    ) {
                        _result.postValue("ESSENTIAL_ERROR" to "")
                        // This return leaves only the withContext block, so the catch below is not
                        // reached.
                        return@withContext
                    } else {
                        // Load settings
                        val settings = JSONObject(requiredSettings)
                        // If a key is missing, the defaults are true, an empty string and 200.
                        App().settings.showDonation = settings.getJSONBoolean("showDonation", true)
                        App().settings.delegations = settings.getJSONString("delegations", "")
                        App().settings.tipSize = settings.getJSONInt("tipSize", 200)
                        App().delegations = Gson().fromJson(
                            App().settings.delegations,
                            object: TypeToken<Map<String, String>>(){}.type
                        )
                        // Donation data
                        App().donation = Gson().fromJson(
                            requiredDonation,
                            object: TypeToken<Donation>(){}.type
                        )
                        // A failed decryption leaves the key as an empty string instead of
                        // aborting the check.
                        App().base64EncodedPublicKey = try {
                            AESCrypt.decrypt(App().packageName, App().donation.key)
                        } catch (e: Exception) {
                            ""
                        }
                        // Each product id is prefixed with the package name, so id tip1 becomes
                        // "<packageName>.tip1".
                        App().validProducts = App().donation.products.map {
                            "${ App().packageName }.$it"
                        }.toMutableList()
                        // First check!
                        val history: Map<Int, Boolean> = Gson().fromJson(
                            requiredHistory,
                            object: TypeToken<Map<Int, Boolean>>(){}.type
                        )
                        // An empty history map makes first() throw NoSuchElementException, which
                        // is caught below and reported as an exception.
                        val lastVersion = history.keys.asSequence().sortedDescending().first()
                        when {
                            // Keys {2300, 2200} give 2300, which is below 2400, so the result is
                            // OK. Keys {2500, 2300} lack 2400, so the result is VERSION_TOO_OLD.
                            // Keys {2500, 2400} count one version above 2400, so the result is
                            // VERSION_OLD with "2500". The else branch is reached only when the
                            // newest key is exactly 2400.
                            2400 > lastVersion -> {
                                _result.postValue("ESSENTIAL_OK" to "")
                            }
                            !history.keys.contains(2400) -> {
                                _result.postValue("VERSION_TOO_OLD" to "")
                            }
                            history.keys.asSequence().sortedDescending().takeWhile {
                                2400 != it
                            }.count() > 0 -> {
                                _result.postValue("VERSION_OLD" to lastVersion.toString())
                            }
                            else -> {
                                _result.postValue("ESSENTIAL_OK" to "")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // The failure is recorded and then posted with its message, using an empty first
                // argument.
                App().crashlytics.recordException(e)
                _exception.postValue(ViewModelException("", e.message.toString()))
            }
        }
    }

    fun checkPurchases(): Job {
        return viewModelScope.launch {
            Logger.d("::uykt", "SplashViewModel::checkPurchases()")
            // These callbacks assign value directly rather than calling postValue.
            Qonversion.shared.checkEntitlements(object: QonversionEntitlementsCallback {
                override fun onError(error: QonversionError) {
                    _purchases.value = "PURCHASES_ERROR" to error.description
                }

                override fun onSuccess(entitlements: Map<String, QEntitlement>) {
                    // The lookup yields null when the map has no premium_access entry.
                    App().settings.premium = entitlements["premium_access"]
                    _purchases.value = ("PURCHASES_OK" to "success")
                }
            })
        }
    }
}
