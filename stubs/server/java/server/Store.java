// Stands in for the app's PHP back end (its database): the in-memory records the replacement server
// reads and changes, loaded at start from server/seed.json.
package server;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * All records of the server. Gson fills the lists from the seed; the routes in FpServer read and
 * change them under the server's one lock. Picture fields hold paths relative to the base URL
 * (img/NAME.png for generated pictures, upload/N.EXT for uploaded ones).
 */
public class Store {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A user of the app: type 1 manager, type 2 helper. */
    public static class User {
        public int id, type, age;
        public String phone, password, name, image, sex, roots, minorities, educated,
                organization, post, relation, character, address, invited, time;
    }

    /** A needy person; jbzl holds the household figures under the names the app shows. */
    public static class Needy {
        public int id, age;
        public String name, image, phone, sex, roots, minorities, educated, attr, health, labor, home, time;
        public Map<String, String> jbzl = new LinkedHashMap<>();
    }

    /** A helper (user uid) paired with a needy person (pid); cancel is set once a cancel is asked for. */
    public static class Pair {
        public int uid, pid;
        public boolean cancel;
        public String time;
    }

    /** A published help (an appeal in the love circle) by user uid for needy person pid. */
    public static class Help {
        public int id, uid, pid;
        public String title, content, address, time;
        public List<String> images = new ArrayList<>();
    }

    /** A comment by user uid on help hid, replying to comment reply (0 for none). */
    public static class Comment {
        public int id, hid, uid, reply;
        public String content, time;
    }

    /**
     * An article: type 1 policy, 2 news, 3 announcement, 4 notice to user uid (name wrote content
     * on the help titled title).
     */
    public static class News {
        public int id, type, uid;
        public String title, content, time, name;
    }

    /** A picture shown on top of a list: place "home" (for user type utype, 0 for all) or "news". */
    public static class Banner {
        public int utype;
        public String place, title, image;
    }

    /** A ledger entry of helper uid for needy person pid; cycle is the period as sent. */
    public static class Ledger {
        public int id, uid, pid;
        public String cycle, account, description, address, time;
        public List<String> images = new ArrayList<>();
    }

    /** A report (type 1 weekly, 2 monthly, 3 quarterly) of helper uid about needy person pid. */
    public static class Report {
        public int id, uid, pid, type;
        public String cycle, t_week, n_week, coordinate, address, time;
        public List<String> images = new ArrayList<>();
    }

    /** Money received for the relief work, summed by the money overview. */
    public static class Fund {
        public String amount, time;
    }

    public static class Feedback {
        public int id, uid;
        public String content, contact, time;
    }

    /** User uid collected item tid of kind type (1 help, 2 article). */
    public static class Collect {
        public int uid, type, tid;
    }

    /** The newest app version the server offers. */
    public static class Version {
        public int code;
        public String name, desc;
    }

    public List<User> users = new ArrayList<>();
    public List<Needy> needy = new ArrayList<>();
    public List<Pair> pairs = new ArrayList<>();
    public List<Help> helps = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<News> news = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Ledger> ledgers = new ArrayList<>();
    public List<Report> reports = new ArrayList<>();
    public List<Fund> funds = new ArrayList<>();
    public List<Feedback> feedbacks = new ArrayList<>();
    public List<Collect> collects = new ArrayList<>();
    public Version version = new Version();

    /** Issued verification codes by phone. */
    public transient Map<String, String> codes = new HashMap<>();
    /** Uploaded files by path (upload/N.EXT): bytes and content type. */
    public transient Map<String, byte[]> files = new HashMap<>();
    public transient Map<String, String> fileTypes = new HashMap<>();
    /** The user signed in last (0 for none); the member/* paths carry no user of their own. */
    public transient int signedIn;

    private transient Random random = new Random();

