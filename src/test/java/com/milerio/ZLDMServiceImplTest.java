package com.milerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.milerio.mode.UDPParam;
import com.milerio.service.ZLDMService;
import com.milerio.service.impl.ZLDMServiceImpl;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import zldevice.ZLDeviceStub;

public class ZLDMServiceImplTest {
    /**
     * JUnit builds a fresh test instance for each test method, so each test gets its own service.
     */
    private final ZLDMService service = new ZLDMServiceImpl();
    private ZLDeviceStub stub;
    private Thread stubThread;

    @Before
    public void startStub() throws Exception {
        stub = new ZLDeviceStub(2);
        // The stub's receive loop runs on its own thread so that the service calls in the test can
        // get its replies.
        stubThread = new Thread(stub);
        stubThread.start();
    }

    @After
    public void stopStub() throws InterruptedException {
        // Closing the socket makes the blocked receive fail and ends run's loop, so join returns
        // and the port is free for the next test's stub.
        stub.close();
        stubThread.join();
    }

    @Test
    public void searchFindsBothDevices() {
        // The stub sends one reply datagram per device, so the search reports 2.
        assertEquals(2, service.startSearchDev());
        UDPParam.instance().getDevParamBst();
        assertEquals(2, UDPParam.instance().getDevCnt());
    }

    @Test
    public void readsEachDevicesSettings() {
        service.startSearchDev();
        for (byte i = 0; i < 2; i++) {
            // The ID is the hex of the device bytes 00 14 97 0F 00 and i+1, for example
            // 0014970F0002 for index 1.
            assertEquals("0014970F000" + (i + 1), service.getDevID(i));
            // The name is the hex of its 10 bytes: ZLDEV gives 5A4C444556, the digit i gives 30 or
            // 31, and four zero bytes follow.
            assertEquals("5A4C444556" + (30 + i) + "00000000", service.getDevName(i));
            assertEquals("192.168.1." + (200 + i), service.getIP(i));
            // The stub stores 4196+i low byte first, and it reads back as 4196 or 4197.
            assertEquals(4196 + i, service.getPort(i));
            assertEquals("255.255.255.0", service.getNetMask(i));
            assertEquals("192.168.1.1", service.getGateWay(i));
            assertEquals(1, service.getIPMode(i));
            assertEquals(1, service.getWorkMode(i));
            assertEquals("192.168.1.100", service.getDestName(i));
            assertEquals(8080, service.getDestPort(i));
            assertEquals(7, service.getBaudrateIndex(i));
            assertEquals(2, service.getParity(i));
            assertEquals(3, service.getDataBits(i));
        }
        // Index 2 is past the two devices found: the ID getter gives null and the port getter
        // gives -1.
        assertNull(service.getDevID((byte) 2));
        assertEquals(-1, service.getPort((byte) 2));
    }

    @Test
    public void changesAndWritesSettings() {
        service.startSearchDev();
        byte dev = 1;
        assertTrue(service.setDevName(dev, "STATION-02".toCharArray()));
        assertTrue(service.setIP(dev, new byte[]{(byte) 192, (byte) 168, 1, 77}));
        assertTrue(service.setNetMask(dev, new byte[]{(byte) 255, (byte) 255, 0, 0}));
        assertTrue(service.setGateWay(dev, new byte[]{(byte) 192, (byte) 168, 0, 1}));
        assertTrue(service.setDestName(dev, new byte[]{10, 0, 0, 9}));
        assertTrue(service.setIPMode(dev, (byte) 0));
        assertTrue(service.setPort(dev, (short) 5000));
        assertTrue(service.setWorkMode(dev, (byte) 2));
        assertTrue(service.setDestPort(dev, (short) 9000));
        assertTrue(service.setBaudrateIndex(dev, (byte) 12));
        assertTrue(service.setParity(dev, (byte) 0));
        assertTrue(service.setDataBits(dev, (byte) 2));
        assertTrue(service.setParam(dev));
        // No device has index 2, so there is nothing to send.
        assertFalse(service.setParam((byte) 2));

        // A fresh search reads what the stub stored, which shows that the write reached the device
        // with the matching ID.
        assertEquals(2, service.startSearchDev());
        assertEquals("0014970F0002", service.getDevID(dev));
        // STATION-02 fills all 10 name bytes, shown as their hex.
        assertEquals("53544154494F4E2D3032", service.getDevName(dev));
        assertEquals("192.168.1.77", service.getIP(dev));
        assertEquals("255.255.0.0", service.getNetMask(dev));
        assertEquals("192.168.0.1", service.getGateWay(dev));
        assertEquals("10.0.0.9", service.getDestName(dev));
        assertEquals(0, service.getIPMode(dev));
        assertEquals(5000, service.getPort(dev));
        assertEquals(2, service.getWorkMode(dev));
        assertEquals(9000, service.getDestPort(dev));
        assertEquals(12, service.getBaudrateIndex(dev));
        assertEquals(0, service.getParity(dev));
        assertEquals(2, service.getDataBits(dev));
        // Device 0 keeps its defaults, because the stub overwrites only the block whose ID
        // matches.
        assertEquals("192.168.1.200", service.getIP((byte) 0));
        assertEquals(4196, service.getPort((byte) 0));
    }

    @Test
    public void shortDeviceNameIsZeroPadded() {
        service.startSearchDev();
        assertTrue(service.setDevName((byte) 0, "AB".toCharArray()));
        assertTrue(service.setParam((byte) 0));
        service.startSearchDev();
        // AB becomes 4142 followed by eight zero bytes, so the name still reads as 20 hex digits.
        assertEquals("41420000000000000000", service.getDevName((byte) 0));
    }

    @Test
    public void gettersClampOutOfRangeCodes() {
        service.startSearchDev();
        byte dev = 0;
        service.setWorkMode(dev, (byte) 9);
        service.setBaudrateIndex(dev, (byte) 20);
        service.setParity(dev, (byte) 7);
        service.setDataBits(dev, (byte) 5);
        // The codes 9, 20, 7 and 5 are past each range and read back clamped to 3, 13, 4 and 3.
        assertEquals(3, service.getWorkMode(dev));
        assertEquals(13, service.getBaudrateIndex(dev));
        assertEquals(4, service.getParity(dev));
        assertEquals(3, service.getDataBits(dev));
    }

    @Test
    public void portsAbove32767KeepTheirValue() {
        service.startSearchDev();
        service.setPort((byte) 0, (short) 40000);
        service.setDestPort((byte) 0, (short) 50000);
        // 40000 does not fit a signed short and is passed as -25536; masking with 0xffff gets
        // 40000 back.
        assertEquals(40000, service.getPort((byte) 0) & 0xffff);
        assertEquals(50000, service.getDestPort((byte) 0) & 0xffff);
    }

    @Test
    public void setDestNameWritesDottedAddressIntoDestString() {
        service.startSearchDev();
        service.setDestName((byte) 0, new byte[]{10, 0, 0, 9});
        byte[] destString = UDPParam.instance().findDevices((short) 0).destString.array();
        assertEquals("10.0.0.9\0", new String(Arrays.copyOf(destString, 9)));
    }
}
