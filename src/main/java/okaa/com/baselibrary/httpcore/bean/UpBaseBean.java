/*
 * One file of an upload: the form field name is fixed at construction, while the file path can be
 * replaced afterwards through setFilePath.
 */
package okaa.com.baselibrary.httpcore.bean;

/**
 * One file of a multipart upload: the form field name and the local file path.
 */
public class UpBaseBean {
    private String fileParam;
    private String filePath;

    public UpBaseBean(String fileParam, String filePath) {
        this.fileParam = fileParam;
        this.filePath = filePath;
    }

    public String getFileParam() {
        return fileParam;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
