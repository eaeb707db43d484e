/*
 * Registers the home-area request handlers on a MallServer; each handler reads the server's seed
 * collections, filters, sorts and pages them with MallServer.page, and shapes output through the
 * shared row builders. Activity state comes from comparing "yyyy-MM-dd HH:mm:ss" strings with
 * MallServer.now(), giving 1 before start, 2 while running and 3 after the end. Spike sessions are
 * rebuilt on each call from HH:mm slots placed on today's date, and "24:00" is taken as the next
 * midnight. The gift routes share one giftReceived flag on the user object: receiving adds a
 * userCoupons entry for each unexpired newcomer coupon and then sets the flag, which the other
 * gift routes read. Listing messages returns a copy that shows the earlier read state, then marks
 * the stored messages as read.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The backend replacement's endpoints of the home area: version check and APK, carousel and its ad
 * pages, recommended goods, the two activity cards, today's spike sessions and their goods, the
 * running limit buys, the newcomer gift, messages, categories, brands, the goods query shared by
 * category goods and search, and the hot keywords.
 */
final class HomeRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private HomeRoutes() {
    }

    static void register(MallServer s) {
        s.route("app/version", r -> {
            JsonObject v = s.db.getAsJsonObject("version");
            boolean newer = compareVersions(v.get("versionName").getAsString(), r.need("version")) > 0;
            JsonObject o = new JsonObject();
            o.addProperty("url", newer ? s.url(v.get("apkPath").getAsString()) : "");
            o.addProperty("content", newer ? v.get("content").getAsString() : "");
            o.addProperty("force", newer && v.get("force").getAsBoolean());
            return o;
        });
        s.route("download/app.apk", r -> {
            byte[] apk = new byte[64 * 1024];
            for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
            return new MallServer.Raw("application/vnd.android.package-archive", apk);
        });
        // banner type: 1 link, 2 ad detail page (page/banner), 3 goods
        s.route("home/carousel", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("banners")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("id", b.get("id"));
                o.addProperty("picture", s.url(b.get("pic").getAsString()));
                o.add("typeCode", b.get("type"));
                o.addProperty("linkUrl", b.has("url") ? s.url(b.get("url").getAsString()) : "");
                o.addProperty("goodsId", b.has("targetId") ? b.get("targetId").getAsInt() : 0);
                out.add(o);
            }
            return out;
        });
        s.route("page/banner", r -> {
            JsonObject b = MallServer.find(s.list("banners"), "id", r.need("id"));
            if (b == null) throw new MallServer.Fail("广告不存在");
            String html = "<html><meta charset='utf-8'><body><h3>" + b.get("title").getAsString() + "</h3><img width='100%' src='"
                    + s.url(b.get("pic").getAsString()) + "'/></body></html>";
            return new MallServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        s.route("home/goods", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : onSale(s)) if (g.has("recommend") && g.get("recommend").getAsBoolean()) list.add(g);
            list.sort(NEWEST_FIRST);
            return rows(s, MallServer.page(list, r.integer("pageNumber", 1), r.integer("pageSize", 20)));
        });
        s.route("home/activity", r -> {
            JsonObject o = new JsonObject();
            JsonObject session = null;
            for (JsonObject x : sessions(s)) {
                if (x.get("statusCode").getAsInt() < 3) {
                    session = x;
                    break;
                }
            }
            if (session != null) {
                List<JsonObject> spikes = MallServer.filter(s.list("spikes"), "sessionId", session.get("id"));
                o.add("limitBuy", card("限时秒杀", session.get("startTime").getAsString(), session.get("endTime").getAsString(),
                        spikes.isEmpty() ? null : goodsRow(s, spikes.get(0))));
            }
            for (JsonElement e : s.list("limitBuys")) {
                JsonObject l = e.getAsJsonObject();
                if (status(l.get("startTime").getAsString(), l.get("endTime").getAsString()) < 3) {
                    o.add("onepiece", card("超值抢购", l.get("startTime").getAsString(), l.get("endTime").getAsString(), goodsRow(s, l)));
                    break;
                }
            }
            return o;
        });
        s.route("spike/sessions", r -> sessions(s));
        s.route("spike/goods", r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> spikes = MallServer.filter(s.list("spikes"), "sessionId", r.lng("spikeId"));
            for (JsonObject x : MallServer.page(spikes, r.integer("pageNumber", 1), r.integer("pageSize", 10))) out.add(goodsRow(s, x));
            return out;
        });
        s.route("limit/goods", r -> {
            List<JsonObject> running = new ArrayList<>();
            for (JsonElement e : s.list("limitBuys")) {
                JsonObject l = e.getAsJsonObject();
                if (status(l.get("startTime").getAsString(), l.get("endTime").getAsString()) == 2) running.add(l);
            }
            JsonArray out = new JsonArray();
            for (JsonObject l : MallServer.page(running, r.integer("pageNumber", 1), r.integer("pageSize", 10))) out.add(goodsRow(s, l));
            return out;
        });

        // the newcomer gift: the coupons marked newcomer, claimed once per user
        s.route("gift/coupons", r -> {
            JsonObject u = s.userOf(r.token);
            JsonArray out = new JsonArray();
            for (JsonObject c : MallServer.page(giftCoupons(s), r.integer("pageNumber", 1), r.integer("pageSize", 10))) {
                JsonObject o = WalletRoutes.coupon(c);
                o.addProperty("received", u != null && claimed(u));
                out.add(o);
            }
            return out;
        });
        // a visitor is offered the gift too; claiming it needs an account
        s.route("gift/count", r -> {
            JsonObject u = s.userOf(r.token);
            return u != null && claimed(u) ? 0 : giftCoupons(s).size();
        });
        s.route("gift/list", r -> {
            JsonArray out = new JsonArray();
            if (!claimed(r.user())) for (JsonObject c : giftCoupons(s)) out.add(WalletRoutes.coupon(c));
            return out;
        });
        s.route("gift/receive", r -> {
            JsonObject u = r.user();
            if (claimed(u)) throw new MallServer.Fail("您已领取过新人礼包");
            List<JsonObject> coupons = giftCoupons(s);
            if (coupons.isEmpty()) throw new MallServer.Fail("新人礼包已领完");
            for (JsonObject c : coupons) {
                JsonObject uc = WalletRoutes.add(s, "userCoupons", u);
                uc.add("couponId", c.get("id"));
                uc.addProperty("status", 0);
            }
            u.addProperty("giftReceived", true);
            return null;
        });

        // the user's messages, newest first; the page handed out counts as read
        s.route("msg/list", r -> {
            List<JsonObject> mine = s.mine("messages", r.userId());
            mine.sort(NEWEST_FIRST);
            JsonArray out = new JsonArray();
            for (JsonObject m : MallServer.page(mine, r.integer("pageNumber", 1), r.integer("pageSize", 10))) {
                JsonObject o = m.deepCopy();
                o.addProperty("isRead", m.has("isRead") ? m.get("isRead").getAsInt() : 0);
                out.add(o);
                m.addProperty("isRead", 1);
            }
            return out;
        });

        s.route("category/list", r -> categories(s, 0, false));
        s.route("category/children", r -> categories(s, r.integer("parentId", -1), true));
        s.route("brand/list", r -> s.list("brands"));
        s.route("goods/hot", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("hotKeywords")) {
                JsonObject o = new JsonObject();
                o.add("keyword", e);
                out.add(o);
            }
            return out;
        });
        // the goods query of category goods and search; an absent or empty key does not filter
        s.route("goods/list", r -> {
            String category = r.str("categoryId"), brand = r.str("brandId"), name = r.str("namelike");
            double low = r.dbl("startPrice", Double.NEGATIVE_INFINITY), high = r.dbl("endPrice", Double.POSITIVE_INFINITY);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : onSale(s)) {
                double price = g.get("price").getAsDouble();
                if (category != null && !inCategory(s, g.get("categoryId").getAsInt(), Integer.parseInt(category))) continue;
                if (brand != null && !brand.equals(g.get("brandId").getAsString())) continue;
                if (price < low || price > high) continue;
                if (name != null && !g.get("name").getAsString().toLowerCase().contains(name.toLowerCase())) continue;
                list.add(g);
            }
            String sort = r.str("sort") == null ? "Time" : r.str("sort");
            Comparator<JsonObject> order = "SaleAmount".equals(sort) ? Comparator.comparingInt(g -> g.get("sales").getAsInt())
                    : "Price".equals(sort) ? Comparator.comparingDouble(g -> g.get("price").getAsDouble()) : NEWEST_FIRST.reversed();
            String dir = r.str("dir") == null ? ("Price".equals(sort) ? "ASC" : "DESC") : r.str("dir");
            list.sort("DESC".equals(dir) ? order.reversed() : order);
            return rows(s, MallServer.page(list, r.integer("pageNumber", 1), r.integer("pageSize", 10)));
        });
    }

    /** Newest first: by createTime, then by id. */
    private static final Comparator<JsonObject> NEWEST_FIRST = Comparator
            .comparing((JsonObject o) -> o.has("createTime") ? o.get("createTime").getAsString() : "")
            .thenComparingLong(o -> o.get("id").getAsLong()).reversed();

    /** Today's spike sessions {id, startTime, endTime, statusCode} from the seed's HH:mm slots. */
    static List<JsonObject> sessions(MallServer s) {
        List<JsonObject> out = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonElement e : s.list("spikeSessions")) {
            JsonObject x = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("id", x.get("id"));
            o.addProperty("startTime", at(today, x.get("start").getAsString()));
            o.addProperty("endTime", at(today, x.get("end").getAsString()));
            o.addProperty("statusCode", status(o.get("startTime").getAsString(), o.get("endTime").getAsString()));
            out.add(o);
        }
        return out;
    }

    private static String at(LocalDate day, String hhmm) {
        return "24:00".equals(hhmm) ? day.plusDays(1).atStartOfDay().format(TIME) : day.atTime(LocalTime.parse(hhmm)).format(TIME);
    }

    /** 1 not started, 2 running, 3 ended. */
    private static int status(String start, String end) {
        String now = MallServer.now();
        return now.compareTo(start) < 0 ? 1 : now.compareTo(end) < 0 ? 2 : 3;
    }

    private static JsonObject card(String title, String start, String end, JsonObject goods) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("startTime", start);
        o.addProperty("endTime", end);
        o.addProperty("statusCode", status(start, end));
        o.add("picture", goods == null ? null : goods.get("picture"));
        o.add("activityPrice", goods == null ? null : goods.get("activityPrice"));
        return o;
    }

    /** A spike or limit-buy goods row: the goods' id, title and picture, the activity's price and quantities. */
    private static JsonObject goodsRow(MallServer s, JsonObject activity) {
        JsonObject g = MallServer.find(s.list("goods"), "id", activity.get("goodsId"));
        JsonObject o = new JsonObject();
        o.add("id", g.get("id"));
        o.add("title", g.get("name"));
        o.addProperty("picture", ProductRoutes.cover(s, g));
        o.add("activityPrice", activity.get("price"));
        o.add("salePrice", g.get("price"));
        o.add("totalAmount", activity.get("stock"));
        o.addProperty("saleAmount", activity.has("sold") ? activity.get("sold").getAsInt() : 0);
        return o;
    }

    /** Goods list rows {id, type, title, picture, salePrice, saleAmount}; type 2 spike/limit, 3 group, 1 normal. */
    private static JsonArray rows(MallServer s, List<JsonObject> goods) {
        JsonArray out = new JsonArray();
        for (JsonObject g : goods) {
            String type = g.has("type") ? g.get("type").getAsString() : "normal";
            JsonObject o = new JsonObject();
            o.add("id", g.get("id"));
            o.addProperty("type", "spike".equals(type) || "limit".equals(type) ? 2 : "group".equals(type) ? 3 : 1);
            o.add("title", g.get("name"));
            o.addProperty("picture", ProductRoutes.cover(s, g));
            o.add("salePrice", g.get("price"));
            o.add("saleAmount", g.get("sales"));
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> onSale(MallServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (ProductRoutes.putStatus(g) != 2) out.add(g);
        }
        return out;
    }

    /** Whether the category is the wanted one or lies below it. */
    private static boolean inCategory(MallServer s, int categoryId, int wanted) {
        for (JsonObject c = MallServer.find(s.list("categories"), "id", categoryId); c != null;
             c = MallServer.find(s.list("categories"), "id", c.get("parentId"))) {
            if (c.get("id").getAsInt() == wanted) return true;
        }
        return false;
    }

    /** The categories under parentId {id, name, picture}, with their own children when asked. */
    private static JsonArray categories(MallServer s, int parentId, boolean withChildren) {
        JsonArray out = new JsonArray();
        for (JsonObject c : MallServer.filter(s.list("categories"), "parentId", parentId)) {
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("name", c.get("name"));
            o.addProperty("picture", s.url(c.get("pic").getAsString()));
            o.add("children", withChildren ? categories(s, c.get("id").getAsInt(), false) : new JsonArray());
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> giftCoupons(MallServer s) {
        List<JsonObject> out = new ArrayList<>();
        String now = MallServer.now();
        for (JsonObject c : MallServer.filter(s.list("coupons"), "newcomer", true)) {
            if (now.compareTo(c.get("endTime").getAsString()) <= 0) out.add(c);
        }
        return out;
    }

    private static boolean claimed(JsonObject user) {
        return user.has("giftReceived") && user.get("giftReceived").getAsBoolean();
    }

    /** Positive when version a is newer than b ("1.1.6" against "1.1.5"). */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
