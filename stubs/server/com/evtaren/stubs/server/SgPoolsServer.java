/*
 * Replacement server standing in for the Singapore Pools web site and lottery API
 * (www.singaporepools.com.sg, api.singaporepools.com), which can't be reached here. The app is pointed
 * at it through the system property sglottery.server: every request keeps its path and query, so
 * pages are served by path alone. It renders the draws of draws.txt (beside this class) in the shapes
 * the app's parsers read, and computes prize checks from the posted numbers and bets by the prize
 * rules. Plain JDK (com.sun.net.httpserver); binds 127.0.0.1 only.
 */
package com.evtaren.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the Singapore Pools pages and API calls the app makes, from the draws in draws.txt.
 */
public final class SgPoolsServer {
    /** Draw-list option texts and result pages' draw dates, e.g. "Sat, 12 Dec 2026". */
    static final DateTimeFormatter DRAW_DATE = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.ENGLISH);
    static final String LISTS = "/DataFileArchive/Lottery/Output/";
    static final String[] FOURD_PRIZES = {"1st Prize", "2nd Prize", "3rd Prize", "Starter Prize", "Consolation Prize"};
    /** 4D prize per $1: Big and Small bets by prize category (Small pays only the top three). */
    static final int[] FOURD_BIG = {2000, 1000, 490, 250, 60}, FOURD_SMALL = {3000, 2000, 800, 0, 0};
    /** Toto groups 5 to 7 pay a fixed amount per winning combination. */
    static final int[] TOTO_FIXED = {50, 25, 10};

    /** One draw of draws.txt: its indented lines kept as {key, values} or {name, amount, numbers}. */
    static final class Draw {
        final String game, label;
        final int num;
        final LocalDate date;
        final List<String[]> rows = new ArrayList<>();

        Draw(String game, String label, LocalDate date) {
            this.game = game;
            this.label = label;
            // Big Sweep's "09/2026" is draw 92026 to the app (its own parser drops "/" and one 0).
            this.num = Integer.parseInt(label.replace("/", ""));
            this.date = date;
        }

        List<String> all(String key) {
            List<String> values = new ArrayList<>();
            for (String[] row : rows) {
                if (row.length == 2 && row[0].equals(key)) values.addAll(Arrays.asList(row[1].split("\\s+")));
            }
            return values;
        }

        /** 4D: first, second, third, the 10 starters, the 10 consolations. */
        List<String> fourD() {
            List<String> n = new ArrayList<>();
            for (String key : new String[]{"first", "second", "third", "starter", "consolation"}) n.addAll(all(key));
            if (n.size() != 23) throw new IllegalStateException("4D draw " + label + " needs 23 numbers");
            return n;
        }

        /** Toto: the six winning numbers then the additional one. */
        int[] toto() {
            List<String> n = all("winning");
            n.addAll(all("additional"));
            if (n.size() != 7) throw new IllegalStateException("Toto draw " + label + " needs 6 + 1 numbers");
            return n.stream().mapToInt(Integer::parseInt).toArray();
        }

        /** Toto group g (1-7): {amount per share, shares}. */
        int[] group(int g) {
            List<String> v = all("group" + g);
            if (v.size() != (g <= 4 ? 2 : 1)) throw new IllegalStateException("Toto draw " + label + ": group" + g);
            return g <= 4 ? new int[]{Integer.parseInt(v.get(0)), Integer.parseInt(v.get(1))}
                    : new int[]{TOTO_FIXED[g - 5], Integer.parseInt(v.get(0))};
        }
    }

    /** Thrown to answer with a status code and a short text body. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final List<Draw> draws = new ArrayList<>();
    LocalDate nextTotoDate;
    long nextTotoJackpot;
    final HttpServer server;
    final ExecutorService executor;
    final SecureRandom random = new SecureRandom();

    private SgPoolsServer(int port) throws IOException {
        load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "sgpools-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static SgPoolsServer start(int port) {
        try {
            return new SgPoolsServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to start the server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Optional argument: the port (default 8765). Prints the base URL and serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        SgPoolsServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("http://127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }

    void load() throws IOException {
        InputStream in = SgPoolsServer.class.getResourceAsStream("draws.txt");
        if (in == null) throw new IOException("draws.txt is not on the class path beside SgPoolsServer");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            Draw draw = null;
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] t = line.trim().split("\\s+", 3);
                if (Character.isWhitespace(line.charAt(0))) {
                    if (draw == null) throw new IllegalStateException("Detail before any draw: " + line);
                    draw.rows.add(line.contains("|") ? line.trim().split("\\s*\\|\\s*") : line.trim().split("\\s+", 2));
                } else if (t[0].equals("next-toto")) {
                    nextTotoDate = day(t[1]);
                    nextTotoJackpot = Long.parseLong(t[2]);
                    draw = null;
                } else {
                    draws.add(draw = new Draw(t[0], t[1], day(t[2])));
                }
            }
        }
    }

    /** A date of draws.txt: "today", or days from the day the server started, as "today-3" or "today+1". */
    static LocalDate day(String text) {
        // Dates in draws.txt are worked out once, when the file is loaded at start-up, and count
        // from that day. A server started on a Saturday reads "today-3" as the Wednesday before,
        // so the served draws move with the calendar, unlike the real site, whose past draws keep
        // their fixed dates.
        Matcher m = Pattern.compile("today([+-]\\d+)?").matcher(text);
        if (!m.matches()) throw new IllegalStateException("Bad date in draws.txt: " + text);
        return LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
    }

    List<Draw> draws(String game) {
        List<Draw> list = new ArrayList<>();
        for (Draw d : draws) if (d.game.equals(game)) list.add(d);
        return list;
    }

    Draw draw(String game, int num) {
        for (Draw d : draws(game)) if (d.num == num) return d;
        throw new HttpError(404, "No " + game + " draw " + num);
    }

    // ---------------------------------------------------------------------------------- dispatch

    void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            try {
                switch (path) {
                    case "/en/Pages/default.aspx":
                    case "/landing/en/Pages/index.html":
                        method(ex, "GET");
                        String cookie = ex.getRequestHeaders().getFirst("Cookie");
                        if (cookie == null || !cookie.contains("ASP.NET_SessionId=")) {
                            ex.getResponseHeaders().add("Set-Cookie", "ASP.NET_SessionId="
                                    + Long.toString(random.nextLong() & Long.MAX_VALUE, 36) + "; path=/; HttpOnly");
                        }
                        html(ex, "<html><head><title>Singapore Pools</title></head><body><h1>Singapore Pools</h1>"
                                + "<p>4D, TOTO and Singapore Sweep results.</p></body></html>");
                        break;
                    case LISTS + "fourd_result_draw_list_en.html":
                        method(ex, "GET");
                        html(ex, drawList("4d"));
                        break;
                    case LISTS + "toto_result_draw_list_en.html":
                        method(ex, "GET");
                        html(ex, drawList("toto"));
                        break;
                    case LISTS + "sweep_result_draw_list_en.html":
                        method(ex, "GET");
                        html(ex, drawList("sweep"));
                        break;
                    case "/en/product/Pages/4d_results.aspx":
                        method(ex, "GET", "POST");
                        html(ex, fourDPage(byToken("4d", q.get("sppl"))));
                        break;
                    case "/en/product/sr/Pages/toto_results.aspx":
                        method(ex, "GET", "POST");
                        html(ex, totoPage(byToken("toto", q.get("sppl"))));
                        break;
                    case "/en/product/Pages/sweep_results.aspx":
                        method(ex, "GET", "POST");
                        html(ex, sweepPage(byToken("sweep", q.get("sppl"))));
                        break;
                    case "/en/Documents/SPPL/homepagebodyen.html":
                        method(ex, "GET");
                        // As in byToken without sppl, the first Toto draw listed in draws.txt is
                        // used, whatever its date, since the list is never sorted by date; the
                        // real home page carries the most recent draw.
                        html(ex, homepage(draws("toto").get(0)));
                        break;
                    case LISTS + "toto_next_draw_estimate_en.html":
                        method(ex, "GET");
                        // The estimate and its date come from the single next-toto line read at
                        // start-up, so they stay the same even after that date has passed, unlike
                        // the real page, which moves on to the next draw.
                        html(ex, "<html><head><title>TOTO Next Draw</title></head><body>\n<div class='toto-next-draw'>\n"
                                + String.format("<span class='toto-jackpot'>$%,d est</span>%n", nextTotoJackpot)
                                + "<p class='toto-draw-date'>" + DRAW_DATE.format(nextTotoDate) + " , 6.30pm</p>\n"
                                + "</div>\n</body></html>");
                        break;
                    case "/lottery-service/api/v1/draws":
                        method(ex, "GET");
                        send(ex, 200, "application/json; charset=utf-8", apiDraws(q));
                        break;
                    case "/_layouts/15/FourD/FourDCommon.aspx/GetPrizeCalculationResults":
                        method(ex, "POST");
                        send(ex, 200, "application/json; charset=utf-8", fourDPrizes(body));
                        break;
                    case "/_layouts/15/TotoApplication/TotoCommonPage.aspx/CalculatePrizeForTOTO":
                        method(ex, "POST");
                        send(ex, 200, "application/json; charset=utf-8", totoPrizes(body));
                        break;
                    case "/_layouts/15/SGSweep/SweepCommonPage.aspx/GetSweepNumberCheckerResults":
                        method(ex, "POST");
                        send(ex, 200, "application/json; charset=utf-8", sweepPrizes(body));
                        break;
                    default:
                        throw new HttpError(404, "Not found: " + path);
                }
            } catch (HttpError e) {
                send(ex, e.code, "text/plain; charset=utf-8", e.code + " " + e.getMessage());
            } catch (RuntimeException e) {
                send(ex, 500, "text/plain; charset=utf-8", "500 " + e);
            }
        }
    }

    static void method(HttpExchange ex, String... allowed) {
        if (!Arrays.asList(allowed).contains(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Allow", String.join(", ", allowed));
            throw new HttpError(405, "Method not allowed: " + ex.getRequestMethod());
        }
    }

    static void html(HttpExchange ex, String page) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", page);
    }

    static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Query parameters, percent-decoded ("+" kept, as in base64) and trimmed (a stray "\n"). */
    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            try {
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"),
                        StandardCharsets.UTF_8).trim());
            } catch (IllegalArgumentException e) {
                throw new HttpError(400, "Bad query: " + pair);
            }
        }
        return map;
    }

    // ------------------------------------------------------------------------ sppl tokens, pages

    /** The sppl token: base64 of "DrawNumber=<site draw number>", its "=" padding written %3d in lists. */
    static String token(Draw d) {
        String site = d.game.equals("sweep") ? d.label.replace("/", "") : d.label;
        return Base64.getEncoder().encodeToString(("DrawNumber=" + site).getBytes(StandardCharsets.UTF_8))
                .replace("=", "%3d");
    }

    /** The draw a result page's sppl names; without sppl, the latest draw. */
    Draw byToken(String game, String sppl) {
        // The first draw of the game in draws.txt order is returned, with no sorting by date; the
        // real result pages open on the most recent draw.
        if (sppl == null || sppl.isEmpty()) return draws(game).get(0);
        String text;
        try {
            text = new String(Base64.getDecoder().decode(sppl.replaceAll("\\s", "")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new HttpError(404, "Unknown sppl: " + sppl);
        }
        Matcher m = Pattern.compile("^DrawNumber=(\\d{1,9})$").matcher(text);
        if (!m.find()) throw new HttpError(404, "Unknown sppl: " + sppl);
        return draw(game, Integer.parseInt(m.group(1)));
    }

    String drawList(String game) {
        StringBuilder sb = new StringBuilder("<select class='selectDrawList'>\n");
        for (Draw d : draws(game)) {
            String qs = "queryString='sppl=" + token(d) + "'", value = "value='" + d.num + "'";
            // 4D lists the value first; Toto and Big Sweep the query string first.
            sb.append("<option ").append(game.equals("4d") ? value + " " + qs : qs + " " + value).append(">")
                    .append(DRAW_DATE.format(d.date)).append("</option>\n");
        }
        return sb.append("</select>\n").toString();
    }

    static String header(Draw d) {
        return "<table class='table'><thead><tr><th class='drawDate'>" + DRAW_DATE.format(d.date) + "</th>"
                + "<th class='drawNumber'>Draw No. " + d.label + "</th></tr></thead></table>\n";
    }

    static String fourDPage(Draw d) {
        List<String> n = d.fourD();
        StringBuilder sb = new StringBuilder("<html><head><title>4D Results</title></head><body>\n<div class='tables-wrap'>\n")
                .append(header(d)).append("<table class='table'><tbody>\n");
        String[] cells = {"tdFirstPrize", "tdSecondPrize", "tdThirdPrize"};
        for (int i = 0; i < 3; i++) {
            sb.append("<tr><th>").append(FOURD_PRIZES[i]).append("</th><td class='").append(cells[i]).append("'>")
                    .append(n.get(i)).append("</td></tr>\n");
        }
        sb.append("</tbody></table>\n");
        for (int group = 0; group < 2; group++) {
            String name = group == 0 ? "Starter" : "Consolation";
            sb.append("<table class='table'><thead><tr><th colspan='2'>").append(name).append(" Prizes</th></tr></thead>")
                    .append("<tbody class='tbody").append(name).append("Prizes'>\n");
            for (int i = 0; i < 10; i += 2) {
                int at = 3 + group * 10 + i;
                sb.append("<tr><td>").append(n.get(at)).append("</td><td>").append(n.get(at + 1)).append("</td></tr>\n");
            }
            sb.append("</tbody></table>\n");
        }
        return sb.append("</div>\n</body></html>").toString();
    }

    static String money(long amount) {
        return String.format("$%,d", amount);
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String totoPage(Draw d) {
        int[] n = d.toto();
        StringBuilder sb = new StringBuilder("<html><head><title>TOTO Results</title></head><body>\n<div class='tables-wrap'>\n")
                .append(header(d)).append("<table class='table'><thead><tr><th colspan='6'>Winning Numbers</th></tr></thead><tbody><tr>");
        for (int i = 0; i < 6; i++) sb.append("<td class='win").append(i + 1).append("'>").append(n[i]).append("</td>");
        sb.append("</tr></tbody></table>\n<table class='table'><thead><tr><th>Additional Number</th></tr></thead>")
                .append("<tbody><tr><td class='additional'>").append(n[6]).append("</td></tr></tbody></table>\n")
                .append("<table class='table tableWinningShares'><thead><tr><th colspan='3'>Winning Shares</th></tr>")
                .append("<tr><th>Prize Group</th><th>Share Amount</th><th>No. of Winning Shares</th></tr></thead><tbody>\n");
        for (int g = 1; g <= 7; g++) {
            int[] group = d.group(g);
            boolean none = group[1] == 0;
            sb.append("<tr><td>Group ").append(g).append("</td><td align='center'>").append(none ? "-" : money(group[0]))
                    .append("</td><td align='center'>").append(none ? "-" : String.format("%,d", group[1])).append("</td></tr>\n");
        }
        sb.append("</tbody></table>\n<div class='divWinningOutlets'>\n");
        for (String g : new String[]{"1", "2"}) {
            sb.append("<p>Group ").append(g).append(" winning tickets sold at:</p>\n<ul>");
            int count = 0;
            for (String[] row : d.rows) {
                if (row[0].equals("outlet") && row[1].startsWith(g + " ")) {
                    sb.append("<li>").append(escape(row[1].substring(2).trim())).append("</li>");
                    count++;
                }
            }
            sb.append(count == 0 ? "<li>-</li>" : "").append("</ul>\n");
        }
        return sb.append("<p>Prize amounts are subject to the rules of the game, as approved by the Tote Board.</p>\n")
                .append("</div>\n</div>\n</body></html>").toString();
    }

    static String sweepTables(Draw d) {
        StringBuilder sb = new StringBuilder("<table class='table'><thead><tr><th class='drawDate'>")
                .append(DRAW_DATE.format(d.date)).append("</th></tr><tr><th class='drawNumber'>Draw No. ")
                .append(d.label).append("</th></tr></thead></table>\n");
        for (String[] row : d.rows) {
            if (row.length != 3) continue;
            sb.append("<div class='top-level-header style-02'><h4>").append(escape(row[0])).append(" - ")
                    .append(money(Long.parseLong(row[1]))).append(" each</h4></div>\n<table class='table'><tbody><tr>");
            for (String n : row[2].split("\\s+")) {
                sb.append("<td>").append(n.length() < 7 ? "Tickets ending in " + n : n).append("</td>");
            }
            sb.append("</tr></tbody></table>\n");
        }
        return sb.toString();
    }

    static String sweepPage(Draw d) {
        String tables = sweepTables(d);
        return "<html><head><title>Singapore Sweep Results</title></head><body>\n<div class='mobile-only'>\n" + tables
                + "</div>\n<div class='tables-wrap pure-desktop-only'>\n" + tables + "</div>\n</body></html>";
    }

    /** The home page's latest Toto block, as LoadTotoResultOnlyRequest scrapes it. */
    static String homepage(Draw d) {
        int[] n = d.toto();
        StringBuilder nums = new StringBuilder();
        for (int i = 0; i < 6; i++) nums.append(i == 0 ? "" : " ").append(n[i]);
        return "<html><head><title>Singapore Pools</title></head><body>\n<div class=\"toto-result\">\n"
                + "<a href=\"/en/product/toto/Pages/results.aspx\">TOTO Results</a>\n"
                + "<table><tr><th>Draw No. " + d.label + "</th></tr>\n"
                + "<tr><td><span class=\"spanDrawDate\">" + DRAW_DATE.format(d.date) + "</span></td></tr></table>\n"
                + "<script type=\"text/javascript\">\nvar winningNumbersString = '" + nums + "';\n</script>\n"
                + "<p>Additional Number: <span class=\"numbers\">" + n[6] + "</span></p>\n</div>\n</body></html>";
    }

    // ------------------------------------------------------------------------------------ API

    /** Lenient date: the yyyy-MM-dd that starts "2026-12-09", "2026-12-09T18:30" or "...:00Z". */
    static LocalDate apiDate(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || !v.matches("\\d{4}-\\d{2}-\\d{2}([T ].*)?")) throw new HttpError(400, "Bad " + key + ": " + v);
        return LocalDate.parse(v.substring(0, 10));
    }

    static String pick(String name, List<?> picks) {
        StringBuilder sb = new StringBuilder("{\"name\":\"").append(name).append("\",\"outcome\":{\"pick\":[");
        for (int i = 0; i < picks.size(); i++) sb.append(i == 0 ? "" : ",").append("{\"pick\":\"").append(picks.get(i)).append("\"}");
        return sb.append("]}}").toString();
    }

    /** Draws of one game (SPTOTO49 or SP4D) between startDate and endDate (inclusive), newest first. */
    String apiDraws(Map<String, String> q) {
        String ref = q.get("gameRef");
        String game = "SPTOTO49".equals(ref) ? "toto" : "SP4D".equals(ref) ? "4d" : null;
        if (game == null) throw new HttpError(400, "Unknown gameRef: " + ref);
        LocalDate start = apiDate(q, "startDate"), end = apiDate(q, "endDate");
        StringBuilder sb = new StringBuilder("{\"data\":[");
        String sep = "";
        for (Draw d : draws(game)) {
            if (d.date.isBefore(start) || d.date.isAfter(end)) continue;
            sb.append(sep).append("{\"drawNo\":\"").append(d.num).append("\",\"drawDate\":\"").append(d.date)
                    .append("T18:30:00\",\"gameRef\":\"").append(ref).append("\",\"results\":{\"result\":[");
            if (game.equals("toto")) {
                int[] n = d.toto();
                List<Integer> six = new ArrayList<>();
                for (int i = 0; i < 6; i++) six.add(n[i]);
                sb.append(pick("Winning Numbers", six)).append(",").append(pick("Additional Number", List.of(n[6])));
            } else {
                List<String> n = d.fourD();
                sb.append(pick(FOURD_PRIZES[0], n.subList(0, 1))).append(",").append(pick(FOURD_PRIZES[1], n.subList(1, 2)))
                        .append(",").append(pick(FOURD_PRIZES[2], n.subList(2, 3))).append(",")
                        .append(pick("Starter Prizes", n.subList(3, 13))).append(",").append(pick("Consolation Prizes", n.subList(13, 23)));
            }
            sb.append("]}}");
            sep = ",";
        }
        return sb.append("]}").toString();
    }

    // ---------------------------------------------------------------------------- prize checks

    /** A string field of a JS-style object ({key: "v"} or {"key": "v"}); null when absent. */
    static String field(String body, String key) {
        Matcher m = Pattern.compile("[{,]\\s*\"?" + key + "\"?\\s*:\\s*\"([^\"]*)\"").matcher(body);
        return m.find() ? m.group(1).trim() : null;
    }

    static String required(String body, String key) {
        String v = field(body, key);
        if (v == null) throw new HttpError(400, "Missing " + key);
        return v;
    }

    static int number(String body, String key, int min, int max) {
        String v = required(body, key);
        if (!v.matches("\\d{1,9}") || Integer.parseInt(v) < min || Integer.parseInt(v) > max) {
            throw new HttpError(400, "Bad " + key + ": " + v);
        }
        return Integer.parseInt(v);
    }

    /** The items of an array field, unquoted; null when absent. */
    static List<String> array(String body, String key) {
        Matcher m = Pattern.compile("[{,]\\s*\"?" + key + "\"?\\s*:\\s*\\[([^\\]]*)\\]").matcher(body);
        if (!m.find()) return null;
        List<String> items = new ArrayList<>();
        for (String item : m.group(1).split(",")) {
            String s = item.trim().replaceAll("^\"|\"$", "");
            if (!s.isEmpty()) items.add(s);
        }
        return items;
    }

    /** The ASP.NET page-method answer: {"d":"{\"Prizes\":[...]}"}. */
    static String prizes(List<String[]> prizes) {
        StringBuilder inner = new StringBuilder("{\"Prizes\":[");
        for (int i = 0; i < prizes.size(); i++) {
            String[] p = prizes.get(i);
            inner.append(i == 0 ? "" : ",").append("{\"PrizeName\":\"").append(p[0]).append("\",\"Number\":\"")
                    .append(p[1]).append("\",\"Total\":").append(p[2]).append("}");
        }
        inner.append("]}");
        return "{\"d\":\"" + inner.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
    }

    static String cents(double amount) {
        return String.valueOf(Math.round(amount * 100) / 100.0);
    }

    /** 4D: each winning number of the bet pays bigBet x Big amount + smallBet x Small amount. */
    String fourDPrizes(String body) {
        Draw d = draw("4d", number(body, "drawNumber", 1, Integer.MAX_VALUE));
        int betType = number(body, "betType", 1, 4);
        int big = number(body, "bigBet", 0, 100000), small = number(body, "smallBet", 0, 100000);
        List<String> digits = array(body, "digits");
        String num = digits == null ? "" : String.join("", digits).toUpperCase(Locale.ROOT);
        int rolls = num.length() - num.replace("R", "").length();
        if (!num.matches("[0-9R]{4}") || rolls != (betType == 4 ? 1 : 0)) throw new HttpError(400, "Bad digits: " + digits);
        Set<String> numbers = new TreeSet<>();
        if (betType == 1) {
            numbers.add(num);
        } else if (betType == 4) {
            for (char c = '0'; c <= '9'; c++) numbers.add(num.replace('R', c));
        } else {
            // System bet and iBet cover every distinct permutation of the four digits.
            for (int i = 0; i < 4; i++) for (int j = 0; j < 4; j++) for (int k = 0; k < 4; k++) {
                if (i != j && j != k && i != k) numbers.add("" + num.charAt(i) + num.charAt(j) + num.charAt(k) + num.charAt(6 - i - j - k));
            }
        }
        // iBet spreads the bet over the permutations, so each $1 pays its share, in whole dollars.
        double divisor = betType == 3 ? numbers.size() : 1;
        List<String> winning = d.fourD();
        List<String[]> won = new ArrayList<>();
        for (String n : numbers) {
            int at = winning.indexOf(n);
            if (at < 0) continue;
            int category = Math.min(at, 3) + (at >= 13 ? 1 : 0);
            double total = big * Math.floor(FOURD_BIG[category] / divisor) + small * Math.floor(FOURD_SMALL[category] / divisor);
            if (total > 0) won.add(new String[]{FOURD_PRIZES[category], n, cents(total)});
        }
        return prizes(won);
    }

    /** Toto: every 6-number combination of the entry is matched; groups 1-7 by the published rules. */
    String totoPrizes(String body) {
        Draw d = draw("toto", number(body, "drawNumber", 1, Integer.MAX_VALUE));
        List<Integer> nums = new ArrayList<>();
        for (String s : required(body, "numbers").split(",")) {
            if (!s.trim().matches("\\d{1,2}")) throw new HttpError(400, "Bad numbers");
            int n = Integer.parseInt(s.trim());
            if (n < 1 || n > 49 || nums.contains(n)) throw new HttpError(400, "Bad numbers");
            nums.add(n);
        }
        if (nums.size() < 5 || nums.size() > 12) throw new HttpError(400, "Need 5 to 12 numbers");
        boolean half = "true".equalsIgnoreCase(field(body, "isHalfBet"));
        String partsText = field(body, "partsPurchased"), totalText = field(body, "totalNumberOfParts");
        int parts = partsText == null ? 1 : number(body, "partsPurchased", 1, 10000);
        int totalParts = totalText == null ? 1 : number(body, "totalNumberOfParts", 1, 10000);
        if (half && parts > totalParts) throw new HttpError(400, "partsPurchased exceeds totalNumberOfParts");
        List<List<Integer>> combos = new ArrayList<>();
        if (nums.size() == 5) {
            // System Roll: the five numbers with each of the other 44.
            for (int n = 1; n <= 49; n++) {
                if (nums.contains(n)) continue;
                List<Integer> c = new ArrayList<>(nums);
                c.add(n);
                combos.add(c);
            }
        } else {
            for (int mask = 0; mask < 1 << nums.size(); mask++) {
                if (Integer.bitCount(mask) != 6) continue;
                List<Integer> c = new ArrayList<>();
                for (int i = 0; i < nums.size(); i++) if ((mask & 1 << i) != 0) c.add(nums.get(i));
                combos.add(c);
            }
        }
        int[] w = d.toto();
        List<String[]> won = new ArrayList<>();
        for (List<Integer> c : combos) {
            int matched = 0;
            for (int i = 0; i < 6; i++) if (c.contains(w[i])) matched++;
            boolean additional = c.contains(w[6]);
            int group = matched == 6 ? 1 : matched == 5 ? (additional ? 2 : 3) : matched == 4 ? (additional ? 4 : 5)
                    : matched == 3 ? (additional ? 6 : 7) : 0;
            if (group == 0) continue;
            double total = d.group(group)[0] * (half ? (double) parts / totalParts : 1);
            c.sort(null);
            StringBuilder n = new StringBuilder();
            for (int x : c) n.append(n.length() == 0 ? "" : ",").append(String.format("%02d", x));
            won.add(new String[]{"Group " + group, n.toString(), cents(total)});
        }
        return prizes(won);
    }

    /** Big Sweep: tickets sweepRangeFrom up to sweepRangeTo (exclusive) against the prizes. */
    String sweepPrizes(String body) {
        Draw d = draw("sweep", number(body, "drawNumber", 1, Integer.MAX_VALUE));
        int from = number(body, "sweepRangeFrom", 0, 9999999);
        int to = field(body, "sweepRangeTo") == null ? from + 1 : number(body, "sweepRangeTo", 0, 10000000);
        if (to - from > 10000) throw new HttpError(400, "Range too large");
        List<String> tickets = new ArrayList<>();
        for (int t = from; t < Math.max(to, from + 1); t++) tickets.add(String.format("%07d", t));
        List<String[]> won = new ArrayList<>();
        for (String ticket : tickets) {
            for (String[] row : d.rows) {
                if (row.length != 3) continue;
                for (String n : row[2].split("\\s+")) {
                    if (ticket.endsWith(n)) won.add(new String[]{row[0], ticket, cents(Long.parseLong(row[1]))});
                }
            }
        }
        return prizes(won);
    }
}
