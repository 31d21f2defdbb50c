/*
 * Holds one brushing record: a device and member, a timestamp, and for each tooth region a set of
 * stroke counts, whisk counts and a time value, plus a total duration. A record is built in one of
 * three ways: through the no-argument constructor plus setters, through the all-fields
 * constructor, or by decoding a raw byte packet with the byte-array constructor. The byte-array
 * constructor chooses one of two fixed byte layouts by packet length. Packets of 60 bytes or fewer
 * use the older layout, which carries no whisk counts and no total duration, so those fields stay
 * null. Longer packets use a layout that puts a whisk count inside each region block and ends with
 * a two-byte duration. Decoding never sets the device ID, member ID or combined key; only setters
 * or the other constructors fill them.
 */
package com.prilevio.tmkj.teeth.dao;

/**
 * Every numeric field is a nullable Integer rather than an int, so a value the chosen decoder did
 * not read stays null and can be told apart from a real zero count.
 */
public class BrushData {
	 /**
     * 设备ID
     */
    private String deviceId;
    /**
     * 用户ID
     */
    private String memberId;
    
    /**
     * 刷牙时间
     */
    private String brushTeethTime;
    
    /**
     * 设备ID与刷牙时间，不参与序列化
     */
    private transient String deviceIdAndBrushTeethTime;
    
    
    //外左上 X 轴的指令次数
    private Integer outLeftUpXBrushCount;
    //外左上 Y 轴的指令次数
    private Integer outLeftUpYBrushCount;
    //外左上 45 度的指令次数
    private Integer outLeftUp45DegreeCount;
    //外左上的刷牙时长
    private Integer outLeftUpBrushTime;
    //外左下 X 轴的指令次数
    private Integer outLeftDownXBrushCount;
    //外左下 Y 轴的指令次数
    private Integer outLeftDownYBrushCount;
    //外左下 45 度的指令次数
    private Integer outLeftDown45DegreeCount;
    //外左下的刷牙时长
    private Integer outLeftDownBrushTime;
    //外中上 X 轴的指令次数
    private Integer outCenterUpXBrushCount;
    //外中上 Y 轴的指令次数
    private Integer outCenterUpYBrushCount;
    //外中上 45 度的指令次数
    private Integer outCenterUp45DegreeBrushCount;
    //外中上的刷牙时长
    private Integer outCenterUpBrushTime;
    //外中下 X 轴的指令次数
    private Integer outCenterDownXBrushCount;
    //外中下 Y 轴的指令次数
    private Integer outCenterDownYBrushCount;
    //外中下 45 度的指令次数
    private Integer outCenterDown45DegreeBrushCount;
    //外中下的刷牙时长
    private Integer outCenterDownBrushTime;
    //外右上 X 轴的指令次数
    private Integer outRightUpXBrushCount;
    //外右上 Y 轴的指令次数
    private Integer outRightUpYBrushCount;
    //外右上 45 度的指令次数
    private Integer outRightUp45DegreeBrushCount;
    //外右上的刷牙时长
    private Integer outRightUpBrushTime;
    //外右下 X 轴的指令次数
    private Integer outRightDownXBrushCount;
    //外右下 Y 轴的指令次数
    private Integer outRightDownYBrushCount;
    //外右下 45 度的指令次数
    private Integer outRightDown45DegreeBrushCount;
    //外右下的刷牙时长
    private Integer outRightDownBrushTime;
    //上左刷的指令次数
    private Integer upLeftBrushCount;
    //上左刷的刷牙时长
    private Integer upLeftBrushTime;
    //下左刷的指令次数
    private Integer downLeftBrushCount;
    //下左刷的刷牙时长
    private Integer downLeftBrushTime;
    //上右刷的指令次数
    private Integer upRightBrushCount;
    //上右刷的刷牙时长
    private Integer upRightBrushTime;
    //下右刷的指令次数
    private Integer downRightBrushCount;
    //下右刷的刷牙时长
    private Integer downRightBrushTime;
    
    //内左上刷的指令次数
    private Integer innerLeftUpBrushCount;
    //内左上刷的刷牙时长
    private Integer innerLeftUpBrushTime;
    //内左下刷的指令次数
    private Integer innerLeftDownBrushCount;
    //内左下刷的刷牙时长
    private Integer innerLeftDownBrushTime;
    //内中上刷的指令次数
    private Integer innerCenterUpBrushCount;
    //内中上刷的刷牙时长
    private Integer innerCenterUpBrushTime;
    //内中下刷的指令次数
    private Integer innerCenterDownBrushCount;
    //内中下刷的刷牙时长
    private Integer innerCenterDownBrushTime;
    //内右上刷的指令次数
    private Integer innerRightUpBrushCount;
    //内右上刷的刷牙时长
    private Integer innerRightUpBrushTime;
    //内右下刷的指令次数
    private Integer innerRightDownBrushCount;
    //内右下刷的刷牙时长
    private Integer innerRightDownBrushTime;
    
    
    //外左上须毛次数
    private Integer outLeftUpWhiskCount;
    //外左下须毛次数
    private Integer outLeftDownWhiskCount;
    //外中上须毛次数
    private Integer outCenterUpWhiskCount;
    //外中下须毛次数
    private Integer outCenterDownWhiskCount;
    //外右上须毛次数
    private Integer outRightUpWhiskCount;
    //外右下须毛次数
    private Integer outRightDownWhiskCount;
    //内左上须毛次数
    private Integer innerLeftUpWhiskCount;
    //内左下须毛次数
    private Integer innerLeftDownWhiskCount;
    //内中上须毛次数
    private Integer innerCenterUpWhiskCount;
    //内中下须毛次数
    private Integer innerCenterDownWhiskCount;
    //内右上须毛次数
    private Integer innerRightUpWhiskCount;
    //内右下须毛次数
    private Integer innerRightDownWhiskCount;
    
    
  //刷牙总时长
    private Integer brushTeethDuration;

