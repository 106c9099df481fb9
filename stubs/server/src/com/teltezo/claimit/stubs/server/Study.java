// Part of the small local replacement for the study server (see StudyServer), written from this
// project's calls: the study's state and every answer, computed from the data file and the
// requests.
package com.teltezo.claimit.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The study: trials, participants and their sessions, uploaded answers, signed documents, help-desk
 * messages, mails and stage logs. {@link #answer} turns one request into one reply.
 */
final class Study {

    static final String INVALID_TOKEN = "Access token provided is not valid.";
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter WITH_ZONE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z", Locale.ENGLISH);
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** What goes back: HTTP code, content type and body. */
    static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    /** A participant's state on the server. */
    private static final class Participant {
        final String id;
        final JsonObject data;
        final JsonObject trial;
        String password;
        String timezone = "";
        String previousTimezone = "";
        LocalDate startDay = LocalDate.now();
        int version;
        boolean withdrawn;
        final Map<Long, JsonObject> results = new HashMap<>();
        final Map<Long, String> rejected = new HashMap<>();
        final Map<String, String> dynamic = new LinkedHashMap<>();
        final JsonArray dynamicList = new JsonArray();

        Participant(JsonObject data, JsonObject trial, int version) {
            this.id = data.get("participantID").getAsString();
            this.data = data;
            this.trial = trial;
            this.password = str(data, "password");
            if (password.isEmpty()) password = null;
            this.version = version;
        }

        String formattedId() {
            return id.substring(0, 3) + "-" + id.substring(3, 6) + "-" + id.substring(6);
        }
    }

    /** An issued token pair. */
    private static final class Session {
        final String access = UUID.randomUUID().toString().replace("-", "");
        final String refresh = UUID.randomUUID().toString().replace("-", "");
        final Participant participant;
        long expiresAt;

        Session(Participant participant) {
            this.participant = participant;
        }
    }

    /** One help-desk message. */
    private static final class Message {
        int id;
        Participant participant;
        int type;
        String message = "";
        String attachment = "";
        String createdAt;
        String deletedAt;
        JsonObject admin;
        boolean read;
    }

    private final JsonObject data;
    private final String base;
    private final Map<String, JsonObject> trials = new HashMap<>();
    private final Map<String, Participant> participants = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTexts = new HashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<JsonObject> mails = new ArrayList<>();
    private final List<JsonObject> stageLogs = new ArrayList<>();
    private final Map<String, JsonObject> signed = new HashMap<>();
    private int nextMessageId = 1;

    Study(JsonObject data, String base) {
        this.data = data;
        this.base = base;
        for (JsonElement t : data.getAsJsonArray("trials")) {
            JsonObject trial = t.getAsJsonObject();
            trials.put(str(trial, "trialId"), trial);
            for (Map.Entry<String, JsonElement> pdf : trial.getAsJsonObject("pdfs").entrySet()) {
                fileTexts.put(pdf.getKey(), pdf.getValue().getAsString());
                files.put(pdf.getKey(), StudyServer.pdf(pdf.getValue().getAsString()));
            }
        }
        for (JsonElement p : data.getAsJsonArray("participants")) {
            Participant participant = new Participant(p.getAsJsonObject(), trials.get(str(p.getAsJsonObject(), "trialId")),
                    data.get("firstDataVersion").getAsInt());
            participants.put(participant.id, participant);
            // Documents signed before, each in the version the participant signed.
            JsonArray earlier = p.getAsJsonObject().has("signed") ? p.getAsJsonObject().getAsJsonArray("signed") : new JsonArray();
            for (JsonElement e : earlier) {
                JsonObject task = findTask(participant, -1, num(e.getAsJsonObject(), "task_id"));
                sign(participant, task, str(task, "document_content"), str(e.getAsJsonObject(), "signed_date"), num(e.getAsJsonObject(), "version"));
            }
            JsonObject admins = participant.trial.getAsJsonObject("helpDeskAdmins");
            for (Map.Entry<String, JsonElement> admin : admins.entrySet()) {
                Message welcome = newMessage(participant, Integer.parseInt(admin.getKey()));
                welcome.admin = admin.getValue().getAsJsonObject();
                welcome.message = str(welcome.admin, "welcome");
            }
        }
    }

    synchronized Reply answer(StudyServer.Request r) {
        String path = r.path;
        if (path.equals("generate_204")) return new Reply(204, "text/plain", new byte[0]);
        if (path.startsWith("files/")) return file(path.substring(6));
        if (path.startsWith("who/")) return json(who(path.substring(4), r));
        if (path.equals("texts")) return json(texts(r));
        if (path.startsWith("questionnaires/") && path.endsWith("/sendQuestionnaireCMail")) {
            return json(questionnaireMail(r, path.substring(15, path.length() - 23)));
        }
        JsonElement reply;
        switch (path) {
            case "verifyParticipantID": reply = verifyParticipant(r); break;
            case "setPassword": reply = setPassword(r); break;
            case "refreshToken": reply = refreshToken(r); break;
            case "participantchangePassword": reply = changePassword(r); break;
            case "participantforgotPassword": reply = forgotPassword(r); break;
            case "getEULAContent": reply = eula(r); break;
            case "getAppVersion": reply = appVersion(r); break;
            case "admin/appVersion": reply = release(r); break;
            case "admin/stageLogs": reply = stageLogs(r); break;
            case "uploadPdf": reply = uploadPdf(r); break;
            default:
                if (!isKnown(path)) return new Reply(404, "application/json", bytes("{\"error\":\"No endpoint " + path + "\"}"));
                Session session = session(r.json != null ? first(r.json, "access_token", "accessToken") : r.field("access_token"));
                reply = session == null ? fail(INVALID_TOKEN) : withSession(path, r, session.participant, session);
        }
        return json(reply);
    }

    private static boolean isKnown(String path) {
        return List.of("syncDataV2", "updateDataV2", "clearNotifications", "eicReject", "reAuth", "documentUpdate",
                "getStudyConentTasks", "getIcfFile", "sendeICMail", "logOut", "storeActivity", "updateHelpdeskData",
                "getHelpdeskData", "deleteHelpdeskData", "getWithDrawnConsentTask").contains(path);
    }

    private JsonObject withSession(String path, StudyServer.Request r, Participant p, Session session) {
        switch (path) {
            case "syncDataV2": return sync(p);
            case "updateDataV2": return upload(r.json, p);
            case "clearNotifications": return clearNotifications(r, p);
            case "eicReject": return rejectDocument(r, p);
            case "reAuth": return p.password != null && p.password.equals(r.fields.get("password"))
                    ? ok("Your password is confirmed.") : fail("The password is incorrect.");
            case "documentUpdate": return documentUpdate(r, p);
            case "getStudyConentTasks": return studyContent(r, p);
            case "getIcfFile": return documents(r, p);
            case "sendeICMail": return documentMail(r, p);
            case "logOut":
                sessions.remove(session.access);
                return ok("You have been logged out.");
            case "storeActivity": return stageLog(r.json, p);
            case "getWithDrawnConsentTask": return withdrawTask(r, p);
            default: return helpDesk(path, r, p);
        }
    }

    // ---- login, tokens, passwords -------------------------------------------------------------

    private JsonObject verifyParticipant(StudyServer.Request r) {
        Participant p = participants.get(digits(r.field("participantID")));
        if (p == null) return fail("The participant ID is not valid.");
        JsonObject user = new JsonObject();
        user.addProperty("firstLogin", p.password == null);
        user.addProperty("participantID", p.id);
        user.addProperty("trialId", str(p.trial, "trialId"));
        user.addProperty("trialName", str(p.trial, "trialName"));
        user.addProperty("language", str(p.data, "language"));
        user.addProperty("subDomain", base);
        user.addProperty("firstName", str(p.data, "firstName"));
        user.addProperty("lastName", str(p.data, "lastName"));
        user.addProperty("email", str(p.data, "email"));
        return ok(user);
    }

    /** Sets the password on the first login and checks it afterwards; either way issues tokens. */
    private JsonObject setPassword(StudyServer.Request r) {
        JsonObject body = r.json == null ? new JsonObject() : r.json;
        Participant p = participants.get(digits(first(body, "participantID", "participant_id", "participantId", "uuid")));
        String password = first(body, "password");
        if (p == null) return fail("The participant ID is not valid.");
        if (p.password == null) {
            if (password.length() < 6) return fail("The password must have at least 6 characters.");
            p.password = password;
            p.startDay = LocalDate.now();
        } else if (!p.password.equals(password)) {
            return fail("The password is incorrect.");
        }
        p.previousTimezone = p.timezone;
        p.timezone = first(body, "timezone", "timeZone");
        Session session = new Session(p);
        session.expiresAt = expiry();
        sessions.put(session.access, session);

        JsonObject trial = p.trial;
        JsonObject token = new JsonObject();
        token.addProperty("access_token", session.access);
        token.addProperty("refresh_token", session.refresh);
        token.addProperty("expiration", UTC.format(java.time.Instant.ofEpochMilli(session.expiresAt)));
        token.addProperty("language", str(p.data, "language"));
        token.addProperty("site", str(trial, "site"));
        token.add("timeOut", trial.get("timeOut"));
        token.add("helpDesk", trial.get("helpDesk"));
        token.add("locations", trial.get("locations"));
        for (String key : new String[]{"firstName", "lastName", "fatherLastName", "phone", "email", "dateOfBirth"}) {
            token.addProperty(key, str(p.data, key));
        }
        token.add("screeningId", p.data.get("screeningId"));
        token.add("chat", trial.get("chat"));
        token.addProperty("trialName", str(trial, "trialName"));
        token.addProperty("trialID", str(trial, "trialId"));
        token.addProperty("participantID", p.id);
        token.add("showPendingTaskOption", trial.get("showPendingTaskOption"));
        token.add("disableHelpButton", trial.get("disableHelpButton"));
        token.addProperty("previousTimezone", p.previousTimezone);
        token.addProperty("hasEicDocuments", !documentTasks(p).isEmpty());
        token.add("isTrialHasAppointments", trial.get("isTrialHasAppointments"));
        token.addProperty("drugAPI", base + "who/");
        return ok(token);
    }

    private JsonObject refreshToken(StudyServer.Request r) {
        String refresh = r.field("refresh_token");
        for (Session session : sessions.values()) {
            if (session.refresh.equals(refresh)) {
                session.expiresAt = expiry();
                JsonObject token = new JsonObject();
                token.addProperty("access_token", session.access);
                token.addProperty("refresh_token", session.refresh);
                token.addProperty("expiration", UTC.format(java.time.Instant.ofEpochMilli(session.expiresAt)));
                return ok(token);
            }
        }
        return fail("The refresh token is not valid.");
    }

    private JsonObject changePassword(StudyServer.Request r) {
        Session session = session(r.field("access_token"));
        if (session == null) return fail(INVALID_TOKEN);
        Participant p = session.participant;
        if (!p.id.equals(digits(r.field("uuid")))) return fail("The participant ID does not match your login.");
        if (!r.field("old_password").equals(p.password)) return fail("The old password is incorrect.");
        if (r.field("new_password").length() < 6) return fail("The new password must have at least 6 characters.");
        p.password = r.field("new_password");
        return ok("Your password has been changed.");
    }

    private JsonObject forgotPassword(StudyServer.Request r) {
        String email = r.field("email");
        for (Participant p : participants.values()) {
            if (!email.isEmpty() && str(p.data, "email").equalsIgnoreCase(email)) {
                mail(p, "password_reset", email, "Instructions to set a new password");
                return ok("We have sent instructions to set a new password to " + email + ".");
            }
        }
        return fail("No participant is registered with this e-mail address.");
    }

    private JsonObject eula(StudyServer.Request r) {
        Participant p = participants.get(digits(r.field("participantID")));
        if (p == null) return fail("The participant ID is not valid.");
        return ok(p.trial.getAsJsonObject("eula"));
    }

    private JsonObject appVersion(StudyServer.Request r) {
        JsonObject versions = data.getAsJsonObject("appVersion");
        String device = r.field("device_type").toLowerCase(Locale.ROOT);
        if (!versions.has(device)) return fail("Unknown device type " + r.field("device_type") + ".");
        JsonObject version = versions.getAsJsonObject(device).deepCopy();
        version.addProperty("installed_version", r.field("version"));
        return ok(version);
    }

    /** The study team's side: publishes a new app version number for a device type. */
    private JsonObject release(StudyServer.Request r) {
        JsonObject versions = data.getAsJsonObject("appVersion");
        String device = r.field("device_type").toLowerCase(Locale.ROOT);
        if (!versions.has(device)) return fail("Unknown device type " + r.field("device_type") + ".");
        if (!r.field("version_no").matches("\\d+")) return fail("The version must be a number.");
        versions.getAsJsonObject(device).addProperty("version_no", r.field("version_no"));
        return ok("Version " + r.field("version_no") + " is published.");
    }

    // ---- sync and upload -----------------------------------------------------------------------

    private JsonObject sync(Participant p) {
        if (p.data.has("on_hold") && p.data.get("on_hold").getAsBoolean()) {
            JsonObject hold = new JsonObject();
            hold.addProperty("on_hold", true);
            hold.addProperty("on_hold_message", str(p.data, "on_hold_message"));
            hold.addProperty("currentDataVersion", p.version);
            hold.addProperty("dynamic_variables", p.dynamicList.toString());
            hold.addProperty("document_redirect", false);
            hold.addProperty("alert_message", "");
            JsonObject reply = fail(str(p.data, "on_hold_message"));
            reply.add("data", hold);
            return reply;
        }
        JsonObject d = new JsonObject();
        d.addProperty("currentDataVersion", p.version);
        JsonArray tasks = new JsonArray();
        int open = 0;
        boolean allDone = true;
        for (JsonElement t : p.trial.getAsJsonArray("tasks")) {
            JsonObject task = task(p, t.getAsJsonObject());
            tasks.add(task);
            boolean done = task.get("completed").getAsInt() == 1;
            if (task.get("active").getAsInt() == 1 && !done) open++;
            if (num(task, "must_complete") == 1 && !done) allDone = false;
        }
        JsonObject updated = updatedDocument(p);
        d.add("stages", stages(p));
        // A newer version of a signed document is signed before the stage's tasks go on.
        d.add("tasks", updated == null ? tasks : new JsonArray());
        d.addProperty("chat_unread_count", unread(p, 2));
        d.addProperty("unread_ITHelpDesk_chat", unread(p, 1));
        d.addProperty("task_unread_count", open);
        d.addProperty("on_hold", false);
        d.addProperty("on_hold_message", "");
        d.addProperty("is_trial_completed", allDone);
        d.addProperty("trial_completion_message", allDone ? "Thank you! You have completed all tasks of the study." : "");
        // The alert about the document to sign leads to the signed-documents list.
        d.addProperty("document_redirect", updated != null);
        d.addProperty("alert_message", updated == null ? ""
                : str(updated.getAsJsonObject("document"), "name") + " has a new version. Please sign it to go on with the study.");
        d.addProperty("dynamic_variables", p.dynamicList.toString());
        JsonObject variables = new JsonObject();
        variables.addProperty("first_name", str(p.data, "firstName"));
        p.dynamic.forEach(variables::addProperty);
        d.add("variable_data", variables);
        d.addProperty("showStudyContent", p.trial.has("studyContent") && p.trial.get("showStudyContent").getAsBoolean());
        d.addProperty("showWithdrawOption", p.trial.has("withdrawTask") && !p.withdrawn);
        return ok(d);
    }

    /** One task as the client reads it, with this participant's answers and state. */
    private JsonObject task(Participant p, JsonObject t) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "task_id", "stage_id", "dependency_task_id", "group_id", "dependency_group_id",
                "must_complete", "stage_completion", "time_dependent", "approval_required", "approved"}) {
            o.addProperty(key, t.has(key) ? t.get(key).getAsLong() : 0);
        }
        for (String key : new String[]{"label", "task_title", "task_type", "completion_message", "completion_button_title",
                "document_content", "taskIcon", "color"}) {
            o.addProperty(key, str(t, key));
        }
        o.addProperty("task_details", t.has("task_details") ? GSON.toJson(t.get("task_details")) : "{}");
        o.addProperty("task_feidls", t.has("task_feidls") ? GSON.toJson(t.get("task_feidls")) : "");
        o.addProperty("popups", t.has("popups") ? GSON.toJson(t.get("popups")) : "");
        JsonObject result = p.results.get(t.get("id").getAsLong());
        boolean completed = result != null && result.get("completed").getAsBoolean();
        long dependency = num(t, "dependency_task_id");
        boolean unlocked = dependency == 0 || isCompleted(p, dependency);
        o.addProperty("active", unlocked && (!t.has("active") || t.get("active").getAsInt() == 1) ? 1 : 0);
        o.addProperty("completed", completed ? 1 : 0);
        o.add("answers", result != null ? result.get("answers") : new JsonArray());
        o.addProperty("submittedAt", result != null ? str(result, "submittedAt") : "");
        o.addProperty("completed_date", result != null ? str(result, "completed_date") : "");
        o.addProperty("times_completed", completed ? 1 : 0);
        o.addProperty("is_rejected", p.rejected.containsKey(num(t, "task_id")) ? "1" : "0");
        o.addProperty("participant_id", p.id);
        if (t.has("active_days")) {
            ZonedDateTime start = p.startDay.plusDays(num(t, "active_from_day")).atStartOfDay(ZoneId.systemDefault());
            ZonedDateTime end = start.plusDays(num(t, "active_days")).minusSeconds(1);
            o.addProperty("active_start_time", WITH_ZONE.format(start));
            o.addProperty("active_end_time", WITH_ZONE.format(end));
            o.addProperty("is_expired", !completed && ZonedDateTime.now().isAfter(end) ? 1 : 0);
        } else {
            o.addProperty("is_expired", 0);
        }
        return o;
    }

    /** Stages with their details as a JSON string; the first one with open stage tasks is active. */
    private JsonArray stages(Participant p) {
        JsonArray stages = new JsonArray();
        boolean activeFound = false;
        JsonArray all = p.trial.getAsJsonArray("stages");
        for (int i = 0; i < all.size(); i++) {
            JsonObject s = all.get(i).getAsJsonObject();
            boolean open = false;
            boolean timeDependent = false;
            String start = "";
            String end = "";
            for (JsonElement t : p.trial.getAsJsonArray("tasks")) {
                JsonObject task = t.getAsJsonObject();
                if (num(task, "stage_id") != num(s, "id")) continue;
                if (num(task, "stage_completion") == 1 && !isCompleted(p, num(task, "task_id"))) open = true;
                if (num(task, "time_dependent") == 1) timeDependent = true;
                JsonObject shown = task(p, task);
                // The stage's window spans its tasks' windows (same "yyyy-MM-dd HH:mm:ss Z" form).
                if (shown.has("active_start_time") && (start.isEmpty() || str(shown, "active_start_time").compareTo(start) < 0)) {
                    start = str(shown, "active_start_time");
                }
                if (shown.has("active_end_time") && str(shown, "active_end_time").compareTo(end) > 0) end = str(shown, "active_end_time");
            }
            boolean active = !activeFound && (open || i == all.size() - 1);
            activeFound |= active;
            JsonObject stage = new JsonObject();
            stage.add("id", s.get("id"));
            stage.add("stage_id", s.get("id"));
            stage.addProperty("is_time_dependent", timeDependent ? 1 : 0);
            stage.addProperty("start_time", start);
            stage.addProperty("end_time", end);
            stage.addProperty("name", str(s, "name"));
            stage.addProperty("active", active ? 1 : 0);
            stage.addProperty("stageDetails", GSON.toJson(s.get("stageDetails")));
            stages.add(stage);
        }
        return stages;
    }

    private boolean isCompleted(Participant p, long taskId) {
        for (JsonElement t : allTasks(p)) {
            if (num(t.getAsJsonObject(), "task_id") == taskId) {
                JsonObject result = p.results.get(num(t.getAsJsonObject(), "id"));
                return result != null && result.get("completed").getAsBoolean();
            }
        }
        return false;
    }

    /**
     * Stores the uploaded answers and dynamic variables and raises the data version. When the
     * upload changes what the server derives (unlocked tasks, the active stage), the version is
     * raised once more and needToSync tells the client to fetch it.
     */
    private JsonObject upload(JsonObject body, Participant p) {
        JsonArray tasks = body.has("tasks") && body.get("tasks").isJsonArray() ? body.getAsJsonArray("tasks") : new JsonArray();
        List<JsonObject> known = new ArrayList<>();
        for (JsonElement e : tasks) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject task = findTask(p, num(sent, "id"), num(sent, "taskID"));
            if (task == null) return fail("Unknown task " + num(sent, "taskID") + ".");
            known.add(task);
        }
        String before = derived(p);
        for (int i = 0; i < tasks.size(); i++) {
            JsonObject sent = tasks.get(i).getAsJsonObject();
            JsonObject result = new JsonObject();
            result.add("answers", answers(str(sent, "answers")));
            result.addProperty("completed", sent.has("completed") && sent.get("completed").getAsBoolean());
            result.addProperty("submittedAt", str(sent, "submittedAt"));
            result.addProperty("completed_date", str(sent, "completed_date"));
            p.results.put(num(known.get(i), "id"), result);
            if (known.get(i) == p.trial.get("withdrawTask") && result.get("completed").getAsBoolean()) p.withdrawn = true;
        }
        if (body.has("dynamic_variables") && body.get("dynamic_variables").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("dynamic_variables")) {
                JsonObject variable = e.getAsJsonObject();
                p.dynamic.put(str(variable, "dynamicTag"), str(variable, "value"));
                for (int i = p.dynamicList.size() - 1; i >= 0; i--) {
                    JsonObject old = p.dynamicList.get(i).getAsJsonObject();
                    if (str(old, "dynamicTag").equals(str(variable, "dynamicTag")) && num(old, "taskID") == num(variable, "taskID")) {
                        p.dynamicList.remove(i);
                    }
                }
                p.dynamicList.add(variable);
            }
        }
        int version = ++p.version;
        boolean changed = !before.equals(derived(p));
        if (changed) p.version++;
        JsonObject d = new JsonObject();
        d.addProperty("version", version);
        d.addProperty("needToSync", changed);
        return ok(d);
    }

    /** What the server derives from the answers: which tasks are open and which stage is active. */
    private String derived(Participant p) {
        StringBuilder state = new StringBuilder();
        for (JsonElement t : p.trial.getAsJsonArray("tasks")) {
            state.append(task(p, t.getAsJsonObject()).get("active").getAsInt());
        }
        for (JsonElement s : stages(p)) state.append(s.getAsJsonObject().get("active").getAsInt());
        return state.toString();
    }

    /** The answers string as the client sent it, as the array it reads back on the next sync. */
    private static JsonArray answers(String text) {
        JsonArray array = new JsonArray();
        if (text.trim().isEmpty()) return array;
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            parsed = new JsonPrimitive(text);
        }
        if (parsed.isJsonArray()) return parsed.getAsJsonArray();
        if (parsed.isJsonObject()) {
            array.add(parsed);
        } else {
            JsonObject wrapped = new JsonObject();
            wrapped.add("answer", parsed);
            array.add(wrapped);
        }
        return array;
    }

    private JsonObject stageLog(JsonObject body, Participant p) {
        JsonObject log = body.deepCopy();
        log.remove("access_token");
        log.remove("accessToken");
        log.addProperty("participant_id", p.id);
        log.addProperty("received_at", now());
        stageLogs.add(log);
        return ok("Activity stored.");
    }

    /** The study team's side: the stage logs received from a participant. */
    private JsonArray stageLogs(StudyServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject log : stageLogs) {
            if (str(log, "participant_id").equals(digits(r.field("participant_id")))) list.add(log);
        }
        return list;
    }

    // ---- documents -----------------------------------------------------------------------------

    private List<JsonObject> documentTasks(Participant p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement t : allTasks(p)) {
            if (t.getAsJsonObject().has("document")) list.add(t.getAsJsonObject());
        }
        return list;
    }

    /** A PDF built from the signed document's text (or the uploaded PDF itself), served back. */
    private JsonObject uploadPdf(StudyServer.Request r) {
        JsonObject body = r.json == null ? new JsonObject() : r.json;
        Session session = session(r.json != null ? first(body, "access_token") : r.field("access_token"));
        if (session == null) return fail(INVALID_TOKEN);
        Participant p = session.participant;
        String sentId = digits(r.json != null ? first(body, "task_id", "taskID") : r.field("task_id"));
        long taskId = sentId.isEmpty() ? -1 : Long.parseLong(sentId);
        JsonObject task = findTask(p, -1, taskId);
        if (task == null) return fail("Unknown document task " + taskId + ".");
        // The signed PDF may come as a file part, as the raw body or Base64 in a field.
        byte[] pdf = isPdf(r.body) ? r.body : null;
        for (byte[] file : r.files.values()) {
            if (isPdf(file)) pdf = file;
        }
        for (String value : r.fields.values()) {
            if (value.startsWith("JVBERi")) pdf = java.util.Base64.getMimeDecoder().decode(value);
        }
        if (pdf == null) {
            String content = r.json != null ? first(body, "content") : r.field("content");
            String source = fileTexts.getOrDefault(content.substring(content.lastIndexOf('/') + 1), content);
            pdf = StudyServer.pdf(source + " -- Signed electronically by participant " + p.formattedId() + " on " + now()
                    + " UTC. Signature area " + r.field("width") + " x " + r.field("height") + ".");
        }
        String name = "signed-" + p.id + "-" + taskId + "-" + (files.size() + 1) + ".pdf";
        files.put(name, pdf);
        JsonObject d = new JsonObject();
        d.addProperty("url", base + "files/" + name);
        return ok(d);
    }

    private static boolean isPdf(byte[] bytes) {
        return bytes != null && bytes.length > 4 && new String(bytes, 0, 4, StandardCharsets.ISO_8859_1).equals("%PDF");
    }

    private JsonObject documentUpdate(StudyServer.Request r, Participant p) {
        JsonObject task = null;
        for (JsonObject t : documentTasks(p)) {
            if (r.field("subject_document_id").equals(str(t.getAsJsonObject("document"), "trial_documents_versions_id"))) task = t;
        }
        if (task == null) return fail("Unknown document " + r.field("subject_document_id") + ".");
        if (r.field("url").isEmpty()) return fail("The signed document is missing.");
        sign(p, task, r.field("url"), r.field("signed_date").isEmpty() ? now() : r.field("signed_date"),
                num(task.getAsJsonObject("document"), "version"));
        p.rejected.remove(num(task, "task_id"));
        p.version++;
        return ok("Your signed document has been saved.");
    }

    /** Keeps the signed copy of a version of the task's document; the signature completes the task. */
    private void sign(Participant p, JsonObject task, String url, String date, long version) {
        JsonObject sign = new JsonObject();
        sign.addProperty("url", url);
        sign.addProperty("signed_date", date);
        sign.addProperty("version", version);
        signed.put(p.id + "/" + num(task, "id"), sign);
        JsonObject answer = new JsonObject();
        answer.addProperty("title", str(task, "task_title"));
        answer.addProperty("file_name", url);
        JsonObject result = new JsonObject();
        JsonArray answers = new JsonArray();
        answers.add(answer);
        result.add("answers", answers);
        result.addProperty("completed", true);
        result.addProperty("submittedAt", date);
        result.addProperty("completed_date", date);
        p.results.put(num(task, "id"), result);
    }

    /** The document task that the participant signed in a version older than the trial's, or null. */
    private JsonObject updatedDocument(Participant p) {
        for (JsonObject t : documentTasks(p)) {
            if (signedEarlierVersion(p, t)) return t;
        }
        return null;
    }

    private boolean signedEarlierVersion(Participant p, JsonObject task) {
        JsonObject sign = signed.get(p.id + "/" + num(task, "id"));
        return sign != null && num(sign, "version") < num(task.getAsJsonObject("document"), "version");
    }

    private JsonObject rejectDocument(StudyServer.Request r, Participant p) {
        long taskId = r.field("task_id").isEmpty() ? -1 : Long.parseLong(digits(r.field("task_id")));
        JsonObject task = findTask(p, -1, taskId);
        if (task == null || !"document_sign".equals(str(task, "task_type"))) return fail("Unknown document task " + r.field("task_id") + ".");
        p.rejected.put(taskId, now());
        p.version++;
        return ok("You declined the document. Your study coordinator has been informed.");
    }

    /** The participant's documents with their state: complete, rejected or incomplete. */
    private JsonObject documents(StudyServer.Request r, Participant p) {
        if (!p.id.equals(digits(r.field("subject_id"))) || !r.field("trial_id").equals(str(p.trial, "trialId"))) {
            return fail("The participant does not match your login.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : documentTasks(p)) {
            JsonObject doc = t.getAsJsonObject("document");
            JsonObject o = new JsonObject();
            o.addProperty("label", str(doc, "label"));
            o.addProperty("name", str(doc, "name"));
            o.add("version", doc.get("version"));
            o.add("trial_documents_versions_id", doc.get("trial_documents_versions_id"));
            o.addProperty("content", str(t, "document_content"));
            o.addProperty("taskID", num(t, "task_id"));
            o.addProperty("taskDetails", GSON.toJson(t.get("task_details")));
            JsonObject sign = signed.get(p.id + "/" + num(t, "id"));
            JsonObject result = p.results.get(num(t, "id"));
            String file = sign != null ? str(sign, "url") : "";
            if (file.isEmpty() && result != null && result.getAsJsonArray("answers").size() > 0) {
                file = str(result.getAsJsonArray("answers").get(0).getAsJsonObject(), "file_name");
            }
            String rejected = p.rejected.get(num(t, "task_id"));
            if (!file.isEmpty() && !signedEarlierVersion(p, t)) {
                String date = sign != null ? str(sign, "signed_date") : toUtc(str(result, "completed_date"));
                o.addProperty("status", "complete");
                o.addProperty("file", file);
                o.addProperty("signed_date", date);
                o.addProperty("updated_date", date);
            } else {
                o.addProperty("status", rejected != null ? "rejected" : "incomplete");
                o.addProperty("file", str(t, "document_content"));
                o.addProperty("updated_date", rejected != null ? rejected : UTC.format(p.startDay.atStartOfDay(ZoneOffset.UTC)));
            }
            list.add(o);
        }
        JsonObject reply = ok("");
        reply.add("data_documents", list);
        return reply;
    }

    private JsonObject documentMail(StudyServer.Request r, Participant p) {
        String email = r.field("email");
        if (!email.contains("@")) return fail("Please enter a valid e-mail address.");
        if (r.field("file_name").isEmpty()) return fail("No document was named.");
        mail(p, "document", email, r.field("file_name"));
        return ok("The document has been sent to " + email + ".");
    }

    private JsonObject questionnaireMail(StudyServer.Request r, String taskId) {
        Session session = session(r.field("access_token"));
        if (session == null) return fail(INVALID_TOKEN);
        Participant p = session.participant;
        JsonObject task = taskId.matches("\\d+") ? findTask(p, -1, Long.parseLong(taskId)) : null;
        if (task == null || !"daily_questionnaire".equals(str(task, "task_type"))) return fail("Unknown questionnaire " + taskId + ".");
        String email = str(p.data, "email");
        mail(p, "questionnaire", email, str(task, "task_title"));
        return ok("Your answers have been sent to " + email + ".");
    }

    private JsonObject withdrawTask(StudyServer.Request r, Participant p) {
        if (!p.id.equals(digits(r.field("subject_id"))) || !r.field("trial_id").equals(str(p.trial, "trialId"))) {
            return fail("The participant does not match your login.");
        }
        if (!p.trial.has("withdrawTask")) return fail("This study has no withdrawal task.");
        JsonObject reply = ok("");
        reply.add("task", task(p, p.trial.getAsJsonObject("withdrawTask")));
        return reply;
    }

    private JsonObject studyContent(StudyServer.Request r, Participant p) {
        if (!r.field("trial_id").equals(str(p.trial, "trialId"))) return fail("The trial does not match your login.");
        JsonArray tasks = new JsonArray();
        if (p.trial.has("studyContent")) {
            for (JsonElement t : p.trial.getAsJsonArray("studyContent")) tasks.add(task(p, t.getAsJsonObject()));
        }
        JsonObject reply = ok("");
        reply.add("tasks", tasks);
        return reply;
    }

    // ---- help desk -----------------------------------------------------------------------------

    private JsonObject helpDesk(String path, StudyServer.Request r, Participant p) {
        if (!p.id.equals(digits(r.field("uuid")))) return fail("The participant ID does not match your login.");
        int type = r.field("coordinator_type").matches("[1-3]") ? Integer.parseInt(r.field("coordinator_type")) : 0;
        if (type == 0) return fail("Unknown help desk " + r.field("coordinator_type") + ".");
        int after = r.field("id").matches("\\d+") ? Integer.parseInt(r.field("id")) : 0;
        if (path.equals("updateHelpdeskData")) {
            byte[] file = r.files.get("attachment");
            if (r.field("message").isEmpty() && file == null) return fail("Please enter a message.");
            Message m = newMessage(p, type);
            m.message = r.field("message");
            m.read = true;
            if (file != null) {
                String name = "chat-" + m.id + "-" + r.fileNames.get("attachment").replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(name, file);
                m.attachment = base + "files/" + name;
            }
        } else if (path.equals("deleteHelpdeskData")) {
            Message target = null;
            for (Message m : messages) {
                if (m.participant == p && m.type == type && m.admin == null && m.deletedAt == null
                        && String.valueOf(m.id).equals(r.field("delete_id"))) target = m;
            }
            if (target == null) return fail("This message cannot be deleted.");
            target.deletedAt = now();
            after = 0;
        }
        JsonArray list = new JsonArray();
        for (Message m : messages) {
            if (m.participant != p || m.type != type || m.id <= after) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("message", m.message);
            o.addProperty("attachment", m.attachment);
            o.addProperty("created_at", m.createdAt);
            if (m.deletedAt != null) o.addProperty("deleted_at", m.deletedAt);
            o.addProperty("coordinator_type", m.type);
            o.addProperty("admin_id", m.admin == null ? "" : str(m.admin, "admin_id"));
            if (m.admin != null) {
                JsonObject admin = new JsonObject();
                admin.addProperty("name", str(m.admin, "name"));
                admin.addProperty("last_name", str(m.admin, "last_name"));
                o.add("admin", admin);
            }
            list.add(o);
        }
        return ok(list);
    }

    private JsonObject clearNotifications(StudyServer.Request r, Participant p) {
        String action = r.field("action");
        int type = action.equals("chatIT") ? 1 : action.equals("chatSC") ? 2 : 3;
        int cleared = 0;
        for (Message m : messages) {
            if (m.participant == p && m.type == type && !m.read) {
                m.read = true;
                cleared++;
            }
        }
        return ok(cleared + " notifications cleared.");
    }

    private int unread(Participant p, int type) {
        int count = 0;
        for (Message m : messages) {
            if (m.participant == p && m.type == type && !m.read) count++;
        }
        return count;
    }

    private Message newMessage(Participant p, int type) {
        Message m = new Message();
        m.id = nextMessageId++;
        m.participant = p;
        m.type = type;
        m.createdAt = now();
        messages.add(m);
        return m;
    }

    // ---- strings, drugs, files -----------------------------------------------------------------

    /** The trial's string table for a language (English if it has none), rows newer than tc. */
    private JsonArray texts(StudyServer.Request r) {
        JsonArray rows = new JsonArray();
        JsonObject trial = trials.get(r.field("trial_id"));
        if (trial == null) return rows;
        JsonObject tables = trial.getAsJsonObject("texts");
        String language = tables.has(r.field("language")) ? r.field("language") : "en";
        long since = r.field("tc").matches("\\d+") ? Long.parseLong(r.field("tc")) : 0;
        for (JsonElement e : tables.getAsJsonArray(language)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            if (num(row, "tc") <= since) continue;
            row.addProperty("language", language);
            row.addProperty("trialId", Integer.parseInt(str(trial, "trialId")));
            rows.add(row);
        }
        return rows;
    }

    /** WHO drug lookup: drug/{id}, autocomplete?q= (names starting with q), search?q= (containing q). */
    private JsonObject who(String path, StudyServer.Request r) {
        JsonObject reply = new JsonObject();
        JsonArray drugs = data.getAsJsonArray("drugs");
        if (path.startsWith("drug/")) {
            for (JsonElement d : drugs) {
                if (str(d.getAsJsonObject(), "id").equals(path.substring(5))) {
                    reply.add("drug", d);
                    return reply;
                }
            }
            reply.addProperty("error", "No drug with id " + path.substring(5) + ".");
            return reply;
        }
        String q = r.field("q").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement d : drugs) {
            String name = str(d.getAsJsonObject(), "name").toLowerCase(Locale.ROOT);
            if (!q.isEmpty() && (path.equals("autocomplete") ? name.startsWith(q) : name.contains(q))) found.add(d);
        }
        reply.add("drugs", found);
        if (q.isEmpty()) reply.addProperty("error", "Please enter a search term.");
        return reply;
    }

    private Reply file(String name) {
        byte[] body = files.get(name);
        if (body == null) return new Reply(404, "application/json", bytes("{\"error\":\"No file " + name + "\"}"));
        return new Reply(200, name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream", body);
    }

    // ---- helpers -------------------------------------------------------------------------------

    private Session session(String token) {
        Session session = token == null ? null : sessions.get(token);
        return session != null && session.expiresAt > System.currentTimeMillis() ? session : null;
    }

    private long expiry() {
        return System.currentTimeMillis() + data.get("tokenMinutes").getAsLong() * 60_000L;
    }

    private JsonArray allTasks(Participant p) {
        JsonArray all = p.trial.getAsJsonArray("tasks").deepCopy();
        if (p.trial.has("withdrawTask")) all.add(p.trial.get("withdrawTask"));
        return all;
    }

    /** A task of the participant's trial by its row id or, failing that, by its task id. */
    private JsonObject findTask(Participant p, long id, long taskId) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonElement t : p.trial.getAsJsonArray("tasks")) tasks.add(t.getAsJsonObject());
        if (p.trial.has("withdrawTask")) tasks.add(p.trial.getAsJsonObject("withdrawTask"));
        for (JsonObject t : tasks) if (num(t, "id") == id) return t;
        for (JsonObject t : tasks) if (num(t, "task_id") == taskId) return t;
        return null;
    }

    private void mail(Participant p, String kind, String to, String subject) {
        JsonObject mail = new JsonObject();
        mail.addProperty("participant_id", p.id);
        mail.addProperty("kind", kind);
        mail.addProperty("to", to);
        mail.addProperty("subject", subject);
        mail.addProperty("sent_at", now());
        mails.add(mail);
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = ok("");
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        JsonArray errors = new JsonArray();
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        errors.add(error);
        o.add("errors", errors);
        return o;
    }

    private static Reply json(JsonElement body) {
        return new Reply(200, "application/json; charset=utf-8", bytes(GSON.toJson(body)));
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static String now() {
        return UTC.format(java.time.Instant.now());
    }

    /** A "yyyy-MM-dd HH:mm:ss Z" upload time as UTC "yyyy-MM-dd HH:mm:ss"; other text is kept. */
    private static String toUtc(String time) {
        try {
            return UTC.format(ZonedDateTime.parse(time, WITH_ZONE));
        } catch (RuntimeException e) {
            return time.isEmpty() ? now() : time;
        }
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long num(JsonObject o, String key) {
        String s = str(o, key);
        return s.matches("-?\\d+") ? Long.parseLong(s) : 0;
    }

    private static String first(JsonObject o, String... keys) {
        for (String key : keys) {
            if (!str(o, key).isEmpty()) return str(o, key);
        }
        return "";
    }
}
