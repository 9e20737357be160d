/*
 * The app's theme as the settings choose it: the colours of the chosen accent (DnsConnector.lookup)
 * and whether the background is all black (AMOLED). SourceOperationHandler's opcode 2 makes it from
 * the stored settings, and MainContent builds the theme of every screen from it.
 */
package unnamed

data class HostConfig(@JvmField val host: Host, @JvmField val amoled: Boolean)