    /**
     * Leaves every field null; callers fill the record through setters afterwards.
     */
    public BrushData(){
    	
    }

    /**
     * Sets only the transient combined key and leaves every other field null, including the device
     * ID and brushing time that the key's name refers to.
     */
    public BrushData(String deviceIdAndBrushTeethTime){
    	this.deviceIdAndBrushTeethTime = deviceIdAndBrushTeethTime;
    }

	/**
	 * Stores each argument exactly as given, with no range or null checks. The parameter order
	 * differs from the byte layouts: all twelve whisk counts come as one group after the
	 * inner-region values, just before the duration, instead of sitting inside each region.
	 * Callers must match this order, because a swapped pair of Integer arguments still compiles.
	 */
	public BrushData(String deviceId, String memberId, String brushTeethTime, String deviceIdAndBrushTeethTime,
			Integer outLeftUpXBrushCount, Integer outLeftUpYBrushCount, Integer outLeftUp45DegreeCount,
			Integer outLeftUpBrushTime, Integer outLeftDownXBrushCount, Integer outLeftDownYBrushCount,
			Integer outLeftDown45DegreeCount, Integer outLeftDownBrushTime, Integer outCenterUpXBrushCount,
			Integer outCenterUpYBrushCount, Integer outCenterUp45DegreeBrushCount, Integer outCenterUpBrushTime,
			Integer outCenterDownXBrushCount, Integer outCenterDownYBrushCount, Integer outCenterDown45DegreeBrushCount,
			Integer outCenterDownBrushTime, Integer outRightUpXBrushCount, Integer outRightUpYBrushCount,
			Integer outRightUp45DegreeBrushCount, Integer outRightUpBrushTime, Integer outRightDownXBrushCount,
			Integer outRightDownYBrushCount, Integer outRightDown45DegreeBrushCount, Integer outRightDownBrushTime,
			Integer upLeftBrushCount, Integer upLeftBrushTime, Integer downLeftBrushCount, Integer downLeftBrushTime,
			Integer upRightBrushCount, Integer upRightBrushTime, Integer downRightBrushCount, Integer downRightBrushTime,
			Integer innerLeftUpBrushCount, Integer innerLeftUpBrushTime, Integer innerLeftDownBrushCount,
			Integer innerLeftDownBrushTime, Integer innerCenterUpBrushCount, Integer innerCenterUpBrushTime,
			Integer innerCenterDownBrushCount, Integer innerCenterDownBrushTime, Integer innerRightUpBrushCount,
			Integer innerRightUpBrushTime, Integer innerRightDownBrushCount, Integer innerRightDownBrushTime, Integer outLeftUpWhiskCount, Integer outLeftDownWhiskCount, Integer outCenterUpWhiskCount, Integer outCenterDownWhiskCount,
		    Integer outRightUpWhiskCount, Integer outRightDownWhiskCount, Integer innerLeftUpWhiskCount, Integer innerLeftDownWhiskCount,
		    Integer innerCenterUpWhiskCount, Integer innerCenterDownWhiskCount, Integer innerRightUpWhiskCount, Integer innerRightDownWhiskCount,
			Integer brushTeethDuration) {
		super();
		this.deviceId = deviceId;
		this.memberId = memberId;
		this.brushTeethTime = brushTeethTime;
		this.deviceIdAndBrushTeethTime = deviceIdAndBrushTeethTime;
		this.outLeftUpXBrushCount = outLeftUpXBrushCount;
		this.outLeftUpYBrushCount = outLeftUpYBrushCount;
		this.outLeftUp45DegreeCount = outLeftUp45DegreeCount;
		this.outLeftUpBrushTime = outLeftUpBrushTime;
		this.outLeftDownXBrushCount = outLeftDownXBrushCount;
		this.outLeftDownYBrushCount = outLeftDownYBrushCount;
		this.outLeftDown45DegreeCount = outLeftDown45DegreeCount;
		this.outLeftDownBrushTime = outLeftDownBrushTime;
		this.outCenterUpXBrushCount = outCenterUpXBrushCount;
		this.outCenterUpYBrushCount = outCenterUpYBrushCount;
		this.outCenterUp45DegreeBrushCount = outCenterUp45DegreeBrushCount;
		this.outCenterUpBrushTime = outCenterUpBrushTime;
		this.outCenterDownXBrushCount = outCenterDownXBrushCount;
		this.outCenterDownYBrushCount = outCenterDownYBrushCount;
		this.outCenterDown45DegreeBrushCount = outCenterDown45DegreeBrushCount;
		this.outCenterDownBrushTime = outCenterDownBrushTime;
		this.outRightUpXBrushCount = outRightUpXBrushCount;
		this.outRightUpYBrushCount = outRightUpYBrushCount;
		this.outRightUp45DegreeBrushCount = outRightUp45DegreeBrushCount;
		this.outRightUpBrushTime = outRightUpBrushTime;
		this.outRightDownXBrushCount = outRightDownXBrushCount;
		this.outRightDownYBrushCount = outRightDownYBrushCount;
		this.outRightDown45DegreeBrushCount = outRightDown45DegreeBrushCount;
		this.outRightDownBrushTime = outRightDownBrushTime;
		this.upLeftBrushCount = upLeftBrushCount;
		this.upLeftBrushTime = upLeftBrushTime;
		this.downLeftBrushCount = downLeftBrushCount;
		this.downLeftBrushTime = downLeftBrushTime;
		this.upRightBrushCount = upRightBrushCount;
		this.upRightBrushTime = upRightBrushTime;
		this.downRightBrushCount = downRightBrushCount;
		this.downRightBrushTime = downRightBrushTime;
		this.innerLeftUpBrushCount = innerLeftUpBrushCount;
		this.innerLeftUpBrushTime = innerLeftUpBrushTime;
		this.innerLeftDownBrushCount = innerLeftDownBrushCount;
		this.innerLeftDownBrushTime = innerLeftDownBrushTime;
		this.innerCenterUpBrushCount = innerCenterUpBrushCount;
		this.innerCenterUpBrushTime = innerCenterUpBrushTime;
		this.innerCenterDownBrushCount = innerCenterDownBrushCount;
		this.innerCenterDownBrushTime = innerCenterDownBrushTime;
		this.innerRightUpBrushCount = innerRightUpBrushCount;
		this.innerRightUpBrushTime = innerRightUpBrushTime;
		this.innerRightDownBrushCount = innerRightDownBrushCount;
		this.innerRightDownBrushTime = innerRightDownBrushTime;
		this.outLeftUpWhiskCount = outLeftUpWhiskCount;
		this.outLeftDownWhiskCount = outLeftDownWhiskCount;
		this.outCenterUpWhiskCount = outCenterUpWhiskCount;
		this.outCenterDownWhiskCount = outCenterDownWhiskCount;
		this.outRightUpWhiskCount = outRightUpWhiskCount;
		this.outRightDownWhiskCount = outRightDownWhiskCount;
		this.innerLeftUpWhiskCount = innerLeftUpWhiskCount;
		this.innerLeftDownWhiskCount = innerLeftDownWhiskCount;
		this.innerCenterUpWhiskCount = innerCenterUpWhiskCount;
		this.innerCenterDownWhiskCount = innerCenterDownWhiskCount;
		this.innerRightUpWhiskCount = innerRightUpWhiskCount;
		this.innerRightDownWhiskCount = innerRightDownWhiskCount;
		this.brushTeethDuration = brushTeethDuration;
	}
	
