package br.com.dortetia.umyangkwantraining

import android.os.Looper
import dataserver.DataServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/**
 * Starts the data server stand-in with the seed (or an empty tree) and points the app's data and
 * push URLs at it. Use as `@get:Rule val server = DataServerRule()`.
 */
class DataServerRule(private val seed: File? = File("stubs/data/seed.json")) : ExternalResource() {
    lateinit var server: DataServer

    override fun before() {
        server = DataServer.start(seed)
        System.setProperty("uyk.root", server.url())
        System.setProperty("uyk.push", server.url() + "/")
    }

    override fun after() {
        server.stop()
    }

    fun json(path: String): String = server.json(path)

    fun put(path: String, json: String) = server.put(path, json)
}

/** Runs the main looper until the condition holds, while background work goes on. */
fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** How many of this process's open file descriptors point at the file at path (Linux). */
fun openDescriptors(path: String): Int =
    File("/proc/self/fd").listFiles()!!.count { runCatching { Files.readSymbolicLink(it.toPath()).toString() }.getOrNull() == path }
