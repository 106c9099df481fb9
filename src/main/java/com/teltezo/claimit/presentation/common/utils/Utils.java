/*
 * Static helpers share one piece of state: the map of dynamic-tag answers given in the
 * questionnaire now open, which getSymptoms consults before the database copy. Texts run through
 * the ALSDK string table, whose downloads start from the stored tc that clearTimestamp resets to
 * zero. The PDF upload chains several helpers: getUploadFile picks the file from the task row or
 * the signature folder, getServerUrl picks the host, writeField and copy build the multipart body,
 * and getURL pulls the updated document's URL from the reply into the settings repository. Upload
 * and download block the calling thread.
 */
package com.teltezo.claimit.presentation.common.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.teltezo.claimit.databinding.ProgressDialogBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.request.Diagnostics;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.valretec.alsdkandroid.ALSDK;
import com.valretec.alsdkandroid.database.model.Language;

import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers shared by every screen: localised texts (the ALSDK string table, falling back to
 * the text given), messages and dialogs, the password policy, dates, dynamic tags and the signed
 * PDF upload and download.
 */
public class Utils {

    private static final String TAG = "Utils";
    /** The API host the app is built for; the system property claimit.server.url replaces it. */
    private static final String DEFAULT_SERVER_URL = "https://v1.api.example/";
    private static final String DATE_TIME_ZONE_FORMAT = "yyyy-MM-dd HH:mm:ss Z";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final int MIN_PASSWORD_LENGTH = 12;
    /**
     * The reluctant (.*?) stops at the first closing braces, so "{{a}} and {{b}}" yields "a", not
     * "a}} and {{b".
     */
    private static final Pattern DYNAMIC_VARIABLE = Pattern.compile("\\{\\{(.*?)\\}\\}");
    /** Dynamic tags answered in the questionnaire now open, by tag name; stored ones are in the database. */
    private static final Map<String, DynamicTags> TEMP_DYNAMIC_TAGS = new ConcurrentHashMap<>();

    private Utils() {
    }

    /**
     * Text for a key (or an English text used as key) from the downloaded string table; the input
     * itself when the table has no value for it.
     */
    public static String getStringKeyValue(Context context, String key) {
        // Null and "" are returned as they are, without asking the table.
        if (TextUtils.isEmpty(key)) {
            return key;
        }
        Language language = ALSDK.getStringForKey(key, context);
        // A missing entry or an empty value both fall back to the input, so an English text used
        // as a key shows untranslated rather than blank.
        if (language == null || TextUtils.isEmpty(language.value)) {
            return key;
        }
        return language.value;
    }

    /**
     * The localised text with its line breaks kept for Html.fromHtml.
     */
    public static String getFormattedString(Context context, String key) {
        String text = getStringKeyValue(context, key);
        // The null check covers a null key, which getStringKeyValue passes straight through.
        return text == null ? "" : text.replace("\n", "<br>");
    }

