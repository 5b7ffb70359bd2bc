package identity

/** Supplies the client id that identifies this vault to the server. */
fun interface IdentityProvider {
    fun clientId(): String
}
