/*
 * Defines a string cache keyed by request: read a stored result, save one, and get its cache name.
 */
package com.prilevio.tmkj.teeth.net.core;

import com.prilevio.tmkj.teeth.net.request.BaseRequest;

public interface ICache {
    String fetchFromCache(BaseRequest request);

    void saveToCache(String result, BaseRequest request);

    String fetchCacheName(BaseRequest request);
}
