/*
 * Checks that UDPParam's byte-by-byte parser reports a device for a reply header but not for an
 * update header.
 */
package com.milerio.mode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UDPParamTest {
    private static boolean parse(byte cmd) {
        byte[] reply = new byte[170];
        reply[0] = 0x5A;
        reply[1] = 0x4C;
        reply[2] = cmd;
        ParseUDPData data = new ParseUDPData();
        boolean found = false;
        // Feeds all 170 bytes into one parser state, and any true marks a device.
        for (byte b : reply) {
            found |= UDPParam.instance().parseUDPData(data, b);
        }
        return found;
    }

    @Test
    public void onlyAReplyHeaderGivesADevice() {
        assertTrue(parse((byte) 0x01));
        assertFalse(parse((byte) 0x02));
    }
}
