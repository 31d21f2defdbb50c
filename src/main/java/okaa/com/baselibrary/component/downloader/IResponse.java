/*
 * Carries a response's body bytes, status code and headers, each settable, with headers read back
 * by name.
 */
package okaa.com.baselibrary.component.downloader;

import java.util.Map;

/**
 * Http响应。
 * 
 */
public interface IResponse {
	
	/** response 数据*/
	byte[] getBytes();
	void setBytes(byte[] bytes);
	
	/*** responnse code */
	int getResponseCode();
	void setResponseCode(int responseCode);
	
	String getHeaderField(String name);
	void setHeaderFields(Map<String, String> headerFields);
}