	/**
	 * Picks the decoder by packet length alone, and 60 is the cut-off: a 60-byte packet is still
	 * decoded as the older layout. The older decoder reads up to index 50, so it needs at least 51
	 * bytes. The whisk decoder reads up to index 64, so it needs at least 65 bytes. A packet
	 * shorter than 51, or of 61 to 64 bytes, throws ArrayIndexOutOfBoundsException partway
	 * through, and a null array throws NullPointerException at the length check.
	 */
	public BrushData(byte[] data) {
		if (data.length<=60) {
			initDataOld(data);
		}else {
			initDataAddWhisk(data);
		}
	}
	
	/**
	 * Older layout. Bytes 0–6 are the timestamp. Bytes 7–30 are six outer regions of four bytes
	 * each, in the order X count, Y count, 45-degree count, time. Bytes 31–38 are four
	 * count-and-time pairs for upper-left, lower-left, upper-right and lower-right. Bytes 39–50
	 * are six inner regions with a count and a time each. Any bytes after index 50 are ignored.
	 */
	private void initDataOld(byte[] data) {
		// The seven timestamp bytes go to String.format as raw Java bytes, not through getInt, so
		// they print as signed values. The first two bytes are printed side by side to form the
		// four-digit year. For example, bytes 20, 24, 3, 5, 14, 7, 9 give "2024-03-05 14:07:09". A
		// byte above 127 would print with a minus sign, so these seven bytes are read correctly
		// only in the 0–127 range.
		this.brushTeethTime =String.format("%02d%02d-%02d-%02d %02d:%02d:%02d",data[0],data[1],data[2],data[3],data[4],data[5],data[6]);
		
	    // The outer left-upper block starts right after the timestamp. Each outer block takes four
	    // consecutive bytes, so each later block begins four bytes further on (11, 15, 19, 23,
	    // 27).
	    this.outLeftUpXBrushCount =getInt(data[7]);
	    this.outLeftUpYBrushCount=getInt(data[8]);
	    this.outLeftUp45DegreeCount=getInt(data[9]);
	    this.outLeftUpBrushTime=getInt(data[10]);
	    
	    this.outLeftDownXBrushCount=getInt(data[11]);
	    this.outLeftDownYBrushCount=getInt(data[12]);
	    this.outLeftDown45DegreeCount=getInt(data[13]);
	    this.outLeftDownBrushTime=getInt(data[14]);
	    
	    this.outCenterUpXBrushCount=getInt(data[15]);
	    this.outCenterUpYBrushCount=getInt(data[16]);
	    this.outCenterUp45DegreeBrushCount=getInt(data[17]);
	    this.outCenterUpBrushTime=getInt(data[18]);
	    
	    this.outCenterDownXBrushCount=getInt(data[19]);
	    this.outCenterDownYBrushCount=getInt(data[20]);
	    this.outCenterDown45DegreeBrushCount=getInt(data[21]);
	    this.outCenterDownBrushTime=getInt(data[22]);
	    
	    this.outRightUpXBrushCount=getInt(data[23]);
	    this.outRightUpYBrushCount=getInt(data[24]);
	    this.outRightUp45DegreeBrushCount=getInt(data[25]);
	    this.outRightUpBrushTime=getInt(data[26]);
	    
	    this.outRightDownXBrushCount=getInt(data[27]);
	    this.outRightDownYBrushCount=getInt(data[28]);
	    this.outRightDown45DegreeBrushCount=getInt(data[29]);
	    this.outRightDownBrushTime=getInt(data[30]);
	    
	    // In this layout the four left and right count-and-time pairs come before the inner
	    // regions. The whisk layout places them after the inner regions, so the two decoders
	    // cannot share offsets.
	    this.upLeftBrushCount=getInt(data[31]);
	    this.upLeftBrushTime=getInt(data[32]);
	    
	    this.downLeftBrushCount=getInt(data[33]);
	    this.downLeftBrushTime=getInt(data[34]);
	    
	    this.upRightBrushCount=getInt(data[35]);
	    this.upRightBrushTime=getInt(data[36]);
	    
	    this.downRightBrushCount=getInt(data[37]);
	    this.downRightBrushTime=getInt(data[38]);

	    // Inner regions have no X, Y or 45-degree split here. Each is one count byte followed by
	    // one time byte, starting at 39 and advancing by two.
	    this.innerLeftUpBrushCount=getInt(data[39]);
	    this.innerLeftUpBrushTime=getInt(data[40]);
	    
	    this.innerLeftDownBrushCount=getInt(data[41]);
	    this.innerLeftDownBrushTime=getInt(data[42]);
	    
	    this.innerCenterUpBrushCount=getInt(data[43]);
	    this.innerCenterUpBrushTime=getInt(data[44]);
	    
	    this.innerCenterDownBrushCount=getInt(data[45]);
	    this.innerCenterDownBrushTime=getInt(data[46]);
	    
	    this.innerRightUpBrushCount=getInt(data[47]);
	    this.innerRightUpBrushTime=getInt(data[48]);
	    
	    this.innerRightDownBrushCount=getInt(data[49]);
	    // This is the last byte read. The whisk counts and brushTeethDuration are never assigned
	    // in this path, so a record decoded from a short packet returns null from all of those
	    // getters.
	    this.innerRightDownBrushTime=getInt(data[50]);
		
	}
	 /**
	  * Whisk layout. Bytes 0–6 are the timestamp. Bytes 7–36 are six outer regions of five bytes
	  * each: X, Y, 45-degree, whisk, time. Bytes 37–54 are six inner regions of three bytes each:
	  * count, whisk, time. Bytes 55–62 are the four left and right count-and-time pairs. Bytes
	  * 63–64 hold the total duration. The packet must be at least 65 bytes long. Bytes beyond
	  * index 64 are ignored.
	  */
	 private void initDataAddWhisk(byte[] data) {
			// Same signed-byte timestamp encoding as the older layout, so the same 0–127 range
			// applies to bytes 0–6.
			this.brushTeethTime =String.format("%02d%02d-%02d-%02d %02d:%02d:%02d",data[0],data[1],data[2],data[3],data[4],data[5],data[6]);
			
		    this.outLeftUpXBrushCount =getInt(data[7]);
		    this.outLeftUpYBrushCount=getInt(data[8]);
		    this.outLeftUp45DegreeCount=getInt(data[9]);
		    // The whisk byte sits between the 45-degree count and the time. This shifts the time,
		    // and every later block, by one byte compared with the older layout. Inserting or
		    // removing a field here means renumbering every index after it.
		    this.outLeftUpWhiskCount=getInt(data[10]);
		    this.outLeftUpBrushTime=getInt(data[11]);
		    
		    // Each outer block is five bytes wide, so the blocks start at 7, 12, 17, 22, 27 and
		    // 32.
		    this.outLeftDownXBrushCount=getInt(data[12]);
		    this.outLeftDownYBrushCount=getInt(data[13]);
		    this.outLeftDown45DegreeCount=getInt(data[14]);
		    this.outLeftDownWhiskCount=getInt(data[15]);
		    this.outLeftDownBrushTime=getInt(data[16]);
		    
		    this.outCenterUpXBrushCount=getInt(data[17]);
		    this.outCenterUpYBrushCount=getInt(data[18]);
		    this.outCenterUp45DegreeBrushCount=getInt(data[19]);
		    this.outCenterUpWhiskCount=getInt(data[20]);
		    this.outCenterUpBrushTime=getInt(data[21]);
		    
		    this.outCenterDownXBrushCount=getInt(data[22]);
		    this.outCenterDownYBrushCount=getInt(data[23]);
		    this.outCenterDown45DegreeBrushCount=getInt(data[24]);
		    this.outCenterDownWhiskCount=getInt(data[25]);
		    this.outCenterDownBrushTime=getInt(data[26]);
		    
		    this.outRightUpXBrushCount=getInt(data[27]);
		    this.outRightUpYBrushCount=getInt(data[28]);
		    this.outRightUp45DegreeBrushCount=getInt(data[29]);
		    this.outRightUpWhiskCount=getInt(data[30]);
		    this.outRightUpBrushTime=getInt(data[31]);
		    
		    this.outRightDownXBrushCount=getInt(data[32]);
		    this.outRightDownYBrushCount=getInt(data[33]);
		    this.outRightDown45DegreeBrushCount=getInt(data[34]);
		    this.outRightDownWhiskCount=getInt(data[35]);
		    this.outRightDownBrushTime=getInt(data[36]);

		    // Inner blocks are three bytes wide in this layout (count, whisk, time), starting at
		    // 37 and advancing by three to 52.
		    this.innerLeftUpBrushCount=getInt(data[37]);
		    this.innerLeftUpWhiskCount=getInt(data[38]);
		    this.innerLeftUpBrushTime=getInt(data[39]);
		    
		    this.innerLeftDownBrushCount=getInt(data[40]);
		    this.innerLeftDownWhiskCount=getInt(data[41]);
		    this.innerLeftDownBrushTime=getInt(data[42]);
		    
		    this.innerCenterUpBrushCount=getInt(data[43]);
		    this.innerCenterUpWhiskCount=getInt(data[44]);
		    this.innerCenterUpBrushTime=getInt(data[45]);
		    
		    this.innerCenterDownBrushCount=getInt(data[46]);
		    this.innerCenterDownWhiskCount=getInt(data[47]);
		    this.innerCenterDownBrushTime=getInt(data[48]);
		    
		    this.innerRightUpBrushCount=getInt(data[49]);
		    this.innerRightUpWhiskCount=getInt(data[50]);
		    this.innerRightUpBrushTime=getInt(data[51]);
		    
		    this.innerRightDownBrushCount=getInt(data[52]);
		    this.innerRightDownWhiskCount=getInt(data[53]);
		    this.innerRightDownBrushTime=getInt(data[54]);
		    
		    
		    // The four left and right pairs follow the inner regions here, which is the reverse of
		    // the older layout's order.
		    this.upLeftBrushCount=getInt(data[55]);
		    this.upLeftBrushTime=getInt(data[56]);
		    
		    this.downLeftBrushCount=getInt(data[57]);
		    this.downLeftBrushTime=getInt(data[58]);
		    
		    this.upRightBrushCount=getInt(data[59]);
		    this.upRightBrushTime=getInt(data[60]);
		    
		    this.downRightBrushCount=getInt(data[61]);
		    this.downRightBrushTime=getInt(data[62]);
		    
		    // The duration is built by joining decimal text, not by arithmetic. Byte 64 is printed
		    // as is and byte 63 is printed with at least two digits, then the result is parsed
		    // back. For example, byte 64 = 2 and byte 63 = 5 give "205", which becomes 205. Byte
		    // 64 = 0 and byte 63 = 45 give "045", which becomes 45. If byte 63 is 130, the text is
		    // "2130", because %02d pads but never truncates.
		    this.brushTeethDuration = Integer.parseInt(String.format("%d%02d",getInt(data[64]),getInt(data[63])));
		    
		    
		}
	 /**
	  * Turns a sign-extended byte into its unsigned value. Negative inputs map to 256 plus the
	  * value, and 0–127 pass through unchanged. For example, -1 becomes 255, -128 becomes 128 and
	  * 100 stays 100. For any byte argument the result is in the range 0–255. It is public and
	  * takes an int, so a byte is widened to int before the call.
	  */
	 public int getInt(int dataValue){
	    	return dataValue<0?256-Math.abs(dataValue):dataValue;
	    }
	/**
	 * Decoding from bytes never sets this, so it is null until a setter or the all-fields
	 * constructor fills it.
	 */
	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * Like the device ID, this is not part of either byte layout and stays null after decoding
	 * unless set.
	 */
	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	/**
	 * After decoding, this holds the "yyyy-MM-dd HH:mm:ss"-shaped text built from bytes 0–6. A
	 * value passed in through the setter or a constructor is kept as given, without any format
	 * check.
	 */
	public String getBrushTeethTime() {
		return brushTeethTime;
	}

