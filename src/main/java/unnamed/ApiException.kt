package unnamed

import retrofit2.HttpException

/** An HTTP error answer of the backend (Retrofit's HttpException) and its status code. */
typealias ApiException = HttpException

val HttpException.code: Int get() = code()
