/*
 * Stands in for the maker's server, which the maker's framework (com.zsxf.framework, here a stand-in)
 * and the ledger library's RequestGetTaobaoList talk to. Served by no registry; one small HTTP server
 * on the JDK's com.sun.net.httpserver, its data in data.json beside this file.
 *
 * Start: StandInServer.start(0) (a free port on 127.0.0.1; sets the system property zsxf.server to the
 * base URL http://127.0.0.1:PORT/, which the requests read), stop() to end it; or from the command line
 * on port 8765, the requests' default address (another port: add -Dexec.arguments=PORT)
 *   mvn -B -ntp -o -q compile exec:java -Dexec.mainClass=com.zsxf.server.StandInServer
 * Data: stubs/com/zsxf/server/data.json relative to the working directory, or the file named by the
 * system property zsxf.server.data. "{base}" in its strings stands for the base URL. Optional
 * "feedback": [{imei, phone, opinion, createTime, reply}] rows are loaded as stored feedback.
 *
 * Endpoints: POST BASE + path, JSON body; answer JSON {code, msg, ...}, code "0" = success.
 *   config/get     {keyword}                      data: [{configKey, configValue, adType, payType, remark}]
 *                                                 ([] for an unknown keyword)
 *   feedback/add   {phone_num, feed_back, imei}   stores it with its time (yyyy-MM-dd HH:mm:ss)
 *   feedback/list  {imei, pageIndex, pageSize}    total (string), rows: [{phone, createTime, opinion, reply}]
 *                                                 of that device, newest first, pageIndex from 1
 *   user/login     {loginAccount}                 data: {token}, one token per phone number; code "1" for a
 *                                                 number that is not 11 digits starting with 1
 *   user/info      {token}                        data: {userName, avatar, userType "0", endDate ""};
 *                                                 code "401" for an unknown token
 *   product/list   {}                             data: the products [{productId, name, price, salePrice,
 *                                                 signType, singleAmount}]
 *   order/create, order/notify                    code "1", msg: refused as unpaid
 *   order/succ     {}                             total "0", rows [] (no order is ever paid)
 *   ad/get         {adType, ...}                  code "1" (never a fill)
 *   version/latest {}                             data: {appCode, content, downloadUrl}
 *   device/add     {any fields}                   stores the record
 *   shop/list      {keyword, materialId, page_index, page_size}
 *                  total (string), rows: [{itemId, materialId, title, pictUrl, price, couponAmount,
 *                  couponShareUrl, couponClickUrl, clickUrl, itemUrl, url}]: the rows whose title contains
 *                  keyword when it is non-empty, else those of materialId; page_index from 1. A row without
 *                  a coupon has couponAmount, couponShareUrl and couponClickUrl "". The rows are made from
 *                  the data file's templates: perMaterial rows for each material.
 *   GET page/NAME (the data file's pages), page/item?id=ITEM_ID, pict/ITEM_ID.png
 */
