/*
 * Reads app asset files as UTF-8 text through RxJava types wrapping an AssetManager. Both calls
 * are lazy: a file opens only when its Observable is subscribed, and close runs only on
 * subscription.
 */
package com.teltezo.claimit.framework.persistance;

import android.content.res.AssetManager;

import com.teltezo.claimit.domain.abstraction.IAssetsRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetsRepository implements IAssetsRepository {

    private AssetManager assetManager;

    private AssetsRepository(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    /**
     * Returns a new repository on every call.
     */
    public static IAssetsRepository instance(AssetManager assetManager) {
        return new AssetsRepository(assetManager);
    }

    @Override
    public Observable<String> getFileAsString(String path) {

        return Observable.just(path)
                .map(s -> {
                    InputStream input = assetManager.open(s);

                    // The buffer is sized from available() and filled by one read; an IOException
                    // from open or read reaches subscribers as onError.
                    int size = input.available();
                    byte[] buffer = new byte[size];
                    input.read(buffer);
                    input.close();
                    return new String(buffer, StandardCharsets.UTF_8);
                });
    }

    @Override
    public Completable close() {

        return Completable.fromAction(() -> assetManager.close());
    }
}
