// Stand-in for the Qonversion SDK (not served here): what a purchase asks for.
package com.qonversion.android.sdk.dto

class QPurchaseModel(val productId: String)
