/*
 * Immutable record of a type code with a ChannelInfo and its ExtraParams.
 */
package app.results;

import app.channel.ChannelInfo;
import app.params.ExtraParams;

public final class TriggerRecord {
    public final int type;
    public final ChannelInfo channel;
    public final ExtraParams params;

    public TriggerRecord(int type, ChannelInfo channel, ExtraParams params) {
        this.type = type;
        this.channel = channel;
        this.params = params;
    }
}