    /**
     * Downloads the trial's string table in the given language, starting from the stored "tc".
     * On the main thread the download runs in the background.
     */
    public static void getListOfString(Context context, int trialId, String language) {
        Runnable download = () -> {
            try {
                Integer tc = ALSDK.getTc(context);
                // A stored tc that is null is sent as 0, the same value clearTimestamp writes, so
                // the download then fetches the whole table.
                ALSDK.getStrings(context, trialId, tc == null ? 0 : tc, language);
            } catch (Exception e) {
                // Failures are only logged; callers get no signal and keep whatever table is
                // already stored.
                Log.e(TAG, "string table download failed", e);
            }
        };
        // On the main thread the download is handed to the RxJava io scheduler and the call
        // returns at once. On any other thread it runs inline, so the caller waits until the table
        // is stored.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Schedulers.io().scheduleDirect(download);
        } else {
            download.run();
        }
    }

    /**
     * Resets the string table's "tc", so the next download fetches every text again.
     */
    public static void clearTimestamp(Context context) {
        ALSDK.setTc(context, 0);
    }

    /**
     * A string resource looked up by its name (Font Awesome glyphs); "" when there is none.
     */
    public static String byIdName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // getIdentifier returns 0 when no string resource has that name.
        return id == 0 ? "" : context.getString(id);
    }

    public static Snackbar showSnackBar(View view, String text, int duration) {
        // The Snackbar is only built, not shown; callers must call show() on it.
        return Snackbar.make(view, text == null ? "" : text, duration);
    }

    public static void showToast(Context context, String message) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows and returns a spinner dialog that the user cannot dismiss.
     */
    public static ProgressDialog showLoadingDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        // The transparent window background and the custom content are applied after show(), so
        // only the inflated progress layout is visible. The caller owns the returned dialog and
        // must dismiss it, since the user cannot cancel it.
        progressDialog.show();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setContentView(ProgressDialogBinding.inflate(LayoutInflater.from(context)).getRoot());
        return progressDialog;
    }

    public static String getText(EditText editText) {
        // Surrounding whitespace is trimmed, so a field holding only spaces reads as "".
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Password policy: at least 12 characters with an upper-case and a lower-case letter, a digit
     * and a character that is none of these.
     */
    public static boolean isValidPassword(String password) {
        // A null context keeps the messages untranslated; only their emptiness matters here.
        // Example: "abcDEF123!" has all four character classes but only 10 characters, so the
        // length line makes it invalid.
        return TextUtils.isEmpty(isValidPasswordMessage(null, password));
    }

    /**
     * One line for each rule of {@link #isValidPassword(String)} the password breaks; empty when
     * it keeps them all.
     */
    public static CharSequence isValidPasswordMessage(Context context, String password) {
        // A null password is checked as "", so it breaks every rule.
        String value = password == null ? "" : password;
        List<String> broken = new ArrayList<>();
        if (value.length() < MIN_PASSWORD_LENGTH) {
            broken.add("Use at least " + MIN_PASSWORD_LENGTH + " characters.");
        }
        if (!value.matches(".*[A-Z].*")) {
            broken.add("Use at least one upper-case letter.");
        }
        if (!value.matches(".*[a-z].*")) {
            broken.add("Use at least one lower-case letter.");
        }
        if (!value.matches(".*[0-9].*")) {
            broken.add("Use at least one digit.");
        }
        // Anything outside ASCII letters and digits counts here, including spaces and accented
        // letters.
        if (!value.matches(".*[^A-Za-z0-9].*")) {
            broken.add("Use at least one special character.");
        }
        StringBuilder message = new StringBuilder();
        for (String rule : broken) {
            // Rules are separated by a newline, with none before the first or after the last.
            if (message.length() > 0) {
                message.append('\n');
            }
            // With a context each rule text is looked up in the string table as a key; without one
            // the English text is used.
            message.append(context == null ? rule : getStringKeyValue(context, rule));
        }
        return message.toString();
    }

    public static boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isInternetOn(Context context) {
        return NetworkUtil.isNetworkConnected(context);
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns negative bytes into 0 to 255, so every byte gives
                // exactly two hex digits and the result is always 32 characters.
                hex.append(String.format(Locale.ENGLISH, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a digest every Java platform must provide, so this branch is not expected; it
            // is rethrown unchecked instead of being declared.
            throw new IllegalStateException(e);
        }
    }

    public static String getTimezone() {
        return DateTimeZone.getDefault().getID();
    }

    public static Diagnostics getDiagnostics(Context context, ISettingsRepository repository) {
        String appVersion = null;
        try {
            // versionName stays null if the package lookup fails; the lookup error is only logged.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "no package info", e);
        }
        // The device field joins manufacturer and model with one space; the time zone is the
        // device's zone ID.
        return new Diagnostics(appVersion, Build.VERSION.RELEASE, Build.MANUFACTURER + " " + Build.MODEL, getTimezone());
    }

    /**
     * Removes inline font sizes from HTML (also inside JSON text), so the app's text size applies.
     */
    public static String replaceFontSize(String html) {
        if (html == null) {
            return null;
        }
        // The value is removed up to the first semicolon, quote, angle bracket or backslash,
        // together with an optional semicolon. So style="font-size: 14px; color: red" becomes
        // style=" color: red". The backslash stop keeps an escaped quote inside JSON text intact.
        return html.replaceAll("font-size\\s*:\\s*[^;\"'>\\\\]*;?", "");
    }

    /**
     * Deletes the chat attachment copies ("Image_*" files) left in the cache directory.
     */
    public static void deleteTempFiles(Context context) {
        // listFiles returns null when the directory cannot be read, hence the early return.
        File[] files = context.getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only regular files at the top level of the cache are removed; directories and other
            // names are left.
            if (file.isFile() && file.getName().startsWith("Image_")) {
                file.delete();
            }
        }
    }

    /**
     * The path of the decrypted copy of a signed document that preview and print read.
     */
    public static String getTempFilePath(Context context) {
        // The name is fixed, so each new decrypted copy replaces the previous one.
        return new File(context.getCacheDir(), "signed_document.pdf").getAbsolutePath();
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss Z" (or the same without the zone, read in the device zone).
     */
    public static DateTime convertTimeZoneToDateTime(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return null;
        }
        try {
            // The zoned pattern is tried first. It throws IllegalArgumentException when the text
            // has no offset, which chooses the plain pattern read in the device zone.
            return DateTimeFormat.forPattern(DATE_TIME_ZONE_FORMAT).withLocale(Locale.ENGLISH).parseDateTime(dateTime);
        } catch (IllegalArgumentException e) {
            // A text that fits neither pattern throws from here to the caller; only empty input
            // gives null.
            return DateTimeFormat.forPattern(DATE_TIME_FORMAT).parseDateTime(dateTime);
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss Z" of the given time; null means now.
     */
    public static String convertDateTimeToTimeZone(DateTime dateTime) {
        // English locale keeps the digits and offset in a fixed form whatever the device language.
        return (dateTime == null ? new DateTime() : dateTime).toString(DATE_TIME_ZONE_FORMAT, Locale.ENGLISH);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" of the given time; null means now.
     */
    public static String convertDateTimeWithoutTimeZone(DateTime dateTime) {
        return (dateTime == null ? new DateTime() : dateTime).toString(DATE_TIME_FORMAT, Locale.ENGLISH);
    }

    /**
     * A server time "yyyy-MM-dd HH:mm:ss" (UTC when isUtc) in the device zone; now when it cannot
     * be read.
     */
    public static DateTime convertToLocal(String dateTime, boolean isUtc) {
        if (TextUtils.isEmpty(dateTime)) {
            // Empty input yields the current time, not null.
            return new DateTime();
        }
        DateTimeZone zone = isUtc ? DateTimeZone.UTC : DateTimeZone.getDefault();
        try {
            // The text is read in the source zone and then shifted to the device zone. Example:
            // with isUtc, 10:00:00 shows as 12:00:00 on a device two hours ahead of UTC.
            return DateTimeFormat.forPattern(DATE_TIME_FORMAT).withZone(zone).parseDateTime(dateTime)
                    .withZone(DateTimeZone.getDefault());
        } catch (IllegalArgumentException e) {
            try {
                // The fallback accepts the ISO form that Joda's DateTime constructor parses, again
                // read in the source zone.
                return new DateTime(dateTime, zone).withZone(DateTimeZone.getDefault());
            } catch (IllegalArgumentException e2) {
                // Text in neither form gives the current time, so a bad server value never throws.
                return new DateTime();
            }
        }
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and rounds to the nearest pixel: 16 dp is 32 px at
        // density 2.0 and 24 px at 1.5.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void hideKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is hidden through the view's window token, so the view must be attached
            // to a window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The name inside the first {{...}} of the text; "" when there is none.
     */
    public static String getDynamicVariableName(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = DYNAMIC_VARIABLE.matcher(text);
        // Only the first placeholder counts; text without {{...}} gives "".
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * The stored value of a dynamic tag; "" when none is stored.
     */
    public static String getDynamicTag(String name) {
        DynamicTags tag = getDynamicTagValue(name);
        // Both a missing tag and a tag with a null value give "".
        return tag == null || tag.getValue() == null ? "" : tag.getValue();
    }

    /**
     * The stored dynamic tag of that name, or null.
     */
    public static DynamicTags getDynamicTagValue(String name) {
        // A null name never reaches the database.
        return name == null ? null : DatabaseHelper.getDynamicTags(name);
    }

    /**
     * The tag answered in the questionnaire now open (not yet stored), or null.
     */
    public static DynamicTags getTempDynamicTag(String name) {
        // The null guard is needed because ConcurrentHashMap.get throws on a null key.
        return name == null ? null : TEMP_DYNAMIC_TAGS.get(name);
    }

    public static void addTempDynamicTag(long taskId, long questionId, String tag, String value) {
        DynamicTags dynamicTags = new DynamicTags();
        dynamicTags.setTaskID(taskId);
        dynamicTags.setQuestionID(questionId);
        dynamicTags.setDynamicVariable(tag);
        dynamicTags.setValue(value);
        // Stamped with the time of the answer, not the time it is stored.
        dynamicTags.setTimestamp(new DateTime());
        // tag must not be null, since the map rejects null keys. Any earlier entry for the same
        // tag is replaced, even one from another task.
        TEMP_DYNAMIC_TAGS.put(tag, dynamicTags);
    }

    /**
     * Forgets the task's unsaved answer for the question's tag.
     */
    public static void removeTempDynamic(long taskId, Question question) {
        String tag = question.getDynamicTag();
        if (tag == null) {
            return;
        }
        DynamicTags dynamicTags = TEMP_DYNAMIC_TAGS.get(tag);
        // Removed only when the entry belongs to this task, so another task's answer for the same
        // tag stays.
        if (dynamicTags != null && dynamicTags.getTaskID() == taskId) {
            TEMP_DYNAMIC_TAGS.remove(tag);
        }
    }

    /**
     * The task's value for a tag: the unsaved answer first, then the stored one; null when the task
     * has neither.
     */
    public static DynamicTags getSymptoms(long taskId, String tag) {
        DynamicTags temp = getTempDynamicTag(tag);
        // An unsaved answer from another task is skipped, and the stored value is tried next.
        if (temp != null && temp.getTaskID() == taskId) {
            return temp;
        }
        DynamicTags stored = getDynamicTagValue(tag);
        // The stored value also has to belong to the task; a tag stored for another task gives
        // null.
        return stored != null && stored.getTaskID() == taskId ? stored : null;
    }

    public static String getNumberOnly(String s) {
        // Keeps the ASCII digits in their order: "a-12 b3" gives "123"; null gives "".
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    /**
     * The first count month names of the year, as "MMM" in English ("Jan", "Feb", ...).
     */
    public static List<String> getMonths(int count) {
        List<String> months = new ArrayList<>();
        // A fixed January start makes the names independent of today. Counts above 12 wrap around,
        // so 13 ends with "Jan" again; zero or a negative count gives an empty list.
        DateTime january = new DateTime(2000, 1, 1, 0, 0);
        for (int i = 0; i < count; i++) {
            months.add(january.plusMonths(i).toString("MMM", Locale.ENGLISH));
        }
        return months;
    }

    /**
     * The last 100 years, this year first ("yyyy").
     */
    public static List<String> getYears() {
        List<String> years = new ArrayList<>();
        int year = new DateTime().getYear();
        for (int i = 0; i < 100; i++) {
            // For the current year Y the list runs from Y down to Y-99.
            years.add(String.valueOf(year - i));
        }
        return years;
    }

    /**
     * A plain-text multipart part; null becomes an empty part.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(value == null ? "" : value, MediaType.parse("text/plain"));
    }

    /**
     * Uploads a signed PDF to the server's "api/uploadPdf" as a multipart form with the
     * access token, the task id, the page size (rect "width", "height"), the document content and
     * the signed PDF (the one saved on the task, else the newest in the signature folder; none
     * when there is neither). Blocks; returns the server's reply, or "" when the upload fails.
     */
    public static String uploadPdfFileHttpUrlConnection(ISettingsRepository repository, Token token, JSONObject rect,
                                                        long taskId, String content) {
        // The file is chosen before the connection opens, through blocking database reads. A task
        // with no file and an empty signature folder still uploads the fields, without a file
        // part.
        File file = getUploadFile(taskId);
        // The current time in the boundary makes it differ between uploads; the same string must
        // open every part and close the body.
        String boundary = "----claimit" + System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            // getServerUrl always ends with "/", so the path joins cleanly. Android throws
            // NetworkOnMainThreadException when this runs on the main thread, and that is not
            // caught here.
            connection = (HttpURLConnection) new URL(getServerUrl(repository) + "api/uploadPdf").openConnection();
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // The body is written and the stream closed before getResponseCode, which sends the
            // request and waits for the reply.
            try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
                writeField(out, boundary, "access_token", token == null ? "" : token.getAccessToken());
                writeField(out, boundary, "task_id", String.valueOf(taskId));
                writeField(out, boundary, "width", rect == null ? "" : rect.optString("width"));
                writeField(out, boundary, "height", rect == null ? "" : rect.optString("height"));
                writeField(out, boundary, "content", content);
                if (file != null) {
                    out.writeBytes("--" + boundary + "\r\n");
                    out.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n");
                    out.writeBytes("Content-Type: application/pdf\r\n\r\n");
                    try (InputStream in = new FileInputStream(file)) {
                        // The PDF bytes are streamed in 8 KB chunks, so large files are never held
                        // in memory.
                        copy(in, out);
                    }
                    out.writeBytes("\r\n");
                }
                // The closing boundary carries the trailing "--" that ends the multipart body.
                out.writeBytes("--" + boundary + "--\r\n");
            }
            int code = connection.getResponseCode();
            // Codes of 400 and above read the error stream, so a server error reply is returned to
            // the caller as well; getErrorStream can be null, which gives "".
            InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (body == null) {
                return "";
            }
            try (InputStream in = body) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                copy(in, reply);
                // The uploaded file is the updated document the update screens download next.
                String url = getURL(reply.toString("UTF-8"));
                if (repository != null && !TextUtils.isEmpty(url)) {
                    repository.setUpdatedPdfFileUrl(url);
                }
                return reply.toString("UTF-8");
            }
        } catch (IOException e) {
            Log.e(TAG, "PDF upload failed", e);
            // Only I/O failures become ""; other exceptions, such as those from the database
            // lookup, reach the caller.
            return "";
        } finally {
            if (connection != null) {
                // The connection is released on every path, including the early returns.
                connection.disconnect();
            }
        }
    }

    /**
     * The file URL from an upload reply ({"status": true, "data": {"url": ...}}); "" otherwise.
     */
    public static String getURL(String uploadResponse) {
        if (TextUtils.isEmpty(uploadResponse)) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(uploadResponse);
            // getBoolean throws JSONException when status is missing or not a boolean, which is
            // caught below and gives "".
            if (jsonObject.getBoolean("status")) {
                // A missing data object or url also throws and is logged the same way.
                return jsonObject.getJSONObject("data").getString("url");
            }
        } catch (JSONException e) {
            Log.e(TAG, "no URL in upload reply", e);
        }
        return "";
    }

    /**
     * Downloads a PDF into the signature folder under the URL's last path segment; returns its
     * path.
     */
    public static String downloadPDF(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            // getResponseCode sends the request and waits; error codes throw before any file is
            // created.
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            // getName keeps only the final name, so the file always lands directly in the
            // signature folder. A file of the same name is overwritten.
            File file = new File(getSignatureDir(), new File(Uri.parse(url).getLastPathSegment()).getName());
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            }
            return file.getAbsolutePath();
        } finally {
            // Disconnects whether the copy succeeds or throws; the IOException still reaches the
            // caller.
            connection.disconnect();
        }
    }

    /**
     * The participant's server (the user's subDomain) once known, else claimit.server.url, else
     * the app's own host; always ends with "/".
     */
    private static String getServerUrl(ISettingsRepository repository) {
        User user = repository == null ? null : repository.getUser();
        // The subDomain is used as a full base URL when present; otherwise the system property,
        // and then the built-in default.
        String url = user != null && !TextUtils.isEmpty(user.getSubDomain())
                ? user.getSubDomain() : System.getProperty("claimit.server.url", DEFAULT_SERVER_URL);
        // A URL without a trailing slash gets one, so "api/uploadPdf" never merges into its last
        // segment.
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The signed PDF of the task (its stored path), else the newest PDF in the signature folder.
     */
    private static File getUploadFile(long taskId) {
        // The staged task is looked up first and the task table by primary ID second; both calls
        // block.
        TaskTable task = DatabaseHelper.getStageTask(taskId).blockingGet();
        if (task == null) {
            task = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
        }
        if (task != null && !TextUtils.isEmpty(task.getPath())) {
            // The stored path may be a file URI or a plain path; Uri.parse(...).getPath() turns
            // either into a filesystem path.
            String path = Uri.parse(task.getPath()).getPath();
            // Used only when it names an existing regular file; otherwise the folder scan decides.
            if (path != null && new File(path).isFile()) {
                return new File(path);
            }
        }
        File newest = null;
        File[] files = getSignatureDir().listFiles();
        if (files != null) {
            for (File f : files) {
                // Ties on modification time keep the file met first in the listing; null when the
                // folder holds no ".pdf" file.
                if (f.getName().endsWith(".pdf") && (newest == null || f.lastModified() > newest.lastModified())) {
                    newest = f;
                }
            }
        }
        return newest;
    }

    /**
     * The "signature" folder of the first external cache directory, where the app keeps its PDFs.
     */
    private static File getSignatureDir() {
        // FlowManager's context lets this work without a Context parameter, so DBFlow must be
        // initialised. Index 0 is the primary external cache directory.
        File dir = new File(ContextCompat.getExternalCacheDirs(FlowManager.getContext())[0], "signature");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static void writeField(DataOutputStream out, String boundary, String name, String value) throws IOException {
        out.writeBytes("--" + boundary + "\r\n");
        out.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n");
        // Values are encoded as UTF-8 bytes because writeBytes keeps only the low byte of each
        // char, which is enough only for the ASCII header lines.
        out.write((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
        out.writeBytes("\r\n");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // Neither stream is closed here; callers close them.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
