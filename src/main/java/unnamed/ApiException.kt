package unnamed

import retrofit2.HttpException

/** An HTTP error answer of the backend (Retrofit's HttpException) and its status code. */
typealias ApiException = HttpException

val HttpException.code: Int get() = code()

/** The error answer's body text, null when it has none. */
val HttpException.body: String? get() = response()?.errorBody()?.string()
