/*
 * Empties the loader's in-memory render cache and deletes each entry listed in its cache
 * directory, on AsyncTask's background thread; it is started with execute, as
 * EffectImageLoader.clearCache does.
 */
package com.bramerel.frame.effect;

import android.os.AsyncTask;

import java.io.File;

public class CacheClearTask extends AsyncTask<Void, Void, Void> {

    public CacheClearTask(EffectImageLoader cache) {
        super();
        this.cache = cache;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return clearFiles(params);
    }

    protected Void clearFiles(Void... params) {

        cache.memoryCache.clear();

        File[] files = this.cache.cacheDirectory.listFiles();
        for (File f : files)
            f.delete();

        return null;
    }

    final EffectImageLoader cache;
}
