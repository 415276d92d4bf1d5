/*
 * Scans the cache directory once. It sums file sizes into the manager's size counter, counts the
 * files, and records each file's last-modified time in the manager's usage map.
 */
package unnamed;

import com.zenroro.xiaomei.util.ACache;

import java.io.File;

public final class CacheDirScanTask implements Runnable {
    final ACache.ACacheManager cacheManager;

    public CacheDirScanTask(ACache.ACacheManager manager) {
        cacheManager = manager;
    }

    @Override
    public final void run() {
        File[] files = cacheManager.cacheDir.listFiles();
        // listFiles gives null when the directory cannot be listed; in that case both counters are
        // left as they were.
        if (files != null) {
            int totalSize = 0;
            int fileCount = 0;
            File[] cacheFiles = files;
            int length = cacheFiles.length;

            int i = 0;
            while (i < length) {
                File cacheFile = cacheFiles[i];
                // Each size comes from getFileSize, and the running total is narrowed back to int
                // after every addition.
                totalSize = (int) ((long) totalSize + ACache.ACacheManager.getFileSize(cacheFile));
                fileCount++;
                ACache.ACacheManager.getLastUsageDates(cacheManager).put(cacheFile, cacheFile.lastModified());
                i++;
            }

            ACache.ACacheManager.getCacheSize(cacheManager).set(totalSize);
            ACache.ACacheManager.getCacheCount(cacheManager).set(fileCount);
        }
    }
}
