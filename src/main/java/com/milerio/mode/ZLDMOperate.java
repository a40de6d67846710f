/*
 * Wraps one shared UDPParam registry of discovered devices in a per-field API addressed by the
 * device number `num`. startSearchDev fills the registry and returns how many devices it holds.
 * Each getter and setter then looks up the ServerParam for `num` through findDevices and reads or
 * edits one field. Buffer fields are exposed as hex or dotted strings, and byte fields as indexes.
 * setParam hands a device's ServerParam to modifyParam, so edits made by the setters are expected
 * to come before that call.
 */
package com.milerio.mode;

import com.milerio.bean.ServerParam;
import com.milerio.util.DataConvert;

public class ZLDMOperate {
    /**
     * Declared volatile so that a thread passing the unlocked null check sees a fully built object
     * in the double-checked lock below.
     */
    private static volatile ZLDMOperate instance;

    private ZLDMOperate() {
    }

    /**
     * Double-checked locking: the outer test avoids locking once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static ZLDMOperate instance() {
        if (instance == null) {
            synchronized (ZLDMOperate.class) {
                if (instance == null) {
                    instance = new ZLDMOperate();
                }
            }
        }
        return instance;
    }

    public short startSearchDev() {
        // The count is read only after this call, so it reflects the registry as it stands after
        // the search call returns.
        UDPParam.instance().getDevParamBstMultiple();
        return UDPParam.instance().getDevCnt();
    }

    public int getVersion() {
        // Fixed number returned as is, with no lookup.
        return 34;
    }

    public boolean setParam(byte  num) {
        ServerParam param = null;
        // False when no device matches `num`; otherwise the current ServerParam for that device is
        // passed on to modifyParam.
        if ((param = UDPParam.instance().findDevices(num))==null)
        {
            return false;
        }
        UDPParam.instance().modifyParam(num,param);
            return true;
    }

    public String getDevID(byte  num) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return null;
        }
        // array() returns the whole backing array, whatever the buffer's position, so every byte
        // of the ID is rendered as hex.
        return DataConvert.bytesToHexString(param.deviceId.array());
    }

    public String getDevName(byte  num) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return null;
        }
        // Returns the name's raw bytes as hex text, not as decoded characters, including any zero
        // padding that setDevName wrote.
        return DataConvert.bytesToHexString(param.deviceName.array());
    }

    public byte getIPMode(byte  num) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return -1;
        }
        return param.ipMode;
    }

    public String getIP(byte  num) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return null;
        }
        return DataConvert.bytesToIp(param.localIP.array(),'.');
    }

    public short getPort(byte  num) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return -1;
        }
        // The int is narrowed to a short, so a port above 32767 comes back negative, and -1 is
        // also the not-found value.
        return (short)DataConvert.bytesToInt(param.localPort.array(),0);
    }

    public String getGateWay(byte  num) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return null;
        }
        return DataConvert.bytesToIp (param.gateWay.array(),'.');
    }

    public byte getWorkMode(byte  num) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return -1;
        }
        // Any stored value above 3 is capped and written back into the ServerParam, so reading
        // changes the stored value: 7 reads as 3 and stays 3. A negative byte is not capped.
        if (param.workMode>3)
        {
            param.workMode=3;
        }
        return param.workMode;
    }

    public String getNetMask(byte  num) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return null;
        }
        return DataConvert.bytesToIp (param.subnetMask.array(),'.');
    }

    public String getDestName(byte  num) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return null;
        }
        return DataConvert.bytesToIp (param.destIP.array(),'.');
    }

    public short getDestPort(byte  num) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return -1;
        }
        return (short)DataConvert.bytesToInt (param.destPort.array(),0);
    }

    public byte getBaudrateIndex(byte  num) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return -1;
        }
        // Same read-and-cap pattern with 13 as the highest index, stored back into the field.
        if (param.baundRate>13)
        {
            param.baundRate=13;
        }
        return param.baundRate;
    }

    public byte getParity(byte  num) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return -1;
        }
        // Caps parity at 4 and writes the capped value back, like the other index getters.
        if (param.parity>4)
        {
            param.parity=4;
        }
        return param.parity;
    }

    public byte getDataBits(byte  num) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return -1;
        }
        // Caps dataBits at 3 and writes it back; the setters below do no capping, so an
        // out-of-range value set there is reduced on the next read.
        if (param.dataBits>3)
        {
            param.dataBits=3;
        }
        return param.dataBits;
    }

    public boolean setDevName(byte  num,char[] devName) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return false;
        }
        // clear() resets the position to 0 and the limit to the capacity, so limit() below gives
        // the full buffer size.
        param.deviceName.clear();
        byte[] devBytes=new byte[param.deviceName.limit()];
        for (int i=0;i<devBytes.length;i++)
        {
            // Each char is cut to its low byte, and slots past the name are zero-filled. With a
            // 16-byte buffer, "ABC" becomes 3 bytes plus 13 zeros, and a longer name is truncated.
            devBytes[i]=i<devName.length ? (byte) devName[i] : 0;
        }
        param.deviceName.put(devBytes);
        return true;
    }

    public boolean setIP(byte  num,byte[] ip) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return false;
        }
        param.localIP.clear();
        // put throws BufferOverflowException if `ip` is longer than the buffer's capacity; a
        // shorter array leaves the old trailing bytes in place.
        param.localIP.put(ip);
        return true;
    }

    public boolean setGateWay(byte  num,byte[] gateWay) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return false;
        }
        param.gateWay.clear();
        param.gateWay.put(gateWay);
        return true;
    }

    public boolean setNetMask(byte  num,byte[] netMask) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return false;
        }
        param.subnetMask.clear();
        param.subnetMask.put(netMask);
        return true;
    }

    public boolean setDestName(byte  num,byte[]  destName) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return false;
        }
        param.destIP.clear();
        param.destIP.put(destName);

        // destString keeps a text form of the same address, built from the raw bytes through
        // DataConvert's hex and point helpers, so destIP and destString must be updated together.
        String str = DataConvert.bytesToHexString(destName);
        str=DataConvert.ipAddPoint(str);
        byte[] buf=DataConvert.hexStringToByte(DataConvert.ascllToHex(str));
        param.destString.clear();
        param.destString.put(buf);
        // Zero byte after the text, as a terminator.
        param.destString.put((byte) 0);

        return true;
    }

    public boolean setIPMode(byte  num,byte ipMode) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return false;
        }

        param.ipMode=ipMode;

        return true;
    }

    public boolean setPort(byte  num,short port) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return false;
        }

        param.localPort.clear();
        // The short goes through DataConvert to an int and then to bytes before it fills
        // localPort.
        byte[] port_bytes=DataConvert.intToBytes(DataConvert.shortConvertInt(port));
        param.localPort.put(port_bytes);

        return true;
    }

    public boolean setWorkMode(byte  num,byte workMode) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return false;
        }

        param.workMode=workMode;

        return true;
    }

    public boolean setDestPort(byte  num,short destPort) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return false;
        }

        param.destPort.clear();
        // Same short-to-int-to-bytes path as setPort, here for destPort.
        byte[] port=DataConvert.intToBytes(DataConvert.shortConvertInt(destPort));
        param.destPort.put(port);

        return true;
    }

    public boolean setBaudrateIndex(byte  num,byte baudrateIndex) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return false;
        }

        param.baundRate=baudrateIndex;

        return true;
    }

    public boolean setParity(byte  num,byte parity) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return false;
        }

        param.parity=parity;

        return true;
    }

    public boolean setDataBits(byte  num,byte dataBits) {
        ServerParam param = UDPParam.instance().findDevices(num);
        if (param==null)
        {
            return false;
        }

        param.dataBits=dataBits;

        return true;
    }

}
