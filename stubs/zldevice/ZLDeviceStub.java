/*
 * ZLDeviceStub: a stand-in for the serial-to-Ethernet device servers on a LAN, which this
 * machine does not have. It answers their UDP protocol on 127.0.0.1:1092 for N devices
 * (default 2), each holding a 167-byte settings block:
 *   5A 4C 00 ...          -> one datagram per device: 5A 4C 01 + its block
 *   5A 4C 02 + 167 bytes  -> the device whose ID (bytes 31-36 of the block) matches takes the block
 * Anything else is ignored. Run it on its own with: java stubs/zldevice/ZLDeviceStub.java [N]
 */
package zldevice;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.Arrays;

public class ZLDeviceStub implements Runnable {
    private static final int BLOCK = 167;
    private final DatagramSocket socket;
    private final byte[][] devices;

    public ZLDeviceStub(int count) throws SocketException {
        socket = new DatagramSocket(new InetSocketAddress("127.0.0.1", 1092));
        devices = new byte[count][];
        for (int i = 0; i < count; i++) {
            devices[i] = settings(i);
        }
    }

    /** Device i's settings, laid out as the update message carries them after its 3-byte header. */
    private static byte[] settings(int i) {
        byte[] b = new byte[BLOCK];
        put(b, 0, 192, 168, 1, 200 + i);                  // local IP
        put(b, 4, 255, 255, 255, 0);                      // subnet mask
        put(b, 8, 192, 168, 1, 1);                        // gateway
        put(b, 12, 192, 168, 1, 100);                     // destination IP
        put(b, 16, (4196 + i) & 0xff, (4196 + i) >> 8);   // local port, low byte first
        put(b, 18, 8080 & 0xff, 8080 >> 8);               // destination port
        b[20] = 1;                                        // work mode
        put(b, 31, 0x00, 0x14, 0x97, 0x0F, 0x00, i + 1);  // device ID
        b[37] = 7;                                        // baud rate index
        byte[] name = ("ZLDEV" + i).getBytes();
        System.arraycopy(name, 0, b, 38, name.length);    // device name, 10 bytes
        b[48] = 2;                                        // parity
        b[56] = 1;                                        // IP mode
        b[59] = 3;                                        // data bits
        byte[] dest = "192.168.1.100".getBytes();
        System.arraycopy(dest, 0, b, 66, dest.length);    // destination string, NUL-ended
        return b;
    }

    private static void put(byte[] b, int at, int... values) {
        for (int v : values) {
            b[at++] = (byte) v;
        }
    }

    @Override
    public void run() {
        byte[] buf = new byte[1024];
        while (!socket.isClosed()) {
            DatagramPacket in = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(in);
                if (in.getLength() < 3 || buf[0] != 0x5A || buf[1] != 0x4C) {
                    continue;
                }
                if (buf[2] == 0x00) {
                    for (byte[] device : devices) {
                        byte[] reply = new byte[3 + BLOCK];
                        put(reply, 0, 0x5A, 0x4C, 0x01);
                        System.arraycopy(device, 0, reply, 3, BLOCK);
                        socket.send(new DatagramPacket(reply, reply.length, in.getSocketAddress()));
                    }
                } else if (buf[2] == 0x02 && in.getLength() == 3 + BLOCK) {
                    for (byte[] device : devices) {
                        if (Arrays.equals(Arrays.copyOfRange(buf, 34, 40), Arrays.copyOfRange(device, 31, 37))) {
                            System.arraycopy(buf, 3, device, 0, BLOCK);
                        }
                    }
                }
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void close() {
        socket.close();
    }

    public static void main(String[] args) throws SocketException {
        int count = args.length > 0 ? Integer.parseInt(args[0]) : 2;
        ZLDeviceStub stub = new ZLDeviceStub(count);
        System.out.println("ZLDeviceStub: " + count + " devices on 127.0.0.1:1092");
        stub.run();
    }
}
