package br.com.dortetia.umyangkwantraining.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx and Gson (the users cache) under the short keys; a missing key takes the
 * default shown.
 */
@Serializable
class UserSettings(
    @SerialName("ads")
    @SerializedName("ads")
    var showAds: Boolean = true,

    @SerialName("banned")
    @SerializedName("banned")
    var isBanned: Boolean = false,

    @SerialName("curriculum")
    @SerializedName("curriculum")
    var showFullCurriculum: Boolean = false,

    @SerialName("video")
    @SerializedName("video")
    var showVideo: Boolean = false,
)
