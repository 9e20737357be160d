/*
 * Carries one immutable progress report for a source sync: the current stage, a processed count
 * and an optional message.
 */
package app.fenrivan.core.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.HashCombiner;
import unnamed.SpacerRow;
import unnamed.UiHelpers;

/**
 * Progress emitted while syncing a source.
 */
public final class SyncProgress {
    private final SyncStage stage;
    private final int processed;
    private final String message;

    public SyncProgress(SyncStage stage, int processed, String message) {
        this.stage = stage;
        this.processed = processed;
        this.message = message;
    }

    // The forms Kotlin callers use when they leave out the message, or the count and the message.
    public SyncProgress(SyncStage stage, int processed) {
        this(stage, processed, null);
    }

    public SyncProgress(SyncStage stage) {
        this(stage, 0, null);
    }

    // Arguments whose bit is set in mask take their default values.
    public SyncProgress(SyncStage stage, int processed, String message, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces processed with 0 and bit 4 replaces message with null, while stage is
        // never defaulted. With mask 6 the call becomes SyncProgress(stage, 0, null), whatever
        // values were passed.
        this(stage, (mask & 2) != 0 ? 0 : processed, (mask & 4) != 0 ? null : message);
    }

    public final SyncStage getStage() {
        return this.stage;
    }

    public final int getProcessed() {
        return this.processed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SyncProgress)) return false;
        SyncProgress o = (SyncProgress) other;
        // All three fields take part, so two reports at the same stage with different counts are
        // unequal.
        return this.stage == o.stage
            && this.processed == o.processed
            && UiHelpers.safeEquals(this.message, o.message);
    }

    @Override
    public int hashCode() {
        // Hashes the stage first and then folds in the count and the message in the same order
        // that equals compares them.
        int n1 = this.stage.hashCode() * 31;
        int n2 = HashCombiner.hashInt(this.processed, n1, 31);
        return n2 + (this.message == null ? 0 : this.message.hashCode());
    }

    @Override
    public String toString() {
        SyncStage stage = this.stage;
        int processed = this.processed;
        String message = this.message;
        StringBuilder sb = new StringBuilder();
        sb.append("SyncProgress(stage=");
        sb.append(stage);
        sb.append(", processed=");
        sb.append(processed);
        sb.append(", message=");
        // The message is appended last, followed by the closing parenthesis.
        return SpacerRow.appendAndToString(sb, message, ")");
    }
}
