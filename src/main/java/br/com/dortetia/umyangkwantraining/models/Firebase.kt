/*
 * Builds the data server's URL set and sends push notifications. All URLs start from a root that
 * the uyk.root system property can override, and those under ROOT_BASE add the BASE segment.
 * notify packs the token and message fields into a Sender and posts it through a Retrofit service
 * built for the push host. It then reports the outcome asynchronously through its two callbacks,
 * which default to doing nothing.
 */
package br.com.dortetia.umyangkwantraining.models

import br.com.dortetia.umyangkwantraining.app.UYKApplication
import br.com.dortetia.umyangkwantraining.notifications.APIService
import br.com.dortetia.umyangkwantraining.notifications.Client
import br.com.dortetia.umyangkwantraining.notifications.Data
import br.com.dortetia.umyangkwantraining.notifications.MyResponse
import br.com.dortetia.umyangkwantraining.notifications.Sender
import br.com.dortetia.umyangkwantraining.notifications.Token

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Firebase (var app: UYKApplication) {

    // The data server; the system property points it at another host
    val ROOT: String = System.getProperty("uyk.root", "https://app-data.example")
    val ROOT_CURRICULUM = "$ROOT/curriculum.json"
    val ROOT_CURRICULUM_VERSION = "$ROOT/curriculum/version.json"
    val ROOT_CURRICULUM_NEW_VERSION = "$ROOT/curriculumNew/version.json"
    val ROOT_DONATION = "$ROOT/donation.json"
    val ROOT_EVENTS = "$ROOT/events.json"
    val ROOT_EVENTS_VERSION = "$ROOT/events/version.json"
    val ROOT_SCHOOLS = "$ROOT/schools.json"
    val ROOT_SCHOOLS_VERSION = "$ROOT/schools/version.json"
    val ROOT_TIPS = "$ROOT/tips.json"
    val ROOT_TIPS_VERSION = "$ROOT/tips/version.json"

    var BASE = "pro"
    /**
     * ROOT_BASE and the paths below are computed once at construction, so reassigning BASE or
     * ROOT_BASE afterwards leaves every derived URL unchanged.
     */
    var ROOT_BASE = "$ROOT/$BASE"
    val ROOT_BASE_GENEALOGY = "$ROOT_BASE/genealogy.json"
    val ROOT_BASE_GEUPS = "$ROOT_BASE/geups.json"
    val ROOT_BASE_DONORS = "$ROOT_BASE/donors.json"
    val ROOT_BASE_DONORS_TOP10 = "$ROOT_BASE/donorsTop10.json"
    val ROOT_BASE_INSTRUCTORS = "$ROOT_BASE/instructors.json"
    val ROOT_BASE_STATISTICS = "$ROOT_BASE/statistics.json"
    val ROOT_BASE_HISTORY = "$ROOT_BASE/history.json"
    val ROOT_BASE_SETTINGS = "$ROOT_BASE/settings.json"
    val ROOT_BASE_TOKENS = "$ROOT_BASE/tokens.json"
    val ROOT_BASE_USERS = "$ROOT_BASE/users.json"

    fun notify(token: String, from: String, to: String, title: String, body: String, icon: Int, picture: String, onComplete: () -> Unit = { }, onError: (message: String) -> Unit = { }) {
        val myToken = Token(token)
        val data = Data(from, icon, body, title, to, picture)
        val sender = Sender(data, myToken.token)
        // A new Retrofit service is built on every call, aimed at the host named by the uyk.push
        // system property, with FCM as the default.
        val apiService = Client
                .create(System.getProperty("uyk.push", "https://fcm.googleapis.com/"))
                .create(APIService::class.java)

        apiService.sendNotification(sender).enqueue(object : Callback<MyResponse> {
            override fun onResponse(call: Call<MyResponse>, response: Response<MyResponse>) {
                // Only a 200 reply is inspected, and the callback runs on whatever thread Retrofit
                // uses to deliver results.
                if (response.code() == 200) {
                    // A success count other than 1, such as 0, is reported through onError, while
                    // exactly 1 means the message was accepted.
                    if (response.body()!!.success != 1) {
                        onError("failed at notify()")
                    } else
                        onComplete()
                }
            }

            override fun onFailure(call: Call<MyResponse>, t: Throwable) {
                // A throwable with no message passes the text "null", because Kotlin's toString on
                // a null value gives that string.
                onError(t.message.toString())
            }
        })
    }

}
