/*
 * Each call to print runs a fresh search and reads every device by its position in that search.
 * The setters take the same index and run before setParam, and print runs again afterwards, so the
 * second listing comes from a new search.
 */
import com.milerio.service.ZLDMService;
import com.milerio.service.impl.ZLDMServiceImpl;

import java.net.InetAddress;

/**
 * Searches for devices and prints each one's settings. Given INDEX IP PORT, it then sets that
 * device's IP and port, writes them to the device, searches again and prints again.
 */
public class ZLDMExample {
    public static void main(String[] args) throws Exception {
        ZLDMService service = new ZLDMServiceImpl();
        print(service);
        if (args.length == 3) {
            // Byte.parseByte rejects anything outside -128 to 127, and the index should be one
            // printed by the first search.
            byte index = Byte.parseByte(args[0]);
            service.setIP(index, InetAddress.getByName(args[1]).getAddress());
            // The cast keeps the low 16 bits, so 60000 is passed as -5536 and printed back as
            // 60000 through the 0xffff mask.
            service.setPort(index, (short) Integer.parseInt(args[2]));
            System.out.println("setParam(" + index + "): " + service.setParam(index));
            print(service);
        }
    }

    private static void print(ZLDMService service) {
        short count = service.startSearchDev();
        System.out.println(count + " device(s) found");
        for (byte i = 0; i < count; i++) {
            // Port and destPort are masked with 0xffff so that values above 32767, held in a
            // signed short, print unsigned rather than negative.
            System.out.println("[" + i + "] id=" + service.getDevID(i) + " name=" + service.getDevName(i)
                    + " ip=" + service.getIP(i) + " mask=" + service.getNetMask(i)
                    + " gateway=" + service.getGateWay(i) + " ipMode=" + service.getIPMode(i)
                    + " port=" + (service.getPort(i) & 0xffff) + " workMode=" + service.getWorkMode(i)
                    + " dest=" + service.getDestName(i) + " destPort=" + (service.getDestPort(i) & 0xffff)
                    + " baudIndex=" + service.getBaudrateIndex(i) + " parity=" + service.getParity(i)
                    + " dataBits=" + service.getDataBits(i));
        }
    }
}
