/*
 * Wraps one optional Payload in an immutable Envelope, built through Builder, which leaves the
 * payload null unless it is set. toBytes hands the whole envelope to an external encoder.
 */
package app.payload;

import com.google.firebase.messaging.j0_2;

public final class Envelope {
    private final Payload payload;
    /**
     * Built with no payload set, so its payload() returns null.
     */
    private static final Envelope EMPTY = builder().build();

    Envelope(Payload payload) {
        this.payload = payload;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Null until payload() is called, and a later call replaces any earlier value.
         */
        private Payload payload = null;

        Builder() {
        }

        public Envelope build() {
            return new Envelope(payload);
        }

        public Builder payload(Payload payload) {
            this.payload = payload;
            return this;
        }
    }

    public Payload payload() {
        return payload;
    }


    // Encodes this envelope to bytes.
    public byte[] toBytes() {
        return j0_2.a(this);
    }
}
