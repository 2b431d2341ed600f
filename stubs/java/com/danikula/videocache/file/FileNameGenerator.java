/** Stand-in for AndroidVideoCache 2.7 (not served): only what this app calls. */
package com.danikula.videocache.file;

/**
 * Names the cache file kept for a URL.
 */
public interface FileNameGenerator {

    String generate(String url);
}
