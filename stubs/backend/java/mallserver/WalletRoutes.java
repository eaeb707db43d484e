package mallserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static mallserver.MallServer.newestFirst;
import static mallserver.MallServer.now;
import static mallserver.MallServer.str;

/**
 * The backend replacement's endpoints of this area: balance and its log, recharge orders,
 * withdrawals, bank cards, addresses, the region tree, coupons and the collection.
 */
final class WalletRoutes {
    private static final BigDecimal MIN_WITHDRAW = new BigDecimal("0.10");
    private static final BigDecimal FEE_RATE = new BigDecimal("0.01");

    private WalletRoutes() {
    }

    static void register(MallServer s) {
        // balance log: type 0 recharges, 1 expenses, 2 commission income; newest first
        s.route("wallet/log", r -> {
            List<JsonObject> logs = s.mine("balanceLogs", r.userId());
            logs.removeIf(o -> o.get("type").getAsInt() != r.integer("type", 0));
            return MallServer.page(newestFirst(logs), r.integer("page", 1), r.integer("pageSize", 10));
        });
        s.route("wallet/recharge", r -> {
            JsonObject u = r.user();
            BigDecimal money = money(r.need("money"));
            if (money.signum() <= 0 || money.scale() > 2) throw new MallServer.Fail("充值金额不正确");
            String way = OrderRoutes.payWay(s, r);
            // The order stays unpaid until a payment notice, which no payment stand-in sends.
            JsonObject order = add(s, "rechargeOrders", u);
            String no = "R" + order.get("id").getAsLong();
            order.addProperty("orderNo", no);
            order.addProperty("money", money);
            order.addProperty("payModel", way);
            order.addProperty("status", "WaitPay");
            return OrderRoutes.payParams(way, no, money.toString(), "余额充值", new JsonPrimitive(0));
        });
        s.route("wallet/withdraw", r -> {
            JsonObject u = r.user();
            if (str(u, "payPassword") == null) throw new MallServer.Fail("请先设置支付密码");
            if (!str(u, "payPassword").equals(r.str("identifying"))) throw new MallServer.Fail("支付密码错误");
            BigDecimal amount = money(r.need("amount"));
            BigDecimal balance = u.get("balance").getAsBigDecimal();
            if (amount.scale() > 2 || amount.compareTo(MIN_WITHDRAW) < 0) throw new MallServer.Fail("每次提现不低于0.10元");
            if (amount.compareTo(balance) > 0) throw new MallServer.Fail("可提现余额不足");
            int type = r.integer("type", -1);
            String to;
            if (type == 1) {
                JsonObject card = s.own("bankCards", r.userId(), "id", r.str("bankId"));
                if (card == null) throw new MallServer.Fail("银行卡不存在");
                to = card.get("bank").getAsString();
            } else if (type == 0) {
                if (str(u, "alipayAccount") == null) throw new MallServer.Fail("请先绑定支付宝");
                to = "支付宝";
            } else {
                throw new MallServer.Fail("请选择到账方式");
            }
            // The fee (1%) is part of the amount: the balance loses the amount, the user gets the rest.
            BigDecimal fee = amount.multiply(FEE_RATE).setScale(2, RoundingMode.HALF_UP);
            u.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP));
            JsonObject w = add(s, "withdrawals", u);
            w.addProperty("type", type);
            w.addProperty("to", to);
            w.addProperty("amount", amount);
            w.addProperty("fee", fee);
            w.addProperty("arrive", amount.subtract(fee));
            w.addProperty("status", "Pending");
            log(s, u, 1, "提现到" + to + "(手续费" + fee + "元)", amount.negate());
            return null;
        });
        s.route("wallet/alipay/auth", r -> "apiname=com.alipay.account.auth&app_id=mall&method=alipay.open.auth.sdk.code.get&target_id=" + r.userId());
        // The auth code can only be exchanged with Alipay, which can't be reached.
        s.route("wallet/alipay/bind", r -> {
            r.user();
            throw new MallServer.Fail("支付宝授权失败，请稍后再试");
        });

        s.route("bank/list", r -> {
            List<JsonObject> cards = newestFirst(s.mine("bankCards", r.userId()));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : cards) {
                JsonObject o = c.deepCopy();
                o.addProperty("bankLogo", s.url(str(c, "bankLogo")));
                out.add(o);
            }
            return out;
        });
        s.route("bank/sendCode", r -> {
            r.user();
            String phone = r.need("phone");
            if (!phone.matches("1[3-9]\\d{9}")) throw new MallServer.Fail("请输入正确的手机号");
            s.issueSmsCode(phone, r.need("type"));
            return null;
        });
        s.route("bank/add", r -> {
            JsonObject u = r.user();
            String card = r.need("cardNum").replace(" ", "");
            if (!card.matches("\\d{12,19}") || !luhn(card)) throw new MallServer.Fail("请输入正确的银行卡号");
            JsonObject bank = MallServer.find(s.list("banks"), "name", r.need("bankName"));
            if (bank == null) throw new MallServer.Fail("暂不支持该银行");
            String phone = r.need("phone");
            if (!s.checkSmsCode(phone, "Register", r.str("code"))) throw new MallServer.Fail("验证码错误");
            for (JsonObject c : s.mine("bankCards", r.userId()))
                if (c.get("bankAccount").getAsString().equals(card)) throw new MallServer.Fail("该银行卡已添加");
            JsonObject c = add(s, "bankCards", u);
            c.addProperty("bank", bank.get("name").getAsString());
            c.addProperty("bankLogo", str(bank, "logo"));
            c.addProperty("bankAccount", card);
            c.addProperty("childBank", r.need("childBankName"));
            c.addProperty("holder", r.need("holder"));
            c.addProperty("phone", phone);
            return null;
        });
        s.route("bank/delete", r -> {
            int n = 0;
            for (String id : r.all("ids")) {
                JsonObject c = s.own("bankCards", r.userId(), "id", id);
                if (c != null && s.list("bankCards").remove(c)) n++;
            }
            if (n == 0) throw new MallServer.Fail("银行卡不存在");
            return null;
        });

        // addresses: the default first; at most one default, the first address and the heir of a
        // deleted default get it
        s.route("user/address/list", r -> {
            List<JsonObject> list = newestFirst(s.mine("addresses", r.userId()));
            list.sort((a, b) -> b.get("isDefault").getAsInt() - a.get("isDefault").getAsInt());
            return list;
        });
        s.route("user/address/add", r -> {
            JsonObject u = r.user();
            JsonObject a = new JsonObject();
            fillAddress(s, r, a);
            JsonObject stored = add(s, "addresses", u);
            for (String k : a.keySet()) stored.add(k, a.get(k));
            boolean first = s.mine("addresses", r.userId()).size() == 1;
            setDefault(s, stored, first || r.integer("isDefault", 0) == 1);
            return null;
        });
        s.route("user/address/edit", r -> {
            JsonObject a = s.own("addresses", r.userId(), "id", r.need("id"));
            if (a == null) throw new MallServer.Fail("地址不存在");
            fillAddress(s, r, a);
            setDefault(s, a, r.integer("isDefault", 0) == 1);
            return null;
        });
        s.route("user/address/default", r -> {
            JsonObject a = s.own("addresses", r.userId(), "id", r.need("id"));
            if (a == null) throw new MallServer.Fail("地址不存在");
            setDefault(s, a, true);
            return null;
        });
        s.route("user/address/delete", r -> {
            JsonObject a = s.own("addresses", r.userId(), "id", r.need("id"));
            if (a == null) throw new MallServer.Fail("地址不存在");
            s.list("addresses").remove(a);
            List<JsonObject> rest = newestFirst(s.mine("addresses", r.userId()));
            if (a.get("isDefault").getAsInt() == 1 && !rest.isEmpty()) setDefault(s, rest.get(0), true);
            return null;
        });
        // region tree; "" or 0 is the top level (provinces)
        s.route("region/list", r -> {
            String parent = r.str("parentId") == null ? "0" : r.str("parentId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : MallServer.filter(s.list("regions"), "parentId", parent)) {
                JsonObject a = o.deepCopy();
                a.addProperty("fullName", fullName(s, o));
                out.add(a);
            }
            return out;
        });

        // coupons on offer (not the newcomer gifts), each with whether the user holds it
        s.route("coupon/center", r -> {
            JsonObject u = s.userOf(r.token);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.list("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (c.has("newcomer") && c.get("newcomer").getAsBoolean() || now().compareTo(c.get("endTime").getAsString()) > 0) continue;
                JsonObject o = coupon(c);
                o.addProperty("received", u != null && held(s, u.get("id").getAsLong(), c) != null);
                out.add(o);
            }
            return MallServer.page(out, r.integer("page", 1), r.integer("pageSize", 10));
        });
        s.route("coupon/receive", r -> {
            JsonObject u = r.user();
            JsonObject c = MallServer.find(s.list("coupons"), "id", r.need("id"));
            if (c == null) throw new MallServer.Fail("优惠券不存在");
            if (now().compareTo(c.get("endTime").getAsString()) > 0) throw new MallServer.Fail("优惠券已过期");
            if (held(s, r.userId(), c) != null) throw new MallServer.Fail("您已领取过该优惠券");
            if (MallServer.filter(s.list("userCoupons"), "couponId", c.get("id")).size() >= c.get("total").getAsInt())
                throw new MallServer.Fail("优惠券已领完");
            JsonObject uc = add(s, "userCoupons", u);
            uc.add("couponId", c.get("id"));
            uc.addProperty("status", 0);
            return null;
        });
        // the user's coupons: status 0 unused, 1 used, 2 expired; the usable ones first
        s.route("coupon/my", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject uc : newestFirst(s.mine("userCoupons", r.userId()))) {
                JsonObject c = MallServer.find(s.list("coupons"), "id", uc.get("couponId"));
                if (c == null) continue;
                JsonObject o = coupon(c);
                int status = uc.get("status").getAsInt();
                o.addProperty("status", status == 0 && now().compareTo(c.get("endTime").getAsString()) > 0 ? 2 : status);
                out.add(o);
            }
            out.sort((a, b) -> Integer.compare(a.get("status").getAsInt() == 0 ? 0 : 1, b.get("status").getAsInt() == 0 ? 0 : 1));
            return MallServer.page(out, r.integer("page", 1), r.integer("pageSize", 10));
        });

        s.route("collect/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : newestFirst(s.mine("collections", r.userId()))) {
                JsonObject g = MallServer.find(s.list("goods"), "id", c.get("goodsId"));
                if (g == null) continue;
                JsonObject o = new JsonObject();
                o.add("goodsId", g.get("id"));
                o.add("title", g.get("name"));
                o.addProperty("picture", ProductRoutes.cover(s, g));
                o.add("price", g.get("price"));
                out.add(o);
            }
            return MallServer.page(out, r.integer("page", 1), r.integer("pageSize", 10));
        });
        s.route("collect/add", r -> {
            JsonObject u = r.user();
            List<String> ids = r.all("goodsIds");
            if (ids.isEmpty()) throw new MallServer.Fail("请选择商品");
            for (String id : ids) {
                if (MallServer.find(s.list("goods"), "id", id) == null) throw new MallServer.Fail("商品不存在");
                if (s.own("collections", r.userId(), "goodsId", id) != null) continue;
                add(s, "collections", u).addProperty("goodsId", Long.parseLong(id));
            }
            return null;
        });
        s.route("collect/delete", r -> {
            for (String id : r.all("goodsIds"))
                s.list("collections").remove(s.own("collections", r.userId(), "goodsId", id));
            return null;
        });
    }

    private static void fillAddress(MallServer s, MallServer.Req r, JsonObject a) {
        String phone = r.need("phone");
        String detail = r.need("detailAddress");
        if (!phone.matches("1[3-9]\\d{9}")) throw new MallServer.Fail("请填写正确手机号码");
        if (detail.length() < 5 || detail.length() > 120) throw new MallServer.Fail("请输入5-120个字");
        a.addProperty("name", r.need("name"));
        a.addProperty("phone", phone);
        a.addProperty("detailAddress", detail);
        if (r.integer("cityId", 0) != 0) {
            JsonObject region = MallServer.find(s.list("regions"), "id", r.lng("cityId"));
            if (region == null) throw new MallServer.Fail("请选择地区");
            a.add("cityId", region.get("id"));
            a.addProperty("address", fullName(s, region));
        } else {
            a.addProperty("address", r.need("address"));
        }
    }

    private static void setDefault(MallServer s, JsonObject a, boolean isDefault) {
        if (isDefault)
            for (JsonObject o : s.mine("addresses", a.get("userId"))) o.addProperty("isDefault", 0);
        a.addProperty("isDefault", isDefault ? 1 : 0);
    }

    private static String fullName(MallServer s, JsonObject region) {
        JsonObject parent = MallServer.find(s.list("regions"), "id", region.get("parentId"));
        String name = region.get("name").getAsString();
        if (parent == null) return name;
        String up = fullName(s, parent);
        return up.endsWith(name) ? up : up + name;
    }

    static JsonObject coupon(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("title", c.get("name"));
        o.add("limitAmount", c.get("minAmount"));
        o.add("discountAmount", c.get("amount"));
        o.add("startTime", c.get("startTime"));
        o.add("endTime", c.get("endTime"));
        return o;
    }

    private static JsonObject held(MallServer s, long userId, JsonObject coupon) {
        return s.own("userCoupons", userId, "couponId", coupon.get("id").getAsString());
    }

    /** Writes a balance log entry: type 0 recharge, 1 expense, 2 commission. */
    static void log(MallServer s, JsonObject user, int type, String desc, BigDecimal money) {
        JsonObject o = add(s, "balanceLogs", user);
        o.addProperty("type", type);
        o.addProperty("desc", desc);
        o.addProperty("money", (money.signum() > 0 ? "+" : "") + money.setScale(2, RoundingMode.HALF_UP));
    }

    static JsonObject add(MallServer s, String list, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.nextId());
        o.add("userId", user.get("id"));
        o.addProperty("time", now());
        s.list(list).add(o);
        return o;
    }

    private static BigDecimal money(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (RuntimeException e) {
            throw new MallServer.Fail("金额不正确");
        }
    }

    private static boolean luhn(String card) {
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }
}
