// Part of the stand-in replacement for the app's backend server: HTTP on 127.0.0.1, routing, JSON envelope, uploads, pages.
package server;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.*;

import fi.iki.elonen.NanoHTTPD;

import static server.State.*;

/**
 * POST {base}endpoint with form parameters answers {"code":0,"msg":"...", payload...}, or code 1 and a message.
 * POST {base}upload (parts "file") keeps files, served by GET {base}uploads/name; GET {base}display/agreement?id=1..4
 * and display/faq?id=N are HTML. Tests: new ReplacementServer(0) (a free port), start(), stop(), getBase(), the public
 * {@link #state}, lastCode(phone) = the code hqyzm last made for that phone.
 */
public class ReplacementServer extends NanoHTTPD {
    public interface Handler {
        Map<String, Object> run(Map<String, String> p) throws Exception;
    }

    static final String[][] PAGES = {
            {"用户协议", "注册即表示您同意如实填写资料、文明发布内容；发布违法或虚假信息的账号将被停用。"},
            {"隐私协议", "我们只为提供服务使用您的手机号、资料、位置和图片，不向第三方出售；您可随时注销账号。"},
            {"关于我们", "面向商务人士的社交与资源对接平台：发布动态、悬赏合作、结识好友、对接资源。"},
            {"会员协议", "会员在有效期内享有专属标识；费用支付后不退，续费自原到期日起顺延。"}};

    public final State state = new State();
    final Map<String, Handler> routes = new HashMap<>();
    final File dir;

    public ReplacementServer(int port) {
        super("127.0.0.1", port);
        try {
            dir = Files.createTempDirectory("imbddk-uploads").toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Account.add(this);
        Profile.add(this);
        Posts.add(this);
        Contacts.add(this);
        Rewards.add(this);
        Wallet.add(this);
    }

    void on(String name, Handler h) { routes.put(name, h); }

    public String getBase() { return "http://127.0.0.1:" + getListeningPort() + "/IMBDDK/"; }

    /** A stored relative address ("display/...") made absolute under the base. */
    String url(Object u) {
        String s = u == null ? "" : u.toString();
        return s.isEmpty() || s.startsWith("http") ? s : getBase() + s;
    }

    public String lastCode(String phone) {
        synchronized (state) { return state.codes.get(phone); }
    }

    /** Starts on daemon threads (tests); main starts on a normal thread. */
    @Override
    public void start() throws IOException { start(SOCKET_READ_TIMEOUT, true); }

    @Override
    public Response serve(IHTTPSession s) {
        String path = s.getUri().replaceFirst("^/IMBDDK/", "");
        try {
            if (s.getMethod() == Method.GET) return get(path, s.getParms());
            Map<String, String> files = new HashMap<>();
            s.parseBody(files);
            Map<String, Object> r = m("code", 0, "msg", "操作成功");
            synchronized (state) {
                if (path.equals("upload")) r.putAll(upload(files, s.getParameters()));
                else if (routes.containsKey(path)) r.putAll(routes.get(path).run(s.getParms()));
                else return text(Response.Status.NOT_FOUND, "text/plain", "no such endpoint: " + path);
            }
            return json(r);
        } catch (Fail f) {
            return json(m("code", 1, "msg", f.getMessage()));
        } catch (Exception e) {
            return json(m("code", 1, "msg", "服务器错误：" + e));
        }
    }

    /** NanoHTTPD keys the parts "file", "file1", "file2"... with the sent names in the parameters. */
    Map<String, Object> upload(Map<String, String> files, Map<String, List<String>> names) throws IOException {
        List<String> urls = new ArrayList<>();
        for (int i = 0; files.containsKey(i == 0 ? "file" : "file" + i); i++) {
            String k = i == 0 ? "file" : "file" + i, n = names.containsKey(k) ? names.get(k).get(0) : "";
            String ext = n.lastIndexOf('.') >= 0 ? n.substring(n.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
            String stored = "f" + state.nid() + ext;
            Files.copy(new File(files.get(k)).toPath(), new File(dir, stored).toPath());
            urls.add(getBase() + "uploads/" + stored);
        }
        if (urls.isEmpty()) throw fail("请选择文件");
        return m("msg", "上传成功", "datastr", urls.get(0), "dataarr", urls);
    }

    Response get(String path, Map<String, String> p) throws IOException {
        if (path.startsWith("uploads/")) {
            File f = new File(dir, path.substring(8));
            if (path.indexOf('/', 8) >= 0 || path.contains("..") || !f.isFile()) return text(Response.Status.NOT_FOUND, "text/plain", "not found");
            String mime = URLConnection.guessContentTypeFromName(f.getName());
            return newFixedLengthResponse(Response.Status.OK, mime == null ? "application/octet-stream" : mime, new FileInputStream(f), f.length());
        }
        int id = num(str(p, "id"));
        Object[] g = null;
        synchronized (state) {
            if (path.equals("display/agreement") && id >= 1 && id <= 4) g = PAGES[id - 1];
            if (path.equals("display/faq") && id >= 1 && id <= state.faq.size()) g = state.faq.get(id - 1).values().toArray();
        }
        if (g == null) return text(Response.Status.NOT_FOUND, "text/plain", "not found");
        return text(Response.Status.OK, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + g[0]
                + "</title></head><body><h2>" + g[0] + "</h2><p>" + g[1] + "</p></body></html>");
    }

    static Response text(Response.IStatus st, String mime, String txt) {
        return newFixedLengthResponse(st, mime + "; charset=utf-8", txt);
    }

    static Response json(Map<String, Object> r) {
        return text(Response.Status.OK, "application/json", new GsonBuilder().disableHtmlEscaping().create().toJson(r));
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer s = new ReplacementServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start(SOCKET_READ_TIMEOUT, false);
        System.out.println("Replacement server at " + s.getBase());
    }
}
