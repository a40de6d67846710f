/*
 * Finds devices on the local network by UDP broadcast and writes a changed configuration back to
 * one of them. A scan sends the 170-byte request from getSendData to the broadcast address on port
 * 1092, then reads replies until a 200 ms receive timeout passes with nothing arriving.
 * recvParamOfSocket feeds each reply byte by byte into parseUDPData, which fills a ServerParam and
 * adds it to devicesList once a whole record has arrived. getDevCnt and findDevices read that
 * list, and each scan replaces it. modifyParam looks a device up by its list index, encodes it
 * with updateParam in the same byte layout and broadcasts it.
 */
package com.milerio.mode;

import com.milerio.bean.ServerParam;
import com.milerio.cmd.ZLDevCmd;
import com.milerio.util.NetworkConfig;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/********************************************************************
* UDP broadcast discovery and configuration of network devices.
*******************************************************************/
public class UDPParam {
	protected UDPParam dataPackage = null;
	private List<ServerParam> devicesList = null;
	/**
	 * Shared by every instance and set once when the class loads; used as the destination of both
	 * the discovery and the update packets.
	 */
	private static InetAddress address;
	/**
	 * Destination UDP port of every packet this class sends.
	 */
	private int port = 1092;
	static{
		try {
			address = InetAddress.getByName(System.getProperty("zl.broadcast", "255.255.255.255"));
		} catch (UnknownHostException e) {
			// On an unresolvable name the error is only printed and address stays null for the
			// life of the class.
			e.printStackTrace();
		}
	}
	
	/**
	 * volatile makes the double-checked locking in instance() publish a fully built object to
	 * other threads.
	 */
	private volatile static UDPParam instance;
    protected UDPParam(){}
	/**
	 * The first null check skips the lock once the instance exists; the second, inside the lock,
	 * stops two racing threads from each creating one.
	 */
	public static UDPParam instance(){  
        if (instance == null)   
        {   
            synchronized (UDPParam.class)   
            {   
                if (instance == null)   
                {   
                    instance = new UDPParam();

                }   
            }   
        }   
        return instance;   
    }
	
	/**
	 * devicesList is only created when a scan starts, so this must run during or after a scan.
	 */
	public void addDevice(ServerParam d){
		devicesList.add(d);
	}
	
	
	/********************************************************************
	* Broadcasts a discovery request from each local IP and collects
	* the device replies.
	*******************************************************************/
	public ServerParam getDevParamBstMultiple(){
		ServerParam devParam = null;
		DatagramSocket socket = null;
		try {
			// Results of any earlier scan are dropped here, so indexes used with findDevices and
			// modifyParam refer to the latest scan only.
			devicesList = new ArrayList<ServerParam>();
			List<String> arrIp = NetworkConfig.getLocalIPList();
			for ( int i = 0 ; i < arrIp.size(); i ++ )				
			{
				// A fresh request buffer is built for each interface, because replies are received
				// into the same packet and overwrite it.
				byte sendData[] = getSendData(); 
				DatagramPacket dataGramPacket = new DatagramPacket(sendData, sendData.length, address, port);
				// Binding to each local address with port 0 (an ephemeral port) makes the
				// broadcast leave through that interface, and replies arrive on the same socket.
				InetSocketAddress isa = new InetSocketAddress(InetAddress.getByName(arrIp.get(i)), 0);
				socket = new DatagramSocket(isa);
				socket.send(dataGramPacket);
				// recvParamOfSocket returns non-null for every datagram received and null on
				// timeout, so this loop drains replies until 200 ms pass in silence.
				do {
					devParam = recvParamOfSocket(socket,dataGramPacket,arrIp.get(i));	
				} while ( devParam != null );  // if no devices,this while can exit
				if( null != socket){
					socket.close();
				}
				// Short pause between interfaces before the next socket is opened.
				Thread.sleep(100);
			}
		return devParam;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			if(null != socket){
				socket.close();
			}
		}
    }
	
