// Stand-in for the app's remote API (the care back end), which can't be had here.
// A small HTTP server on 127.0.0.1 (the JDK's HttpServer and Gson) whose state lives in memory,
// loaded fresh from stubs/api/seed.json (or the file named by the system property careapi.seed).
package careapi;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server. Every reply is {"metadata":{"status","message","api_identifier"},"data"},
 * with the status also used as the HTTP code. start() gives the base URL the app's APIBuilder uses.
 */
public class ApiServer {
    static final int PAGE_SIZE = 10;
    static final Gson JSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Gson SEED = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Method, path pattern (after /api/) and api_identifier of each call. */
    static final String[][] CALLS = {
            {"POST", "login", "login"},
            {"GET", "logout", "logout"},
            {"POST", "forgot-password/send-link", "forgot_password"},
            {"POST", "nurse/profile", "profile_updated"},
            {"POST", "nurse/update-status", "status_updated"},
            {"POST", "device-token/update", "token_updated"},
            {"POST", "nurse/update-location", "location_update"},
            {"GET", "nurse/nursing-home/job", "grouped_jobs"},
            {"GET", "nurse/nursing-home/job/confirm/list", "confirmed_job_list"},
            {"GET", "nurse/nursing-home/job/recent/upcoming", "recent_job"},
            {"GET", "nurse/nursing-home/job/\\d+", "related_jobs"},
            {"GET", "nurse/nursing-home/job/\\d+/detail", "job detail"},
            {"POST", "nurse/nursing-home/job/mark-interest", "marked_interest"},
            {"GET", "nurse/review", "nurse_review_ist"},
            {"GET", "notification", "notifications"},
            {"GET", "notification/[^/]+/mark-as-read", "notification_mark_as_read"},
            {"GET", "notification/[^/]+/destroy", "notification_destroy"},
    };

    private static HttpServer server;
    private static ExecutorService pool;
    private static String root;   // "http://127.0.0.1:PORT/"
    private static State state;

    // ---- state, shaped like the seed file ----

    static class State {
        List<User> users = new ArrayList<>();
        List<Home> homes = new ArrayList<>();
        List<Job> jobs = new ArrayList<>();
        List<Review> reviews = new ArrayList<>();
        List<Note> notifications = new ArrayList<>();
        transient Map<String, User> tokens = new HashMap<>();
        transient Map<String, Part> avatars = new HashMap<>();
        transient List<String> resetRequests = new ArrayList<>();
        transient List<String> calls = new ArrayList<>();
    }

    static class User {
        int id;
        String email, password, userableType, firstName, middleName, lastName, contactNo, avatar,
                averageRating, status, deviceToken;
        List<Location> locations = new ArrayList<>();
    }

    static class Location {
        String latitude, longitude, jobId, at;
    }

    static class Home {
        int id;
        String name, contactNo, avatar, hourlyRate;
        JsonObject address;
    }

    static class Job {
        int id, homeId;
        String shiftDate, startTime, endTime, hourlyRate, section, shiftSection;
        Integer confirmedNurse;
        List<Integer> interested = new ArrayList<>();
    }

    static class Review {
        int nurseId;
        double rating;
        String description, ratableName, ratableAvatar;
    }

    static class Note {
        int nurseId;
        String id, title, readAt, createdAt;
    }

    /** A multipart part (or a query / urlencoded field, then with no file name). */
    static class Part {
        String filename, type;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static class Reply {
        final int status;
        final String message;
        final Object data;

        Reply(int status, String message, Object data) {
            this.status = status;
            this.message = message;
            this.data = data;
        }
    }

    // ---- start / stop ----

