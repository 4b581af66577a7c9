/*
 * Edits a school passed as JSON in the "school" extra: the text is shown in a field and sent to
 * SchoolViewModel.doCRUD on add or update. Update first asks for confirmation, then parses the
 * original JSON into a School and removes it from App().schools before sending. A view-model
 * result caches the serialized schools and the returned version under three DBManager keys and
 * finishes; an exception hides the progress and shows a toast.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.app.Activity
import android.os.Bundle

import androidx.activity.viewModels

import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.data.CacheBase
import br.com.dortetia.umyangkwantraining.data.DBManager
import br.com.dortetia.umyangkwantraining.databinding.ActivitySchoolBinding
import br.com.dortetia.umyangkwantraining.extensions.toJson
import br.com.dortetia.umyangkwantraining.extensions.years
import br.com.dortetia.umyangkwantraining.models.Dates
import br.com.dortetia.umyangkwantraining.models.School
import br.com.dortetia.umyangkwantraining.mvvm.SchoolViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.jetbrains.anko.alert
import org.jetbrains.anko.toast

class SchoolActivity: AppCompatParentActivity<ActivitySchoolBinding>(ActivitySchoolBinding::inflate) {

    private val viewModel by viewModels<SchoolViewModel>()
    /**
     * Holds the original JSON, so the pre-edit school can be found on update; it is null if the
     * extra is absent.
     */
    var copied: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        copied = intent.getStringExtra("school")
        binding.schoolInfo.setText(copied)
        // The result defaults to OK, so only the back button reports CANCELED.
        setResult(Activity.RESULT_OK)

        initListeners()
        initObservers()
    }

    private fun initListeners() {
        binding.schoolBtnBack.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        binding.schoolAddButton.setOnClickListener { doCRUD() }
        binding.schoolUpdateButton.setOnClickListener {

            alert {
                message = "Tens certeza?"

                positiveButton("Sim") { _ ->
                    val gson = Gson()
                    val filterType = object : TypeToken<School>() {}.type
                    // An absent extra becomes an empty string, for which Gson returns null and the
                    // !! throws.
                    val school = gson.fromJson<School>(copied.orEmpty(), filterType)!!
                    // MutableList.remove drops the first element equal to the parsed School, so it
                    // depends on School's equality.
                    App().schools!!.list.remove(school)
                    doCRUD()
                }

                negativeButton("Não") {
                    it.dismiss()
                }

            }.show()
        }
    }

    private fun initObservers() {
        viewModel.exception.observe(this) {
            progress?.hide()
            toast(it.message)
        }

        viewModel.result.observe(this) {
            // The result is a Pair, and only its second element, the version string, is used.
            refreshUI(it.second)
        }
    }

    fun doCRUD() {
        // The progress shown here is hidden either in refreshUI or by the exception observer.
        progress?.show()
        viewModel.doCRUD(binding.schoolInfo.text.toString())
    }

    private fun refreshUI(version: String) {
        // Each cache entry expires 30.years() after today's time.
        val expire = Dates.today.time + 30.years()
        val json: String = App().schools?.toJson().orEmpty()
        DBManager.add("schools", CacheBase(expire, json))
        // Web and local versions get the same value, so they match after a save.
        DBManager.add("schoolsWebVersion", CacheBase(expire, version))
        DBManager.add("schoolLocalVersion", CacheBase(expire, version))

        progress?.hide()
        finish()
    }
}