	/********************************************************************
	* UDP BroadCast
	*******************************************************************/
	@Deprecated
	public ServerParam getDevParamBst(){
		DatagramPacket dataGramPacket = null;
		byte sendData[] = getSendData(); 
		ServerParam devParam = null;
		DatagramSocket socket = null;
		try {
			dataGramPacket = new DatagramPacket(sendData, sendData.length, address, port);
			// Unbound socket chosen by the system; devices found this way get a null localHost, so
			// modifyParam later sends from an unbound socket too.
			socket = new DatagramSocket();
			socket.send(dataGramPacket);
			// Replies that arrive during this pause wait in the socket's receive buffer and are
			// read by the loop below.
			Thread.sleep(100);
			devicesList = new ArrayList<ServerParam>();
			do {
				devParam = recvParamOfSocket(socket,dataGramPacket,null);	
			} while ( devParam != null );  // if no devices,this while can exit
			if( null != socket){
				socket.close();
			}
		return devParam;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			if(null != socket){
				socket.close();
			}
		}
    }
	
	/**
	 * Builds the discovery request: a 170-byte array, the same size as a full reply, with the
	 * start codes and ZL_UDP_QUERY in its first three bytes.
	 */
	public static byte[] getSendData(){
		// 170 bytes is the 3-byte header plus the 167 data bytes that parseUDPData counts.
		byte temp[] = new byte[170];
		temp[0]=ZLDevCmd.ZL_START_CODE1;
		temp[1]=ZLDevCmd.ZL_START_CODE2;
		temp[2]=ZLDevCmd.ZL_UDP_QUERY;
		// the discovery request carries only the header, the rest stays zero
		if ( temp.length > 50)
			return temp;
		byte b[] = { 0x11,(byte)0xf4,0x08,0x15 };
		System.arraycopy(b, 0, temp, 3, b.length);
		
		byte subnetMask[] = {0x02,(byte)0xec,0x08,0x15 };
		System.arraycopy(subnetMask, 0, temp, 7, subnetMask.length);		
		
		
		byte gateWay[] = {0x02,(byte)0xf4,0x08,0x15 };
		System.arraycopy(gateWay, 0, temp, 11, gateWay.length);
		byte destIP[] = {0x02,0x00,0x00,0x00 };
		System.arraycopy(destIP, 0, temp, 15, destIP.length);
		
		byte local_port[] = {0x00,(byte) 0xd0};
		System.arraycopy(local_port, 0, temp, 19, local_port.length);
		byte destPort[] = {0x07,0x15};
		System.arraycopy(destPort, 0, temp, 21, destPort.length);
		temp[23]=0x02;//Working mode
		//temp[24] Modbus model write 1, no 0
		//temp[25] Modbus protocol switc,no 0
		//temp[26-29] Modbus Device ID
  		byte pad1[] = {0x01,0x00,0x00,0x00,(byte)0xc0,0x0a,0x15,0x02,(byte)0xd4,0x0a};
		System.arraycopy(pad1, 0, temp, 24, pad1.length);

		byte pad[] = {0x15,0x02,(byte)0xe4,(byte)0xf6,0x18 };
		System.arraycopy(pad, 0, temp, 34, pad.length);
		temp[40] = 104;   //Baund  
		
		
		byte devName[] = {108,(byte)216,118,0,0,0,0,(byte)0xd0,7,21 };
		System.arraycopy(devName, 0, temp, 41, devName.length);
		temp[51] = 2;  //Parity
		temp[52] = 4;  //Gap Time
		byte PackLgth[] = {(byte)0xf7,0x18}; //Packing Length
		System.arraycopy(PackLgth, 0, temp, 53, PackLgth.length);
		temp[55] = 0x00;//End code
		temp[56] = 0x0b;         
		temp[57] = (byte)0x8c;
		temp[58] = (byte)0xd7;
		temp[59] = 0x76;
		temp[60] = 0x01;
		temp[61] = 0x00;  //Dest Type WEB server
		temp[62] = 0;
		temp[63] = 0;	//Application Protocol
		temp[64] = 0;
		byte DNS_ServerIP[] = {0,0,0,0x43 };
		System.arraycopy(DNS_ServerIP, 0, temp, 65, DNS_ServerIP.length);
		
		byte DestString[] = {122,(byte)215,118,(byte)155,25,1,17,0,32,0,0,0,0,0,0,(byte)236,(byte)219,125,88,(byte)208,(byte)219,125,88,(byte)236,(byte)219,125,88,(byte)176,(byte)199,93 };
		System.arraycopy(DestString, 0, temp, 69, DestString.length);
		temp[99] = 0;
		
		temp[100] = (byte)208;
		byte netPort[] = {(byte)219,125,};//WEB Server POrt
		System.arraycopy(netPort, 0, temp, 101, netPort.length);
		
		temp[103] = 88;
		temp[104] = 44;
		temp[105] = (byte)247;
		temp[106] = 24;
		temp[107] = 0;
		
		byte multi_cast[] = {(byte)242,(byte)179,110,88 };
		System.arraycopy(multi_cast, 0, temp, 108, multi_cast.length);
		
		temp[112] = (byte)236;
		temp[113] = (byte)219;
		temp[114] = 125;
		temp[115] = 88;
		
		byte userParam[] = { (byte)196,(byte)219, };
		System.arraycopy(userParam, 0, temp, 116, userParam.length);
		byte udpCast[] = {125,88,3,0,0,0,(byte) 185,7,111,88,68,(byte)247,24,0,(byte)139,(byte)179,110,88,(byte)236,(byte)219,125,88,(byte)208,(byte)219,125,88,(byte)236,(byte)219,125,88,(byte)152,(byte)246,93,0,(byte)208,(byte)219,125,88,80,17,41,0,(byte)180,10,15,0,0,0,0,0,80,17};
		
		System.arraycopy(udpCast, 0, temp, 118, udpCast.length);
		return temp;
	}
	
