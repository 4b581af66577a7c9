// Stand-in for the Google Play Billing library (not served here): store details of a product, as the Qonversion stand-in reads them from its catalogue.
package com.android.billingclient.api

/**
 * Built from plain fields here; Play Billing builds SkuDetails from the store's JSON string
 * instead.
 */
class SkuDetails(
    val title: String,
    val description: String,
    val type: String,
    val price: String
)
