/*
 * Holds the settings for one file download, which the download task reads: the target path or
 * directory, the buffer size, whether to resume and use a temp file, and an optional resume
 * offset.
 */
package okaa.com.baselibrary.component.downloader;

public class DownloadRequest extends Request {

    private String fileName;
    private int bufferSize;
    private boolean supportBreakpoint = true;
    private boolean usingTempDir = true;
    /**
     * -1 means no offset was requested, so the task resumes from the length already saved.
     */
    private long startPosition = -1;

    public DownloadRequest() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public boolean isSupportBreakpoint() {
        return supportBreakpoint;
    }

    public void setSupportBreakpoint(boolean supportBreakpoint) {
        this.supportBreakpoint = supportBreakpoint;
    }

    public boolean isUsingTempDir() {
        return usingTempDir;
    }

    public void setUsingTempDir(boolean usingTempDir) {
        this.usingTempDir = usingTempDir;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(long startPosition) {
        // Values below -1 are clamped, so -5 is stored as -1.
        this.startPosition = Math.max(-1, startPosition);
    }

}
