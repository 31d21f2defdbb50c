/*
 * Downloads a response body to a file and can resume from bytes already saved. checkParameters
 * picks the temp file and resume offset, createRuntimeRequestHeaders turns that offset into a
 * Range header, handleResponseHeaders settles the file name and total length, and readResponseData
 * writes the body at the offset and then moves the file into place. mCurrentLength is shared by
 * all of these steps, so they must run in the order the base run sequence calls them.
 */
package okaa.com.baselibrary.component.downloader;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import okaa.com.baselibrary.component.task.ITask;
import okaa.com.baselibrary.utils.FileUtil;
import okaa.com.baselibrary.utils.MD5;

public class HttpDownloadTask extends HttpTransferTask {


    private static int count;
    private String mFileName;
    /**
     * Stays null while a directory target still lacks a file name; readResponseData creates it
     * once the name is known.
     */
    private File tmpFile;

    public HttpDownloadTask(IHttpRequest request, IHttpCallback callback) {
        super(request, callback);
    }

    protected void checkParameters() throws Exception {
        super.checkParameters();

        if (!(mRequest instanceof DownloadRequest)) {
            throw new RuntimeException("Unsupported request: " + mRequest.getClass().toString());
        }

        DownloadRequest req = ((DownloadRequest) mRequest);
        this.mFileName = req.getFileName();
        if (mFileName == null) {
            throw new Exception("File name is null");
        }

        // A directory target only gets its file name from the response, so there is no saved file
        // yet to resume from.
        File file = new File(mFileName);
        if (file.isDirectory()) {
            this.tmpFile = null;
            this.mCurrentLength = 0;
        } else {
            tmpFile = getTempFile();
            // Resume from the saved length, or from a smaller positive start position. With 5000
            // bytes saved, startPosition 2000 gives 2000, while 8000, 0 or -1 keep 5000.
            if (req.isSupportBreakpoint()) {
                mCurrentLength = tmpFile.length();
                long startPos = req.getStartPosition();
                if (startPos > 0 && startPos <= mCurrentLength) {
                    mCurrentLength = startPos;
                }

            } else {
                tmpFile.delete();
                mCurrentLength = 0;
            }
        }

        // Zero or a negative value keeps the 10 KB default from HttpTransferTask.
        if (req.getBufferSize() > 0) {
            mBuffSize = req.getBufferSize();
        }

    }

    protected List<NameValuePair> createRuntimeRequestHeaders() {
        List<NameValuePair> ls = super.createRuntimeRequestHeaders();
        // Resuming at 5000 bytes sends "Range: bytes=5000-".
        if (mCurrentLength != 0) {
            ls.add(new NameValuePair("Range", "bytes=" + mCurrentLength + "-"));
        }
        return ls;
    }

    protected void handleResponseHeaders(IResponse response) throws Exception {
        super.handleResponseHeaders(response);
        String contentDisposition = response.getHeaderField("Content-Disposition");
        // This must run before readResponseData, because getTempFile uses the resolved file name.
        handleStorePath(contentDisposition);

        // For a partial response, Content-Length counts only the remaining bytes, so the bytes
        // already saved are added back below. With "Content-Range: bytes 500-999/1000" and no
        // Content-Length, 1000 - 500 + 500 gives 1000.
        // A 200 response carries the full body, so the download starts again from zero.
        if (mCurrentLength != 0 && response.getResponseCode() == HttpURLConnection.HTTP_OK) {
            // After this reset, readResponseData also truncates the file to zero before writing.
            mCurrentLength = 0;
        }
        String contentLength = response.getHeaderField("Content-Length");
        if (contentLength != null && contentLength.length() > 0) {
            mTotalLength = Long.parseLong(contentLength.trim());
        } else {
            String length = response.getHeaderField("Content-Range");
            if (length != null) {
                String[] arr = TextUtils.split(length, "/");
                mTotalLength = Long.parseLong(arr[1]) - mCurrentLength;
            }
        }

        mTotalLength += mCurrentLength;
    }

