/*
 * Mutable holder for a fixed-width binary parameter record. Each field's trailing comment gives
 * its width in bytes: multi-byte fields are ByteBuffers that the constructor sizes to that width,
 * and one-byte fields are plain bytes. Callers read and write the public fields directly, and
 * nothing here checks them.
 */
package com.milerio.bean;

import java.nio.ByteBuffer;

public class ServerParam {
    public ByteBuffer header;//2Byte
    public byte cmd;//1Byte
    public ByteBuffer localIP;//4Byte
    public ByteBuffer subnetMask;//4Byte
    public ByteBuffer gateWay;//4Byte
    public ByteBuffer destIP;//4Byte
    public ByteBuffer localPort;//2Byte
    public ByteBuffer destPort;//2Byte
    public byte workMode;//1Byte
    public ByteBuffer pad;//10Byte
    public ByteBuffer deviceId;//6Byte
    public byte baundRate;//1Byte
    public ByteBuffer deviceName;//10Byte
    public byte parity;//1Byte
    public byte gapTime;//1Byte
    public ByteBuffer packingLength;//2Byte
    public byte endEn;//1Byte
    public byte endByte;//1Byte
    public byte startEn;//1Byte
    public byte startByte;//1Byte
    public byte ipMode;//1Byte
    public byte flowCtrl;//1Byte
    public byte destMode;//1Byte
    public byte dataBits;//1Byte
    public byte appPro;//1Byte
    public byte status;//1Byte
    public ByteBuffer dnsServerIP;//4Byte
    public ByteBuffer destString;//30Byte
    public byte reconTime;//1Byte
    public byte keepAlive;//1Byte
    public ByteBuffer webPort;//2Byte
    public byte udpfPos;//1Byte
    public byte udpfCode;//1Byte
    public byte udpfMask;//1Byte
    public byte ver;//1Byte
    public byte funcSel;//1Byte
    public ByteBuffer groupIp;//4Byte
    public byte ioSet;//1Byte
    public byte funcEn;//1Byte
    public byte smParam;//1Byte
    public byte funcSel2;//1Byte
    public ByteBuffer reserve2Bytes;//2Byte
    public ByteBuffer userParam;//52Byte
    /**
     * Not part of the sized record: it has no width comment and the constructor does not set it,
     * so it stays null until a caller assigns it.
     */
    public String localHost;

    /**
     * Allocates each buffer field at its commented width. New buffers are zero-filled and
     * big-endian, with position 0 and limit equal to capacity, and the byte fields default to 0,
     * so a fresh record is all zeros.
     */
    public ServerParam(){
        header = ByteBuffer.allocate(2);
        localIP = ByteBuffer.allocate(4);
        subnetMask = ByteBuffer.allocate(4);
        gateWay = ByteBuffer.allocate(4);
        destIP = ByteBuffer.allocate(4);
        localPort = ByteBuffer.allocate(2);
        destPort = ByteBuffer.allocate(2);
        pad = ByteBuffer.allocate(10);
        deviceId = ByteBuffer.allocate(6);
        deviceName = ByteBuffer.allocate(10);
        packingLength = ByteBuffer.allocate(2);
        dnsServerIP = ByteBuffer.allocate(4);
        destString = ByteBuffer.allocate(30);
        webPort = ByteBuffer.allocate(2);
        groupIp = ByteBuffer.allocate(4);
        reserve2Bytes = ByteBuffer.allocate(2);
        userParam = ByteBuffer.allocate(52);
    }
}
