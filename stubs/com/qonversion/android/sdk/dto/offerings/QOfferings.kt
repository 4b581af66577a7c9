// Stand-in for the Qonversion SDK (not served here): the offerings of the catalogue.
package com.qonversion.android.sdk.dto.offerings

class QOfferings(val main: QOffering?)