	/**
	 * Stores the string as given. Nothing here keeps it in step with the combined key held in
	 * deviceIdAndBrushTeethTime.
	 */
	public void setBrushTeethTime(String brushTeethTime) {
		this.brushTeethTime = brushTeethTime;
	}

	/**
	 * Because this field is transient, Java serialization does not write it. It is set only by the
	 * one-string constructor, the all-fields constructor or its setter; decoding leaves it null.
	 */
	public String getDeviceIdAndBrushTeethTime() {
		return deviceIdAndBrushTeethTime;
	}

	/**
	 * Updating this does not change deviceId or brushTeethTime, and changing those does not update
	 * this key.
	 */
	public void setDeviceIdAndBrushTeethTime(String deviceIdAndBrushTeethTime) {
		this.deviceIdAndBrushTeethTime = deviceIdAndBrushTeethTime;
	}

	public Integer getOutLeftUpXBrushCount() {
		return outLeftUpXBrushCount;
	}

	public void setOutLeftUpXBrushCount(Integer outLeftUpXBrushCount) {
		this.outLeftUpXBrushCount = outLeftUpXBrushCount;
	}

	public Integer getOutLeftUpYBrushCount() {
		return outLeftUpYBrushCount;
	}

	public void setOutLeftUpYBrushCount(Integer outLeftUpYBrushCount) {
		this.outLeftUpYBrushCount = outLeftUpYBrushCount;
	}

