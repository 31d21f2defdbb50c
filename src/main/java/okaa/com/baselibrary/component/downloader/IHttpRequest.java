package okaa.com.baselibrary.component.downloader;

import java.util.List;

/**
 * Http请求。
 * 
 */
public interface IHttpRequest {
	/**
	 * 获取使用URLConnection还是HttpConnection。
	 * 
	 * @return
	 */
	byte getHttpConnectType();

	/**
	 * 设置URLConnection还是HttpConnection。
	 * 
	 * @param httpConnectType
	 */
	void setHttpConnectType(byte httpConnectType);

	/**
	 * 请求唯一id。
	 * 
	 * @return
	 */
	int getRequestID();

	/**
	 * 设置请求id。
	 * 
	 * @param requestID
	 */
	void setRequestID(int requestID);

	/***
	 * 获得http请求的url链接
	 * 
	 * @return
	 */
	String getRequestUrl();

	/**
	 * 
	 * 设置http请求的url链接
	 * 
	 * @param requestUrl
	 */
	void setRequestUrl(String requestUrl);

	/**
	 * 获取请求方法。
	 * @return
	 */
	String getRequestMethod();

	/***
	 * 设置http请求方法。
	 * 
	 * @param requestMethod
	 */
	void setRequestMethod(String requestMethod);
	
	/**
	 * 获取http请求头。
	 * 
	 * @return
	 */
	List<NameValuePair> getRequestProperties();
	
	
	/**
	 * Replaces the whole header list; passing null drops all headers until addRequestProperty
	 * creates a new list.
	 */
	void setRequestProperties(List<NameValuePair> requestProperties);
	

	/***
	 * 设置http请求头参数。
	 * 
	 * @param key
	 * @param value
	 */
	void addRequestProperty(String key, String value);
	
	/**
	 * 获取参数。
	 * @return
	 */
	String getParamsString();

	/**
	 * Raw request body; null when no body was set.
	 */
	byte[] getBody();

	/**
	 * 是否跳转。默认跳转。
	 * 
	 * @return
	 */
	boolean isFollowRedirects();

	/**
	 * 连接超时时间，单位毫秒。
	 * 
	 * @return
	 */
	int getConnectTimeout();

	/**
	 * 连接超时时间，单位毫秒。
	 * 
	 * @param connectTimeout
	 */
	void setConnectTimeout(int connectTimeout);

	/***
	 * 读取数据超时时间。
	 */
	int getReadTimeout();

	/**
	 * 读取数据超时时间。
	 * 
	 * @param readTimeout
	 */
	void setReadTimeout(int readTimeout);

	/**
	 * 缓冲大小。
	 * 
	 * @return
	 */
	int getSocketBufferSize();

	/**
	 * 缓冲大小。
	 * 
	 * @param socketBufferSize
	 */
	void setSocketBufferSize(int socketBufferSize);

	/**
	 * 是否以gzip写入。
	 * 
	 * @return
	 */
	boolean isWriteWithGzip();

	/**
	 * 是否取消。
	 * 
	 * @return
	 */
	boolean isCanceled();

	/**
	 * 取消。
	 * 
	 * @param cancel
	 */
	void setCanceled(boolean cancel);

	/***
	 * 标签。
	 * 
	 * @return
	 */
	Object getTag();

	/**
	 * 标签。
	 * 
	 * @param tag
	 */
	void setTag(Object tag);

}
