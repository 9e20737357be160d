/*
 * Where an offered app update stands: idle until the user acts, downloading with a percentage,
 * failed, handed to the system installer, or blocked because the app may not yet request package
 * installs.
 */
package unnamed

sealed class UpdateStatus

object UpdateIdle : UpdateStatus()

data class UpdateDownloading(@JvmField val progress: Int) : UpdateStatus()

object UpdateFailed : UpdateStatus()

object UpdateInstallStarted : UpdateStatus()

object UpdateInstallBlocked : UpdateStatus()
