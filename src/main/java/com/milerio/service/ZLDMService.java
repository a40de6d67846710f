/*
 * Lists the operations callers use on devices by index. A search is followed by reads of indexes 0
 * to count minus 1, and setters are followed by setParam, as the example does.
 */
package com.milerio.service;

public interface ZLDMService {
	/**
	 * The returned count bounds the indexes passed to every other method until the next search.
	 */
	short startSearchDev();

	int getVersion();

	boolean setParam(byte num);

	String getDevID(byte num);

	String getDevName(byte num);

	byte getIPMode(byte num);

	String getIP(byte num);

	short getPort(byte num);

	String getGateWay(byte num);

	byte getWorkMode(byte num);

	String getNetMask(byte num);

	String getDestName(byte num);

	short getDestPort(byte num);

	byte getBaudrateIndex(byte num);

	byte getParity(byte num);

	byte getDataBits(byte num);

	boolean setDevName(byte num, char[] devName);

	boolean setIP(byte num, byte[] ip);

	boolean setGateWay(byte num, byte[] gateWay);

	boolean setNetMask(byte num, byte[] netMask);

	boolean setDestName(byte num, byte[] destName);

	boolean setIPMode(byte num, byte ipMode);

	/**
	 * Ports above 32767 arrive as negative shorts, because callers cast them from int.
	 */
	boolean setPort(byte num, short port);

	boolean setWorkMode(byte num, byte workMode);

	boolean setDestPort(byte num, short destPort);

	boolean setBaudrateIndex(byte num, byte baudrateIndex);

	boolean setParity(byte num, byte parity);

	boolean setDataBits(byte num, byte dataBits);
}
