/*
 * Base response that holds an error code, a message and request start and end times. parse hands
 * the raw text and this object to JsonParser and returns whatever it gives back.
 */
package okaa.com.baselibrary.httpcore.baseresponse;

import okaa.com.baselibrary.httpcore.exception.ParseException;
import okaa.com.baselibrary.httpcore.parse.JsonParser;

public class LibBaseResponse implements IResponse {

	private static final long serialVersionUID = 6688782956294038971L;
	
	
	public LibBaseResponse() {
		
	}
	
	public LibBaseResponse(int code) {
		errorCode = code;
	}

	/**
	 * Stays Integer.MIN_VALUE unless the int constructor or parsing sets it.
	 */
	public int errorCode = Integer.MIN_VALUE;

	public String errorMessage = "";

	/** 网络请求起始时间 */
	private long httpStartTime;

	/** 网络请求结束时间 */
	private long httpEndTime;

	/** 测试数据 */
	public transient int debug_data_order = 0;

	protected StringBuilder mBuilder;

	@Override
	public IResponse parse(String content) throws ParseException {
		return JsonParser.parse(content, this);
	}

	public long getHttpStartTime() {
		return httpStartTime;
	}

	public void setHttpStartTime(long httpStartTime) {
		this.httpStartTime = httpStartTime;
	}

	public long getHttpEndTime() {
		return httpEndTime;
	}

	public void setHttpEndTime(long httpEndTime) {
		this.httpEndTime = httpEndTime;
	}

	/**
	 * A plain difference: a start of 1000 and an end of 1350 give 350, and the result is 0 if
	 * neither time was set.
	 */
	public long getHttpTime() {
		return httpEndTime - httpStartTime;
	}

	@Override
	public String toString() {
		// Rebuilt on every call, giving for example "errorCode:200 errorMessage:ok " with a
		// trailing space.
		mBuilder = new StringBuilder();
		mBuilder.append("errorCode:" + errorCode).append(" ");
		
		mBuilder.append("errorMessage:" + errorMessage).append(" ");
		
		return mBuilder.toString();
	}

}