package com.zsxf.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final JsonObject data;
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> devices = new ArrayList<>();
    private final List<JsonObject> shopRows = new ArrayList<>();
    private final Map<String, String> tokenByPhone = new HashMap<>();
    private final Map<String, String> phoneByToken = new HashMap<>();

    private StandInServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        if (data.has("feedback")) {
            for (JsonElement row : data.getAsJsonArray("feedback")) {
                feedback.add(row.getAsJsonObject());
            }
        }
        JsonObject shop = data.getAsJsonObject("shop");
        JsonArray items = shop.getAsJsonArray("items");
        JsonArray materials = shop.getAsJsonArray("materials");
        for (int m = 0; m < materials.size(); m++) {
            for (int k = 0; k < shop.get("perMaterial").getAsInt(); k++) {
                JsonObject item = items.get((m + k) % items.size()).getAsJsonObject();
                String id = materials.get(m).getAsString() + "-" + (k + 1);
                String page = "{base}page/item?id=" + id;
                boolean coupon = !item.get("couponAmount").getAsString().isEmpty();
                JsonObject row = new JsonObject();
                row.addProperty("itemId", id);
                row.addProperty("materialId", materials.get(m).getAsString());
                row.addProperty("title", item.get("title").getAsString() + " " + (k + 1) + "号");
                row.addProperty("pictUrl", "{base}pict/" + id + ".png");
                row.addProperty("price", item.get("price").getAsString());
                row.addProperty("couponAmount", item.get("couponAmount").getAsString());
                row.addProperty("couponShareUrl", coupon ? page + "&from=share" : "");
                row.addProperty("couponClickUrl", coupon ? page + "&from=coupon" : "");
                row.addProperty("clickUrl", page + "&from=click");
                row.addProperty("itemUrl", page);
                row.addProperty("url", page + "&from=url");
                shopRows.add(row);
            }
        }
    }

    public static StandInServer start(int port) throws IOException {
        String file = System.getProperty("zsxf.server.data", "stubs/com/zsxf/server/data.json");
        JsonObject data;
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer server = new StandInServer(http, data);
        http.createContext("/", server::handle);
        http.start();
        System.setProperty("zsxf.server", server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("server stand-in at " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("pict/")) {
                send(exchange, "image/png", picture(path.substring(5)));
                return;
            }
            if (path.startsWith("page/")) {
                send(exchange, "text/html; charset=utf-8", html(path.substring(5), exchange.getRequestURI().getQuery()));
                return;
            }
            JsonElement request = JsonParser.parseString(new String(readAll(exchange), StandardCharsets.UTF_8));
            JsonObject body = request.isJsonObject() ? request.getAsJsonObject() : new JsonObject();
            JsonObject answer = answer(path, body);
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String json = GSON.toJson(answer).replace("{base}", url());
            send(exchange, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private JsonObject answer(String path, JsonObject body) {
        switch (path) {
            case "config/get": {
                JsonArray rows = new JsonArray();
                String keyword = text(body, "keyword");
                JsonObject config = data.getAsJsonObject("config");
                if (config.has(keyword)) {
                    JsonObject row = config.getAsJsonObject(keyword).deepCopy();
                    row.addProperty("configKey", keyword);
                    rows.add(row);
                }
                return ok("data", rows);
            }
            case "feedback/add": {
                JsonObject row = new JsonObject();
                row.addProperty("imei", text(body, "imei"));
                row.addProperty("phone", text(body, "phone_num"));
                row.addProperty("opinion", text(body, "feed_back"));
                row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                feedback.add(row);
                return ok(null, null);
            }
            case "feedback/list": {
                List<JsonObject> mine = new ArrayList<>();
                for (int i = feedback.size() - 1; i >= 0; i--) {
                    if (text(body, "imei").equals(text(feedback.get(i), "imei"))) {
                        mine.add(feedback.get(i));
                    }
                }
                mine.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
                return page(mine, number(body, "pageIndex", 1), number(body, "pageSize", 10));
            }
            case "user/login": {
                String phone = text(body, "loginAccount");
                if (!phone.matches("1\\d{10}")) {
                    return refused("1", "手机号格式不正确");
                }
                String token = tokenByPhone.computeIfAbsent(phone, p -> UUID.randomUUID().toString());
                phoneByToken.put(token, phone);
                JsonObject result = new JsonObject();
                result.addProperty("token", token);
                return ok("data", result);
            }
            case "user/info": {
                String phone = phoneByToken.get(text(body, "token"));
                if (phone == null) {
                    return refused("401", "登录已失效，请重新登录");
                }
                JsonObject user = new JsonObject();
                user.addProperty("userName", "用户" + phone.substring(7));
                user.addProperty("avatar", "");
                user.addProperty("userType", "0");
                user.addProperty("endDate", "");
                return ok("data", user);
            }
            case "product/list":
                return ok("data", data.get("products"));
            case "order/create":
            case "order/notify":
                return refused("1", "订单未支付");
            case "order/succ":
                return page(new ArrayList<>(), 1, 20);
            case "ad/get":
                return refused("1", "暂无广告");
            case "version/latest":
                return ok("data", data.get("version"));
            case "device/add":
                devices.add(body);
                return ok(null, null);
            case "shop/list": {
                String keyword = text(body, "keyword");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject row : shopRows) {
                    if (keyword.isEmpty() ? text(row, "materialId").equals(text(body, "materialId"))
                            : text(row, "title").contains(keyword)) {
                        rows.add(row);
                    }
                }
                return page(rows, number(body, "page_index", 1), number(body, "page_size", 20));
            }
            default:
                return null;
        }
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject answer = refused("0", "ok");
        if (key != null) {
            answer.add(key, value);
        }
        return answer;
    }

    private static JsonObject refused(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** One page (index from 1) of the rows, with the total of all rows as a string. */
    private static JsonObject page(List<JsonObject> rows, int index, int size) {
        JsonArray pageRows = new JsonArray();
        for (int i = (index - 1) * size; i >= 0 && i < Math.min(rows.size(), index * size); i++) {
            pageRows.add(rows.get(i));
        }
        JsonObject answer = ok("rows", pageRows);
        answer.addProperty("total", String.valueOf(rows.size()));
        return answer;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(JsonObject object, String key, int fallback) {
        String value = text(object, key);
        return value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    private byte[] html(String name, String query) {
        String title;
        String body;
        if (name.equals("item")) {
            String id = query == null ? "" : query.replaceAll("^id=([^&]*).*$", "$1");
            JsonObject row = null;
            for (JsonObject r : shopRows) {
                if (text(r, "itemId").equals(id)) {
                    row = r;
                }
            }
            title = row == null ? "商品不存在" : text(row, "title");
            body = row == null ? "" : "￥" + text(row, "price");
        } else {
            JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(name);
            title = page == null ? "页面不存在" : text(page, "title");
            body = page == null ? "" : text(page, "body");
        }
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title
                + "</h2><p>" + body + "</p></body></html>").replace("{base}", url()).getBytes(StandardCharsets.UTF_8);
    }

    /** A small square of one colour picked from the item id. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        graphics.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