	public Integer getOutLeftUp45DegreeCount() {
		return outLeftUp45DegreeCount;
	}

	public void setOutLeftUp45DegreeCount(Integer outLeftUp45DegreeCount) {
		this.outLeftUp45DegreeCount = outLeftUp45DegreeCount;
	}

	/**
	 * In the older layout this comes from byte 10, and in the whisk layout from byte 11, because
	 * the whisk count sits in front of it.
	 */
	public Integer getOutLeftUpBrushTime() {
		return outLeftUpBrushTime;
	}

	public void setOutLeftUpBrushTime(Integer outLeftUpBrushTime) {
		this.outLeftUpBrushTime = outLeftUpBrushTime;
	}

	public Integer getOutLeftDownXBrushCount() {
		return outLeftDownXBrushCount;
	}

	public void setOutLeftDownXBrushCount(Integer outLeftDownXBrushCount) {
		this.outLeftDownXBrushCount = outLeftDownXBrushCount;
	}

	public Integer getOutLeftDownYBrushCount() {
		return outLeftDownYBrushCount;
	}

	public void setOutLeftDownYBrushCount(Integer outLeftDownYBrushCount) {
		this.outLeftDownYBrushCount = outLeftDownYBrushCount;
	}

	public Integer getOutLeftDown45DegreeCount() {
		return outLeftDown45DegreeCount;
	}