    protected void readResponseData(InputStream is, IResponse response) throws Exception {
        if (tmpFile == null) {
            tmpFile = getTempFile();
        }

        byte[] buff = new byte[mBuffSize];
        int len = 0;
        long time = 0;


        RandomAccessFile fo = null;
        boolean succeed = false;
        try {
            // Mode "rws" pushes content and metadata to storage on every write.
            fo = new RandomAccessFile(tmpFile, "rws");
            // Drops any bytes past the resume point, such as those beyond a smaller start
            // position, so the file ends exactly where the new data begins.
            fo.setLength(mCurrentLength);
            fo.seek(mCurrentLength);
            while ((len = is.read(buff)) != -1) {
                // Checked on every chunk, so a pause or cancel stops the loop at the next read.
                checkInterrput();

                fo.write(buff, 0, len);
                mCurrentLength += len;

                long currentTime = System.currentTimeMillis();
                // The first chunk is always reported. Later chunks are reported only after more
                // than mReportTime milliseconds, and one final report follows the loop.
                if (time == 0 || ((currentTime - time) > mReportTime)) {
                    mCallback.onProcess(mRequest, mTotalLength, mCurrentLength);
                    time = currentTime;
                }

                // Sleeping mSleepTime milliseconds per chunk throttles the transfer.
                if (mSleepTime > 0) {
                    Thread.sleep(mSleepTime);
                }

            }
            mCallback.onProcess(mRequest, mTotalLength, mCurrentLength);
            succeed = true;
        } finally {
            FileUtil.closeStream(fo);
        }


        // Without a temp dir the data was written straight to the target, so nothing is moved.
        if (succeed && ((DownloadRequest) mRequest).isUsingTempDir()) {
            String dirPath = FileUtil.getFilePath(mFileName);
            FileUtil.createDir(dirPath);
            File targetFile = new File(mFileName);
            // renameTo can fail, for example across file systems, so the fallback is to copy and
            // then delete the temp file.
            if (!tmpFile.renameTo(targetFile)) {
                if (FileUtil.copyFile(tmpFile, targetFile)) {
                    tmpFile.delete();
                } else {
                    throw new IOException("Failed to rename [" + tmpFile.getAbsolutePath() + "] to [" + mFileName + "]");
                }
            }
        }
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    protected void handleStorePath(String fileName) throws Exception {
        File file = new File(mFileName);
        // Only a directory target is completed with a name. A file path is kept as given, and the
        // header is ignored.
        if (file.isDirectory()) {
            String tmpName = mFileName;
            if (!tmpName.endsWith("/")) {
                tmpName += "/";
            }
            fileName = this.getFileNameFromResult(fileName);
            tmpName += fileName;
            this.mFileName = tmpName;
            ((DownloadRequest) this.mRequest).setFileName(this.mFileName);
        }
    }

    protected final String getFileNameFromResult(String disposition) {
        String fileName = null;
        if (disposition != null) {
            // For attachment; filename="report.pdf", the text after filename= is trimmed and
            // unquoted to report.pdf.
            int start = disposition.indexOf("filename=");
            if (start != -1) {
                fileName = disposition.substring(start + "filename=".length()).trim().replace("\"", "");
                // Keeps only the part after the last / or \, so ../a/b.txt becomes b.txt and the
                // file stays inside the target directory.
                fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
                if (fileName.length() == 0 || fileName.equals(".") || fileName.equals("..")) {
                    fileName = null;
                }
            }
        }

        // When no usable name is found, the name is a timestamp in yyyyMMdd_HHmmss_SSS_ form
        // followed by a counter from 1 to 10.
        if (fileName == null) {
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS_", Locale.getDefault());
            fileName = df.format(System.currentTimeMillis()) + this.getNextCount();
        }

        return fileName;
    }

    protected void handleException(Throwable e) {
        if (e instanceof InterruptedException) {
            // checkInterrput throws for pause, cancel and timeout. Only a pause gets onPause; any
            // other state, including timeout, gets onCancel.
            if (this.getState() == ITask.State.PAUSE) {
                this.mCallback.onPause(this.mRequest);
            } else {
                this.mCallback.onCancel(this.mRequest);
            }
        } else {
            setState(ITask.State.ERROR);
            this.mCallback.onError(this.mRequest, e);
        }
    }

    private synchronized int getNextCount() {
        // Cycles from 1 through 10: both 0 and 10 lead to 1.
        count = count % 10 + 1;
        return count;
    }

    @SuppressWarnings("deprecation")
    private File getTempFile() {
        File tmpFile;
        if (((DownloadRequest) mRequest).isUsingTempDir()) {
            // The temp name hashes the URL plus the target path, so a retry of the same download
            // finds the same partial file.
            String tmpPath = Environment.getExternalStorageDirectory().getPath() + "/download/temp";
            FileUtil.createDir(tmpPath);
            tmpPath += "/" + MD5.getMD5String(mRequest.getRequestUrl() + mFileName);
            tmpFile = new File(tmpPath);


        } else {
            String dirPath = FileUtil.getFilePath(mFileName);
            FileUtil.createDir(dirPath);
            tmpFile = new File(mFileName);
        }
        return tmpFile;
    }

}