    /** Starts the server on port (0 = any free port) with fresh seed state; returns the base URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.createContext("/", ApiServer::handle);
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return root + "api/";
    }

    /** Throws away all state (logins, uploads, changes) and loads the seed file again. */
    public static void reset() throws IOException {
        String seed = System.getProperty("careapi.seed", "stubs/api/seed.json");
        State s;
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(seed)), StandardCharsets.UTF_8)) {
            s = SEED.fromJson(in, State.class);
        }
        for (User u : s.users) seedAvatar(s, u.avatar);
        for (Home h : s.homes) seedAvatar(s, h.avatar);
        for (Review r : s.reviews) seedAvatar(s, r.ratableAvatar);
        synchronized (ApiServer.class) {
            state = s;
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    // ---- read-outs for tests in the same JVM ----

    /** Emails for which a password reset link was asked, in order. */
    public static synchronized List<String> resetRequests() {
        return new ArrayList<>(state.resetRequests);
    }

    /** How many requests of the call with this api_identifier have come in. */
    public static synchronized int calls(String identifier) {
        return Collections.frequency(state.calls, identifier);
    }

    /** The device token last posted by the user with this email, or null. */
    public static synchronized String deviceToken(String email) {
        User u = user(email);
        return u == null ? null : u.deviceToken;
    }

    /** The locations posted by the user with this email, oldest first, each {latitude, longitude, job_id}. */
    public static synchronized List<String[]> locations(String email) {
        List<String[]> out = new ArrayList<>();
        User u = user(email);
        if (u != null) for (Location l : u.locations) out.add(new String[]{l.latitude, l.longitude, l.jobId});
        return out;
    }

    /** The ids of the jobs in which the user with this email has shown interest. */
    public static synchronized List<Integer> interests(String email) {
        List<Integer> out = new ArrayList<>();
        User u = user(email);
        for (Job j : state.jobs) if (u != null && j.interested.contains(u.id)) out.add(j.id);
        return out;
    }

    /** The status ("1" or "0") of the user with this email, and whether a token still signs in. */
    public static synchronized String status(String email) {
        return user(email).status;
    }

    public static synchronized boolean signedIn(String token) {
        return state.tokens.containsKey(token);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    /** Seeded avatar names get a small generated PNG, served at /avatars/name. */
    private static void seedAvatar(State s, String name) throws IOException {
        if (name == null || name.startsWith("http") || s.avatars.containsKey(name)) return;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0x7F7F7F | 0x404040;
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        Part p = new Part();
        p.type = "image/png";
        p.data = out.toByteArray();
        s.avatars.put(name, p);
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/")) {
                send(ex, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/avatars/")) {
                Part p;
                synchronized (ApiServer.class) {
                    p = state.avatars.get(path.substring("/avatars/".length()));
                }
                if (p == null) send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, p.type == null ? "application/octet-stream" : p.type, p.data);
                return;
            }
            Map<String, Part> form = readForm(ex);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            String call = null;
            Reply r;
            if (path.startsWith("/api/")) {
                String p = path.substring(5).replaceAll("/+$", "");
                for (String[] c : CALLS) {
                    if (c[0].equals(ex.getRequestMethod()) && p.matches(c[1])) call = c[2];
                }
                synchronized (ApiServer.class) {
                    state.calls.add(call);
                    r = call == null ? null : route(call, p.split("/"), form, token);
                }
            } else {
                r = null;
            }
            if (r == null) {
                call = call == null ? "not_found" : call;
                r = new Reply(404, "Not found", null);
            }
            Map<String, Object> body = map("metadata",
                    map("status", r.status, "message", r.message, "api_identifier", call), "data", r.data);
            send(ex, r.status, "application/json; charset=utf-8", JSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** Query fields plus the body's fields (multipart/form-data or urlencoded). */
    static Map<String, Part> readForm(HttpExchange ex) throws IOException {
        Map<String, Part> form = new HashMap<>();
        readUrlEncoded(ex.getRequestURI().getRawQuery(), form);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return form;
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (type.startsWith("multipart/") && b.find()) readMultipart(body, b.group(1), form);
        else if (type.startsWith("application/x-www-form-urlencoded")) {
            readUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
        }
        return form;
    }

    static void readUrlEncoded(String s, Map<String, Part> form) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            Part p = new Part();
            p.data = URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), "UTF-8").getBytes(StandardCharsets.UTF_8);
            form.put(k, p);
        }
    }

    /** Splits the body on "\r\n--boundary"; each part is header lines, a blank line, then bytes. */
    static void readMultipart(byte[] body, String boundary, Map<String, Part> form) {
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(all, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < all.length && all[start] == '-' && all[start + 1] == '-') break;   // closing delimiter
            int next = indexOf(all, delim, start);
            int headEnd = indexOf(all, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(all, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                Part p = new Part();
                Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
                Matcher type = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
                p.filename = file.find() ? file.group(1) : null;
                p.type = type.find() ? type.group(1) : null;
                p.data = Arrays.copyOfRange(all, headEnd + blank.length, next);
                form.put(name.group(1), p);
            }
            at = next;
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- the calls (run holding the ApiServer.class lock) ----

    static Reply route(String call, String[] seg, Map<String, Part> f, String token) {
        if (call.equals("login")) return login(f);
        if (call.equals("forgot_password")) return forgotPassword(f);
        User me = token == null ? null : state.tokens.get(token);
        if (me == null || !(call.equals("logout") || "nurse".equals(me.userableType))) {
            return new Reply(401, "Unauthorized", null);
        }
        switch (call) {
            case "logout":
                state.tokens.remove(token);
                return new Reply(200, "Logged out successfully", null);
            case "profile_updated":
                return updateProfile(me, f);
            case "status_updated": {
                String s = text(f, "status");
                if (!s.equals("activate") && !s.equals("deactivate")) {
                    return new Reply(422, "The selected status is invalid.", null);
                }
                me.status = s.equals("activate") ? "1" : "0";
                return new Reply(200, "Your account has been " + s + "d", list(map("status", Integer.parseInt(me.status))));
            }
            case "token_updated": {
                if (text(f, "device_token").isEmpty()) return required("device_token");
                me.deviceToken = text(f, "device_token");
                return new Reply(200, "Device token updated", null);
            }
            case "location_update": {
                if (text(f, "latitude").isEmpty()) return required("latitude");
                if (text(f, "longitude").isEmpty()) return required("longitude");
                Location l = new Location();
                l.latitude = text(f, "latitude");
                l.longitude = text(f, "longitude");
                l.jobId = text(f, "job_id");
                l.at = LocalDateTime.now().format(STAMP);
                me.locations.add(l);
                return new Reply(200, "Location updated", null);
            }
            case "grouped_jobs":
                return groupedJobs(me);
            case "related_jobs": {
                Home h = home(Integer.parseInt(seg[3]));
                if (h == null) return new Reply(404, "Nursing home not found", null);
                List<Object> rows = new ArrayList<>();
                for (Job j : state.jobs) {
                    if (j.homeId != h.id || j.confirmedNurse != null) continue;
                    rows.add(map("id", j.id, "shift_date", j.shiftDate, "start_time", j.startTime,
                            "end_time", j.endTime, "hourly_rate", j.hourlyRate, "section", j.section,
                            "shift_section", j.shiftSection, "interested_nurse", j.interested.contains(me.id) ? 1 : 0,
                            "postable", map("name", h.name, "contact_no", h.contactNo)));
                }
                return new Reply(200, "Jobs of " + h.name, page(rows, f));
            }
            case "marked_interest": {
                Job j = job(text(f, "job"));
                if (j == null) return new Reply(404, "Job not found", null);
                if (!j.interested.contains(me.id)) j.interested.add(me.id);
                return new Reply(200, "Your interest in job " + j.id + " has been sent", null);
            }
            case "job detail": {
                Job j = job(seg[3]);
                if (j == null) return new Reply(404, "Job not found", null);
                Home h = home(j.homeId);
                return new Reply(200, "Job detail", map("id", j.id, "shift_date", j.shiftDate,
                        "start_time", j.startTime, "end_time", j.endTime, "hourly_rate", j.hourlyRate,
                        "section", j.section, "shift_section", j.shiftSection,
                        "interested", j.interested.contains(me.id) ? 1 : 0,
                        "posted_nursing_home", map("name", h.name, "avatar", url(h.avatar),
                                "contact_no", h.contactNo, "address", h.address)));
            }
            case "confirmed_job_list": {
                List<Object> rows = new ArrayList<>();
                for (Job j : confirmedJobs(me)) {
                    Home h = home(j.homeId);
                    rows.add(map("id", j.id, "hourly_rate", j.hourlyRate, "shift", j.shiftSection,
                            "shift_date", j.shiftDate, "start_time", j.startTime, "end_time", j.endTime,
                            "posted_nursing_home", map("name", h.name, "avatar", url(h.avatar), "contact_no", h.contactNo)));
                }
                return new Reply(200, "Confirmed jobs", page(rows, f));
            }
            case "recent_job": {
                String today = LocalDate.now().toString();
                List<Job> next = new ArrayList<>();
                for (Job j : confirmedJobs(me)) if (j.shiftDate.compareTo(today) >= 0) next.add(j);
                next.sort(Comparator.comparing((Job j) -> j.shiftDate + " " + j.startTime));
                List<Object> rows = new ArrayList<>();
                for (Job j : next) rows.add(map("job_id", j.id, "shift_date", j.shiftDate, "start_time", j.startTime));
                return new Reply(200, "Upcoming jobs", rows);
            }
            case "nurse_review_ist": {
                List<Object> rows = new ArrayList<>();
                for (Review r : state.reviews) {
                    if (r.nurseId == me.id) rows.add(map("description", r.description, "rating", r.rating % 1 == 0 ? (Object) (int) r.rating : r.rating,
                            "ratable_name", r.ratableName, "ratable_avatar_url", url(r.ratableAvatar)));
                }
                return new Reply(200, "Reviews", page(rows, f));
            }
            case "notifications": {
                List<Note> mine = new ArrayList<>();
                for (Note n : state.notifications) if (n.nurseId == me.id) mine.add(n);
                mine.sort(Comparator.comparing((Note n) -> n.createdAt).reversed());
                List<Object> rows = new ArrayList<>();
                for (Note n : mine) rows.add(map("id", n.id, "title", n.title, "read_at", n.readAt,
                        "date", map("date", n.createdAt)));
                return new Reply(200, "Notifications", rows);
            }
            case "notification_mark_as_read":
            case "notification_destroy": {
                for (Iterator<Note> it = state.notifications.iterator(); it.hasNext(); ) {
                    Note n = it.next();
                    if (n.nurseId != me.id || !n.id.equals(seg[1])) continue;
                    if (call.equals("notification_destroy")) {
                        it.remove();
                        return new Reply(200, "Notification deleted", null);
                    }
                    if (n.readAt == null) n.readAt = LocalDateTime.now().format(STAMP);
                    return new Reply(200, "Notification marked as read", null);
                }
                return new Reply(404, "Notification not found", null);
            }
            default:
                return null;
        }
    }

    static Reply login(Map<String, Part> f) {
        User u = user(text(f, "email"));
        if (u == null || !u.password.equals(text(f, "password"))) return new Reply(401, "Unauthorized", null);
        String token = UUID.randomUUID().toString();
        state.tokens.put(token, u);
        return new Reply(200, "Login successful", map("access_token", token, "token_type", "Bearer",
                "user", map("id", u.id, "email", u.email, "userable_type", u.userableType, "userable", userable(u))));
    }

    static Reply forgotPassword(Map<String, Part> f) {
        if (text(f, "email").isEmpty()) return required("email");
        if (user(text(f, "email")) == null) {
            return new Reply(404, "We can't find a user with that e-mail address.", null);
        }
        state.resetRequests.add(text(f, "email"));
        return new Reply(200, "We have e-mailed your password reset link!", null);
    }

    static Reply updateProfile(User me, Map<String, Part> f) {
        for (String k : new String[]{"first_name", "last_name", "email", "contact_no"}) {
            if (text(f, k).isEmpty()) return required(k);
        }
        User other = user(text(f, "email"));
        if (other != null && other != me) return new Reply(422, "The email has already been taken.", null);
        me.firstName = text(f, "first_name");
        me.middleName = text(f, "middle_name");
        me.lastName = text(f, "last_name");
        me.email = text(f, "email");
        me.contactNo = text(f, "contact_no");
        Part avatar = f.get("avatar");
        if (avatar != null && avatar.filename != null && avatar.data.length > 0) {
            String ext = avatar.filename.replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
            me.avatar = "nurse" + me.id + "-" + UUID.randomUUID().toString().substring(0, 8) + ext;
            state.avatars.put(me.avatar, avatar);
        }
        return new Reply(200, "Profile updated successfully", map("email", me.email, "userable", userable(me)));
    }

    static Reply groupedJobs(User me) {
        List<Object> rows = new ArrayList<>();
        for (Home h : state.homes) {
            int open = 0;
            for (Job j : state.jobs) if (j.homeId == h.id && j.confirmedNurse == null) open++;
            // Jobs are offered to active nurses only: a deactivated nurse gets the empty state.
            if (open == 0 || !"1".equals(me.status)) continue;
            rows.add(map("id", h.id, "name", h.name, "contact_no", h.contactNo, "avatar_url", url(h.avatar),
                    "hourly_rate", h.hourlyRate, "job_count", open, "address", h.address));
        }
        if (rows.isEmpty()) return new Reply(404, "No job notifications found", null);
        return new Reply(200, "Nursing homes with jobs", map("data", rows));
    }

    // ---- helpers ----

    static Map<String, Object> userable(User u) {
        return map("id", u.id, "first_name", u.firstName, "middle_name", u.middleName, "last_name", u.lastName,
                "contact_no", u.contactNo, "avatar_url", url(u.avatar), "average_rating", u.averageRating,
                "status", u.status);
    }

    /** One page of rows: page 0 or missing means page 1; past the end gives an empty list. */
    static Map<String, Object> page(List<Object> rows, Map<String, Part> f) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(text(f, "page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(rows.size(), from + PAGE_SIZE);
        return map("current_page", page, "per_page", PAGE_SIZE, "total", rows.size(),
                "last_page", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE),
                "data", new ArrayList<>(rows.subList(from, to)));
    }

    static List<Job> confirmedJobs(User me) {
        List<Job> mine = new ArrayList<>();
        for (Job j : state.jobs) if (j.confirmedNurse != null && j.confirmedNurse == me.id) mine.add(j);
        return mine;
    }

    static User user(String email) {
        for (User u : state.users) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    static Home home(int id) {
        for (Home h : state.homes) if (h.id == id) return h;
        return null;
    }

    static Job job(String id) {
        for (Job j : state.jobs) if (String.valueOf(j.id).equals(id.trim())) return j;
        return null;
    }

    static String url(String avatar) {
        return avatar == null || avatar.startsWith("http") ? avatar : root + "avatars/" + avatar;
    }

    static String text(Map<String, Part> f, String key) {
        Part p = f.get(key);
        return p == null ? "" : p.text().trim();
    }

    static Reply required(String field) {
        return new Reply(422, "The " + field.replace('_', ' ') + " field is required.", null);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
