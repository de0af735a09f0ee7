/*
 * Immutable row record holding a source, a state, three long values, flags, a mode and a
 * RowConfig. The full constructor validates these before storing them.
 */
package db.cursor;

import verify.Checks;

public final class RowInfo {

    public final RowSource source;
    public final int state;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final int flags;
    public final int mode;

    final RowConfig config;

    public RowInfo(
            RowSource mediaPeriodId,
            int state,
            long overallDurationUs,
            long requestedDurationUs,
            long eventTimestampUs,
            int flags,
            int type
    ) {
        // Supplies a fresh RowConfig and goes through the same validation.
        this(mediaPeriodId, state, overallDurationUs, requestedDurationUs, eventTimestampUs, flags, type, new RowConfig());
    }

    public long getTimestamp() {
        return config.timestamp;
    }

    public float getRate() {
        return config.rate;
    }

    /**
     * True only for states 3 and 4. For example, state 3 gives true and state 2 gives false.
     */
    public boolean isTerminal() {
        int current = state;
        return current == 3 || current == 4;
    }

    public RowInfo(
            RowSource mediaPeriodId,
            int state,
            long overallDurationUs,
            long requestedDurationUs,
            long eventTimestampUs,
            int flags,
            int type,
            RowConfig reportedPlaybackParameters
    ) {
        Checks.checkNotNull(reportedPlaybackParameters);
        // A zero type is required exactly when the state is not 4
        boolean isIncomplete = type == 0;
        boolean isRequest = state != 4;
        // Type must be zero unless state is 4. For example, state 1 with type 0 passes, but state
        // 4 with type 0 fails.
        Checks.checkArgument(isIncomplete == isRequest);
        if (flags != 0) {
            // Nonzero flags are rejected when state is 0 or 2.
            Checks.checkArgument(state != 2 && state != 0);
        }
        this.source = mediaPeriodId;
        this.state = state;
        // Parameters map to differently named fields: overallDurationUs to startTime,
        // requestedDurationUs to endTime, eventTimestampUs to duration.
        this.startTime = overallDurationUs;
        this.endTime = requestedDurationUs;
        this.duration = eventTimestampUs;
        this.flags = flags;
        this.mode = type;
        this.config = reportedPlaybackParameters;
    }
}
