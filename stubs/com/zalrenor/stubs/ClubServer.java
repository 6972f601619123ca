/*
 * Stand-in for the club's server, which can't be had here. A small HTTP server (the JDK's
 * com.sun.net.httpserver) that answers the app's API from the club's data
 * in stubs/club-data.json, computing each answer from that data and the request. Redeemed coupons
 * are kept in memory only. GET /img/NAME.png serves the placeholder images in stubs/img, and
 * GET /game/play a plain page that stands in for the game.
 */
package com.zalrenor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ClubServer {
    static final File DIR = new File("stubs");

    private final HttpServer server;
    private final JSONObject data;
    private final String base;

    public ClubServer(int port) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(new File(DIR, "club-data.json").toPath()), StandardCharsets.UTF_8));
        base = "http://127.0.0.1:" + port;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().trim();
        try {
            if (exchange.getRequestMethod().equals("GET")) {
                if (path.matches("/img/[a-z_]+\\.png") && new File(DIR, path).isFile()) {
                    send(exchange, 200, "image/png", Files.readAllBytes(new File(DIR, path).toPath()));
                } else if (path.equals("/game/play")) {
                    send(exchange, 200, "text/html", ("<html><body><h1>Pick a Poppy</h1>"
                            + "<p>The game's stand-in: coupons won appear under COUPONS.</p></body></html>").getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Map<String, String> params = form(exchange.getRequestBody());
            JSONObject answer = params.containsKey("token") && params.get("token").equals(data.getString("Token"))
                    ? answer(path, params) : failure("Invalid token");
            if (answer == null) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException | RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject answer(String path, Map<String, String> params) throws JSONException {
        String member = value(params, "member");
        switch (path) {
            case "/AllMenuList":
                return success(page(active(data.getJSONArray("Menu")), params));
            case "/AllMemberMenuList":
                JSONObject approved = memberWith("MemberID", member);
                if (approved == null || !approved.getString("IsApprovedByAdmin").equals("1")) {
                    return failure("Member not approved");
                }
                return success(active(data.getJSONArray("MemberMenu")));
            case "/MemberLogin":
                JSONObject found = memberWith("MemberNo", value(params, "MemberNo"));
                if (found == null || !found.getString("Password").equals(value(params, "Password"))) {
                    return failure("Invalid member number or password");
                }
                JSONObject login = new JSONObject();
                for (String key : new String[]{"MemberID", "Name", "Email", "Mobile", "IsApprovedByAdmin"}) {
                    login.put(key, found.getString(key));
                }
                JSONObject loggedIn = success(login);
                if (!found.getString("IsApprovedByAdmin").equals("1")) {
                    loggedIn.put("Message", "Your membership is awaiting approval by the club.");
                }
                return loggedIn;
            case "/AllEventPromotion":
                JSONArray groups = active(data.getJSONArray("EventGroups"));
                for (int i = 0; i < groups.length(); i++) {
                    JSONArray children = active(groups.getJSONObject(i).getJSONArray("LstEventPromo"));
                    for (int j = 0; j < children.length(); j++) {
                        JSONObject child = children.getJSONObject(j);
                        child.put("StartDateFormat", startDateFormat(child.getString("StartDate"), child.getString("StartTime")));
                    }
                    groups.getJSONObject(i).put("LstEventPromo", children);
                }
                return success(page(groups, params));
            case "/AllMorePageList":
                JSONArray pages = active(data.getJSONArray("MorePages"));
                for (int i = 0; i < pages.length(); i++) {
                    pages.getJSONObject(i).put("subCustomPage", active(pages.getJSONObject(i).getJSONArray("subCustomPage")));
                }
                JSONObject more = success(page(pages, params));
                more.put("banner", new JSONObject().put("BannerImage", absolute(data.getString("MoreBanner"))));
                return more;
            case "/GetGamePages":
                return success(absolute(data.getJSONObject("Game")));
            case "/GetGameCouponsNew":
                JSONArray coupons = new JSONArray();
                for (JSONObject coupon : couponsOf(member, value(params, "device"))) {
                    coupons.put(absolute(coupon));
                }
                return success(coupons);
            case "/ReadGameCouponsNew":
                if (!value(params, "QRValue").equals(data.getString("RedeemCode"))) {
                    return failure("This is not the club's redeem code");
                }
                for (JSONObject coupon : couponsOf(member, value(params, "device"))) {
                    if (coupon.getString("LogID").equals(value(params, "LogID"))) {
                        coupon.put("isUsed", "1");
                        return success("Coupon redeemed").put("Message", "Coupon redeemed");
                    }
                }
                return failure("No unused coupon with that LogID");
            case "/AllBistroMenu":
                JSONArray menus = active(data.getJSONArray("BistroMenus"));
                for (int i = 0; i < menus.length(); i++) {
                    menus.getJSONObject(i).put("SubMenu", active(menus.getJSONObject(i).getJSONArray("SubMenu")));
                }
                return success(page(menus, params)).put("About", active(data.getJSONArray("BistroAbout")));
            case "/ContactUs":
                JSONObject contact = absolute(data.getJSONObject("Contact"));
                contact.put("OtherContacts", active(contact.getJSONArray("OtherContacts")));
                return success(contact);
            case "/AllNews":
                List<JSONObject> news = list(active(data.getJSONArray("News")));
                Collections.sort(news, (a, b) -> b.optString("NewsDate").compareTo(a.optString("NewsDate")));
                return success(page(new JSONArray(news), params));
            case "/AllNotification":
                JSONArray notifications = new JSONArray();
                for (JSONObject notification : list(active(data.getJSONArray("Notifications")))) {
                    notifications.put(new JSONObject().put("NotificationId", notification.getString("NotificationId"))
                            .put("NotificationText", notification.getString("NotificationText")));
                }
                return success(page(notifications, params));
            default:
                return null;
        }
    }

    /**
     * The coupons of the member (of the device when no member is given) that are neither used
     * nor expired: the stored objects themselves, so that a redeem marks them.
     */
    private List<JSONObject> couponsOf(String member, String device) throws JSONException {
        List<JSONObject> coupons = new ArrayList<>();
        JSONArray all = data.getJSONArray("Coupons");
        String today = LocalDate.now().toString();
        for (int i = 0; i < all.length(); i++) {
            JSONObject coupon = all.getJSONObject(i);
            boolean owner = member.isEmpty() ? !device.isEmpty() && coupon.getString("DeviceToken").equals(device)
                    : coupon.getString("MemberID").equals(member);
            if (owner && coupon.getString("Status").equals("1") && !coupon.getString("isUsed").equals("1")
                    && coupon.getString("ExpiryDate").compareTo(today) >= 0) {
                coupons.add(coupon);
            }
        }
        return coupons;
    }

    private JSONObject memberWith(String key, String value) throws JSONException {
        JSONArray members = data.getJSONArray("Members");
        for (int i = 0; i < members.length(); i++) {
            if (!value.isEmpty() && members.getJSONObject(i).getString(key).equals(value)) {
                return members.getJSONObject(i);
            }
        }
        return null;
    }

    static JSONObject startDateFormat(String date, String time) throws JSONException {
        LocalDate day = LocalDate.parse(date);
        JSONObject format = new JSONObject();
        format.put("Days", String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), day)));
        format.put("DayOfMonth", String.valueOf(day.getDayOfMonth()));
        format.put("DayOfWeek", day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
        format.put("DayOfWeekLong", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        format.put("Month", String.valueOf(day.getMonthValue()));
        format.put("MonthText", day.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
        format.put("MonthTextLong", day.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        format.put("Year", String.valueOf(day.getYear()));
        format.put("TimeText", LocalTime.parse(time).format(DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)));
        format.put("GroupName", format.getString("MonthTextLong") + " " + day.getYear());
        return format;
    }

    /**
     * Copies of the items whose Status (Active for menu rows) is "1", in numeric Sequence or
     * Sequences order, with image and game paths made absolute.
     */
    private JSONArray active(JSONArray items) throws JSONException {
        List<JSONObject> kept = new ArrayList<>();
        for (JSONObject item : list(items)) {
            if (item.optString("Status", item.optString("Active")).equals("1")) {
                kept.add(absolute(item));
            }
        }
        Collections.sort(kept, (a, b) -> Integer.compare(sequence(a), sequence(b)));
        return new JSONArray(kept);
    }

    private static int sequence(JSONObject item) {
        return Integer.parseInt(item.optString("Sequence", item.optString("Sequences", "0")));
    }

    private static List<JSONObject> list(JSONArray items) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            list.add(items.getJSONObject(i));
        }
        return list;
    }

    /**
     * A copy of the object with every "/img/" and "/game/" path turned into a URL of this server.
     */
    private JSONObject absolute(JSONObject object) throws JSONException {
        JSONObject copy = new JSONObject(object.toString());
        JSONArray names = copy.names();
        for (int i = 0; names != null && i < names.length(); i++) {
            Object value = copy.get(names.getString(i));
            if (value instanceof String) {
                copy.put(names.getString(i), absolute((String) value));
            }
        }
        return copy;
    }

    private String absolute(String value) {
        return value.startsWith("/img/") || value.startsWith("/game/") ? base + value : value;
    }

    /**
     * The part of the list that Page (from 1) and DataDisplay (items a page) name, when sent.
     */
    private static JSONArray page(JSONArray items, Map<String, String> params) throws JSONException {
        if (!params.containsKey("Page") || !params.containsKey("DataDisplay")) {
            return items;
        }
        int size = Integer.parseInt(params.get("DataDisplay"));
        int from = (Integer.parseInt(params.get("Page")) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = Math.max(from, 0); i < items.length() && i < from + size; i++) {
            page.put(items.get(i));
        }
        return page;
    }

    private static JSONObject success(Object payload) throws JSONException {
        return new JSONObject().put("Response", "1").put("Payload", payload);
    }

    private static JSONObject failure(String message) throws JSONException {
        return new JSONObject().put("Response", "0").put("Message", message);
    }

    private static String value(Map<String, String> params, String key) {
        return params.containsKey(key) ? params.get(key) : "";
    }

    private static Map<String, String> form(InputStream body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = body.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
