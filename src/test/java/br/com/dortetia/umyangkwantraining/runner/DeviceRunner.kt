package br.com.dortetia.umyangkwantraining.runner

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.PicassoProvider
import dataserver.DataServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.PrintStream
import java.security.Permission
import java.time.Duration

/**
 * The device runner (README, "Start"): Robolectric hosts the app, this plays the user and the
 * activity manager. Not a test: it runs only when named, with
 * `mvn -B -o test -Dtest=DeviceRunner -Dsurefire.failIfNoSpecifiedTests=false -Drunner.script=FILE`
 * (optional: `-Drunner.seed=FILE`, `-Drunner.log=FILE` for the logcat, default target/runner-logcat.txt). One step a line, the screen printed after each:
 * start | account EMAIL NAME | signout | click ID (a floating action menu: its menu button) | longclick ID | touch X Y |
 * type ID TEXT | item ID N | longitem ID N [CHILDID] |
 * itemclick ID N CHILDID | dialog TEXT | back | wait [MS] | result OK|CANCELED [k=v...] |
 * push k=v... | token TOKEN | screen | shot FILE.png | data PATH | pushes. Lines starting with # are comments.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DeviceRunner {
    /**
     * One activity on the simulated back stack; requestCode is -1 when it was not started for a
     * result, and caller is the entry its result goes to.
     */
    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int, val caller: Entry?) {
        val activity: Activity get() = controller.get()
        /**
         * Tracks the lifecycle state so an activity is not paused or resumed twice.
         */
        var resumed = true
    }
    /**
     * An intent no activity of the app handles; answered stays empty until a result step answers
     * it with OK or CANCELED.
     */
    private class Outside(val intent: Intent, val requestCode: Int, val caller: Entry?) { var answered = "" }

    private val stack = mutableListOf<Entry>()
    /**
     * The most recently opened activity, whose shadow gives the started-intent list.
     */
    private var last: Activity? = null
    private val outside = mutableListOf<Outside>()
    /**
     * Email and name from the account step; empty until one is given.
     */
    private var account = listOf<String>()
    private lateinit var server: DataServer
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val top: Activity? get() = stack.lastOrNull()?.activity

    @Test
    fun run() {
        // The log's parent folders are created, so a path in a fresh folder works.
        ShadowLog.stream = PrintStream(File(System.getProperty("runner.log", "target/runner-logcat.txt")).apply { absoluteFile.parentFile.mkdirs() })
        ShadowProcess.setPid(ProcessHandle.current().pid().toInt()) // a real one: libraries read /proc/<pid>
        Robolectric.setupContentProvider(PicassoProvider::class.java) // no content provider starts from the manifest here
        server = DataServer.start(File(System.getProperty("runner.seed", "stubs/data/seed.json")))
        // The app reads these properties, so it talks to the local data server; the push address
        // ends in "/".
        System.setProperty("uyk.root", server.url())
        System.setProperty("uyk.push", server.url() + "/")
        // With no script, the run is a single "start".
        val script = System.getProperty("runner.script")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() }
        // The app leaves through System.exit (AppUtils.exitApp): the run reports it instead of ending the JVM.
        val exitGuard = runCatching { System.setSecurityManager(ExitGuard()) }.isSuccess
        try {
            for (line in (script ?: listOf("start")).map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                println("\n> $line")
                try {
                    step(line)
                } catch (e: Throwable) {
                    // The innermost cause is the one reported, so an exit wrapped by the app is
                    // still recognised.
                    val cause = generateSequence(e) { it.cause }.last()
                    // The first frame in the app's own code, skipping the runner's.
                    val at = cause.stackTrace.firstOrNull { it.className.startsWith(app.packageName) && !it.className.contains(".runner.") }?.let { " at ${it.fileName}:${it.lineNumber}" } ?: ""
                    println(if (cause is SecurityException && cause.message == EXIT) "the app called System.exit: it has ended" else "error: $cause$at")
                    // A copy of the stack is walked, since close removes entries from it.
                    if (cause.message == EXIT) stack.toList().forEach { close(it) }
                }
                // The screen is printed even after a failed step.
                screen()
            }
        } finally {
            // Only a guard that was set is removed; if the JVM refused it, System.exit is not
            // intercepted.
            if (exitGuard) System.setSecurityManager(null)
            server.stop()
        }
    }

    private fun step(line: String) {
        val args = line.split(Regex("\\s+"))
        // Everything after the first word: "type ID TEXT" and "account EMAIL NAME" keep the spaces
        // inside their last part.
        val rest = line.substringAfter(' ', "").trim()
        // The launcher has no caller and wants no result, so its request code is -1.
        when (args[0]) {
            "start" -> open(app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity"), -1)
            "account" -> account = listOf(args[1], rest.substringAfter(' ', "").trim())
            "signout" -> FirebaseAuth.getInstance().signOut() // the device's session ends, as when its account is removed
            "click" -> find(args[1]).let { v -> (v as? FloatingActionMenu)?.let { menuButton(it) } ?: v }.performClick()
            "longclick" -> find(args[1]).performLongClick()
            "touch" -> touch(args[1].toFloat(), args[2].toFloat())
            "type" -> (find(args[1]) as EditText).setText(rest.substringAfter(' ', "").trim())
            "item", "longitem", "itemclick" -> item(find(args[1]), args[2].toInt(), args[0] == "longitem", args.getOrNull(3))
            "dialog" -> pressInDialog(rest)
            "back" -> dialog()?.onBackPressed() ?: top?.onBackPressed() ?: error("no activity")
            "wait" -> idle(args.getOrNull(1)?.toLong() ?: 2000)
            "result" -> result(args[1], pairs(args.drop(2)))
            "push" -> push(pairs(args.drop(1)))
            "token" -> messaging { it.onNewToken(args[1]) }
            "screen" -> {}
            "shot" -> shot(File(args[1]))
            "data" -> println(server.json(args.getOrElse(1) { "" }))
            "pushes" -> server.pushes().forEach { println("push: $it") }
            else -> error("unknown step ${args[0]}")
        }
        // wait already runs manage on each of its slices.
        if (args[0] != "wait") manage()
    }

    /** k=v pairs; a word without "=" continues the value before it (name=Helena Souza). */
    private fun pairs(words: List<String>): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        var last = ""
        // For example, ["name=Helena", "Souza", "n=2"] gives {name="Helena Souza", n="2"}.
        for (w in words) if ('=' in w) { last = w.substringBefore('='); out[last] = w.substringAfter('=') } else out[last] += " $w"
        return out
    }

    // ------------------------------------------------------------------ the activity manager

    /** Runs the main looper (its clock too) for ms, and on while the app's code runs on another thread or has posted work (30 s more at most). */
    private fun idle(ms: Long) {
        val start = System.currentTimeMillis()
        val main = shadowOf(Looper.getMainLooper())
        do {
            // 20 ms slices of looper time, each followed by 20 ms of real time, so background
            // threads can progress.
            main.idleFor(Duration.ofMillis(20))
            manage()
            Thread.sleep(20)
            val spent = System.currentTimeMillis() - start
            // Busy while the looper has pending work or another thread has app code on its stack.
            val busy = !main.isIdle || Thread.getAllStackTraces().any { (thread, trace) ->
                thread !== Thread.currentThread() && trace.any { it.className.startsWith(app.packageName) } }
        } while (spent < ms || (busy && spent < ms + 30000))
    }

    /** Takes in the activities started (in order) and then the finished ones, until nothing changes. */
    private fun manage() {
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // The list is the instrumentation's, whichever activity is asked.
            val shadow = shadowOf(last ?: return)
            // The shadow hands back the latest intent first; reversed, activities open in the
            // order they were started.
            val started = generateSequence { shadow.nextStartedActivityForResult }.toList().asReversed()
            started.forEach { open(it.intent, it.requestCode) }
            // Opening an activity may have started more; those are taken in before any close.
            if (shadow.peekNextStartedActivityForResult() != null) continue
            val finished = stack.filter { it.activity.isFinishing }
            finished.forEach { close(it) }
            if (started.isEmpty() && finished.isEmpty()) return
        }
    }

    private fun open(intent: Intent, requestCode: Int) {
        val caller = stack.lastOrNull()
        // An explicit component in this package wins; otherwise the app's own intent filters
        // resolve the intent, and anything else counts as outside.
        val name = intent.component?.takeIf { it.packageName == app.packageName }?.className
            ?: app.packageManager.queryIntentActivities(intent, 0).firstOrNull { it.activityInfo.packageName == app.packageName }?.activityInfo?.name
        if (name == null) { outside.add(Outside(intent, requestCode, caller)); return }
        // The caller is paused and stopped before the new activity shows, as on a device.
        caller?.let { pause(it) }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        stack.add(Entry(Robolectric.buildActivity(cls, intent).setup(), requestCode, caller).also { last = it.activity })
    }

    private fun pause(e: Entry) { if (e.resumed) { e.controller.pause().stop(); e.resumed = false } }

    /** A finished activity leaves; its result goes to the one that started it for a result. */
    private fun close(e: Entry) {
        // Only removing the top entry resumes the one below it.
        val wasTop = e === stack.lastOrNull()
        stack.remove(e)
        pause(e)
        // The result goes back only if it was asked for and the caller still lives.
        if (e.requestCode >= 0 && e.caller in stack)
            shadowOf(e.caller!!.activity).callOnActivityResult(e.requestCode, shadowOf(e.activity).resultCode, shadowOf(e.activity).resultIntent)
        // Destroyed only after its result has been read.
        e.controller.destroy()
        stack.lastOrNull()?.takeIf { wasTop && !it.resumed }?.let { it.controller.restart().resume(); it.resumed = true }
        // Dialogs are matched to the activity through wrapped contexts, so a themed dialog context
        // still counts.
        ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it.context) === e.activity }.forEach { it.dismiss() }
        if (stack.isEmpty()) println("the app has no activity left")
    }

    /** Answers the last outside intent still waiting: the sign-in one carries the `account` given before. */
    private fun result(code: String, extras: Map<String, String>) {
        // The most recent unanswered intent is the one answered.
        val o = outside.lastOrNull { it.answered.isEmpty() } ?: error("no outside intent is waiting")
        val ok = code.equals("OK", ignoreCase = true)
        val data = Intent()
        // Sign-in returns the account only on OK and only once an account step was given.
        if (ok && o.intent.action == GoogleSignInClient.ACTION_SIGN_IN && account.isNotEmpty())
            data.putExtra("email", account[0]).putExtra("name", account[1]).putExtra("photo", "")
        // The key "data" sets the result's data URI; every other key becomes a string extra.
        extras.forEach { (k, v) -> if (k == "data") data.data = Uri.parse(v) else data.putExtra(k, v) }
        o.answered = code.uppercase()
        if (o.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") { // the system's permission dialog: OK grants, CANCELED denies
            val names = o.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") ?: arrayOf()
            shadowOf(RuntimeEnvironment.getApplication()).apply { if (ok) grantPermissions(*names) else denyPermissions(*names) }
            // 0 and -1 are the platform's granted and denied values.
            return o.caller!!.activity.onRequestPermissionsResult(o.requestCode, names, IntArray(names.size) { if (ok) 0 else -1 })
        }
        // An outside intent started without a request code gets no result.
        if (o.requestCode >= 0 && o.caller in stack)
            shadowOf(o.caller!!.activity).callOnActivityResult(o.requestCode, if (ok) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
    }

    /** A data message to the manifest's messaging service. */
    private fun push(data: Map<String, String>) = messaging { it.onMessageReceived(RemoteMessage.Builder(app.packageName).setData(data).build()) }

    /** The manifest's messaging service, called on a worker thread as the messaging library does. */
    private fun messaging(call: (FirebaseMessagingService) -> Unit) {
        // The service is found through the messaging event filter in the manifest.
        val query = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val name = app.packageManager.queryIntentServices(query, 0).firstOrNull()?.serviceInfo?.name ?: error("no messaging service")
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(name) as Class<Service>).create().get() as FirebaseMessagingService
        var failure: Throwable? = null
        Thread { try { call(service) } catch (e: Throwable) { failure = e } }
            .apply { start(); join() }
        // A failure on the worker is rethrown here, so the step reports it.
        failure?.let { throw it }
    }

    // ------------------------------------------------------------------ the user

    private fun owner(c: Context): Context = if (c is ContextWrapper && c !is Activity) owner(c.baseContext) else c

    /**
     * The latest dialog still showing, if any.
     */
    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    private fun find(idName: String): View {
        // App ids are tried first, then the platform's, such as android:id/list.
        val id = listOf(app.packageName, "android").map { app.resources.getIdentifier(idName, "id", it) }.firstOrNull { it != 0 }
            ?: error("no id $idName")
        // An open dialog takes precedence over the activity underneath it.
        val root = dialog()?.window?.decorView ?: top?.window?.decorView ?: error("no activity")
        val view = root.findViewById<View>(id) ?: error("$idName is not on the screen")
        // A view that is present but not shown cannot be used.
        check(view.isShown) { "$idName is not visible" }
        return view
    }

    /** A floating action menu opens and closes by its menu button, which has no id. */
    private fun menuButton(menu: FloatingActionMenu): View =
        (0 until menu.childCount).map(menu::getChildAt).first { it is FloatingActionButton && it.id == View.NO_ID }

    private fun item(list: View, n: Int, long: Boolean, childId: String?) {
        val entry: View = when (list) {
            is RecyclerView -> {
                // Scrolling first makes the holder exist; the short idle lets layout bind it.
                list.scrollToPosition(n)
                idle(50)
                list.findViewHolderForAdapterPosition(n)?.itemView ?: error("entry $n is not in the list")
            }
            is AbsListView -> {
                list.setSelection(n)
                idle(50)
                // Children are counted from the first visible entry, not from 0.
                list.getChildAt(n - list.firstVisiblePosition) ?: error("entry $n is not in the list")
            }
            else -> error("not a list")
        }
        when {
            // A child id is looked up in the app's resources only.
            childId != null -> entry.findViewById<View>(app.resources.getIdentifier(childId, "id", app.packageName))?.let { if (long) it.performLongClick() else it.performClick() }
                ?: error("no $childId in entry $n")
            // An AdapterView's long click goes straight to its listener, with the adapter's item
            // id.
            list is AdapterView<*> && long -> list.onItemLongClickListener?.onItemLongClick(list, entry, n, list.adapter.getItemId(n))
            list is AdapterView<*> -> list.performItemClick(entry, n, list.adapter.getItemId(n))
            long -> entry.performLongClick()
            else -> entry.performClick()
        }
    }

    /** A tap at a point of the screen, in the pixels of `shot` (on the top dialog when one shows). */
    private fun touch(x: Float, y: Float) {
        val root = dialog()?.window?.decorView ?: top?.window?.decorView ?: error("no activity")
        val t = SystemClock.uptimeMillis()
        // Down and up at the same point and time make a single tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) root.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /** A button, list entry or clickable text of the top dialog, by its text. */
    private fun pressInDialog(text: String) {
        val root = dialog()?.window?.decorView ?: error("no dialog")
        val hits = mutableListOf<View>()
        // Matches trimmed text ignoring case, among shown views only; the first hit in tree order
        // wins.
        walk(root) { if (it is TextView && it.text.toString().trim().equals(text, ignoreCase = true)) hits.add(it) }
        val hit = hits.firstOrNull() ?: error("no \"$text\" in the dialog")
        var v: View = hit
        while (true) {
            val parent = v.parent as? View ?: break
            // Text inside an adapter row presses that row as an item click.
            if (parent is AdapterView<*>) { val p = parent.getPositionForView(v); parent.performItemClick(v, p, parent.adapter.getItemId(p)); return }
            if (v.isClickable) break
            v = parent
        }
        (if (v.isClickable) v else hit).performClick()
    }

    private fun walk(v: View, visit: (View) -> Unit) {
        // A hidden view's whole subtree is skipped.
        if (!v.isShown) return
        visit(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), visit)
    }

    // ------------------------------------------------------------------ what the screen shows

    private fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        walk(root) { v ->
            val name = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
            val label = name ?: "-"
            when {
                // Checked before TextView, since a CompoundButton is also a TextView.
                v is CompoundButton -> out.add("$label: [${if (v.isChecked) "x" else " "}] ${v.text}")
                v is TextView && (v.text.isNotBlank() || !v.hint.isNullOrBlank()) ->
                    out.add("$label: " + v.text.toString().trim().replace("\n", " / ") + (if (v.text.isBlank()) "[${v.hint}]" else ""))
                v is ImageView && v.isClickable && !v.contentDescription.isNullOrBlank() -> out.add("$label: <${v.contentDescription}>")
                v is RecyclerView -> out.add("$label: list of ${v.adapter?.itemCount ?: 0}")
                v is AdapterView<*> -> out.add("$label: list of ${v.adapter?.count ?: 0}")
            }
        }
        return out
    }

    private fun screen() {
        println("activity: ${top?.javaClass?.simpleName ?: "(none)"}")
        top?.let { texts(it.window.decorView).forEach { t -> println("  $t") } }
        dialog()?.let { d -> println("dialog:"); texts(d.window!!.decorView).forEach { println("  $it") } }
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        outside.forEach { o ->
            val extras = o.intent.extras?.keySet()?.joinToString(",")?.let { " extras $it" } ?: ""
            println("outside: ${o.intent.action} ${o.intent.dataString ?: ""}$extras" +
                if (o.answered.isNotEmpty()) " (answered ${o.answered})" else if (o.requestCode >= 0) " (waiting for a result)" else "")
        }
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(nm).allNotifications.forEach {
            println("notification: ${it.extras.getCharSequence(Notification.EXTRA_TITLE)} | ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}")
        }
    }

    /** The top activity's window drawn into a PNG, with the top dialog's window over it. */
    private fun shot(file: File) {
        val root = (top ?: error("no activity")).window.decorView
        // No frames run here, so a view animation (a list's layout animation) would stay at its start: the picture shows them ended.
        walk(root) { v -> v.clearAnimation(); (v as? ViewGroup)?.layoutAnimation = null }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog()?.window?.decorView?.let { d ->
            canvas.drawColor(0x99000000.toInt())
            // The dialog is drawn centred over the activity.
            canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f)
            d.draw(canvas)
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("shot: $file (${bitmap.width}x${bitmap.height})")
    }

    private class ExitGuard : SecurityManager() {
        /**
         * Exit permissions are named "exitVM" followed by the status, so any exit code is stopped;
         * run catches the exception by its message.
         */
        override fun checkPermission(perm: Permission) { if (perm.name.startsWith("exitVM")) throw SecurityException(EXIT) }
        /**
         * The context form goes through the same check; every other permission is allowed.
         */
        override fun checkPermission(perm: Permission, context: Any?) = checkPermission(perm)
    }

    private companion object { const val EXIT = "System.exit" }
}
