/*
 * Declares device operations addressed by a byte index. It has a search that returns a count,
 * paired getters and setters for network and serial settings, and setParam, with the same shape as
 * ZLDMService. The setters take raw bytes or chars rather than strings, while most getters return
 * strings.
 */
package com.milerio.controller;

public interface ZLDMOperateDao {
	short startSearchDev();

	int getVersion();

	boolean setParam(byte index);

	String getDevID(byte index);

	String getDevName(byte index);

	byte getIPMode(byte index);

	String getIP(byte index);

	/**
	 * A port read into a signed short is negative above 32767, so callers mask it with 0xffff.
	 */
	short getPort(byte index);

	String getGateWay(byte index);

	byte getWorkMode(byte index);

	String getNetMask(byte index);

	String getDestName(byte index);

	short getDestPort(byte index);

	byte getBaudrateIndex(byte index);

	byte getParity(byte index);

	byte getDataBits(byte index);

	/**
	 * The device name is passed as chars, but destName below is passed as bytes.
	 */
	boolean setDevName(byte index, char[] devName);

	boolean setIP(byte index, byte[] ip);

	boolean setGateWay(byte index, byte[] gateWay);

	boolean setNetMask(byte index, byte[] netMask);

	boolean setDestName(byte index, byte[] destName);

	boolean setIPMode(byte index, byte ipMode);

	boolean setPort(byte index, short port);

	boolean setWorkMode(byte index, byte workMode);

	boolean setDestPort(byte index, short destPort);

	boolean setBaudrateIndex(byte index, byte baudrateIndex);

	boolean setParity(byte index, byte parity);

	boolean setDataBits(byte index, byte dataBits);
}
