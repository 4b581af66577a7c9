// Stand-in for the Qonversion SDK (not served here): an error handed to a callback.
package com.qonversion.android.sdk.dto

class QonversionError(
    val description: String,
    val additionalMessage: String = ""
)
