/*
 * Implements every IHttpCallback method with an empty body, so a subclass overrides only the
 * events it cares about. onResponseCode keeps its throws clause so overrides may throw.
 */
package okaa.com.baselibrary.component.downloader;

public class SimpleHttpCallback implements IHttpCallback {

	public void onStart(IHttpRequest request) {
	}

	public void onProcess(IHttpRequest request, long totalLength, long downloadedLength) {
	}

	public void onResponseCode(IHttpRequest request, IResponse response) throws Exception  {
	}
	
	public void onResult(IHttpRequest request, IResponse response) {
	}

	public void onError(IHttpRequest request, Throwable e) {
	}

	public void onPause(IHttpRequest request) {
	}

	public void onCancel(IHttpRequest request) {
	}

	public void onFinish(IHttpRequest request) {
	}

}
