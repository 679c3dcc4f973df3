// Stand-in for the Matter SDK's SetupPayload (outside code, members as the app calls them).
package com.calverex.sdk.matter.activator;

public class SetupPayload {
    /** The 12-bit number a device advertises to be told apart while commissioning. */
    public static class Discriminator {
        private long value;

        public Discriminator(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }

    private Discriminator discriminator = new Discriminator(0);

    public Discriminator getDiscriminator() {
        return discriminator;
    }

    public void setDiscriminator(Discriminator discriminator) {
        this.discriminator = discriminator;
    }
}
