/*
 * Builds a list of this machine's IPv4 addresses by walking every network interface. It skips
 * interfaces that are down or loopback, and from the rest it keeps only Inet4Address entries.
 */
package com.milerio.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NetworkConfig {
    private NetworkConfig() {
    }

    /** The IPv4 addresses of this machine's interfaces that are up and not loopback. */
    public static List<String> getLocalIPList() throws SocketException {
        List<String> ipList = new ArrayList<String>();
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            // Skipping loopback leaves out 127.0.0.1.
            if (!ni.isUp() || ni.isLoopback()) {
                continue;
            }
            for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                if (addr instanceof Inet4Address) {
                    // Each IPv4 address of an interface is added, in enumeration order, as dotted
                    // decimal text.
                    ipList.add(addr.getHostAddress());
                }
            }
        }
        return ipList;
    }
}
