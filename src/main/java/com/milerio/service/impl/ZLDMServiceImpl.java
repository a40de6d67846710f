package com.milerio.service.impl;

import com.milerio.controller.ZLDMOperateDao;
import com.milerio.controller.impl.ZLDMOperateDaoImpl;
import com.milerio.service.ZLDMService;

/**
 * Service layer that forwards every call to ZLDMOperateDao, passing arguments and return values
 * through unchanged, including the null, -1 and false results for an unknown device number.
 */
public class ZLDMServiceImpl implements ZLDMService {
    /**
     * Public static field, so it is shared by every instance and every caller; it starts at device
     * 0.
     */
    public static byte selectedDevNo = 0;
	/**
	 * Each service instance makes its own DAO object when it is constructed.
	 */
	ZLDMOperateDao dao = new ZLDMOperateDaoImpl();

	@Override
	public short startSearchDev() {
		// Returns the device count from the search.
		return dao.startSearchDev();
	}

	@Override
	public int getVersion() {
		return dao.getVersion();
	}

	@Override
	public boolean setParam(byte num) {
		// Call this after the setters for that device number, because it passes the device's
		// parameters to the DAO.
		return dao.setParam(num);
	}

	@Override
	public String getDevID(byte num) {
		return dao.getDevID(num);
	}

	@Override
	public String getDevName(byte num) {
		return dao.getDevName(num);
	}

	@Override
	public byte getIPMode(byte num) {
		return dao.getIPMode(num);
	}

	@Override
	public String getIP(byte num) {
		return dao.getIP(num);
	}

	@Override
	public short getPort(byte num) {
		return dao.getPort(num);
	}

	@Override
	public String getGateWay(byte num) {
		return dao.getGateWay(num);
	}

	@Override
	public byte getWorkMode(byte num) {
		return dao.getWorkMode(num);
	}

	@Override
	public String getNetMask(byte num) {
		return dao.getNetMask(num);
	}

	@Override
	public String getDestName(byte num) {
		return dao.getDestName(num);
	}

	@Override
	public short getDestPort(byte num) {
		return dao.getDestPort(num);
	}

	@Override
	public byte getBaudrateIndex(byte num) {
		return dao.getBaudrateIndex(num);
	}

	@Override
	public byte getParity(byte num) {
		return dao.getParity(num);
	}

	@Override
	public byte getDataBits(byte num) {
		return dao.getDataBits(num);
	}

    @Override
    public boolean setDevName(byte num,char[] devName) {
        // Pure forwarding: any truncation or padding of the name happens below this layer.
        return dao.setDevName(num,devName);
    }

    @Override
    public boolean setIP(byte  num,byte[] ip) {
        return dao.setIP(num,ip);
    }

    @Override
    public boolean setGateWay(byte  num,byte[] gateWay) {
        return dao.setGateWay( num,gateWay);
    }

    @Override
    public boolean setNetMask(byte  num,byte[] netMask) {
        return dao.setNetMask( num,netMask);
    }

    @Override
    public boolean setDestName(byte  num,byte[]  destName) {
        // Forwarded unchanged; the DAO side decides how the destination bytes are stored.
        return dao.setDestName( num,destName);
    }

    @Override
    public boolean setIPMode(byte  num,byte ipMode) {
        return dao.setIPMode( num, ipMode);
    }

    @Override
    public boolean setPort(byte  num,short port) {
        return dao.setPort( num,port);
    }

    @Override
    public boolean setWorkMode(byte  num,byte workMode) {
        return dao.setWorkMode( num,workMode);
    }

    @Override
    public boolean setDestPort(byte  num,short destPort) {
        return dao.setDestPort( num,destPort);
    }

    @Override
    public boolean setBaudrateIndex(byte  num,byte baudrateIndex) {
        return dao.setBaudrateIndex( num,baudrateIndex);
    }

    @Override
    public boolean setParity(byte  num,byte parity) {
        return dao.setParity( num,parity);
    }

    @Override
    public boolean setDataBits(byte  num,byte dataBits) {
        // Like every setter here, false means the DAO reported no device for `num`.
        return dao.setDataBits( num,dataBits);
    }

}
