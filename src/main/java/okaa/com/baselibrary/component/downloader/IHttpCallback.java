/*
 * The listener a download reports to: start, progress as total and downloaded byte counts,
 * response code, result, error, pause, cancel and finish, each given its request. Only
 * onResponseCode may throw.
 */
package okaa.com.baselibrary.component.downloader;

/**
 * http下载回调接口。
 * 
 */
public interface IHttpCallback {
	
	/**
	 * Eight consecutive codes from 0xfff1 to 0xfff8, one for each callback method.
	 */
	static final int ON_START = 0xfff1;
	static final int ON_PROCESS = 0xfff2;
	static final int ON_RESPONSE_CODE = 0xfff3;
	static final int ON_RESULT = 0xfff4;
	static final int ON_FINISH = 0xfff5;
	static final int ON_PAUSE = 0xfff6;
	static final int ON_CANCEL = 0xfff7;
	static final int ON_ERROR = 0xfff8;
	
	void onStart(IHttpRequest request);

	void onProcess(IHttpRequest request, long totalLength, long downloadedLength);

	void onResponseCode(IHttpRequest request, IResponse response)throws Exception;
	
	void onResult(IHttpRequest request, IResponse response);

	void onError(IHttpRequest request, Throwable e);

	void onPause(IHttpRequest request);

	void onCancel(IHttpRequest request);

	void onFinish(IHttpRequest request);

	
	
}
