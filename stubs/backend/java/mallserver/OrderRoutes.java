/*
 * Keeps cart lines, pre-orders, orders and comments as JSON objects in the server's in-memory
 * lists. cart/fill and order/fill check stock, price the lines and store a pre-order; order/create
 * uses its tempOrderNo once to build an order, taking stock and marking any coupon used. state()
 * sets the status code and names. Whenever order() or order/list reads an order, refresh() closes
 * it if it is unpaid after PAY_MINUTES, giving back stock and coupon, or ships it if it was paid
 * SHIP_AFTER_MS ago. In this file only balance-pay marks an order paid, while order/pay just
 * returns parameters. Commenting every line completes the order.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static mallserver.MallServer.money;
import static mallserver.MallServer.newestFirst;
import static mallserver.MallServer.now;
import static mallserver.MallServer.str;

/**
 * The backend replacement's endpoints of this area: the cart, pre-orders (from the cart or one SKU),
 * orders and their states, payment, logistics and order comments.
 * Cart lines: "cart" {id, userId, goodsId, skuId, amount, checked}.
 * Pre-orders: "preOrders" {tempOrderNo, userId, type, promotionId, teamId, cartIds, lines: [{skuId, amount, price}]}.
 * Orders: "orders" {id, orderNo, userId, type, teamId, statusCode, status, statusDesc, goods: [{id (order line),
 * goodsId, skuId, title, picture, specification, unitPrice, amount, commented, afterStatus}], goodsMoney, postage,
 * discountMoney, orderMoney, userCouponId, address {name, phone, addr, addrDetail}, buyerRemark, createTime, payTime,
 * sendTime, logisticsTime, receiveTime, timeout (pay deadline, epoch ms), deleted, express {company, number, data}}.
 * States: 1 WaitPay 待付款 -> 2 WaitLogistics 待发货 (paid) -> 3 WaitConfirm 待收货 (shipped) -> 4 WaitComment 待评价
 * (received) -> 5 Complete 已完成 (every line commented); 6 Cancel 已取消; 9 Close 已关闭 (not paid in time).
 * Comments: "comments" {id, userId, orderId, orderGoodsId, goodsId, skuId, title, picture, specification, star,
 * content, pics, createTime}.
 */
public final class OrderRoutes {
    static final long PAY_MINUTES = 30;
    /** A paid order ships by itself after this long; tests ship at once with ship(). */
    static final long SHIP_AFTER_MS = 10 * 60 * 1000;
    private static final String[][] STATES = {{}, {"WaitPay", "待付款"}, {"WaitLogistics", "待发货"}, {"WaitConfirm", "待收货"},
            {"WaitComment", "待评价"}, {"Complete", "已完成"}, {"Cancel", "已取消"}, {}, {}, {"Close", "已关闭"}};

    private OrderRoutes() {
    }

