package com.lzy.okgo.cache;

/**
 * Stand-in for OkGo 3.x (not served): cache modes (kept on the request, no cache is used).
 */
public enum CacheMode {
    /**
     * OkGo defines four more modes.
     */
    FIRST_CACHE_THEN_REQUEST
}
