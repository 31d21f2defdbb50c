/*
 * Stand-in for the Aliyun OSS demo's UploadCallBack: told how an image upload goes.
 */
package com.aliyun.oss.ossdemo;

public interface UploadCallBack {

    void onUploadStarted();

    void onProgress(int progress);

    void onCompleted(String postUrl);

    void onFailed(String postUrl, String e);

    void Canceled();
}
