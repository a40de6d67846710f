/*
 * Implements ZLDMOperateDao by forwarding every call to the object returned by
 * ZLDMOperate.instance(). It passes the arguments through and returns that object's result
 * unchanged. The class has no fields, so it adds no state, checks or conversion of its own. Each
 * call fetches instance() anew, so any required order of calls is whatever ZLDMOperate enforces.
 */
package com.milerio.controller.impl;

import com.milerio.controller.ZLDMOperateDao;
import com.milerio.mode.ZLDMOperate;

public class ZLDMOperateDaoImpl implements ZLDMOperateDao{

	@Override
	public short startSearchDev() {
		return ZLDMOperate.instance().startSearchDev();
	}

	@Override
	public int getVersion() {
		return ZLDMOperate.instance().getVersion();
	}

	@Override
	public boolean setParam(byte index) {
		return ZLDMOperate.instance().setParam(index);
	}

	@Override
	public String getDevID(byte index) {
		return ZLDMOperate.instance().getDevID(index);
	}

	@Override
	public String getDevName(byte index) {
		return ZLDMOperate.instance().getDevName(index);
	}

	@Override
	public byte getIPMode(byte index) {
		return ZLDMOperate.instance().getIPMode(index);
	}

	@Override
	public String getIP(byte index) {
		return ZLDMOperate.instance().getIP(index);
	}

	@Override
	public short getPort(byte index) {
		return ZLDMOperate.instance().getPort(index);
	}

	@Override
	public String getGateWay(byte index) {
		return ZLDMOperate.instance().getGateWay(index);
	}

	@Override
	public byte getWorkMode(byte index) {
		return ZLDMOperate.instance().getWorkMode(index);
	}

	@Override
	public String getNetMask(byte index) {
		return ZLDMOperate.instance().getNetMask(index);
	}

	@Override
	public String getDestName(byte index) {
		return ZLDMOperate.instance().getDestName(index);
	}

	@Override
	public short getDestPort(byte index) {
		return ZLDMOperate.instance().getDestPort(index);
	}

	@Override
	public byte getBaudrateIndex(byte index) {
		return ZLDMOperate.instance().getBaudrateIndex(index);
	}

	@Override
	public byte getParity(byte index) {
		return ZLDMOperate.instance().getParity(index);
	}

	@Override
	public byte getDataBits(byte index) {
		return ZLDMOperate.instance().getDataBits(index);
	}

	@Override
	public boolean setDevName(byte index, char[] DevName) {
		return ZLDMOperate.instance().setDevName(index, DevName);
	}

	@Override
	public boolean setIP(byte index, byte[] IP) {
		return ZLDMOperate.instance().setIP(index, IP);
	}

	@Override
	public boolean setGateWay(byte index, byte[] GateWay) {
		return ZLDMOperate.instance().setGateWay(index, GateWay);
	}

	@Override
	public boolean setNetMask(byte index, byte[] NetMask) {
		return ZLDMOperate.instance().setNetMask(index, NetMask);
	}

	@Override
	public boolean setDestName(byte index, byte[] DestName) {
		return ZLDMOperate.instance().setDestName(index, DestName);
	}

	@Override
	public boolean setIPMode(byte index, byte IPMode) {
		return ZLDMOperate.instance().setIPMode(index, IPMode);
	}

	@Override
	public boolean setPort(byte index, short Port) {
		return ZLDMOperate.instance().setPort(index, Port);
	}

	@Override
	public boolean setWorkMode(byte index, byte WorkMode) {
		return ZLDMOperate.instance().setWorkMode(index, WorkMode);
	}

	@Override
	public boolean setDestPort(byte index, short DestPort) {
		return ZLDMOperate.instance().setDestPort(index, DestPort);
	}

	@Override
	public boolean setBaudrateIndex(byte index, byte BaudrateIndex) {
		return ZLDMOperate.instance().setBaudrateIndex(index, BaudrateIndex);
	}

	@Override
	public boolean setParity(byte index, byte Parity) {
		return ZLDMOperate.instance().setParity(index, Parity);
	}

	@Override
	public boolean setDataBits(byte index, byte DataBits) {
		return ZLDMOperate.instance().setDataBits(index, DataBits);
	}

	
}
