// Stand-in for the Qonversion SDK (not served here): a product of the catalogue with its store details.
package com.qonversion.android.sdk.dto.products

import com.android.billingclient.api.SkuDetails
import com.qonversion.android.sdk.dto.QPurchaseModel

class QProduct(
    private val qonversionID: String,
    val prettyPrice: String?,
    val skuDetail: SkuDetails?
) {
    fun toPurchaseModel(): QPurchaseModel = QPurchaseModel(qonversionID)
}
