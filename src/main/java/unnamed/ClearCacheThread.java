/*
 * Runs in the background, started by SettingClearCacheClickListener. It wipes the image loader's
 * disk and memory caches, removes the cached map, detail, campus, job and work responses from the
 * fragment's mCache, and sets the "currentItem" preference to an empty string. It sends message 0
 * to the fragment's clearCacheHandler, which is the code SettingClearCacheHandler treats as
 * success.
 */
package unnamed;

import com.zenroro.xiaomei.util.SharedPreferenceUtil;

// 清除缓存线程
final class ClearCacheThread extends Thread {
    final SettingClearCacheClickListener listener;

    ClearCacheThread(SettingClearCacheClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.fragment.imageLoader.clearDiscCache(); // 清除磁盘缓存
        this.listener.fragment.imageLoader.clearMemoryCache(); // 清除内存缓存
        this.listener.fragment.mCache.remove("map_condition");// 地图页面
        this.listener.fragment.mCache.remove("recuit_detail"); // 详情页面
        this.listener.fragment.clearCacheHandler.sendEmptyMessage(0);
        this.listener.fragment.mCache.remove("schoolIndexResp");// 校园页面
        this.listener.fragment.mCache.remove("findjobresp");
        this.listener.fragment.mCache.remove("workIndexResp"); // 工作页面
        SharedPreferenceUtil.putInfoString(this.listener.fragment.activity, "currentItem", "");
    }
}
