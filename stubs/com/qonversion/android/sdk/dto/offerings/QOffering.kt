// Stand-in for the Qonversion SDK (not served here): one offering and its products.
package com.qonversion.android.sdk.dto.offerings

import com.qonversion.android.sdk.dto.products.QProduct

class QOffering(val products: List<QProduct>)