	public void setOutLeftDown45DegreeCount(Integer outLeftDown45DegreeCount) {
		this.outLeftDown45DegreeCount = outLeftDown45DegreeCount;
	}

	public Integer getOutLeftDownBrushTime() {
		return outLeftDownBrushTime;
	}

	public void setOutLeftDownBrushTime(Integer outLeftDownBrushTime) {
		this.outLeftDownBrushTime = outLeftDownBrushTime;
	}

	public Integer getOutCenterUpXBrushCount() {
		return outCenterUpXBrushCount;
	}

	public void setOutCenterUpXBrushCount(Integer outCenterUpXBrushCount) {
		this.outCenterUpXBrushCount = outCenterUpXBrushCount;
	}

	public Integer getOutCenterUpYBrushCount() {
		return outCenterUpYBrushCount;
	}

	public void setOutCenterUpYBrushCount(Integer outCenterUpYBrushCount) {
		this.outCenterUpYBrushCount = outCenterUpYBrushCount;
	}

	public Integer getOutCenterUp45DegreeBrushCount() {
		return outCenterUp45DegreeBrushCount;
	}

	public void setOutCenterUp45DegreeBrushCount(Integer outCenterUp45DegreeBrushCount) {
		this.outCenterUp45DegreeBrushCount = outCenterUp45DegreeBrushCount;
	}

	public Integer getOutCenterUpBrushTime() {
		return outCenterUpBrushTime;
	}

	public void setOutCenterUpBrushTime(Integer outCenterUpBrushTime) {
		this.outCenterUpBrushTime = outCenterUpBrushTime;
	}

	public Integer getOutCenterDownXBrushCount() {
		return outCenterDownXBrushCount;
	}

	public void setOutCenterDownXBrushCount(Integer outCenterDownXBrushCount) {
		this.outCenterDownXBrushCount = outCenterDownXBrushCount;
	}

	public Integer getOutCenterDownYBrushCount() {
		return outCenterDownYBrushCount;
	}

	public void setOutCenterDownYBrushCount(Integer outCenterDownYBrushCount) {
		this.outCenterDownYBrushCount = outCenterDownYBrushCount;
	}

	public Integer getOutCenterDown45DegreeBrushCount() {
		return outCenterDown45DegreeBrushCount;
	}

	public void setOutCenterDown45DegreeBrushCount(Integer outCenterDown45DegreeBrushCount) {
		this.outCenterDown45DegreeBrushCount = outCenterDown45DegreeBrushCount;
	}

	public Integer getOutCenterDownBrushTime() {
		return outCenterDownBrushTime;
	}

	public void setOutCenterDownBrushTime(Integer outCenterDownBrushTime) {
		this.outCenterDownBrushTime = outCenterDownBrushTime;
	}

	public Integer getOutRightUpXBrushCount() {
		return outRightUpXBrushCount;
	}

	public void setOutRightUpXBrushCount(Integer outRightUpXBrushCount) {
		this.outRightUpXBrushCount = outRightUpXBrushCount;
	}

	public Integer getOutRightUpYBrushCount() {
		return outRightUpYBrushCount;
	}

	public void setOutRightUpYBrushCount(Integer outRightUpYBrushCount) {
		this.outRightUpYBrushCount = outRightUpYBrushCount;
	}

	public Integer getOutRightUp45DegreeBrushCount() {
		return outRightUp45DegreeBrushCount;
	}

	public void setOutRightUp45DegreeBrushCount(Integer outRightUp45DegreeBrushCount) {
		this.outRightUp45DegreeBrushCount = outRightUp45DegreeBrushCount;
	}

	public Integer getOutRightUpBrushTime() {
		return outRightUpBrushTime;
	}

	public void setOutRightUpBrushTime(Integer outRightUpBrushTime) {
		this.outRightUpBrushTime = outRightUpBrushTime;
	}

