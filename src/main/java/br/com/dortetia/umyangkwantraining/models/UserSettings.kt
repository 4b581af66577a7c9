package br.com.dortetia.umyangkwantraining.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx under the short SerialName keys; a missing key takes the default shown.
 */
@Serializable
class UserSettings(
    @SerialName("ads")
    var showAds: Boolean = true,

    @SerialName("banned")
    var isBanned: Boolean = false,

    @SerialName("curriculum")
    var showFullCurriculum: Boolean = false,

    @SerialName("video")
    var showVideo: Boolean = false,
)
