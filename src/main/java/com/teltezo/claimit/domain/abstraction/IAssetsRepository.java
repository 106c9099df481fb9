/*
 * Reads a named file as a String Observable and offers a Completable close.
 */
package com.teltezo.claimit.domain.abstraction;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface IAssetsRepository {

    Completable close();

    Observable<String> getFileAsString(String fileName);
}