	/********************************************************************
	* accept the device info 
	*******************************************************************/
	private ServerParam recvParamOfSocket(DatagramSocket socket,DatagramPacket dataGramPacket,String strLocalIp){
		try {
			// When the timeout expires, receive throws SocketTimeoutException, an IOException,
			// which is caught below so the method returns null and the callers' receive loops end.
			socket.setSoTimeout(200);
			// The reply is read into the request packet's buffer; per DatagramPacket, a reply
			// longer than that buffer is truncated.
			socket.receive(dataGramPacket);
			// Only the bytes actually received are copied, so stale request bytes past the reply
			// are not parsed.
			byte []bytes=new byte[dataGramPacket.getLength()];
			System.arraycopy(dataGramPacket.getData(), 0, bytes, 0, dataGramPacket.getLength());
			// A new parser per datagram means a record split across two datagrams is never joined.
			ParseUDPData parseData = new ParseUDPData();
			boolean flag = false;
			for (byte b : bytes) {
				// Returns true only on the byte that completes a 167-byte record, and then the
				// counters reset, so a datagram holding several records can add more than one
				// device.
				flag = parseUDPData(parseData,b);
				if ( flag ){
					// The local address used for the scan is kept so modifyParam can send from the
					// same interface.
					parseData.p.localHost = strLocalIp;
					addDevice(parseData.p);
				}
			}
			// The partly or fully parsed object is returned for any datagram received, even one
			// with no valid record, which keeps the caller's loop reading.
			if (bytes != null)
				return parseData.p;
		} catch (IOException e) {
		} catch (Exception e) {
			return null;
		}
		return null;
	} 
	
	/**
	 * Reads the list of the shared instance, not of this object, so results from a scan run on
	 * another instance are not seen here.
	 */
	public ServerParam findDevices(short nIndex){
		UDPParam inst = UDPParam.instance();
		// Before any scan, or for a negative or too-large index, null is returned instead of
		// throwing.
		if ( inst.devicesList == null || nIndex < 0 || nIndex >= inst.devicesList.size())
			return null;
		return UDPParam.instance().devicesList.get(nIndex);
	}
	
	public short getDevCnt(){
		if ( devicesList == null  || devicesList.size() == 0)
			return 0;
		else{
			// The size is narrowed to short; it matches the short index taken by findDevices.
			return (short) devicesList.size();
		}
	}
	