    static void register(MallServer s) {
        s.route("cart/add", r -> {
            JsonObject u = r.user();
            JsonObject[] gs = sku(s, r.lng("priceId"));
            int amount = r.integer("amount", 1);
            if (amount < 1) throw new MallServer.Fail("数量不能小于1");
            if (!onSale(gs)) throw new MallServer.Fail("商品已下架或已售罄");
            JsonObject line = s.own("cart", u.get("id"), "skuId", r.lng("priceId"));
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", s.nextId());
                line.add("userId", u.get("id"));
                line.add("goodsId", gs[0].get("id"));
                line.add("skuId", gs[1].get("id"));
                line.addProperty("amount", 0);
                line.addProperty("checked", 1);
                s.list("cart").add(line);
            }
            int total = line.get("amount").getAsInt() + amount;
            if (total > gs[1].get("stock").getAsInt()) throw new MallServer.Fail("库存不足");
            line.addProperty("amount", total);
            return null;
        });
        s.route("cart/list", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray(), disabled = new JsonArray();
            for (JsonObject l : newestFirst(s.mine("cart", u.get("id")))) {
                JsonObject[] gs = lineSku(s, l);
                JsonObject o = new JsonObject();
                o.add("id", l.get("id"));
                o.add("goodsId", l.get("goodsId"));
                o.add("skuId", l.get("skuId"));
                o.add("amount", l.get("amount"));
                o.add("checked", l.get("checked"));
                if (gs != null) {
                    o.add("goodsName", gs[0].get("name"));
                    o.addProperty("goodsPic", picture(s, gs));
                    o.addProperty("price", money(gs[1].get("price")).toString());
                    o.addProperty("specification", spec(gs[1]));
                }
                (onSale(gs) ? list : disabled).add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("disableList", disabled);
            o.add("total", total(s, u));
            return o;
        });
        s.route("cart/check", r -> {
            JsonObject u = r.user();
            ownLine(s, u, r.need("id")).addProperty("checked", r.integer("checked", 0) == 1 ? 1 : 0);
            return total(s, u);
        });
        s.route("cart/check-all", r -> {
            JsonObject u = r.user();
            for (JsonObject l : s.mine("cart", u.get("id"))) if (onSale(lineSku(s, l))) l.addProperty("checked", r.integer("checked", 0) == 1 ? 1 : 0);
            return total(s, u);
        });
        s.route("cart/amount", r -> {
            JsonObject u = r.user();
            JsonObject l = ownLine(s, u, r.need("id"));
            int amount = r.integer("amount", 0);
            JsonObject[] gs = lineSku(s, l);
            if (amount < 1) throw new MallServer.Fail("数量不能小于1");
            if (gs == null || amount > gs[1].get("stock").getAsInt()) throw new MallServer.Fail("库存不足");
            l.addProperty("amount", amount);
            return total(s, u);
        });
        s.route("cart/delete", r -> {
            JsonObject u = r.user();
            List<String> ids = r.all("ids");
            if (ids.isEmpty()) throw new MallServer.Fail("请选择商品");
            for (JsonObject l : s.mine("cart", u.get("id"))) if (ids.contains(l.get("id").getAsString())) s.list("cart").remove(l);
            return total(s, u);
        });
        // pre-orders: from the checked cart lines, or from one SKU (type 1 sale, 2 activity, 3 new team, 4 join a team)
        s.route("cart/fill", r -> {
            JsonObject u = r.user();
            JsonObject pre = newPre(s, u, 1);
            for (JsonObject l : s.mine("cart", u.get("id"))) {
                JsonObject[] gs = lineSku(s, l);
                if (l.get("checked").getAsInt() != 1 || !onSale(gs)) continue;
                addLine(pre, gs, l.get("amount").getAsInt(), money(gs[1].get("price")));
                pre.getAsJsonArray("cartIds").add(l.get("id"));
            }
            if (pre.getAsJsonArray("lines").size() == 0) throw new MallServer.Fail("请选择要结算的商品");
            return fill(s, u, pre);
        });
        s.route("order/fill", r -> {
            JsonObject u = r.user();
            int type = r.integer("orderType", 1);
            Integer promotionId = r.str("promotionId") == null ? null : r.integer("promotionId", 0);
            Integer teamId = r.str("teamId") == null ? null : r.integer("teamId", 0);
            BigDecimal price = ProductRoutes.orderPrice(s, r.lng("priceId"), type, promotionId, teamId, u.get("id").getAsLong());
            int amount = r.integer("amount", 1);
            if (amount < 1) throw new MallServer.Fail("数量不能小于1");
            JsonObject pre = newPre(s, u, type);
            pre.addProperty("promotionId", promotionId);
            pre.addProperty("teamId", teamId);
            addLine(pre, sku(s, r.lng("priceId")), amount, price);
            return fill(s, u, pre);
        });
        s.route("order/create", r -> create(s, r));
        s.route("order/pay", r -> {
            JsonObject o = payable(s, r);
            return payParams(payWay(s, r), o.get("orderNo").getAsString(), o.get("orderMoney").getAsString(), "商城订单", o.get("teamId"));
        });
        s.route("order/balance-pay", r -> {
            JsonObject u = r.user();
            String password = str(u, "payPassword");
            if (password == null) throw new MallServer.Fail("请先设置支付密码");
            if (!password.equals(r.str("payPassword"))) throw new MallServer.Fail("支付密码错误");
            JsonObject o = payable(s, r);
            BigDecimal money = new BigDecimal(o.get("orderMoney").getAsString());
            BigDecimal balance = u.get("balance").getAsBigDecimal();
            if (balance.compareTo(money) < 0) throw new MallServer.Fail("余额不足");
            u.addProperty("balance", balance.subtract(money));
            WalletRoutes.log(s, u, 1, "购物消费", money.negate());
            o.addProperty("payTime", now());
            o.addProperty("paidAt", System.currentTimeMillis());
            o.addProperty("payModel", "Balance");
            state(o, 2);
            if (o.get("teamId").getAsLong() > 0) ProductRoutes.teamPaid(s, o.get("teamId").getAsLong(), u.get("id").getAsLong());
            JsonObject pay = new JsonObject();
            pay.add("teamId", o.get("teamId"));
            return pay;
        });
        s.route("order/list", r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.mine("orders", u.get("id"))) {
                refresh(s, o);
                if (o.get("deleted").getAsBoolean() || r.str("status") != null && !r.str("status").equals(str(o, "status"))) continue;
                JsonObject view = o.deepCopy();
                int n = 0;
                for (JsonElement g : o.getAsJsonArray("goods")) n += g.getAsJsonObject().get("amount").getAsInt();
                view.addProperty("goodsAmount", n);
                out.add(view);
            }
            return MallServer.page(newestFirst(out), r.integer("pageNum", 1), r.integer("pageSize", 10));
        });
        s.route("order/detail", r -> order(s, r.user(), r.need("id")));
        s.route("order/logistics", r -> {
            JsonObject o = order(s, r.user(), r.need("id"));
            if (o.has("express")) return o.get("express");
            JsonObject none = new JsonObject();
            none.add("data", new JsonArray());
            return none;
        });
        s.route("order/cancel", r -> {
            JsonObject o = order(s, r.user(), r.need("id"));
            need(o, 1);
            giveBack(s, o);
            o.addProperty("cancelReason", r.str("reason"));
            state(o, 6);
            return null;
        });
        s.route("order/remind", r -> {
            JsonObject o = order(s, r.user(), r.need("id"));
            need(o, 2);
            o.addProperty("remindCount", (o.has("remindCount") ? o.get("remindCount").getAsInt() : 0) + 1);
            s.log("shipment reminder for order " + o.get("orderNo").getAsString());
            return null;
        });
        s.route("order/confirm", r -> {
            JsonObject o = order(s, r.user(), r.need("id"));
            need(o, 3);
            o.addProperty("logisticsTime", now());
            trace(o.getAsJsonObject("express"), "【已签收】您的快件已签收，感谢使用" + o.getAsJsonObject("express").get("company").getAsString());
            o.getAsJsonObject("express").addProperty("state", "已签收");
            state(o, 4);
            return null;
        });
        s.route("order/delete", r -> {
            JsonObject o = order(s, r.user(), r.need("id"));
            int code = o.get("statusCode").getAsInt();
            if (code != 5 && code != 6 && code != 9) throw new MallServer.Fail("该订单不能删除");
            o.addProperty("deleted", true);
            return null;
        });
        s.route("comment/can", r -> {
            JsonObject u = r.user();
            JsonObject o = s.own("orders", u.get("id"), "orderNo", r.need("orderNo"));
            if (o == null || o.get("deleted").getAsBoolean()) throw new MallServer.Fail("订单不存在");
            need(o, 4);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("commented").getAsBoolean()) continue;
                JsonObject c = new JsonObject();
                c.add("id", g.get("id"));
                c.add("title", g.get("title"));
                c.add("goodsPicture", g.get("picture"));
                out.add(c);
            }
            return out;
        });
        s.route("comment/release", r -> {
            JsonObject u = r.user();
            JsonObject body = JsonParser.parseString(r.need("jsonData")).getAsJsonObject();
            int star = body.has("star") ? body.get("star").getAsInt() : 0;
            String content = str(body, "content");
            if (star < 1 || star > 5) throw new MallServer.Fail("请为商品评分");
            if (content == null || content.trim().isEmpty()) throw new MallServer.Fail("请填写评价内容");
            for (JsonObject o : s.mine("orders", u.get("id"))) {
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (!g.get("id").getAsString().equals(str(body, "id"))) continue;
                    need(o, 4);
                    if (g.get("commented").getAsBoolean()) throw new MallServer.Fail("该商品已评价");
                    JsonObject c = new JsonObject();
                    c.addProperty("id", s.nextId());
                    c.add("userId", u.get("id"));
                    c.add("orderId", o.get("id"));
                    c.add("orderNo", o.get("orderNo"));
                    c.add("orderGoodsId", g.get("id"));
                    for (String k : new String[]{"goodsId", "skuId", "title", "picture", "specification"}) c.add(k, g.get(k));
                    c.addProperty("star", star);
                    c.addProperty("content", content.trim());
                    c.add("pics", body.has("pictures") ? body.getAsJsonArray("pictures") : new JsonArray());
                    c.addProperty("createTime", now());
                    s.list("comments").add(c);
                    g.addProperty("commented", true);
                    boolean all = true;
                    for (JsonElement x : o.getAsJsonArray("goods")) all &= x.getAsJsonObject().get("commented").getAsBoolean();
                    if (all) {
                        o.addProperty("receiveTime", now());
                        state(o, 5);
                    }
                    return null;
                }
            }
            throw new MallServer.Fail("订单不存在");
        });
    }

    private static Object create(MallServer s, MallServer.Req r) {
        JsonObject u = r.user();
        JsonObject pre = s.own("preOrders", u.get("id"), "tempOrderNo", r.need("tempOrderNo"));
        if (pre == null || pre.get("used").getAsBoolean()) throw new MallServer.Fail("订单已失效，请重新下单");
        JsonObject address = s.own("addresses", u.get("id"), "id", r.need("addressId"));
        if (address == null) throw new MallServer.Fail("你还没有选择收货地址哦！");
        int type = pre.get("type").getAsInt();
        List<JsonObject[]> skus = new ArrayList<>();
        for (JsonElement e : pre.getAsJsonArray("lines")) {
            JsonObject[] gs = sku(s, e.getAsJsonObject().get("skuId").getAsLong());
            if (!onSale(gs) || gs[1].get("stock").getAsInt() < e.getAsJsonObject().get("amount").getAsInt()) throw new MallServer.Fail("库存不足");
            skus.add(gs);
        }
        BigDecimal total = new BigDecimal(pre.get("totalPrice").getAsString()), discount = new BigDecimal("0.00");
        JsonObject userCoupon = null;
        if (r.str("couponId") != null) {
            userCoupon = s.own("userCoupons", u.get("id"), "id", r.str("couponId"));
            JsonObject coupon = userCoupon == null ? null : usable(s, userCoupon);
            if (coupon == null || total.compareTo(coupon.get("minAmount").getAsBigDecimal()) < 0) throw new MallServer.Fail("优惠券不可用");
            discount = money(coupon.get("amount"));
        }
        long teamId = type == 3 || type == 4 ? ProductRoutes.teamOf(s, skus.get(0)[1].get("id").getAsLong(), type,
                pre.get("teamId").isJsonNull() ? null : pre.get("teamId").getAsInt(), u.get("id").getAsLong()) : 0;
        JsonObject o = new JsonObject();
        long id = s.nextId();
        o.addProperty("id", id);
        o.addProperty("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        o.add("userId", u.get("id"));
        o.addProperty("type", type);
        o.addProperty("teamId", teamId);
        JsonArray goods = new JsonArray();
        for (int i = 0; i < skus.size(); i++) {
            JsonObject[] gs = skus.get(i);
            JsonObject line = pre.getAsJsonArray("lines").get(i).getAsJsonObject();
            int amount = line.get("amount").getAsInt();
            gs[1].addProperty("stock", gs[1].get("stock").getAsInt() - amount);
            JsonObject act = type == 2 ? ProductRoutes.activity(s, gs[0], 2) : null;
            if (act != null) act.addProperty("sold", (act.has("sold") ? act.get("sold").getAsInt() : 0) + amount);
            JsonObject g = new JsonObject();
            g.addProperty("id", s.nextId());
            g.add("goodsId", gs[0].get("id"));
            g.add("skuId", gs[1].get("id"));
            g.add("title", gs[0].get("name"));
            g.addProperty("picture", picture(s, gs));
            g.addProperty("specification", spec(gs[1]));
            g.add("unitPrice", line.get("price"));
            g.addProperty("amount", amount);
            g.addProperty("commented", false);
            g.addProperty("afterStatus", "NoAfter");
            goods.add(g);
        }
        o.add("goods", goods);
        o.add("goodsMoney", pre.get("goodsPrice"));
        o.add("postage", pre.get("postage"));
        o.addProperty("discountMoney", discount.toString());
        o.addProperty("orderMoney", total.subtract(discount).max(new BigDecimal("0.01")).toString());
        if (userCoupon != null) {
            userCoupon.addProperty("status", 1);
            o.add("userCouponId", userCoupon.get("id"));
        }
        JsonObject addr = new JsonObject();
        addr.add("name", address.get("name"));
        addr.add("phone", address.get("phone"));
        addr.add("addr", address.get("address"));
        addr.add("addrDetail", address.get("detailAddress"));
        o.add("address", addr);
        o.addProperty("buyerRemark", r.str("remark") == null ? "" : r.str("remark"));
        o.addProperty("createTime", now());
        for (String k : new String[]{"payTime", "sendTime", "logisticsTime", "receiveTime"}) o.addProperty(k, "");
        o.addProperty("timeout", System.currentTimeMillis() + PAY_MINUTES * 60 * 1000);
        o.addProperty("deleted", false);
        state(o, 1);
        s.list("orders").add(o);
        for (JsonElement cartId : pre.getAsJsonArray("cartIds"))
            for (JsonObject l : s.mine("cart", u.get("id"))) if (l.get("id").equals(cartId)) s.list("cart").remove(l);
        pre.addProperty("used", true);
        JsonObject out = new JsonObject();
        out.add("id", o.get("id"));
        out.add("orderNo", o.get("orderNo"));
        out.add("orderMoney", o.get("orderMoney"));
        out.add("timeout", o.get("timeout"));
        return out;
    }

    /** Ships a paid order: an express company and number, and its first progress lines. */
    public static void ship(MallServer s, JsonObject o) {
        JsonArray companies = s.list("logisticsCompanies");
        JsonObject company = companies.get((int) (o.get("id").getAsLong() % companies.size())).getAsJsonObject();
        JsonObject express = new JsonObject();
        express.add("company", company.get("name"));
        express.addProperty("number", company.get("code").getAsString() + (1000000000L + o.get("id").getAsLong()));
        express.addProperty("state", "运输中");
        express.add("data", new JsonArray());
        trace(express, "【仓库】卖家已发货，" + company.get("name").getAsString() + "已揽收");
        trace(express, "【转运中心】快件已发往" + o.getAsJsonObject("address").get("addr").getAsString());
        o.add("express", express);
        o.addProperty("sendTime", now());
        state(o, 3);
    }

    /** Closes an order not paid in time, and ships a paid one once its time has come. */
    private static void refresh(MallServer s, JsonObject o) {
        int code = o.get("statusCode").getAsInt();
        if (code == 1 && System.currentTimeMillis() > o.get("timeout").getAsLong()) {
            giveBack(s, o);
            state(o, 9);
        } else if (code == 2 && o.has("paidAt") && System.currentTimeMillis() > o.get("paidAt").getAsLong() + SHIP_AFTER_MS) {
            ship(s, o);
        }
    }

    /** The stock and the coupon of an order that will not be paid. */
    private static void giveBack(MallServer s, JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject[] gs = sku(s, g.get("skuId").getAsLong());
            gs[1].addProperty("stock", gs[1].get("stock").getAsInt() + g.get("amount").getAsInt());
        }
        if (o.has("userCouponId")) {
            JsonObject c = MallServer.find(s.list("userCoupons"), "id", o.get("userCouponId"));
            if (c != null) c.addProperty("status", 0);
        }
    }

    private static void trace(JsonObject express, String context) {
        JsonObject line = new JsonObject();
        line.addProperty("time", now());
        line.addProperty("context", context);
        JsonArray data = new JsonArray();
        data.add(line);
        data.addAll(express.getAsJsonArray("data"));
        express.add("data", data);
    }

    private static void state(JsonObject o, int code) {
        o.addProperty("statusCode", code);
        o.addProperty("status", STATES[code][0]);
        o.addProperty("statusDesc", STATES[code][1]);
    }

    private static void need(JsonObject o, int code) {
        if (o.get("statusCode").getAsInt() != code) throw new MallServer.Fail("订单状态已改变，请刷新");
    }

    static JsonObject order(MallServer s, JsonObject u, String id) {
        for (JsonObject o : s.mine("orders", u.get("id"))) {
            if (o.get("id").getAsString().equals(id) && !o.get("deleted").getAsBoolean()) {
                refresh(s, o);
                return o;
            }
        }
        throw new MallServer.Fail("订单不存在");
    }

    /** The asked payment way; refused when unknown, or Unionpay without a bound card. */
    static String payWay(MallServer s, MallServer.Req r) {
        String way = r.need("payModel");
        if (!Arrays.asList("Alipay", "Weixin", "Unionpay").contains(way)) throw new MallServer.Fail("不支持的支付方式");
        if (way.equals("Unionpay") && s.mine("bankCards", r.user().get("id")).isEmpty()) throw new MallServer.Fail("请先绑定银行卡");
        return way;
    }

    /** What the app hands to the Alipay or WeChat SDK (nothing for Unionpay). Only the payment's own notice, which no stand-in sends, would mark it paid. */
    static JsonObject payParams(String way, String no, String money, String subject, JsonElement teamId) {
        JsonObject pay = new JsonObject();
        pay.add("teamId", teamId);
        if (way.equals("Alipay")) {
            pay.addProperty("alipay", "app_id=mall&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + money + "&subject=" + subject);
        } else if (way.equals("Weixin")) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wxmall");
            wx.addProperty("partnerid", "mall");
            wx.addProperty("prepayid", "wx" + no);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", Integer.toHexString(no.hashCode()));
            pay.add("wxpay", wx);
        }
        return pay;
    }

    private static JsonObject payable(MallServer s, MallServer.Req r) {
        JsonObject o = order(s, r.user(), r.need("id"));
        if (o.get("statusCode").getAsInt() == 9) throw new MallServer.Fail("订单已超时关闭");
        need(o, 1);
        return o;
    }

    private static JsonObject newPre(MallServer s, JsonObject u, int type) {
        JsonObject pre = new JsonObject();
        pre.addProperty("tempOrderNo", "T" + s.nextId());
        pre.add("userId", u.get("id"));
        pre.addProperty("type", type);
        pre.add("teamId", null);
        pre.add("lines", new JsonArray());
        pre.add("cartIds", new JsonArray());
        pre.addProperty("used", false);
        return pre;
    }

    private static void addLine(JsonObject pre, JsonObject[] gs, int amount, BigDecimal price) {
        if (!onSale(gs)) throw new MallServer.Fail("商品已下架或已售罄");
        if (amount > gs[1].get("stock").getAsInt()) throw new MallServer.Fail("库存不足");
        JsonObject line = new JsonObject();
        line.add("skuId", gs[1].get("id"));
        line.addProperty("amount", amount);
        line.addProperty("price", money(price).toString());
        pre.getAsJsonArray("lines").add(line);
    }

    /** Stores the pre-order and answers it as FillOrderResponse: goods, money, default address, usable coupons. */
    private static JsonObject fill(MallServer s, JsonObject u, JsonObject pre) {
        BigDecimal goodsPrice = BigDecimal.ZERO, postage = BigDecimal.ZERO;
        JsonArray goods = new JsonArray();
        for (JsonElement e : pre.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject[] gs = sku(s, line.get("skuId").getAsLong());
            BigDecimal price = new BigDecimal(line.get("price").getAsString());
            goodsPrice = goodsPrice.add(price.multiply(BigDecimal.valueOf(line.get("amount").getAsInt())));
            postage = postage.max(money(gs[0].get("freight")));
            JsonObject g = new JsonObject();
            g.add("title", gs[0].get("name"));
            g.addProperty("price", price);
            g.addProperty("specification", spec(gs[1]));
            g.add("amount", line.get("amount"));
            g.addProperty("picture", picture(s, gs));
            goods.add(g);
        }
        goodsPrice = money(goodsPrice);
        postage = money(postage);
        BigDecimal total = goodsPrice.add(postage);
        pre.addProperty("goodsPrice", goodsPrice.toString());
        pre.addProperty("postage", postage.toString());
        pre.addProperty("totalPrice", total.toString());
        s.list("preOrders").add(pre);
        JsonObject o = new JsonObject();
        o.add("goods", goods);
        o.addProperty("goodsPrice", goodsPrice);
        o.addProperty("postage", postage);
        o.addProperty("discountPrice", new BigDecimal("0.00"));
        o.addProperty("totalPrice", total);
        JsonObject address = null;
        for (JsonObject a : s.mine("addresses", u.get("id"))) if (address == null || a.get("isDefault").getAsInt() == 1) address = a;
        o.add("address", address);
        JsonArray discounts = new JsonArray();
        for (JsonObject c : s.mine("userCoupons", u.get("id"))) {
            JsonObject coupon = usable(s, c);
            if (coupon == null) continue;
            JsonObject d = new JsonObject();
            d.add("id", c.get("id"));
            d.add("title", coupon.get("name"));
            d.addProperty("limitAmount", money(coupon.get("minAmount")));
            d.addProperty("discountAmount", money(coupon.get("amount")));
            discounts.add(d);
        }
        o.add("discounts", discounts);
        o.add("tempOrderNo", pre.get("tempOrderNo"));
        return o;
    }

    /** The coupon of an unused user coupon still in its time, or null. */
    private static JsonObject usable(MallServer s, JsonObject userCoupon) {
        JsonObject c = MallServer.find(s.list("coupons"), "id", userCoupon.get("couponId"));
        if (c == null || userCoupon.get("status").getAsInt() != 0) return null;
        String now = now();
        return now.compareTo(c.get("startTime").getAsString()) >= 0 && now.compareTo(c.get("endTime").getAsString()) <= 0 ? c : null;
    }

    private static JsonObject ownLine(MallServer s, JsonObject u, String id) {
        JsonObject l = s.own("cart", u.get("id"), "id", id);
        if (l == null) throw new MallServer.Fail("购物车中没有该商品");
        return l;
    }

    private static JsonObject total(MallServer s, JsonObject u) {
        BigDecimal sum = BigDecimal.ZERO;
        boolean any = false, all = true;
        for (JsonObject l : s.mine("cart", u.get("id"))) {
            JsonObject[] gs = lineSku(s, l);
            if (!onSale(gs)) continue;
            any = true;
            if (l.get("checked").getAsInt() == 1) {
                sum = sum.add(money(gs[1].get("price")).multiply(BigDecimal.valueOf(l.get("amount").getAsInt())));
            } else {
                all = false;
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("totalChecked", any && all);
        t.addProperty("totalPrice", money(sum));
        return t;
    }

    /** A line can be bought while its goods is on sale and its SKU in stock. */
    private static boolean onSale(JsonObject[] gs) {
        return gs != null && ProductRoutes.putStatus(gs[0]) != 2 && gs[1].get("stock").getAsInt() > 0;
    }

    private static JsonObject[] lineSku(MallServer s, JsonObject line) {
        try {
            return sku(s, line.get("skuId").getAsLong());
        } catch (MallServer.Fail e) {
            return null;
        }
    }

    /** {goods, sku} of a SKU id. */
    static JsonObject[] sku(MallServer s, long skuId) {
        for (JsonElement e : s.list("goods")) {
            JsonObject sku = MallServer.find(e.getAsJsonObject().getAsJsonArray("skus"), "id", skuId);
            if (sku != null) return new JsonObject[]{e.getAsJsonObject(), sku};
        }
        throw new MallServer.Fail("商品不存在");
    }

    static String spec(JsonObject sku) {
        List<String> values = new ArrayList<>();
        for (JsonElement e : sku.getAsJsonArray("specValues")) values.add(e.getAsString());
        return String.join(" ", values);
    }

    private static String picture(MallServer s, JsonObject[] gs) {
        return gs[1].has("pic") ? s.url(gs[1].get("pic").getAsString()) : ProductRoutes.cover(s, gs[0]);
    }
}
