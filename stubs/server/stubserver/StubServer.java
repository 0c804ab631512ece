/*
 * Stand-in for the app's backend: the form API under /app/<method> (both host types), the speech
 * transcription upload (/app/xfyun/fastSpeechTranscription), example share pages and videos for
 * de-watermarking, images and web pages. Plain JDK HTTP server on 127.0.0.1; data in data.json
 * beside this class. Replies: {"code":"200","msg":..,"data":..}, another code and a msg on failure.
 * Payments it creates stay unpaid; only the in-process hooks (markPaid, setSwitch, ...) change that.
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
  static final String OK = "200", FAIL = "500";
  private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
  private static final SecureRandom RND = new SecureRandom();
  private static final int MAX_FORM = 1 << 20, MAX_TEXT = 20000;

  private final HttpServer http;
  private final ExecutorService pool, slow; // slow: de-watermark fetches and transcription
  private final JsonObject data;
  private final String base;
  private final Map<String, User> users = new ConcurrentHashMap<>();
  private final Map<String, String> tokens = new ConcurrentHashMap<>(); // token -> phone
  private final Map<String, String> codes = new ConcurrentHashMap<>(); // phone -> verify code
  private final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();
  private final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
  private final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();
  private final Map<String, String> switches = new ConcurrentHashMap<>();
  private final List<JsonObject> versions = new CopyOnWriteArrayList<>();
  private final Map<String, byte[]> images = new HashMap<>();
  private final String paySecret = hex(bytes(16));
  private final Media media = new Media(this);

  private static final class User {
    final String phone;
    volatile String password; // MD5 hex, as the app sends it
    volatile String memberType = "0";
    volatile long vipUntil; // epoch millis, 0 = never a member

    User(String phone, String password) {
      this.phone = phone;
      this.password = password;
    }

    boolean member() {
      return vipUntil > System.currentTimeMillis();
    }
  }

  private StubServer(int port) throws IOException {
    data = loadData();
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
    base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    data.getAsJsonObject("switches").entrySet().forEach(e -> switches.put(e.getKey(), e.getValue().getAsString()));
    data.getAsJsonArray("versions").forEach(v -> versions.add(v.getAsJsonObject()));
    makeImages();
    ThreadFactory daemon = r -> {
      Thread t = new Thread(r, "stubserver");
      t.setDaemon(true);
      return t;
    };
    pool = Executors.newFixedThreadPool(8, daemon);
    slow = Executors.newFixedThreadPool(4, daemon); // so fetches of this server's own pages never starve
    http.setExecutor(pool);
    http.createContext("/", this::handle);
    http.start();
  }

  /** Starts a server on 127.0.0.1 (port 0 = a free port). */
  public static StubServer start(int port) {
    try {
      return new StubServer(port);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public int port() { return http.getAddress().getPort(); }

  public String baseUrl() { return base; }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
    slow.shutdownNow();
  }

  public static void main(String[] args) throws Exception {
    StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
    System.out.println(s.baseUrl());
    Thread.currentThread().join();
  }

  // ------------------------------------------------------------ in-process test hooks (not HTTP)
  /** Makes a registered user a member until a year from now; false when the phone is unknown. */
  public boolean markPaid(String phone) {
    User u = users.get(phone);
    if (u == null) return false;
    Calendar c = Calendar.getInstance();
    c.add(Calendar.YEAR, 1);
    u.vipUntil = c.getTimeInMillis();
    u.memberType = "1";
    return true;
  }

  /** paySwitch or advertisingSwitch, value "0" (off) or "1" (on). */
  public void setSwitch(String name, String value) {
    if (!switches.containsKey(name)) throw new IllegalArgumentException("unknown switch " + name);
    switches.put(name, value);
  }

  /** Replaces the version list by one version that fits every app code and channel. */
  public void setLatestVersion(int code, String name, String url) {
    JsonObject v = new JsonObject();
    v.addProperty("appCode", "*");
    v.addProperty("channel", "*");
    v.addProperty("appVersionCode", code);
    v.addProperty("appVersionName", name);
    v.addProperty("appDownloadUrl", url);
    v.addProperty("appDescription", "新版本 " + name);
    versions.clear();
    versions.add(v);
  }

  /** Replaces the VIP rights list (none: the app shows its own defaults); returns the old one. */
  public String[] setRights(String... rights) {
    String[] old = GSON.fromJson(data.get("rights"), String[].class);
    data.add("rights", GSON.toJsonTree(rights));
    return old;
  }

  public String lastVerifyCode(String phone) { return codes.get(phone); }

  public boolean hasUser(String phone) { return users.containsKey(phone); }

  public boolean isMember(String phone) {
    User u = users.get(phone);
    return u != null && u.member();
  }

  public String phoneOfToken(String token) { return token == null ? null : tokens.get(token); }

  public String getSwitch(String name) { return switches.get(name); }

  public int feedbackCount() { return feedback.size(); }

  public List<Map<String, String>> feedback() { return new ArrayList<>(feedback); }

  public int orderCount() { return orders.size(); }

  public List<Map<String, String>> orders() { return new ArrayList<>(orders); }

  public Map<String, String> device(String deviceUniqueCode) { return devices.get(deviceUniqueCode); }

  /** Share page of an example video of the data ("7001", "7002"; "8001" has no video). */
  public String shareUrl(String id) { return base + "share/" + id; }

  // ------------------------------------------------------------ HTTP dispatch
  private void handle(HttpExchange ex) {
    String path = ex.getRequestURI().getPath();
    if (!path.startsWith("/app/xfyun/") && !path.endsWith("/getMosaicVideoInfo")) {
      reply(ex, path);
      return;
    }
    try {
      slow.execute(() -> reply(ex, path));
    } catch (RejectedExecutionException e) {
      ex.close();
    }
  }

  private void reply(HttpExchange ex, String path) {
    try {
      if (path.startsWith("/app/xfyun/")) {
        sendJson(ex, 200, media.transcribe(ex));
      } else if (path.startsWith("/app/")) {
        JsonObject r = api(path.substring(path.lastIndexOf('/') + 1), form(ex));
        sendJson(ex, r == null ? 404 : 200, r == null ? fail("404", "接口不存在") : r);
      } else if (!media.serve(ex, path) && !serveFile(ex, path)) {
        send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
      }
    } catch (Exception e) {
      try {
        sendJson(ex, 500, fail(FAIL, "服务器错误: " + e.getMessage()));
      } catch (Exception ignored) { // reply already started
      }
    } finally {
      ex.close();
    }
  }

  private JsonObject api(String m, Map<String, String> p) {
    switch (m) {
      case "getRegisterVerifyInfo": return verifyCode(p);
      case "getRegisterInfo": return register(p);
      case "getLoginInfo": return login(p);
      case "getUserInformationInfo": return userInfo(p);
      case "getChangePasswordInfo": return changePassword(p);
      case "getLoginOffMemberInfo": {
        User u = byToken(p);
        if (u == null) return fail(FAIL, "登录已失效，请重新登录");
        users.remove(u.phone);
        codes.remove(u.phone);
        tokens.values().removeIf(u.phone::equals);
        return ok("账号已注销", new JsonObject());
      }
      case "getPayStatusInfo": return ok("查询成功", obj("paySwitch", switches.get("paySwitch"),
          "advertisingSwitch", switches.get("advertisingSwitch")));
      case "getAppUpdateInfo": return appUpdate(p);
      case "putApplicationInfo": {
        String id = p.getOrDefault("deviceUniqueCode", "").trim();
        if (id.isEmpty() || p.getOrDefault("appCode", "").isEmpty()) return fail(FAIL, "缺少设备信息");
        Map<String, String> rec = new LinkedHashMap<>(p);
        rec.put("time", String.valueOf(System.currentTimeMillis()));
        devices.put(id, rec);
        return ok("上传成功", new JsonArray());
      }
      case "getCommonUpdateInfo": return ok("查询成功", withBase(data.get("common")));
      case "getSplashAdvert": return ok("查询成功", withBase(data.get("splashAdvert")));
      case "getConfigDataInfo": {
        String key = p.getOrDefault("configKey", "");
        JsonElement v = data.getAsJsonObject("config").get(key);
        if (v == null) return fail(FAIL, "配置不存在: " + key);
        return ok("查询成功", obj("configValue", withBase(v).getAsString()));
      }
      case "getContactInfo": return ok("查询成功", withBase(data.get("contact")));
      case "getQuestionInfo": return question(p);
      case "getOfficeHomeList": case "getPhotoTextCenterList": case "getImageList":
        return ok("查询成功", contents(p));
      case "getPhotoTextList": {
        JsonObject c = content(p.getOrDefault("contentId", ""));
        return c == null ? fail(FAIL, "内容不存在") : ok("查询成功", withBase(c));
      }
      case "getVipJurisdictionInfo": {
        JsonArray a = new JsonArray();
        data.getAsJsonArray("rights").forEach(e -> a.add(obj("content", e.getAsString())));
        return ok("查询成功", a);
      }
      case "getPayMealsInfo": return ok("查询成功", data.getAsJsonArray("plans").deepCopy());
      case "getOfficeBookList": return check(p.getOrDefault("forbidden", ""));
      case "getMosaicVideoInfo": return media.deWatermark(p.getOrDefault("url", "").trim());
      case "getPayForAliInfo": return pay(p, false);
      case "getPayForWxInfo": return pay(p, true);
      default: return null;
    }
  }

  // ------------------------------------------------------------ accounts
  private static boolean validPhone(String s) { return s.matches("1\\d{10}"); }

  /** The app sends the MD5 hex of the typed password with isEncrypt=1, taken as it is; a plain one is digested here. */
  private static String digest(Map<String, String> p, String key) {
    String v = p.getOrDefault(key, "").trim();
    if (v.isEmpty()) return "";
    return "1".equals(p.get("isEncrypt")) ? v.toLowerCase() : md5(v);
  }

  private static boolean blank(String digest) { return digest.isEmpty() || digest.equals(md5("")); }

  private JsonObject verifyCode(Map<String, String> p) {
    String phone = p.getOrDefault("phonenumber", "").trim();
    if (!validPhone(phone)) return fail(FAIL, "手机号格式不正确");
    String code = String.format("%06d", RND.nextInt(1_000_000));
    codes.put(phone, code);
    System.out.println("[SMS] " + phone + ": 您的验证码是 " + code); // the SMS it stands in for
    return ok("验证码已发送", new JsonPrimitive(code));
  }

  private JsonObject register(Map<String, String> p) {
    String phone = p.getOrDefault("phonenumber", "").trim(), pw = digest(p, "password");
    if (!validPhone(phone)) return fail(FAIL, "手机号格式不正确");
    if (blank(pw)) return fail(FAIL, "密码不能为空");
    if (!pw.equals(digest(p, "repassword"))) return fail(FAIL, "两次输入的密码不一致");
    String code = p.get("code"); // RegisterActivity sends none; checked when present
    if (code != null && !code.trim().equals(codes.get(phone))) return fail(FAIL, "验证码错误");
    if (users.putIfAbsent(phone, new User(phone, pw)) != null) return fail(FAIL, "该手机号已注册");
    codes.remove(phone);
    return ok("注册成功", obj("userName", phone, "phonenumber", phone));
  }

  private JsonObject login(Map<String, String> p) {
    String phone = p.getOrDefault("phonenumber", "").trim();
    User u = users.get(phone);
    if (u == null) return fail(FAIL, "账号不存在，请先注册");
    if (!u.password.equals(digest(p, "password"))) return fail(FAIL, "密码错误");
    String token = hex(bytes(16));
    tokens.put(token, phone);
    return ok("登录成功", obj("userName", phone, "phonenumber", phone, "app_sso_token", token));
  }

  private User byToken(Map<String, String> p) {
    String phone = tokens.get(p.getOrDefault("app_sso_token", ""));
    return phone == null ? null : users.get(phone);
  }

  private JsonObject userInfo(Map<String, String> p) {
    User u = byToken(p);
    if (u == null) return fail(FAIL, "登录已失效，请重新登录");
    boolean m = u.member();
    JsonObject d = obj("phonenumber", u.phone, "userName", u.phone, "memberType", m ? u.memberType : "0");
    d.addProperty("memberFlag", m ? 1 : 0);
    if (u.vipUntil > 0) d.addProperty("vipExpirationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(u.vipUntil));
    return ok("查询成功", d);
  }

  private JsonObject changePassword(Map<String, String> p) {
    String phone = p.getOrDefault("phonenumber", "").trim(), pw = digest(p, "password");
    User u = users.get(phone);
    if (u == null) return fail(FAIL, "账号不存在");
    String code = codes.get(phone);
    if (code == null || !code.equals(p.getOrDefault("code", "").trim())) return fail(FAIL, "验证码错误");
    if (blank(pw)) return fail(FAIL, "密码不能为空");
    u.password = pw;
    codes.remove(phone);
    tokens.values().removeIf(phone::equals); // old logins end with the password
    return ok("修改成功", new JsonObject());
  }

  private JsonObject question(Map<String, String> p) {
    String desc = p.getOrDefault("problemDescription", "").trim(), mail = p.getOrDefault("contactEmail", "").trim();
    if (desc.isEmpty()) return fail(FAIL, "问题描述不能为空");
    if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(FAIL, "邮箱地址不规范");
    User u = byToken(p);
    Map<String, String> f = new LinkedHashMap<>();
    f.put("problemDescription", desc);
    f.put("contactEmail", mail);
    f.put("phonenumber", u == null ? "" : u.phone);
    f.put("time", String.valueOf(System.currentTimeMillis()));
    feedback.add(f);
    return ok("提交成功，感谢您的反馈", new JsonObject());
  }

  // ------------------------------------------------------------ app info and content
  /** The highest version whose appCode and channel fit the request ("*" fits all). */
  private JsonObject appUpdate(Map<String, String> p) {
    JsonObject best = null;
    for (JsonObject v : versions) {
      boolean fits = Set.of("*", p.getOrDefault("appCode", "")).contains(str(v, "appCode"))
          && Set.of("*", p.getOrDefault("channelAbbreviation", "")).contains(str(v, "channel"));
      if (fits && (best == null || v.get("appVersionCode").getAsInt() > best.get("appVersionCode").getAsInt())) best = v;
    }
    if (best == null) return fail(FAIL, "暂无版本信息");
    JsonObject d = withBase(best).getAsJsonObject();
    d.remove("appCode");
    d.remove("channel");
    return ok("查询成功", d);
  }

  /** Items whose bookAbbreviation / scenesAbbreviation / materialType equal every one the request gives. */
  private JsonArray contents(Map<String, String> p) {
    JsonArray out = new JsonArray();
    for (JsonElement e : data.getAsJsonArray("contents")) {
      int asked = 0, equal = 0;
      for (String k : new String[] {"bookAbbreviation", "scenesAbbreviation", "materialType"}) {
        String want = p.getOrDefault(k, "");
        if (want.isEmpty()) continue;
        asked++;
        if (want.equals(str(e.getAsJsonObject(), k))) equal++;
      }
      if (asked > 0 && asked == equal) out.add(withBase(e));
    }
    return out;
  }

  JsonObject content(String id) {
    for (JsonElement e : data.getAsJsonArray("contents")) {
      if (id.equals(str(e.getAsJsonObject(), "contentId"))) return e.getAsJsonObject();
    }
    return null;
  }

  /** Finds the words of the forbidden groups: the text with each found word in its group's colour, and the words per group. */
  private JsonObject check(String text) {
    if (text.isBlank()) return fail(FAIL, "检测文本不能为空");
    if (text.length() > MAX_TEXT) return fail(FAIL, "检测文本过长");
    JsonArray groups = data.getAsJsonArray("forbidden");
    List<String[]> words = new ArrayList<>(); // {word, group, colour}
    List<Set<String>> found = new ArrayList<>();
    for (int g = 0; g < groups.size(); g++) {
      JsonObject grp = groups.get(g).getAsJsonObject();
      for (JsonElement w : grp.getAsJsonArray("words")) words.add(new String[] {w.getAsString(), "" + g, str(grp, "color")});
      found.add(new LinkedHashSet<>());
    }
    words.sort((a, b) -> b[0].length() - a[0].length()); // the longest word at a position wins
    StringBuilder html = new StringBuilder();
    for (int i = 0; i < text.length(); ) {
      String[] hit = null;
      for (String[] w : words) {
        if (text.regionMatches(true, i, w[0], 0, w[0].length())) {
          hit = w;
          break;
        }
      }
      if (hit == null) {
        html.append(esc(text.substring(i, ++i)));
        continue;
      }
      String word = text.substring(i, i += hit[0].length());
      found.get(Integer.parseInt(hit[1])).add(word);
      html.append("<font color='").append(hit[2]).append("'>").append(esc(word)).append("</font>");
    }
    JsonArray list = new JsonArray();
    int total = 0;
    for (Set<String> s : found) {
      JsonArray a = new JsonArray();
      s.forEach(a::add);
      total += s.size();
      JsonObject g = new JsonObject();
      g.add("forbiddenWords", a);
      list.add(g);
    }
    JsonObject d = obj("highlightForbidden", html.toString());
    d.add("forbiddenWordList", list);
    return ok(total == 0 ? "未发现违规词" : "发现" + total + "个违规词", d);
  }

  // ------------------------------------------------------------ payment: orders stay unpaid
  private JsonObject pay(Map<String, String> p, boolean wx) {
    User u = byToken(p);
    if (u == null) return fail(FAIL, "请先登录");
    if (!"1".equals(switches.get("paySwitch"))) return fail(FAIL, "支付暂未开放");
    JsonObject plan = null;
    for (JsonElement e : data.getAsJsonArray("plans")) {
      if (str(e.getAsJsonObject(), "planId").equals(p.getOrDefault("planId", "").trim())) plan = e.getAsJsonObject();
    }
    if (plan == null) return fail(FAIL, "套餐不存在");
    JsonObject pc = data.getAsJsonObject("payment");
    Date now = new Date();
    String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%06d", RND.nextInt(1_000_000));
    Map<String, String> o = new LinkedHashMap<>();
    o.put("orderNo", orderNo);
    o.put("phonenumber", u.phone);
    o.put("planId", str(plan, "planId"));
    o.put("amount", str(plan, "actualPrice"));
    o.put("payType", wx ? "wx" : "ali");
    o.put("channelAbbreviation", p.getOrDefault("channelAbbreviation", ""));
    o.put("status", "UNPAID");
    orders.add(o);
    if (wx) { // WeChat app-pay fields, signed the WeChat way (sorted pairs, key, MD5 upper case)
      JsonObject d = obj("appid", str(pc, "wxAppId"), "noncestr", hex(bytes(16)), "package", "Sign=WXPay",
          "partnerid", str(pc, "wxPartnerId"), "prepayid", "wx" + orderNo + hex(bytes(4)),
          "timestamp", String.valueOf(now.getTime() / 1000));
      StringBuilder s = new StringBuilder();
      d.entrySet().forEach(e -> s.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('&'));
      // The key is paySecret, random for each server start, where WeChat Pay signs with the
      // merchant's API key.
      d.addProperty("sign", md5(s + "key=" + paySecret).toUpperCase());
      return ok("下单成功", d);
    }
    JsonObject biz = obj("out_trade_no", orderNo, "total_amount", str(plan, "actualPrice"),
        "subject", str(plan, "planName"), "product_code", "QUICK_MSECURITY_PAY");
    JsonObject f = obj("app_id", str(pc, "aliAppId"), "biz_content", biz.toString(), "charset", "utf-8",
        "method", "alipay.trade.app.pay", "sign_type", "RSA2",
        "timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now), "version", "1.0");
    StringBuilder plain = new StringBuilder(), body = new StringBuilder();
    for (Map.Entry<String, JsonElement> e : f.entrySet()) {
      String v = e.getValue().getAsString();
      plain.append(plain.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(v);
      body.append(e.getKey()).append('=').append(enc(v)).append('&');
    }
    // The sign is Base64 of a SHA-256 digest over the pairs followed by paySecret, unlike Alipay's
    // RSA2, which is a SHA256withRSA signature made with the merchant's private key.
    String sign = Base64.getEncoder().encodeToString(hash("SHA-256", (plain + paySecret).getBytes(UTF_8)));
    return ok("下单成功", obj("payBody", body + "sign=" + enc(sign)));
  }

  // ------------------------------------------------------------ images and pages
  private boolean serveFile(HttpExchange ex, String path) throws IOException {
    String name = path.substring(path.lastIndexOf('/') + 1);
    if (path.startsWith("/files/")) {
      if (images.containsKey(name)) send(ex, 200, "image/png", images.get(name));
      else if (name.endsWith(".apk")) send(ex, 200, "application/vnd.android.package-archive", apk(name));
      else return false;
      return true;
    }
    JsonObject pg = data.getAsJsonObject("pages").getAsJsonObject(name);
    List<String> paras = new ArrayList<>();
    String title;
    if (path.equals("/" + name) && pg != null) {
      pg.getAsJsonArray("body").forEach(e -> paras.add(e.getAsString()));
      title = str(pg, "title");
    } else if (path.startsWith("/article/") && content(name) != null) {
      JsonObject c = content(name);
      title = str(c, "articleTitle").isEmpty() ? str(c, "catalogName") + str(c, "materialName") : str(c, "articleTitle");
      paras.add(str(c, "content"));
    } else {
      return false;
    }
    StringBuilder b = new StringBuilder("<!DOCTYPE html><html lang=\"zh-CN\"><head><meta charset=\"utf-8\">"
        + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>").append(esc(title))
        .append("</title></head><body><h2>").append(esc(title)).append("</h2>");
    paras.forEach(t -> b.append("<p>").append(esc(t)).append("</p>"));
    send(ex, 200, "text/html; charset=utf-8", b.append("</body></html>").toString().getBytes(UTF_8));
    return true;
  }

  /** Solid-colour placeholder PNGs (with a lighter inner panel) for the images the data names. */
  private void makeImages() throws IOException {
    if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    for (JsonElement e : data.getAsJsonArray("images")) {
      JsonObject o = e.getAsJsonObject();
      int w = o.get("w").getAsInt(), h = o.get("h").getAsInt(), m = Math.min(w, h) / 10;
      java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
      java.awt.Graphics2D g = img.createGraphics();
      java.awt.Color c = java.awt.Color.decode(str(o, "color"));
      g.setColor(c);
      g.fillRect(0, 0, w, h);
      g.setColor(c.brighter());
      g.fillRect(m, m, w - 2 * m, h - 2 * m);
      g.dispose();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      javax.imageio.ImageIO.write(img, "png", out);
      images.put(str(o, "name"), out.toByteArray());
    }
  }

  /** A small zip standing in for a release apk. */
  private static byte[] apk(String name) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(out)) {
      z.putNextEntry(new java.util.zip.ZipEntry("META-INF/MANIFEST.MF"));
      z.write(("Manifest-Version: 1.0\nCreated-By: stubserver " + name + "\n").getBytes(UTF_8));
    }
    return out.toByteArray();
  }

  // ------------------------------------------------------------ helpers
  /** stubserver/data.json from the class path, else from -Dstubserver.data, beside the classes, or the source tree. */
  private static JsonObject loadData() throws IOException {
    InputStream in = StubServer.class.getResourceAsStream("data.json");
    List<Path> tries = new ArrayList<>();
    if (System.getProperty("stubserver.data") != null) tries.add(Paths.get(System.getProperty("stubserver.data")));
    try {
      tries.add(Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolve("stubserver/data.json"));
    } catch (Exception ignored) { // no code source: skip
    }
    tries.add(Paths.get("stubs/server/stubserver/data.json"));
    for (int i = 0; in == null && i < tries.size(); i++) if (Files.isRegularFile(tries.get(i))) in = Files.newInputStream(tries.get(i));
    if (in == null) throw new FileNotFoundException("stubserver/data.json");
    try (Reader r = new InputStreamReader(in, UTF_8)) {
      return JsonParser.parseReader(r).getAsJsonObject();
    }
  }

  JsonObject data() { return data; }

  /** Copy of a data value with {base} replaced by this server's base URL. */
  JsonElement withBase(JsonElement e) { return JsonParser.parseString(GSON.toJson(e).replace("{base}", base)); }

  static String str(JsonObject o, String k) {
    JsonElement e = o.get(k);
    return e == null || e.isJsonNull() ? "" : e.getAsString();
  }

  static JsonObject obj(String... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
    return o;
  }

  static JsonObject ok(String msg, JsonElement data) {
    JsonObject r = obj("code", OK, "msg", msg);
    r.add("data", data);
    return r;
  }

  static JsonObject fail(String code, String msg) { return obj("code", code, "msg", msg); }

  static String esc(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
        .replace("\r", "").replace("\n", "<br>");
  }

  private static Map<String, String> form(HttpExchange ex) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    String q = ex.getRequestURI().getRawQuery();
    for (String kv : ((q == null ? "" : q) + "&" + new String(readBody(ex, MAX_FORM), UTF_8)).split("&")) {
      if (kv.isEmpty()) continue;
      int eq = kv.indexOf('=');
      m.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), UTF_8));
    }
    return m;
  }

  static byte[] readBody(HttpExchange ex, int max) throws IOException {
    byte[] b = ex.getRequestBody().readNBytes(max + 1);
    if (b.length > max) throw new IOException("request too large");
    return b;
  }

  static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
    send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
  }

  static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
    ex.getResponseHeaders().set("Content-Type", type);
    if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
    ex.sendResponseHeaders(status, head ? -1 : body.length);
    if (!head) ex.getResponseBody().write(body);
  }

  static String md5(String s) { return hex(hash("MD5", s.getBytes(UTF_8))); }

  private static byte[] hash(String alg, byte[] b) {
    try {
      return MessageDigest.getInstance(alg).digest(b);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  static byte[] bytes(int n) {
    byte[] b = new byte[n];
    RND.nextBytes(b);
    return b;
  }

  static String hex(byte[] b) {
    StringBuilder s = new StringBuilder();
    for (byte x : b) s.append(String.format("%02x", x & 0xff));
    return s.toString();
  }

  static String enc(String s) { return URLEncoder.encode(s, UTF_8); }
}
