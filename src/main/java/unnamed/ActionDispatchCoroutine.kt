package unnamed

/** Runs the session call for [action]; actions without one do nothing. */
internal suspend fun PlayerController.dispatch(action: PlayerAction, force: Boolean) {
    // Matching is by ordinal, so reordering PlayerAction entries changes which call runs.
    when (action.ordinal) {
        17 -> session.release(false)
        18 -> session.reload(force)
        19 -> session.retry()
    }
}