	public Integer getOutRightDownXBrushCount() {
		return outRightDownXBrushCount;
	}

	public void setOutRightDownXBrushCount(Integer outRightDownXBrushCount) {
		this.outRightDownXBrushCount = outRightDownXBrushCount;
	}

	public Integer getOutRightDownYBrushCount() {
		return outRightDownYBrushCount;
	}

	public void setOutRightDownYBrushCount(Integer outRightDownYBrushCount) {
		this.outRightDownYBrushCount = outRightDownYBrushCount;
	}

	public Integer getOutRightDown45DegreeBrushCount() {
		return outRightDown45DegreeBrushCount;
	}

	public void setOutRightDown45DegreeBrushCount(Integer outRightDown45DegreeBrushCount) {
		this.outRightDown45DegreeBrushCount = outRightDown45DegreeBrushCount;
	}

	public Integer getOutRightDownBrushTime() {
		return outRightDownBrushTime;
	}

	public void setOutRightDownBrushTime(Integer outRightDownBrushTime) {
		this.outRightDownBrushTime = outRightDownBrushTime;
	}

	/**
	 * The byte offset of this pair depends on the layout: bytes 31–32 in the older layout and
	 * bytes 55–56 in the whisk layout.
	 */
	public Integer getUpLeftBrushCount() {
		return upLeftBrushCount;
	}

	public void setUpLeftBrushCount(Integer upLeftBrushCount) {
		this.upLeftBrushCount = upLeftBrushCount;
	}

	public Integer getUpLeftBrushTime() {
		return upLeftBrushTime;
	}

	public void setUpLeftBrushTime(Integer upLeftBrushTime) {
		this.upLeftBrushTime = upLeftBrushTime;
	}

	public Integer getDownLeftBrushCount() {
		return downLeftBrushCount;
	}

	public void setDownLeftBrushCount(Integer downLeftBrushCount) {
		this.downLeftBrushCount = downLeftBrushCount;
	}

	public Integer getDownLeftBrushTime() {
		return downLeftBrushTime;
	}

	public void setDownLeftBrushTime(Integer downLeftBrushTime) {
		this.downLeftBrushTime = downLeftBrushTime;
	}

	public Integer getUpRightBrushCount() {
		return upRightBrushCount;
	}

	public void setUpRightBrushCount(Integer upRightBrushCount) {
		this.upRightBrushCount = upRightBrushCount;
	}

	public Integer getUpRightBrushTime() {
		return upRightBrushTime;
	}

	public void setUpRightBrushTime(Integer upRightBrushTime) {
		this.upRightBrushTime = upRightBrushTime;
	}

	public Integer getDownRightBrushCount() {
		return downRightBrushCount;
	}

	public void setDownRightBrushCount(Integer downRightBrushCount) {
		this.downRightBrushCount = downRightBrushCount;
	}

	public Integer getDownRightBrushTime() {
		return downRightBrushTime;
	}

	public void setDownRightBrushTime(Integer downRightBrushTime) {
		this.downRightBrushTime = downRightBrushTime;
	}

	/**
	 * Offset depends on the layout: byte 39 in the older layout, byte 37 in the whisk layout.
	 */
	public Integer getInnerLeftUpBrushCount() {
		return innerLeftUpBrushCount;
	}

	public void setInnerLeftUpBrushCount(Integer innerLeftUpBrushCount) {
		this.innerLeftUpBrushCount = innerLeftUpBrushCount;
	}

	public Integer getInnerLeftUpBrushTime() {
		return innerLeftUpBrushTime;
	}

	public void setInnerLeftUpBrushTime(Integer innerLeftUpBrushTime) {
		this.innerLeftUpBrushTime = innerLeftUpBrushTime;
	}

	public Integer getInnerLeftDownBrushCount() {
		return innerLeftDownBrushCount;
	}

	public void setInnerLeftDownBrushCount(Integer innerLeftDownBrushCount) {
		this.innerLeftDownBrushCount = innerLeftDownBrushCount;
	}

	public Integer getInnerLeftDownBrushTime() {
		return innerLeftDownBrushTime;
	}

	public void setInnerLeftDownBrushTime(Integer innerLeftDownBrushTime) {
		this.innerLeftDownBrushTime = innerLeftDownBrushTime;
	}

	public Integer getInnerCenterUpBrushCount() {
		return innerCenterUpBrushCount;
	}

	public void setInnerCenterUpBrushCount(Integer innerCenterUpBrushCount) {
		this.innerCenterUpBrushCount = innerCenterUpBrushCount;
	}

	public Integer getInnerCenterUpBrushTime() {
		return innerCenterUpBrushTime;
	}

	public void setInnerCenterUpBrushTime(Integer innerCenterUpBrushTime) {
		this.innerCenterUpBrushTime = innerCenterUpBrushTime;
	}

	public Integer getInnerCenterDownBrushCount() {
		return innerCenterDownBrushCount;
	}

	public void setInnerCenterDownBrushCount(Integer innerCenterDownBrushCount) {
		this.innerCenterDownBrushCount = innerCenterDownBrushCount;
	}

	public Integer getInnerCenterDownBrushTime() {
		return innerCenterDownBrushTime;
	}

	public void setInnerCenterDownBrushTime(Integer innerCenterDownBrushTime) {
		this.innerCenterDownBrushTime = innerCenterDownBrushTime;
	}

