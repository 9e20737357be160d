/*
 * Immutable guide entry for a channel, matched to channels by epgChannelId and spanning start to
 * stop. The constructor rejects a null epgChannelId or title. Besides value equality over all
 * seven fields, progressAt turns a clock reading into how far through the entry it is. That clock
 * reading must use the same unit as start and stop.
 */
package app.fenrivan.core.model;

import kotlin.ranges.RangesKt;
import unnamed.SpacerRow;
import unnamed.Strings;
import unnamed.UiHelpers;

/** Programa EPG (guia de programação). */
public final class Program {
    public Program(String epgChannelId, long start, long stop, String title, String description, String category, String icon) {
        // getClass() throws NullPointerException on null, making epgChannelId and title mandatory.
        // description, category and icon may be null.
        epgChannelId.getClass();
        title.getClass();
        this.epgChannelId = epgChannelId;
        this.start = start;
        this.stop = stop;
        this.title = title;
        this.description = description;
        this.category = category;
        this.icon = icon;
    }

    private final String epgChannelId;
    /**
     * The constructor does not check that stop comes after start. progressAt handles a zero or
     * reversed span itself.
     */
    private final long start;
    private final long stop;
    private final String title;
    private final String description;
    private final String category;
    private final String icon;

    /**
     * start and stop are compared with ==. Two entries with the same title on the same channel at
     * different times are therefore unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Program)) return false;
        Program that = (Program) other;
        if (!UiHelpers.safeEquals(this.epgChannelId, that.epgChannelId)) return false;
        if (this.start != that.start) return false;
        if (this.stop != that.stop) return false;
        if (!UiHelpers.safeEquals(this.title, that.title)) return false;
        if (!UiHelpers.safeEquals(this.description, that.description)) return false;
        if (!UiHelpers.safeEquals(this.category, that.category)) return false;
        if (!UiHelpers.safeEquals(this.icon, that.icon)) return false;
        return true;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getEpgChannelId() {
        return this.epgChannelId;
    }

    public final long getStart() {
        return this.start;
    }

    public final long getStop() {
        return this.stop;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Mirrors equals. epgChannelId.hashCode() is called directly because the constructor rejects
     * null. icon is added last with no multiply by 31.
     */
    @Override
    public int hashCode() {
        int result = Strings.hashWithString(Strings.hashWithLong(Strings.hashWithLong(this.epgChannelId.hashCode() * 31, 31, this.start), 31, this.stop), 31, this.title);
        result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
        result = (result + (this.category == null ? 0 : this.category.hashCode())) * 31;
        return result + (this.icon == null ? 0 : this.icon.hashCode());
    }

    /** Fração decorrida do programa no instante dado, limitada a [0, 1]. */
    public final float progressAt(long now) {
        // A zero or negative span returns 0 instead of dividing by it. For example, start == stop
        // == 500 gives 0 for any now.
        if (this.stop <= this.start) return 0.0f;
        // Example: start 1000, stop 2000, now 1500 gives 500 / 1000 = 0.5. now 900 gives -0.1,
        // which is clamped to 0, and now 2500 gives 1.5, which is clamped to 1. The difference is
        // cast to float before dividing, so the division is not integer division.
        return RangesKt.coerceIn((float) (now - this.start) / (this.stop - this.start), 0.0f, 1.0f);
    }

    /**
     * Text form is Program(epgChannelId=…, start=…, stop=…, title=…, description=…, category=…,
     * icon=…).
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Program(epgChannelId=");
        builder.append(this.epgChannelId);
        builder.append(", start=");
        builder.append(this.start);
        builder.append(", stop=");
        builder.append(this.stop);
        builder.append(", title=");
        SpacerRow.appendAll(builder, this.title, ", description=", this.description, ", category=");
        return builder.append(this.category).append(", icon=").append(this.icon).append(")").toString();
    }
}
