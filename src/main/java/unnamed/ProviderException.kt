/*
 * What an Xtream server's answers can fail with: an answer that is not the JSON expected, a login
 * the server rejects, an account the server reports as expired, or a server that cannot be reached.
 */
package unnamed

class ProviderException(message: String) : Exception(message)

class AuthException : Exception()

class AccountExpiredException(message: String) : Exception(message)

class ServerUnreachableException : Exception()
