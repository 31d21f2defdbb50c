/*
 * Holds the settings of one HTTP request: URL, method, headers, a byte body or query parameters,
 * timeouts, buffer size, and redirect and gzip flags. It also holds a cancel flag and a tag.
 * Defaults are GET, 30-second timeouts, a 64 KB buffer and following redirects. A static table
 * shared by all requests records, for each method name, whether that method writes output, and
 * canOutput reads it.
 */
package okaa.com.baselibrary.component.downloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Http请求基类。
 * 
 */
public class Request implements IHttpRequest{
	
	/**
	 * Keys are upper-case method names, matching what setRequestMethod stores; the built-in
	 * entries mark OPTIONS, POST and PUT as writing output.
	 */
	private static Map<String,Boolean> sMethodMap = new HashMap<String,Boolean>();
	
	static{
		sMethodMap.put("OPTIONS", true);
		sMethodMap.put("GET", false);
		sMethodMap.put("HEAD", false);
		sMethodMap.put("POST", true);
		sMethodMap.put("PUT", true);
		sMethodMap.put("DELETE", false);
	}
	
	/**
	 * Adds or overwrites an entry. The key is stored exactly as given, not upper-cased, so only an
	 * upper-case name will match a method stored through setRequestMethod.
	 */
	public static void registerHttpMethod(String method,boolean hasOutput){
		sMethodMap.put(method, hasOutput);
	}
	
	/**
	 * Returns false for any name missing from the table, e.g. "PATCH" until registered. Lookups
	 * are case-sensitive, so canOutput("post") is false while canOutput("POST") is true.
	 */
	public static boolean canOutput(String method){
		Boolean b = sMethodMap.get(method);
		return b == null ? false : b.booleanValue();
	}
	
	/**
	 * 默认socket缓冲buffer大小。
	 */
	private static int sDefaultSocketBufferSize = 64 * 1024;

	private int mRequestID;
	private String mRequestUrl;
	private String mRequestMethod = "GET";
	private List<NameValuePair> mRequestProperties;
	private byte[] mBody;
	private RequestParams mRequestParams;

	private boolean followRedirects = true;
	/**
	 * Both timeouts are in milliseconds: 30 * 1000 is 30 seconds.
	 */
	private int mConnectTimeout = 30 * 1000;
	private int mReadTimeout = 30 * 1000;
	/**
	 * Each new request copies the static default of 64 * 1024 = 65536 bytes.
	 */
	private int mSocketBufferSize = sDefaultSocketBufferSize;
	private byte mHttpConnectType = 1;
	private boolean mWriteWithGzip;
	private boolean mAddDefaultHeads;

	private boolean mIsCanceled;
	private Object mTag;

	public Request() {
		
	}
	
	@Override
	public int getRequestID() {
		return mRequestID;
	}

	@Override
	public void setRequestID(int requestID) {
		this.mRequestID = requestID;
	}

	@Override
	public String getRequestUrl() {
		return mRequestUrl;
	}

	@Override
	public void setRequestUrl(String requestUrl) {
		this.mRequestUrl = requestUrl;
	}

	@Override
	public void setRequestMethod(String requestMethod) {
		// Upper-cases with Locale.US so "post" becomes "POST" whatever the default locale is,
		// matching the table keys. A null argument throws NullPointerException.
		this.mRequestMethod = requestMethod.toUpperCase(Locale.US);
	}

	@Override
	public String getRequestMethod() {
		return mRequestMethod;
	}
	
	@Override
	public List<NameValuePair> getRequestProperties() {
		return mRequestProperties;
	}

	@Override
	public void setRequestProperties(List<NameValuePair> mRequestProperties) {
		this.mRequestProperties = mRequestProperties;
	}
	
	@Override
	public void addRequestProperty(String key, String value) {
		// The list is created lazily on the first add. A null key or value is dropped without
		// error, though the list has still been created by then.
		if (null == this.mRequestProperties) {
			this.mRequestProperties = new ArrayList<NameValuePair>();
		}
		if (null != key && null != value) {
			this.mRequestProperties.add(new NameValuePair(key, value));
		}
	}
	
	public RequestParams getRequestParams() {
		return mRequestParams;
	}

	/**
	 * 设置RequestParam。
	 * @param mRequestParams
	 */
	public void setRequestParams(RequestParams mRequestParams) {
		this.mRequestParams = mRequestParams;
	}

	@Override
	public String getParamsString() {
		// The text comes from RequestParams.toString, e.g. "a=1&b=2"; the result is null when no
		// params object is set.
		return this.mRequestParams == null ? null : this.mRequestParams.toString();
	}
	
	@Override
	public byte[] getBody() {
		return mBody;
	}

	/**
	 * 设置byte[] post body。
	 * @param mBody
	 */
	public void setBody(byte[] mBody) {
		this.mBody = mBody;
	}

	@Override
	public boolean isFollowRedirects() {
		return followRedirects;
	}

	public void setFollowRedirects(boolean followRedirects) {
		this.followRedirects = followRedirects;
	}

	@Override
	public int getConnectTimeout() {
		return mConnectTimeout;
	}

	@Override
	public void setConnectTimeout(int mConnectTimeout) {
		this.mConnectTimeout = mConnectTimeout;
	}

	@Override
	public int getReadTimeout() {
		return mReadTimeout;
	}

	@Override
	public void setReadTimeout(int mReadTimeout) {
		this.mReadTimeout = mReadTimeout;
	}

	@Override
	public int getSocketBufferSize() {
		return mSocketBufferSize;
	}

	@Override
	public void setSocketBufferSize(int mSocketBufferSize) {
		this.mSocketBufferSize = mSocketBufferSize;
	}

	@Override
	public boolean isCanceled() {
		return mIsCanceled;
	}

	@Override
	public void setCanceled(boolean mIsCanceled) {
		this.mIsCanceled = mIsCanceled;
	}

	@Override
	public Object getTag() {
		return mTag;
	}

	@Override
	public void setTag(Object mTag) {
		this.mTag = mTag;
	}

	@Override
	public byte getHttpConnectType() {
		return mHttpConnectType;
	}

	@Override
	public void setHttpConnectType(byte mHttpConnectType) {
		this.mHttpConnectType = mHttpConnectType;
	}

	@Override
	public boolean isWriteWithGzip() {
		return mWriteWithGzip;
	}

	/**
	 * 设置是否以gzip写入。
	 * @param mWriteWithGzip
	 */
	public void setWriteWithGzip(boolean mWriteWithGzip) {
		this.mWriteWithGzip = mWriteWithGzip;
	}
	
	public boolean isAddDefaultHeads() {
		return mAddDefaultHeads;
	}

	public void setAddDefaultHeads(boolean mAddDefaultHeads) {
		this.mAddDefaultHeads = mAddDefaultHeads;
	}

}
