package unnamed

/** Gson's field-name annotation under the name the DTOs use. */
typealias gw2 = com.google.gson.annotations.SerializedName
