/*
 * Shows the "toastMessage" string extra of each received broadcast as a short toast. A null intent
 * or a null context shows nothing.
 */
package br.com.dortetia.umyangkwantraining.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }

        val message = intent.getStringExtra("toastMessage")
        if (context != null) {
            // A missing extra gives an empty toast.
            Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
        }
    }

}
