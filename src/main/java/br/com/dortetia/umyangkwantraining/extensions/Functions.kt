package br.com.dortetia.umyangkwantraining.extensions

import android.text.Spanned
import androidx.annotation.StringRes

/* The function forms of extensions that share their JVM signature, so they live in another file */

fun tuc(s: String): String = s.tuc()

fun strong(s: String): Spanned = s.strong()

fun isJSON(s: String): Boolean = s.isJSON()

fun str(@StringRes id: Int, vararg args: Any?): String = id.str(*args)

fun years(n: Int): Long = n.years()
