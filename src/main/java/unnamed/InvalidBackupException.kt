/*
 * Thrown when a file given for restore is not a backup: its text is not a JSON object, or it holds
 * no source that can be restored. It is raised before anything stored is changed.
 */
package unnamed

class InvalidBackupException(message: String) : Exception(message)