	/********************************************************************
	* get the param of ServerParam 
	*******************************************************************/
	private byte[] updateParam(ServerParam serverParam){
		// Field offsets are 3 plus the dataCount range parseUDPData uses for the same field, e.g.
		// baud rate at dataCount 37 goes to temp[40], and userParam at 115..166 fills
		// temp[118..169], ending exactly at 170.
		byte temp[] = new byte[170];		
		temp[0] = ZLDevCmd.ZL_START_CODE1;
		temp[1] = ZLDevCmd.ZL_START_CODE2;
		temp[2] = ZLDevCmd.ZL_UDP_UPDATE;
		// Each copy starts at index 0 of the field's backing array with a fixed length, whatever
		// that buffer's current position is.
		System.arraycopy(serverParam.localIP.array(), 0, temp, 3, 4);
		System.arraycopy(serverParam.subnetMask.array(), 0, temp, 7, 4);
		System.arraycopy(serverParam.gateWay.array(), 0, temp, 11, 4);
		System.arraycopy(serverParam.destIP.array(), 0, temp, 15, 4);
		System.arraycopy(serverParam.localPort.array(), 0, temp, 19, 2);
		System.arraycopy(serverParam.destPort.array(), 0, temp, 21, 2);
		temp[23] = serverParam.workMode;
		System.arraycopy(serverParam.pad.array(), 0, temp, 24, 10);
		System.arraycopy(serverParam.deviceId.array(), 0, temp, 34, 6);
		temp[40] = serverParam.baundRate;   //Baund		
		System.arraycopy(serverParam.deviceName.array(), 0, temp, 41, 10);
		temp[51] = serverParam.parity;  //Parity
		temp[52] = serverParam.gapTime;  //Gap Time
		System.arraycopy(serverParam.packingLength.array(), 0, temp, 53, 2);
		temp[55] = serverParam.endEn;//End code
		temp[56] = serverParam.endByte;         
		temp[57] = serverParam.startEn;
		temp[58] = serverParam.startByte;
		temp[59] = serverParam.ipMode;
		temp[60] = serverParam.flowCtrl;
		temp[61] = serverParam.destMode;  //Dest Type WEB server
		temp[62] = serverParam.dataBits;
		temp[63] = serverParam.appPro;	//Application Protocol
		temp[64] = serverParam.status;
		System.arraycopy(serverParam.dnsServerIP.array(), 0, temp, 65, 4);
		System.arraycopy(serverParam.destString.array(), 0, temp, 69, 30);

		temp[99] = serverParam.reconTime;
		
		temp[100] = serverParam.keepAlive;
		System.arraycopy(serverParam.webPort.array(), 0, temp, 101, 2);
		
		temp[103] = serverParam.udpfPos;
		temp[104] = serverParam.udpfCode;
		temp[105] = serverParam.udpfMask;
		temp[106] = serverParam.ver;
		temp[107] = serverParam.funcSel;
		System.arraycopy(serverParam.groupIp.array(), 0, temp, 108, 4);
		temp[112] = serverParam.ioSet;
		temp[113] = serverParam.funcEn;
		temp[114] = serverParam.smParam;
		temp[115] = serverParam.funcSel2;
		
		System.arraycopy(serverParam.reserve2Bytes.array(), 0, temp, 116, 2);
		System.arraycopy(serverParam.userParam.array(), 0, temp, 118, 52);
		return temp;
	}
	
	/********************************************************************
	* modifyParam
	*******************************************************************/
	protected void modifyParam(byte nNum,ServerParam myParam){
		ServerParam param = null; 
		// The byte index widens to short for findDevices; with no scan or an unknown index the
		// method returns and nothing is sent.
		if ( (param = findDevices(nNum)) == null )
			return;
		// The request is built from the stored device object found by the index.
		byte sendData[] = updateParam(param); 
		DatagramPacket dataGramPacket = null;
		DatagramSocket socket = null;
		try {
			dataGramPacket = new DatagramPacket(sendData, sendData.length, address, port);
			// Binds to the interface address recorded during the scan, so the broadcast goes out
			// where the device was seen.
			if(param.localHost == null){
				socket = new DatagramSocket();
			}else{
				InetSocketAddress isa = new InetSocketAddress(param.localHost, 0);
				socket = new DatagramSocket(isa);
			}
			// No reply is read after these sends, so the caller is not told whether the device
			// accepted the change.
			for ( int i = 0 ; i < 2 ; i ++ )  // send udp cmd multiple times
			{
				socket.send(dataGramPacket);
			}
			// Any exception is only printed; the socket is still closed in finally.
			Thread.sleep(100);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(null != socket){
				socket.close();
			}
		}
	}
	
