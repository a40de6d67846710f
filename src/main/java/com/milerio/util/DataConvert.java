/*
 * Static helpers convert between byte arrays and text: hex strings, dotted addresses and two-byte
 * little-endian integers. ipAddPoint chains hexStringToByte into bytesToIp, and ascllToHex chains
 * ASCII encoding into bytesToHexString.
 */
package com.milerio.util;

import java.nio.charset.StandardCharsets;

public final class DataConvert {
    private DataConvert() {
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder sb = new StringBuilder();
        for (byte b : src) {
            // Masking gives two uppercase digits per byte, so 0x0A becomes 0A and -1 becomes FF.
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    public static byte[] hexStringToByte(String hex) {
        // An odd length drops the last digit, so ABC yields one byte, 0xAB. Non-hex characters
        // throw NumberFormatException.
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    public static String bytesToIp(byte[] src, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < src.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            // The mask prints each byte unsigned, so (byte) 0xC0 prints 192, not -64.
            sb.append(src[i] & 0xff);
        }
        return sb.toString();
    }

    /** 2 bytes, low byte first, as the port fields hold them. */
    public static byte[] intToBytes(int value) {
        // Only the low 16 bits survive, so 8080 (0x1F90) becomes {0x90, 0x1F}.
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    public static int bytesToInt(byte[] src, int offset) {
        // This is the inverse of intToBytes, and it needs offset + 1 to lie within src.
        return (src[offset] & 0xff) | (src[offset + 1] & 0xff) << 8;
    }

    public static int shortConvertInt(short value) {
        return value & 0xffff;
    }

    /** 8 hex digits to a dotted decimal address: C0A80164 -> 192.168.1.100. */
    public static String ipAddPoint(String hex) {
        return bytesToIp(hexStringToByte(hex), '.');
    }

    public static String ascllToHex(String str) {
        // US_ASCII encoding turns characters outside ASCII into '?' before the hex conversion.
        return bytesToHexString(str.getBytes(StandardCharsets.US_ASCII));
    }
}
