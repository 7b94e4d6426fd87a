package unnamed

/** Username and password saved with the session (SessionStore.savedCredentials). */
data class Credentials(val username: String, val password: String)
