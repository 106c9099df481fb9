/*
 * Carries out the signed-document work for the presenter. Each method except getParticipantID, and
 * getSignedDocsTasks when no token is stored, builds an RxJava stream that works on a background
 * scheduler, switches to the Android main thread, and delivers the result to the caller's
 * Listener. Local folders are listed or PDFs decrypted on disk, while document lists and mail
 * notices go through the injected API using the stored Token. The stored participant ID doubles as
 * the PDF password. Some failures rethrown inside a map step reach the listener's onError, and
 * others are caught and turned into a default result instead.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.response.DocumentContainer;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignedDocInteractor extends BaseInteractor implements SignedDocContract.Interactor {

    private final ISettingsRepository repository;

    @Inject
    public SignedDocInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
        super(logger, claimITApi, subscriptionBag);
        this.repository = repository;
    }

    @Override
    public void getSignedDocs(String filePath, Listener<List<File>> listener) {
        Observable.just(filePath)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<String, List<File>>() {
                    @Override
                    public List<File> apply(String filePath) {
                        File directory = new File(filePath);
                        List<File> signedDocs = new ArrayList<>();
                        // listFiles returns null when the path is missing, is not a folder, or
                        // cannot be read, so that case yields an empty list rather than an error.
                        File[] files = directory.listFiles();
                        if (files != null) {
                            // Sorting by lastModified before filtering keeps the oldest first; for
                            // example, times 300, 100, 200 come out as 100, 200, 300.
                            Arrays.sort(files, (o1, o2) -> Long.compare(o1.lastModified(), o2.lastModified()));
                            for (File file : files) {
                                if (!file.isDirectory())
                                    signedDocs.add(file);
                            }
                        }
                        return signedDocs;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public void decryptPDF(String inPath, String outPath, Listener<String> listener) {
        Observable.just(inPath)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String inPath) {
                        // The unformatted participant ID is the password used to open the PDF, and
                        // its bytes come from the platform default charset.
                        String password = repository.getParticipantIDNoFormat();
                        byte pass[] = password.getBytes();

                        PdfReader pdfReader = null;
                        try {
                            pdfReader = new PdfReader(inPath, pass);
                            // Opening a PdfStamper on the password-opened reader and closing it at
                            // once writes a copy of the document to outPath, and that path is then
                            // emitted.
                            PdfStamper pdfStamper = new PdfStamper(pdfReader, new FileOutputStream(outPath));
                            pdfStamper.close();
                            pdfReader.close();
                        } catch (DocumentException | IOException e) {
                            e.printStackTrace();
                            // A wrong password or unreadable file ends up here, and
                            // Exceptions.propagate rethrows it so the listener's onError receives
                            // it instead of a path.
                            throw Exceptions.propagate(e);
                        }
                        return outPath;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public String getParticipantID() {
        return repository.getParticipantIDNoFormat();
    }

    @Override
    public void downloadFile(String filePath, String fileName, Listener<Boolean> listener) {
        Observable.just(filePath)
                .subscribeOn(Schedulers.io())
                .map((Function<String, Boolean>) filePath1 -> {
                    try {
                        // Any exception from Utils.downloadPDF is reported as onNext(false), not
                        // through onError, so callers must check the Boolean.
                        Utils.downloadPDF(filePath1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }


    @Override
    public void getSignedDocsTasks(Listener<List<DocumentContainer>> listener) {
        Token token = repository.getToken();
        // Without a stored token no request is made, and the listener gets an empty list straight
        // away on the calling thread.
        if (token != null) {
            String participantId = repository.getParticipatePin();
            claimITApi.getIcfFile(token.getAccessToken(), token.getTrialID(), participantId)
                    .subscribeOn(Schedulers.io())
                    .map(responseString -> {
                        JSONObject object;
                        List<DocumentContainer> list = new ArrayList<>();
                        try {
                            object = new JSONObject(responseString);
                            // Only a response whose status is true has its data_documents array
                            // parsed; a false or missing status, or a JSONException, leaves the
                            // empty list. For example,
                            // {"status":true,"data_documents":[{...},{...}]} yields two
                            // DocumentContainer objects.
                            if (object.optBoolean("status")) {
                                JSONArray array = object.getJSONArray("data_documents");
                                // The anonymous TypeToken subclass keeps the List element type
                                // available to Gson at runtime.
                                list = new Gson().fromJson(array.toString(), new TypeToken<List<DocumentContainer>>() {
                                }.getType());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return list;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listener);
        } else {
            listener.onNext(new ArrayList<>());
        }
    }

    @Override
    public void onDocumentMailSent(String documentID, Listener<String> listener) {
        Token token = repository.getToken();
        // Sends the token's access token and email with the document ID, and passes the raw
        // response string to the listener without parsing it.
        claimITApi.onDocumentMailSent(token.getAccessToken(), token.getEmail(), documentID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);


    }
}
