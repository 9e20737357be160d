/*
 * One audio or subtitle track as the track dialog lists it: its key of group and track position,
 * the name to show, the raw language tag, whether it is selected, and the player's track group
 * and index that selecting it overrides.
 */
package unnamed;

import androidx.media3.common.Tracks;

public final class TrackInfo {
    public final String key;
    public final String name;
    public final String language;
    public final boolean selected;
    public final Tracks.Group group;
    public final int trackIndices;

    public TrackInfo(String key, String name, String language, boolean selected, Tracks.Group group, int trackIndices) {
        this.key = key;
        this.name = name;
        this.language = language;
        this.selected = selected;
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