	/**
	 * A byte-at-a-time state machine: headCount tracks the 3-byte header, then dataCount, from 0
	 * to 166, selects the field each byte goes to by cumulative limits. Example: once the header
	 * matches, dataCount 20 stores workMode and dataCount 37 stores baundRate. Returns true only
	 * on the byte that completes the record.
	 */
	public boolean parseUDPData(ParseUDPData parseData,final byte b){
		// Until all three header bytes match, every byte goes to the header matcher and dataCount
		// stays put.
		if ( parseData.headCount < 3 )//3 header
			calHeadData(parseData,b);
		else if ( parseData.dataCount < 4 ){//4  lo_ip
			parseData.p.localIP.put(b) ;
			parseData.dataCount ++ ; //4 sub_net
		}
		else if ( parseData.dataCount < 8 ){ //4  Subnet_Mask
			parseData.p.subnetMask.put(b);  
			parseData.dataCount ++ ;//4 getway
		}
		else if ( parseData.dataCount < 12 ){  //4 gate way 
			parseData.p.gateWay.put(b);   
			parseData.dataCount ++;	//4 des_ip
		}
		else if ( parseData.dataCount < 16 ){  //Des_IP
			parseData.p.destIP.put(b); 
			parseData.dataCount ++; //local_port(2)
		}
		else if ( parseData.dataCount < 18 ){  //2 local_port
			parseData.p.localPort.put(b);
			parseData.dataCount ++; //2 des_port
		}
		else if ( parseData.dataCount < 20 ){  //2 des_port
			parseData.p.destPort.put(b);
			parseData.dataCount ++; //modwork(1)
		}
		else if ( parseData.dataCount < 21 ){  //1 modwork
			parseData.p.workMode= b;
			parseData.dataCount ++; //  modPad(10)
		}
		else if ( parseData.dataCount < 31 ){  //Modbus Parm
			parseData.p.pad.put(b);
			parseData.dataCount ++; //  device_id(6)
		}
		else if ( parseData.dataCount < 37 ){  //Modbus Device ID
			parseData.p.deviceId.put(b);
			parseData.dataCount ++;  // baundRate(1)
		}
		else if ( parseData.dataCount < 38 ){  // Baund rate
			parseData.p.baundRate = b;
			parseData.dataCount ++;   // deviceName(10)
		}
		else if ( parseData.dataCount < 48 ){  //Device Name
			parseData.p.deviceName.put(b);
			parseData.dataCount ++; // parity(1)
		}
		else if ( parseData.dataCount < 49 ){  //parity
			parseData.p.parity = b;
			parseData.dataCount ++;
		}
		else if ( parseData.dataCount < 50 ){  //gapTime
			parseData.p.gapTime = b;
			parseData.dataCount ++;   //packingLength(2)
		}
		else if ( parseData.dataCount < 52 ){  //package Length
			parseData.p.packingLength.put(b);
			parseData.dataCount ++; //endEn(1)
		}
		else if ( parseData.dataCount < 53 ){  //inter data code enbale
			parseData.p.endEn = b;
			parseData.dataCount ++; //endByte(1)
		}
		else if ( parseData.dataCount < 54 ){  //Inter data code
			parseData.p.endByte= b;
			parseData.dataCount ++; //startEn(1)
		}
		else if ( parseData.dataCount < 55 ){
			parseData.p.startEn= b;
			parseData.dataCount ++; //startByte(1)
		}
		else if ( parseData.dataCount < 56 ){
			parseData.p.startByte= b;
			parseData.dataCount ++; //ipMode(1)
		}
		else if ( parseData.dataCount < 57 ){ 
			parseData.p.ipMode= b;
			parseData.dataCount ++; //flowCtrl(1)
		}
		else if ( parseData.dataCount < 58 ){ 
			parseData.p.flowCtrl= b;
			parseData.dataCount ++; //destMode(1)
		}
		else if ( parseData.dataCount < 59 ){ 
			parseData.p.destMode= b;
			parseData.dataCount ++; //dataBits(1)
		}
		else if ( parseData.dataCount < 60 ){ 
			parseData.p.dataBits= b;
			parseData.dataCount ++; //appPro(1)
		}
		else if ( parseData.dataCount < 61){ 
			parseData.p.appPro= b;
			parseData.dataCount ++; //status(1)
		}
		else if ( parseData.dataCount < 62 ){ 
			parseData.p.status= b;
			parseData.dataCount ++; //dnsServerIP(4)
		}
		else if ( parseData.dataCount < 66 ){ 
			parseData.p.dnsServerIP.put(b);
			parseData.dataCount ++;//destString(30)
		}
		else if ( parseData.dataCount < 96 ){ 
			parseData.p.destString.put(b);
			parseData.dataCount ++;//reconTime(1)
		}
		else if ( parseData.dataCount < 97 ){ 
			parseData.p.reconTime= b;
			parseData.dataCount ++;//keepAlive(1)
		}
		else if ( parseData.dataCount < 98){ 
			parseData.p.keepAlive= b;
			parseData.dataCount ++; //webPort(2)
		}
		else if ( parseData.dataCount <100 ){
			parseData.p.webPort.put(b); 
			parseData.dataCount ++; //udpfPos(1)
		}
		else if ( parseData.dataCount < 101 ){
			parseData.p.udpfPos = b;
			parseData.dataCount ++;//udpfCode(1)
		}
		else if ( parseData.dataCount < 102 ){
			parseData.p.udpfCode= b;
			parseData.dataCount ++;//udpfMask(1)
		}
		else if ( parseData.dataCount < 103 ){
			parseData.p.udpfMask= b;
			parseData.dataCount ++;//ver(1)
		}
		else if ( parseData.dataCount < 104 ){
			parseData.p.ver= b;
			parseData.dataCount ++;//funcSel(1)
		}
		else if ( parseData.dataCount < 105 ){
			parseData.p.funcSel= b;
			parseData.dataCount ++;//groupIp(4)
		}
		else if ( parseData.dataCount <109 ){
			parseData.p.groupIp.put(b);
			parseData.dataCount ++;//ioSet(1)
		}
		else if ( parseData.dataCount < 110 ){
			parseData.p.ioSet= b;
			parseData.dataCount ++;//funcEn(1)
		}
		else if ( parseData.dataCount < 111 ){
			parseData.p.funcEn= b;
			parseData.dataCount ++;//smParam(1)
		}
		else if ( parseData.dataCount < 112 ){
			parseData.p.smParam= b;
			parseData.dataCount ++;//funcSel2(1)
		}
		else if ( parseData.dataCount < 113 ){
			parseData.p.funcSel2 = b;//funcSel2(1)
			parseData.dataCount ++;
		}
		else if ( parseData.dataCount < 115 ){
			parseData.p.reserve2Bytes.put(b);
			parseData.dataCount ++;
		}
		else if (  parseData.dataCount  >= 167)
		{
			parseData.headCount = 0;parseData.dataCount = 0;
			return false;
		}
		else{ // 52 bytes userParam
			parseData.p.userParam.put(b);
			parseData.dataCount ++;
            // At 167 both counters go back to zero, so the next byte must start a new header and p
            // is ready to be passed to addDevice.
            if ( parseData.dataCount == 167){
            	parseData.headCount = 0;parseData.dataCount = 0;
                return true;
            }
		}
		return false;
	}  
	/*******************************************************************
	* Matches the 3-byte reply header (0x5A 0x4C 0x01) one byte at a time.
	*******************************************************************/
	private void calHeadData(ParseUDPData parseData,byte b) {
		// A byte that does not match resets to state 0 and is not re-checked as a first start
		// code, e.g. START1, START1, START2 fails: the second START1 resets the match, then START2
		// does not match state 0.
		switch ( parseData.headCount ){
	    case 0:	
			if ( b == ZLDevCmd.ZL_START_CODE1 ){
				parseData.p.header.put(b);
				parseData.headCount ++;
			}
			else{
				parseData.headCount = 0;
			}
			break;
		case 1:
			if ( b == ZLDevCmd.ZL_START_CODE2 ){
				parseData.p.header.put(b);
				parseData.headCount ++;
			}
			else{
				parseData.headCount = 0;
			}
			break;
		case 2:
			if ( b == ZLDevCmd.ZL_UDP_GET ){
				parseData.p.cmd = b;
				parseData.headCount ++;
			}
			else{
				// Here dataCount is reset as well, although it is still zero while the header is
				// being matched.
				parseData.headCount = 0;parseData.dataCount = 0;
			}
			 break;			 
		}
	}
}