    /**
     * Reads server/seed.json from the class path. A time written "-Nd" in the seed is taken as N
     * days before now, so the overviews' periods always find data.
     */
    public static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("server/seed.json not on the class path");
            }
            Store s = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
            s.codes = new HashMap<>();
            s.files = new HashMap<>();
            s.fileTypes = new HashMap<>();
            s.random = new Random();
            for (User x : s.users) x.time = seedTime(x.time);
            for (Needy x : s.needy) x.time = seedTime(x.time);
            for (Pair x : s.pairs) x.time = seedTime(x.time);
            for (Help x : s.helps) x.time = seedTime(x.time);
            for (Comment x : s.comments) x.time = seedTime(x.time);
            for (News x : s.news) x.time = seedTime(x.time);
            for (Ledger x : s.ledgers) x.time = seedTime(x.time);
            for (Report x : s.reports) x.time = seedTime(x.time);
            for (Fund x : s.funds) x.time = seedTime(x.time);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String seedTime(String t) {
        if (t != null && t.matches("-\\d+d")) {
            int days = Integer.parseInt(t.substring(1, t.length() - 1));
            return LocalDateTime.now().minusDays(days).withNano(0).format(TIME);
        }
        return t;
    }

    public static String now() {
        return LocalDateTime.now().withNano(0).format(TIME);
    }

    /** True when time (yyyy-MM-dd...) falls in the last months months. */
    public static boolean within(String time, int months) {
        if (time == null || time.length() < 10) {
            return false;
        }
        return !LocalDate.parse(time.substring(0, 10)).isBefore(LocalDate.now().minusMonths(months));
    }

    /** One more than the largest id in the list (1 for an empty list). */
    public static int nextId(List<?> list) {
        int max = 0;
        for (Object o : list) {
            try {
                max = Math.max(max, o.getClass().getField("id").getInt(o));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return max + 1;
    }

    /** A new six-digit code for phone, replacing any earlier one. */
    public String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    /** Keeps an uploaded file and returns its path, e.g. upload/3.png (the type read from its first bytes). */
    public String saveFile(byte[] data) {
        boolean png = data.length > 3 && data[0] == (byte) 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
        boolean jpg = data.length > 1 && data[0] == (byte) 0xff && data[1] == (byte) 0xd8;
        String ext = png ? "png" : jpg ? "jpg" : "bin";
        String path = "upload/" + (files.size() + 1) + "." + ext;
        files.put(path, data);
        fileTypes.put(path, png ? "image/png" : jpg ? "image/jpeg" : "application/octet-stream");
        return path;
    }

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users) if (phone.equals(u.phone)) return u;
        return null;
    }

    public Needy needy(int id) {
        for (Needy n : needy) if (n.id == id) return n;
        return null;
    }

    public Help help(int id) {
        for (Help h : helps) if (h.id == id) return h;
        return null;
    }

    public Comment comment(int id) {
        for (Comment c : comments) if (c.id == id) return c;
        return null;
    }

    public News news(int id) {
        for (News n : news) if (n.id == id) return n;
        return null;
    }

    public Ledger ledger(int id) {
        for (Ledger l : ledgers) if (l.id == id) return l;
        return null;
    }

    public Report report(int id) {
        for (Report r : reports) if (r.id == id) return r;
        return null;
    }

    public Pair pair(int uid, int pid) {
        for (Pair p : pairs) if (p.uid == uid && p.pid == pid) return p;
        return null;
    }

    public Collect collect(int uid, int type, int tid) {
        for (Collect c : collects) if (c.uid == uid && c.type == type && c.tid == tid) return c;
        return null;
    }

    public int collectCount(int type, int tid) {
        int n = 0;
        for (Collect c : collects) if (c.type == type && c.tid == tid) n++;
        return n;
    }

    /** The helpers paired with needy person pid, first paired first. */
    public List<User> helpersOf(int pid) {
        List<User> list = new ArrayList<>();
        for (Pair p : pairs) if (p.pid == pid && user(p.uid) != null) list.add(user(p.uid));
        return list;
    }

    /** The needy persons paired with helper uid. */
    public List<Needy> needyOf(int uid) {
        List<Needy> list = new ArrayList<>();
        for (Pair p : pairs) if (p.uid == uid && needy(p.pid) != null) list.add(needy(p.pid));
        return list;
    }

    /**
     * A small PNG for a seed picture path img/NAME.png: a square in a colour taken from NAME with
     * a lighter disc, so different pictures look different.
     */
    public static byte[] picture(String name) {
        int h = name.hashCode();
        Color c = new Color(60 + (h & 0x7f), 60 + ((h >> 8) & 0x7f), 60 + ((h >> 16) & 0x7f));
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 96, 96);
        g.setColor(c.brighter().brighter());
        g.fillOval(24, 24, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
