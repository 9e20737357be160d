/*
 * The login of an Xtream account as the user entered it: the server address, the username and the
 * password. Every player_api.php call and stream URL carries the username and password.
 */
package unnamed

data class XtreamCredentials(val server: String, val username: String, val password: String)
