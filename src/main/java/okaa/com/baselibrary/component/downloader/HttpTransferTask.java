/*
 * Holds the progress and tuning state that transfer subclasses share: total and current byte
 * counts, a per-chunk sleep, the buffer size and the progress-report interval in milliseconds.
 */
package okaa.com.baselibrary.component.downloader;

public abstract class HttpTransferTask extends HttpRequestTask {
	long mTotalLength = 0;
	long mCurrentLength = 0;
	int mSleepTime = 1;
	int mBuffSize = 10 * 1024;
	int mReportTime = 60 * 1000;
	
	public HttpTransferTask(IHttpRequest request, IHttpCallback callback) {
		super(request, callback);
	}
	
	public long getTotalLength() {
		return mTotalLength;
	}
	
	public long getCurrentLength() {
		return mCurrentLength;
	}
	
	

	public void setReportTime(int reportTime) {
        this.mReportTime = reportTime;
    }

}
