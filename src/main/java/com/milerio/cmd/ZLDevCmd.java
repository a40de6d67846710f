/*
 * Byte constants: three command codes (0, 1, 2) and two start-code bytes.
 */
package com.milerio.cmd;

public final class ZLDevCmd {
    public static final byte ZL_UDP_QUERY = 0x0;
    public static final byte ZL_UDP_GET = 0x01;
    public static final byte ZL_UDP_UPDATE = 0x02;
    public static final byte ZL_START_CODE1 = 0x5A;
    public static final byte ZL_START_CODE2 = 0x4C;
}
