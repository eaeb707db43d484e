package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static mallserver.MallServer.money;
import static mallserver.MallServer.str;

/**
 * The backend replacement's endpoints of this area: goods details, the SKU price of chosen spec
 * values, share info, reviews, the goods' H5 page, and group buying (team-buy goods, open teams,
 * team info). A spec value id is goodsId*1000 + group*100 + value + 1, so ids are unique across
 * goods. Teams live in "teams" {id, goodsId, priceId, leaderId, people, endTime, members: paid
 * user ids}; the order area calls orderPrice, teamOf and teamPaid for orders of types 2-4.
 */
final class ProductRoutes {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private ProductRoutes() {
    }

    static void register(MallServer s) {
        s.route("goods/detail", r -> detail(s, r, goods(s, r.lng("goodsId"))));
        s.route("goods/price", r -> {
            List<String> ids = r.all("specValueIds");
            if (ids.isEmpty()) throw new MallServer.Fail("请选择规格");
            JsonObject g = goods(s, Long.parseLong(ids.get(0)) / 1000);
            List<String> values = new ArrayList<>();
            for (String id : ids) values.add(specValue(g, Integer.parseInt(id)));
            JsonObject sku = null;
            for (JsonElement e : g.getAsJsonArray("skus")) {
                List<String> has = strings(e.getAsJsonObject().getAsJsonArray("specValues"));
                if (has.containsAll(values)) {
                    sku = e.getAsJsonObject();
                    break;
                }
            }
            if (sku == null) throw new MallServer.Fail("该规格暂无商品");
            int type = r.integer("type", 1);
            JsonObject team = activity(s, g, 3);
            JsonObject act = type == 2 && r.str("activityId") != null ? activity(s, g, 2) : null;
            BigDecimal price = money(sku.get("price"));
            BigDecimal teamPrice = team == null ? price : money(team.get("price"));
            JsonObject o = new JsonObject();
            o.add("id", sku.get("id"));
            o.addProperty("price", act != null ? money(act.get("price")) : type == 3 || type == 7 ? teamPrice : price);
            o.addProperty("teambuyPrice", teamPrice);
            o.addProperty("specification", OrderRoutes.spec(sku));
            o.addProperty("picture", sku.has("pic") ? s.url(sku.get("pic").getAsString()) : "");
            return o;
        });
        s.route("goods/share", r -> {
            JsonObject g = goods(s, r.lng("goodsId"));
            JsonObject o = new JsonObject();
            o.add("name", g.get("name"));
            o.addProperty("title", "我在商城发现了好物，快来看看吧！");
            o.addProperty("url", s.baseUrl() + "page/goods?id=" + g.get("id").getAsLong());
            o.addProperty("picture", cover(s, g));
            return o;
        });
        s.route("goods/comments", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : comments(s, r.lng("goodsId"))) {
                JsonObject o = commentHead(s, c);
                o.addProperty("createTimeDate", str(c, "createTime").substring(0, 10));
                JsonArray pics = new JsonArray();
                if (c.has("pics")) for (String p : strings(c.getAsJsonArray("pics"))) pics.add(pic(s, p));
                o.add("picList", pics);
                out.add(o);
            }
            return MallServer.page(out, r.integer("pageNum", 1), r.integer("pageSize", 10));
        });
        s.route("team/goods", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.list("goods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject team = activity(s, g, 3);
                if (team == null || putStatus(g) == 2) continue;
                JsonObject o = new JsonObject();
                o.add("id", g.get("id"));
                o.add("title", g.get("name"));
                o.addProperty("picture", cover(s, g));
                o.addProperty("activityPrice", money(team.get("price")));
                o.addProperty("salePrice", money(g.get("price")));
                o.add("teambuy", team.get("people"));
                o.addProperty("saleAmount", teamMembers(s, g.get("id").getAsLong()));
                out.add(o);
            }
            return MallServer.page(out, r.integer("pageNum", 1), r.integer("pageSize", 10));
        });
        s.route("team/list", r -> {
            JsonObject g = goods(s, r.lng("goodsId"));
            JsonObject o = new JsonObject();
            o.addProperty("teambuySaleAmount", teamMembers(s, g.get("id").getAsLong()));
            o.add("goods", teamGoods(s, g));
            o.add("teamList", openTeams(s, g.get("id").getAsLong()));
            return o;
        });
        s.route("team/info", r -> {
            JsonObject t = MallServer.find(s.list("teams"), "id", r.lng("teamId"));
            if (t == null) throw new MallServer.Fail("拼团不存在");
            JsonObject team = new JsonObject();
            team.add("id", t.get("id"));
            team.addProperty("shortOf", shortOf(t));
            team.add("endTime", t.get("endTime"));
            team.add("priceId", t.get("priceId"));
            JsonArray avatars = new JsonArray();
            for (JsonElement m : t.getAsJsonArray("members")) avatars.add(avatar(s, user(s, m.getAsLong())));
            team.add("avatars", avatars);
            JsonObject o = new JsonObject();
            o.add("goods", teamGoods(s, goods(s, t.get("goodsId").getAsLong())));
            o.add("team", team);
            o.addProperty("teambuySaleAmount", teamMembers(s, t.get("goodsId").getAsLong()));
            return o;
        });
        s.route("page/goods", r -> {
            JsonObject g = goods(s, r.lng("id"));
            StringBuilder html = new StringBuilder("<html><meta charset='utf-8'><body><h3>" + str(g, "name") + "</h3><p>¥"
                    + money(g.get("price")) + "</p>");
            for (String p : strings(g.getAsJsonArray("pics"))) html.append("<img width='100%' src='").append(s.url(p)).append("'/>");
            return new MallServer.Raw("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    private static JsonObject detail(MallServer s, MallServer.Req r, JsonObject g) {
        long id = g.get("id").getAsLong();
        String own = str(g, "type");
        int want = r.str("type") != null ? r.integer("type", 1) : "group".equals(own) ? 3 : "spike".equals(own) || "limit".equals(own) ? 2 : 1;
        JsonObject act = want > 1 ? activity(s, g, want) : null;
        int type = act == null ? 1 : want;
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("type", type);
        d.add("title", g.get("name"));
        JsonArray pics = new JsonArray();
        for (String p : strings(g.getAsJsonArray("pics"))) pics.add(pic(s, p));
        d.add("picList", pics);
        d.addProperty("salePrice", money(g.get("price")));
        d.addProperty("activityPrice", act == null ? BigDecimal.ZERO : money(act.get("price")));
        d.add("saleAmount", g.get("sales"));
        if (act != null) d.addProperty("activityId", activityId(act));
        if (type == 2) {
            String[] window = window(s, act);
            boolean running = time(window[0]) <= System.currentTimeMillis() && System.currentTimeMillis() < time(window[1]);
            d.addProperty("activityStatusCode", running ? 2 : 1);
            d.addProperty("activityStatus", running ? "进行中" : "未开始");
            d.add("activityAmount", act.get("stock"));
            d.addProperty("saleAmount", act.has("sold") ? act.get("sold").getAsInt() : 0);
            d.addProperty("startTime", window[0]);
            d.addProperty("endTime", window[1]);
        } else if (type == 3) {
            d.add("teambuy", act.get("people"));
            d.addProperty("onteamBuyAmount", teamMembers(s, id));
            d.add("teamList", openTeams(s, id));
            if (act.has("endTime")) d.add("endTime", act.get("endTime"));
        }
        List<JsonObject> comments = comments(s, id);
        JsonArray commentList = new JsonArray();
        for (JsonObject c : comments.subList(0, Math.min(3, comments.size()))) commentList.add(commentHead(s, c));
        d.add("commentList", commentList);
        d.addProperty("commentCount", comments.size());
        JsonArray spList = new JsonArray();
        JsonArray specs = g.getAsJsonArray("specs");
        for (int i = 0; i < specs.size(); i++) {
            JsonObject group = new JsonObject();
            group.add("name", specs.get(i).getAsJsonObject().get("name"));
            JsonArray values = new JsonArray();
            List<String> names = strings(specs.get(i).getAsJsonObject().getAsJsonArray("values"));
            for (int v = 0; v < names.size(); v++) {
                JsonObject value = new JsonObject();
                value.addProperty("id", id * 1000 + i * 100 + v + 1);
                value.addProperty("name", names.get(v));
                values.add(value);
            }
            group.add("spValueList", values);
            spList.add(group);
        }
        d.add("spList", spList);
        BigDecimal freight = new BigDecimal(str(g, "freight"));
        d.addProperty("postage", freight.signum() == 0 ? "免运费" : "运费¥" + freight);
        d.addProperty("putStatus", putStatus(g));
        JsonObject u = s.userOf(r.token);
        d.addProperty("isCollent", u != null && s.own("collections", u.get("id"), "goodsId", id) != null ? 1 : 0);
        return d;
    }

    /** The unit price of a SKU for an order: 1 sale price, 2 the running activity promotionId, 3/4 the team price (4: teamId open to the user). */
    static BigDecimal orderPrice(MallServer s, long skuId, int orderType, Integer promotionId, Integer teamId, long userId) {
        JsonObject[] gs = OrderRoutes.sku(s, skuId);
        if (putStatus(gs[0]) == 2) throw new MallServer.Fail("商品已下架");
        if (orderType == 1) return money(gs[1].get("price"));
        JsonObject act = activity(s, gs[0], orderType == 2 ? 2 : 3);
        if (act == null || orderType == 2 && (promotionId == null || activityId(act) != promotionId)) throw new MallServer.Fail("活动已结束");
        if (orderType == 2 && time(window(s, act)[0]) > System.currentTimeMillis()) throw new MallServer.Fail("活动尚未开始");
        if (orderType == 2 && time(window(s, act)[1]) <= System.currentTimeMillis()) throw new MallServer.Fail("活动已结束");
        if (orderType == 2 && act.has("sold") && act.get("sold").getAsInt() >= act.get("stock").getAsInt()) throw new MallServer.Fail("活动商品已抢光");
        if (orderType == 4) joinable(s, teamId, skuId, userId);
        return money(act.get("price"));
    }

    /** When an order of type 3 or 4 is created: a new team led by the user (3), or the team joined (4); its id. */
    static long teamOf(MallServer s, long skuId, int orderType, Integer teamId, long userId) {
        if (orderType == 4) return joinable(s, teamId, skuId, userId).get("id").getAsLong();
        JsonObject g = OrderRoutes.sku(s, skuId)[0];
        JsonObject act = activity(s, g, 3);
        if (act == null) throw new MallServer.Fail("活动已结束");
        JsonObject t = new JsonObject();
        t.addProperty("id", s.nextId());
        t.add("goodsId", g.get("id"));
        t.addProperty("priceId", skuId);
        t.addProperty("leaderId", userId);
        t.add("people", act.get("people"));
        t.addProperty("endTime", new SimpleDateFormat(TIME).format(new Date(System.currentTimeMillis() + act.get("hours").getAsLong() * 3600000)));
        t.add("members", new JsonArray());
        s.list("teams").add(t);
        return t.get("id").getAsLong();
    }

    /** When that order is paid: the user becomes a member; the team is full once it has its people. */
    static void teamPaid(MallServer s, long teamId, long userId) {
        JsonObject t = MallServer.find(s.list("teams"), "id", teamId);
        if (t != null && shortOf(t) > 0) t.getAsJsonArray("members").add(userId);
    }

    private static JsonObject joinable(MallServer s, Integer teamId, long skuId, long userId) {
        JsonObject t = teamId == null ? null : MallServer.find(s.list("teams"), "id", teamId);
        if (t == null || t.get("priceId").getAsLong() != skuId) throw new MallServer.Fail("拼团不存在");
        if (!open(t)) throw new MallServer.Fail("该团已结束");
        for (JsonElement m : t.getAsJsonArray("members")) if (m.getAsLong() == userId) throw new MallServer.Fail("您已在该团中");
        return t;
    }

    /** The goods' current activity of a type (2 spike or limit buy, 3 group buy) that has not ended, or null. */
    static JsonObject activity(MallServer s, JsonObject g, int type) {
        for (String list : type == 3 ? new String[]{"groupBuys"} : new String[]{"spikes", "limitBuys"}) {
            JsonObject a = MallServer.find(s.list(list), "goodsId", g.get("id"));
            if (a != null && (!a.has("endTime") || time(str(a, "endTime")) > System.currentTimeMillis())) return a;
        }
        return null;
    }

    /** Today's start and end of an activity: its spike session's (HomeRoutes) when it has one, else its own. */
    private static String[] window(MallServer s, JsonObject act) {
        if (act.has("sessionId"))
            for (JsonObject x : HomeRoutes.sessions(s))
                if (x.get("id").equals(act.get("sessionId"))) return new String[]{str(x, "startTime"), str(x, "endTime")};
        return new String[]{str(act, "startTime"), str(act, "endTime")};
    }

    private static int activityId(JsonObject act) {
        return act.has("id") ? act.get("id").getAsInt() : act.get("goodsId").getAsInt();
    }

    private static JsonArray openTeams(MallServer s, long goodsId) {
        JsonArray out = new JsonArray();
        for (JsonObject t : MallServer.filter(s.list("teams"), "goodsId", goodsId)) {
            if (!open(t)) continue;
            JsonObject leader = user(s, t.get("leaderId").getAsLong());
            JsonObject o = new JsonObject();
            o.add("id", t.get("id"));
            o.addProperty("goodsId", goodsId);
            o.add("nickname", leader.get("nickname"));
            o.addProperty("avatar", avatar(s, leader));
            o.addProperty("shortOf", shortOf(t));
            o.add("endTime", t.get("endTime"));
            out.add(o);
        }
        return out;
    }

    private static JsonObject teamGoods(MallServer s, JsonObject g) {
        JsonObject act = activity(s, g, 3);
        JsonObject o = new JsonObject();
        o.add("id", g.get("id"));
        o.add("name", g.get("name"));
        o.add("title", g.get("name"));
        o.addProperty("picture", cover(s, g));
        o.addProperty("salePrice", money(g.get("price")).toString());
        o.addProperty("activityPrice", act == null ? null : money(act.get("price")).toString());
        o.addProperty("teambuy", act == null ? 0 : act.get("people").getAsInt());
        int stock = 0;
        for (JsonElement e : g.getAsJsonArray("skus")) stock += e.getAsJsonObject().get("stock").getAsInt();
        o.addProperty("repository", stock);
        return o;
    }

    /** Open: its leader has paid, members are missing and the deadline has not passed. */
    private static boolean open(JsonObject t) {
        return t.getAsJsonArray("members").size() > 0 && shortOf(t) > 0 && time(str(t, "endTime")) > System.currentTimeMillis();
    }

    private static int shortOf(JsonObject t) {
        return Math.max(0, t.get("people").getAsInt() - t.getAsJsonArray("members").size());
    }

    private static int teamMembers(MallServer s, long goodsId) {
        int n = 0;
        for (JsonObject t : MallServer.filter(s.list("teams"), "goodsId", goodsId)) n += t.getAsJsonArray("members").size();
        return n;
    }

    /** The goods' reviews, newest first. */
    private static List<JsonObject> comments(MallServer s, long goodsId) {
        List<JsonObject> out = MallServer.filter(s.list("comments"), "goodsId", goodsId);
        out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return out;
    }

    private static JsonObject commentHead(MallServer s, JsonObject c) {
        JsonObject u = user(s, c.get("userId").getAsLong());
        JsonObject o = new JsonObject();
        o.add("nickname", u.get("nickname"));
        o.addProperty("avatar", avatar(s, u));
        o.add("content", c.get("content"));
        return o;
    }

    private static JsonObject goods(MallServer s, long id) {
        JsonObject g = MallServer.find(s.list("goods"), "id", id);
        if (g == null) throw new MallServer.Fail("商品不存在");
        return g;
    }

    /** The name of a spec value id of the goods (goodsId*1000 + group*100 + value + 1). */
    private static String specValue(JsonObject g, int id) {
        JsonArray specs = g.getAsJsonArray("specs");
        int group = id % 1000 / 100, value = id % 100 - 1;
        JsonArray values = group < specs.size() ? specs.get(group).getAsJsonObject().getAsJsonArray("values") : new JsonArray();
        if (id / 1000 != g.get("id").getAsInt() || value < 0 || value >= values.size()) throw new MallServer.Fail("该规格暂无商品");
        return values.get(value).getAsString();
    }

    static int putStatus(JsonObject g) {
        return g.has("putStatus") ? g.get("putStatus").getAsInt() : 1;
    }

    private static JsonObject user(MallServer s, long id) {
        JsonObject u = MallServer.find(s.list("users"), "id", id);
        return u == null ? new JsonObject() : u;
    }

    /** A user's avatar URL; one without an avatar gets the default picture (an empty one marks a free team slot). */
    private static String avatar(MallServer s, JsonObject user) {
        String a = str(user, "avatar");
        return s.url(a == null || a.isEmpty() ? "upload/avatar_default.jpg" : a);
    }

    private static JsonObject pic(MallServer s, String path) {
        JsonObject o = new JsonObject();
        o.addProperty("picture", s.url(path));
        return o;
    }

    /** The goods' first picture. */
    static String cover(MallServer s, JsonObject g) {
        return s.url(g.getAsJsonArray("pics").get(0).getAsString());
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat(TIME).parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }
}
