/*
 * Media side of the stand-in backend (see StubServer): example share pages and videos, the
 * de-watermark call (share page -> <video> src -> playwm becomes play -> redirects followed) and the
 * speech transcription upload (multipart mp3 -> ffmpeg 16 kHz mono wav -> pocketsphinx_continuous).
 */
package stubserver;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.StubServer.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.*;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

final class Media {
  private static final int MAX_PAGE = 2 << 20, MAX_HOPS = 8, MAX_UPLOAD = 64 << 20, MAX_PARTS = 100;
  private static final Pattern PLAYWM = Pattern.compile("https?://[^\"'\\s<>]+?playwm[^\"'\\s<>]*");
  private final StubServer s;

  Media(StubServer s) { this.s = s; }

  // ------------------------------------------------------------ example share pages and videos
  private JsonObject video(String id) {
    for (JsonElement e : s.data().getAsJsonArray("videos")) {
      if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
    }
    return null;
  }

  /** /share/ID (a page with a video element), /playwm/ID.mp4, /play/ID.mp4 (redirects) and /files/ID.mp4. */
  boolean serve(HttpExchange ex, String path) throws IOException {
    String name = path.substring(path.lastIndexOf('/') + 1), id = name.replaceFirst("\\.mp4$", "");
    JsonObject v = video(id);
    if (v == null) return false;
    boolean hasVideo = v.get("video").getAsBoolean();
    String b = s.baseUrl();
    if (path.equals("/share/" + id)) {
      String title = esc(str(v, "title")), media = hasVideo
          ? "<video id=\"player\" controls playsinline src=\"" + b + "playwm/" + id + ".mp4\" poster=\"" + b + "files/cover_1.png\"></video>"
          : "<img src=\"" + b + "files/cover_2.png\" alt=\"\">";
      send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
          + "</title></head><body><div class=\"video-box\">" + media + "</div><p class=\"desc\">" + title + "</p></body></html>").getBytes(UTF_8));
    } else if (!hasVideo || !name.endsWith(".mp4")) {
      return false;
    } else if (path.equals("/play/" + name)) {
      ex.getResponseHeaders().set("Location", b + "files/" + name);
      ex.sendResponseHeaders(302, -1);
    } else if (path.equals("/playwm/" + name) || path.equals("/files/" + name)) {
      send(ex, 200, "video/mp4", videoBytes(id, path.startsWith("/playwm/")));
    } else {
      return false;
    }
    return true;
  }

  /** An ftyp box and a free box: a few KB naming the video and whether it carries the watermark. */
  static byte[] videoBytes(String id, boolean watermark) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    String free = ("stubserver video " + id + (watermark ? " watermarked" : " clean") + "\n").repeat(128);
    for (String[] box : new String[][] {{"ftyp", "isom\0\0\2\0isomiso2mp41"}, {"free", free}}) {
      int n = box[1].length() + 8;
      out.writeBytes(new byte[] {(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
      out.writeBytes((box[0] + box[1]).getBytes(ISO_8859_1));
    }
    return out.toByteArray();
  }

  // ------------------------------------------------------------ de-watermark
  JsonObject deWatermark(String url) {
    if (!url.matches("(?i)https?://\\S+")) return fail(FAIL, "分享链接无效");
    try {
      Fetched page = fetch(url, "GET");
      if (page.status != 200) return fail(FAIL, "分享页面打开失败(" + page.status + ")");
      Element v = Jsoup.parse(page.body, page.url).selectFirst("video[src], video source[src]");
      String src = v == null ? "" : v.absUrl("src");
      if (src.isEmpty()) { // players that set the address from a script
        Matcher m = PLAYWM.matcher(page.body.replace("\\u002F", "/").replace("\\/", "/"));
        if (m.find()) src = m.group();
      }
      if (src.isEmpty()) return fail(FAIL, "未找到视频");
      Fetched clean = fetch(src.replace("playwm", "play"), "HEAD");
      if (clean.status / 100 != 2) return fail(FAIL, "无水印视频获取失败(" + clean.status + ")");
      return ok("解析成功", obj("url", clean.url));
    } catch (IOException | RuntimeException e) {
      return fail(FAIL, "解析失败: " + e.getMessage());
    }
  }

  static final class Fetched {
    String url, body = "";
    int status;
  }

  /** Requests url, following up to MAX_HOPS redirects by hand; a GET body is read up to MAX_PAGE bytes. */
  static Fetched fetch(String url, String method) throws IOException {
    for (int hop = 0; hop <= MAX_HOPS; hop++) {
      URL u = new URL(url);
      if (!u.getProtocol().startsWith("http")) throw new IOException("不支持的协议");
      HttpURLConnection c = (HttpURLConnection) u.openConnection();
      try {
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod(method);
        c.setConnectTimeout(10_000);
        c.setReadTimeout(20_000);
        c.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 Mobile Safari/537.36");
        int st = c.getResponseCode();
        String loc = c.getHeaderField("Location");
        if (st / 100 == 3 && loc != null) {
          url = new URL(u, loc).toString();
          continue;
        }
        Fetched f = new Fetched();
        f.url = url;
        f.status = st;
        InputStream in = st >= 400 ? c.getErrorStream() : c.getInputStream();
        if (in != null && method.equals("GET")) {
          try (in) {
            f.body = new String(in.readNBytes(MAX_PAGE), UTF_8);
          }
        }
        return f;
      } finally {
        c.disconnect();
      }
    }
    throw new IOException("重定向次数过多");
  }

  // ------------------------------------------------------------ transcription
  JsonObject transcribe(HttpExchange ex) throws IOException {
    if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) return fail("405", "请使用POST上传");
    Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
    if (!bm.find()) return fail(FAIL, "需要multipart/form-data");
    Map<String, byte[]> parts = multipart(readBody(ex, MAX_UPLOAD), bm.group(1));
    byte[] file = parts.get("file"), token = parts.getOrDefault("app_sso_token", new byte[0]);
    if (file == null || file.length == 0) return fail(FAIL, "缺少音频文件");
    Path dir = Files.createTempDirectory("stubserver-stt");
    try {
      Path in = dir.resolve("in.mp3"), wav = dir.resolve("out.wav"), txt = dir.resolve("out.txt");
      Files.write(in, file);
      if (run(List.of("ffmpeg", "-y", "-i", in.toString(), "-ar", "16000", "-ac", "1", wav.toString()), null, 180) != 0) {
        return fail(FAIL, "音频转换失败");
      }
      if (run(List.of("pocketsphinx_continuous", "-infile", wav.toString()), txt, 600) != 0) return fail(FAIL, "语音识别失败");
      StringJoiner text = new StringJoiner(" ");
      Files.readAllLines(txt, UTF_8).stream().map(String::trim).filter(l -> !l.isEmpty()).forEach(text::add);
      System.out.println("[STT] " + s.phoneOfToken(new String(token, UTF_8).trim()) + ": " + text);
      return text.length() == 0 ? fail(FAIL, "未识别到语音内容") : ok("识别成功", obj("result", text.toString()));
    } finally {
      try (Stream<Path> w = Files.walk(dir)) {
        w.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
      }
    }
  }

  /** Runs a command, stderr discarded, stdout to a file or discarded; its exit code, or -1 on timeout or failure. */
  private static int run(List<String> cmd, Path stdout, int timeoutSec) {
    try {
      Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD)
          .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
          .redirectOutput(stdout == null ? ProcessBuilder.Redirect.DISCARD : ProcessBuilder.Redirect.to(stdout.toFile())).start();
      if (p.waitFor(timeoutSec, TimeUnit.SECONDS)) return p.exitValue();
      p.destroyForcibly();
    } catch (IOException e) {
      System.out.println("[STT] " + e.getMessage());
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    return -1;
  }

  /** Splits a multipart body on its boundary: each part's bytes by its form name. */
  static Map<String, byte[]> multipart(byte[] body, String boundary) {
    Map<String, byte[]> parts = new HashMap<>();
    byte[] delim = ("\r\n--" + boundary).getBytes(ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(ISO_8859_1);
    int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0) - 2; // first delimiter has no CRLF before it
    Pattern name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"");
    for (int n = 0; pos >= -2 && n < MAX_PARTS; n++) {
      int start = pos + delim.length;
      if (start + 1 >= body.length || body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
      int headEnd = indexOf(body, crlf2, start), next = indexOf(body, delim, start);
      if (headEnd < 0 || next < 0 || headEnd > next) break;
      Matcher m = name.matcher(new String(body, start, headEnd - start, UTF_8));
      if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, headEnd + 4, next));
      pos = next;
    }
    return parts;
  }

  private static int indexOf(byte[] hay, byte[] needle, int from) {
    outer:
    for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return i;
    }
    return -1;
  }
}