	public Integer getInnerRightUpBrushCount() {
		return innerRightUpBrushCount;
	}

	public void setInnerRightUpBrushCount(Integer innerRightUpBrushCount) {
		this.innerRightUpBrushCount = innerRightUpBrushCount;
	}

	public Integer getInnerRightUpBrushTime() {
		return innerRightUpBrushTime;
	}

	public void setInnerRightUpBrushTime(Integer innerRightUpBrushTime) {
		this.innerRightUpBrushTime = innerRightUpBrushTime;
	}

	public Integer getInnerRightDownBrushCount() {
		return innerRightDownBrushCount;
	}

	public void setInnerRightDownBrushCount(Integer innerRightDownBrushCount) {
		this.innerRightDownBrushCount = innerRightDownBrushCount;
	}

	public Integer getInnerRightDownBrushTime() {
		return innerRightDownBrushTime;
	}

	public void setInnerRightDownBrushTime(Integer innerRightDownBrushTime) {
		this.innerRightDownBrushTime = innerRightDownBrushTime;
	}

	/**
	 * All twelve whisk-count getters return null for records decoded from packets of 60 bytes or
	 * fewer, because only the longer layout carries whisk bytes.
	 */
	public Integer getOutLeftUpWhiskCount() {
		return outLeftUpWhiskCount;
	}

	public void setOutLeftUpWhiskCount(Integer outLeftUpWhiskCount) {
		this.outLeftUpWhiskCount = outLeftUpWhiskCount;
	}

	public Integer getOutLeftDownWhiskCount() {
		return outLeftDownWhiskCount;
	}

	public void setOutLeftDownWhiskCount(Integer outLeftDownWhiskCount) {
		this.outLeftDownWhiskCount = outLeftDownWhiskCount;
	}

	public Integer getOutCenterUpWhiskCount() {
		return outCenterUpWhiskCount;
	}

	public void setOutCenterUpWhiskCount(Integer outCenterUpWhiskCount) {
		this.outCenterUpWhiskCount = outCenterUpWhiskCount;
	}

	public Integer getOutCenterDownWhiskCount() {
		return outCenterDownWhiskCount;
	}

	public void setOutCenterDownWhiskCount(Integer outCenterDownWhiskCount) {
		this.outCenterDownWhiskCount = outCenterDownWhiskCount;
	}

	public Integer getOutRightUpWhiskCount() {
		return outRightUpWhiskCount;
	}

	public void setOutRightUpWhiskCount(Integer outRightUpWhiskCount) {
		this.outRightUpWhiskCount = outRightUpWhiskCount;
	}

	public Integer getOutRightDownWhiskCount() {
		return outRightDownWhiskCount;
	}

	public void setOutRightDownWhiskCount(Integer outRightDownWhiskCount) {
		this.outRightDownWhiskCount = outRightDownWhiskCount;
	}

	/**
	 * Inner-region whisk counts come from the middle byte of each three-byte inner block in the
	 * whisk layout, for example byte 38 here.
	 */
	public Integer getInnerLeftUpWhiskCount() {
		return innerLeftUpWhiskCount;
	}

	public void setInnerLeftUpWhiskCount(Integer innerLeftUpWhiskCount) {
		this.innerLeftUpWhiskCount = innerLeftUpWhiskCount;
	}

	public Integer getInnerLeftDownWhiskCount() {
		return innerLeftDownWhiskCount;
	}

	public void setInnerLeftDownWhiskCount(Integer innerLeftDownWhiskCount) {
		this.innerLeftDownWhiskCount = innerLeftDownWhiskCount;
	}

	public Integer getInnerCenterUpWhiskCount() {
		return innerCenterUpWhiskCount;
	}

	public void setInnerCenterUpWhiskCount(Integer innerCenterUpWhiskCount) {
		this.innerCenterUpWhiskCount = innerCenterUpWhiskCount;
	}

	public Integer getInnerCenterDownWhiskCount() {
		return innerCenterDownWhiskCount;
	}

	public void setInnerCenterDownWhiskCount(Integer innerCenterDownWhiskCount) {
		this.innerCenterDownWhiskCount = innerCenterDownWhiskCount;
	}

	public Integer getInnerRightUpWhiskCount() {
		return innerRightUpWhiskCount;
	}

	public void setInnerRightUpWhiskCount(Integer innerRightUpWhiskCount) {
		this.innerRightUpWhiskCount = innerRightUpWhiskCount;
	}

	/**
	 * This is the last whisk count in the whisk layout, read from byte 53, just before the inner
	 * right-lower time at byte 54.
	 */
	public Integer getInnerRightDownWhiskCount() {
		return innerRightDownWhiskCount;
	}

	public void setInnerRightDownWhiskCount(Integer innerRightDownWhiskCount) {
		this.innerRightDownWhiskCount = innerRightDownWhiskCount;
	}

	/**
	 * Null for records decoded from the older layout. For the whisk layout it holds the value
	 * parsed from the joined digits of bytes 64 and 63, not a byte-weighted sum.
	 */
	public Integer getBrushTeethDuration() {
		return brushTeethDuration;
	}

	/**
	 * Stores any Integer, including null. The whisk decoder is the only path that derives this
	 * value from packet bytes.
	 */
	public void setBrushTeethDuration(Integer brushTeethDuration) {
		this.brushTeethDuration = brushTeethDuration;
	}
}
