package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static mallserver.MallServer.money;
import static mallserver.MallServer.newestFirst;
import static mallserver.MallServer.now;
import static mallserver.MallServer.str;

/**
 * The backend replacement's endpoints of this area: after-sale requests on order lines, and the
 * user's comments (evaluation center).
 * "afterSales" {id, afterNo, userId, orderId, orderNo, typeCode (1 仅退款, 2 退货退款), status, reason, cause,
 * afterPrice, images, lineIds, applyTime, timeout (deadline of the current step, epoch ms; 0 none), refuse,
 * logistics {company, code, number, remark}, history [{title, content, createTime}]}.
 * Order lines carry afterStatus: NoAfter (free), Aftering, AfterSuccess.
 * States: WaitBusinessHandle -(the merchant at its deadline: refuses a quality reason without pictures, else
 * agrees)-> type 1 RefundSuccess, type 2 WaitBuyerReturn -(buyer ships)-> WaitBusinessReceive -(deadline: the
 * merchant has received)-> RefundSuccess. Refused: WaitBuyerHandle -(modify)-> WaitBusinessHandle, or (agree)
 * -> RefundClose. A withdrawal, or a buyer's step past its deadline -> RefundClose (its lines are free again).
 */
final class AfterSaleRoutes {
    static final long DAY = 24 * 3600 * 1000L;
    static final long HANDLE_MS = 2 * DAY, BUYER_MS = 7 * DAY, RECEIVE_MS = 3 * DAY;
    static final String RETURN_ADDRESS = "广东省深圳市南山区科技园商城售后部，收件人：商城售后，电话：4008008000";
    private static final List<String> EVIDENCE = Arrays.asList("质量问题", "少件/漏发", "假冒品牌", "卖家发错货", "空包裹", "货物破损已拒签");

    private AfterSaleRoutes() {
    }

    static void register(MallServer s) {
        s.route("after/order-info", r -> {
            JsonObject o = OrderRoutes.order(s, r.user(), r.need("orderId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("goods")) {
                if ("NoAfter".equals(str(e.getAsJsonObject(), "afterStatus"))) list.add(line(o, e.getAsJsonObject()));
            }
            if (list.size() == 0) throw new MallServer.Fail("正在售后或售后成功");
            return info(refundable(s, o, null), list);
        });
        s.route("after/refund", r -> apply(s, r, 1));
        s.route("after/return", r -> apply(s, r, 2));
        s.route("after/refund-modify", r -> modify(s, r, 1));
        s.route("after/return-modify", r -> modify(s, r, 2));
        s.route("after/refund-cancel", r -> cancel(s, r, 1));
        s.route("after/return-cancel", r -> cancel(s, r, 2));
        s.route("after/refund-agree", r -> agree(s, r, 1));
        s.route("after/return-agree", r -> agree(s, r, 2));
        s.route("after/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : s.mine("afterSales", r.userId())) {
                refresh(s, a);
                JsonObject v = new JsonObject();
                for (String k : new String[]{"id", "afterNo", "typeCode", "status"}) v.add(k, a.get(k));
                v.addProperty("typeDesc", typeDesc(a));
                v.addProperty("statusDesc", state(a)[0]);
                out.add(v);
            }
            return MallServer.page(newestFirst(out), r.integer("pageNum", 1), r.integer("pageSize", 10));
        });
        s.route("after/detail", r -> {
            JsonObject a = own(s, r, 0), o = orderOf(s, a);
            JsonObject v = new JsonObject();
            for (String k : new String[]{"id", "afterNo", "typeCode", "status", "reason", "afterPrice", "orderNo", "applyTime", "timeout"}) v.add(k, a.get(k));
            v.addProperty("typeDesc", typeDesc(a));
            v.addProperty("statusDesc", state(a)[0]);
            v.addProperty("tips", state(a)[1]);
            v.addProperty("payWayDesc", payWay(o));
            JsonArray goods = new JsonArray();
            for (JsonObject g : lines(o, a)) goods.add(g);
            v.add("goods", goods);
            return v;
        });
        // the goods of one request, and the most it may ask (for its modification)
        s.route("after/goods", r -> {
            JsonObject a = own(s, r, 0), o = orderOf(s, a);
            JsonArray list = new JsonArray();
            for (JsonObject g : lines(o, a)) list.add(line(o, g));
            return info(refundable(s, o, a), list);
        });
        s.route("after/history", r -> {
            JsonObject a = own(s, r, 0);
            List<JsonElement> steps = new ArrayList<>();
            a.getAsJsonArray("history").forEach(steps::add);
            Collections.reverse(steps);
            JsonArray pro = new JsonArray(), pics = new JsonArray();
            steps.forEach(pro::add);
            for (JsonElement e : a.getAsJsonArray("images")) {
                JsonObject p = new JsonObject();
                p.addProperty("picture", s.url(e.getAsString()));
                pics.add(p);
            }
            JsonObject v = new JsonObject();
            v.add("proList", pro);
            v.add("picList", pics);
            return v;
        });
        s.route("after/logistics-companies", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("logisticsCompanies")) {
                JsonObject c = new JsonObject();
                c.add("code", e.getAsJsonObject().get("code"));
                c.add("name", e.getAsJsonObject().get("name"));
                out.add(c);
            }
            return out;
        });
        s.route("after/ship", r -> {
            JsonObject a = own(s, r, 2);
            need(a, "当前状态不能填写物流", "WaitBuyerReturn");
            JsonObject company = MallServer.find(s.list("logisticsCompanies"), "code", r.str("logisticsCompany"));
            if (company == null) company = MallServer.find(s.list("logisticsCompanies"), "name", r.str("logisticsCompany"));
            if (company == null) throw new MallServer.Fail("请选择物流公司");
            String number = r.str("logisticsNo");
            if (number == null || number.trim().isEmpty()) throw new MallServer.Fail("请填写物流单号");
            JsonObject l = new JsonObject();
            l.add("company", company.get("name"));
            l.add("code", company.get("code"));
            l.addProperty("number", number.trim());
            l.addProperty("remark", r.str("remark") == null ? "" : r.str("remark"));
            a.add("logistics", l);
            step(a, "WaitBusinessReceive", System.currentTimeMillis() + RECEIVE_MS);
            history(a, "买家已退货", "物流公司：" + company.get("name").getAsString() + "\n物流单号：" + number.trim()
                    + (r.str("remark") == null ? "" : "\n备注：" + r.str("remark")));
            return null;
        });
        s.route("comment/mine", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.mine("comments", r.userId())) {
                JsonObject v = new JsonObject();
                v.add("id", c.get("id"));
                v.add("goodsTitle", c.get("title"));
                v.addProperty("goodsPicture", s.url(str(c, "picture")));
                v.add("star", c.get("star"));
                v.add("content", c.get("content"));
                v.addProperty("createTimeDate", str(c, "createTime").substring(0, 10));
                out.add(v);
            }
            return MallServer.page(newestFirst(out), r.integer("pageNum", 1), r.integer("pageSize", 10));
        });
        s.route("comment/detail", r -> {
            JsonObject c = MallServer.find(s.list("comments"), "id", r.need("id"));
            if (c == null || c.get("userId").getAsLong() != r.userId()) throw new MallServer.Fail("评价不存在");
            JsonObject v = new JsonObject();
            v.addProperty("goodsPicture", s.url(str(c, "picture")));
            v.add("star", c.get("star"));
            v.addProperty("createTimeDate", str(c, "createTime").substring(0, 10));
            v.add("content", c.get("content"));
            JsonArray pics = new JsonArray();
            if (c.has("pics")) for (JsonElement e : c.getAsJsonArray("pics")) {
                JsonObject p = new JsonObject();
                p.addProperty("picture", s.url(e.getAsString()));
                pics.add(p);
            }
            v.add("picList", pics);
            // the merchant answers every rating of three stars or less
            v.addProperty("replyContent", c.get("star").getAsInt() <= 3 ? "亲，给您带来不好的购物体验非常抱歉，客服会尽快联系您处理。" : null);
            return v;
        });
    }

    private static Object apply(MallServer s, MallServer.Req r, int type) throws Exception {
        JsonObject u = r.user();
        List<String> ids = r.all("ids");
        JsonObject o = orderOfLines(s, u, ids, null);
        check(s, r, o, ids, type, null);
        JsonObject a = new JsonObject();
        long id = s.nextId();
        a.addProperty("id", id);
        a.addProperty("afterNo", "SH" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        a.add("userId", u.get("id"));
        a.add("orderId", o.get("id"));
        a.add("orderNo", o.get("orderNo"));
        a.addProperty("typeCode", type);
        a.addProperty("applyTime", now());
        a.add("images", new JsonArray());
        a.add("history", new JsonArray());
        fill(r, a, o, ids);
        step(a, "WaitBusinessHandle", System.currentTimeMillis() + HANDLE_MS);
        history(a, "买家发起了" + typeDesc(a) + "申请", details(a));
        s.list("afterSales").add(a);
        return null;
    }

    private static Object modify(MallServer s, MallServer.Req r, int type) throws Exception {
        JsonObject a = own(s, r, type);
        need(a, "当前状态不能修改申请", "WaitBusinessHandle", "WaitBuyerHandle");
        List<String> ids = r.all("ids");
        JsonObject o = orderOfLines(s, r.user(), ids, a);
        check(s, r, o, ids, type, a);
        setLines(o, a, "NoAfter");
        fill(r, a, o, ids);
        step(a, "WaitBusinessHandle", System.currentTimeMillis() + HANDLE_MS);
        history(a, "买家修改了申请", details(a));
        return null;
    }

    private static Object cancel(MallServer s, MallServer.Req r, int type) {
        JsonObject a = own(s, r, type);
        need(a, "当前状态不能撤销申请", "WaitBusinessHandle", "WaitBuyerReturn", "WaitBuyerHandle");
        close(s, a, "买家撤销了申请", "");
        return null;
    }

    private static Object agree(MallServer s, MallServer.Req r, int type) {
        JsonObject a = own(s, r, type);
        need(a, "当前状态不能同意取消", "WaitBuyerHandle");
        close(s, a, "买家同意取消申请", "");
        return null;
    }

    /** The lines belong to the order and are free (or held by the request being modified); the amount fits. */
    private static void check(MallServer s, MallServer.Req r, JsonObject o, List<String> ids, int type, JsonObject a) {
        int code = o.get("statusCode").getAsInt();
        if (code < 2 || code > 5) throw new MallServer.Fail("该订单不能申请售后");
        if (type == 2 && code == 2) throw new MallServer.Fail("商品还未发货，请申请仅退款");
        if (r.str("reason") == null) throw new MallServer.Fail("请选择退款原因");
        BigDecimal goods = BigDecimal.ZERO;
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!ids.contains(g.get("id").getAsString())) continue;
            boolean mine = a != null && a.getAsJsonArray("lineIds").contains(g.get("id"));
            if (!mine && !"NoAfter".equals(str(g, "afterStatus"))) throw new MallServer.Fail("正在售后或售后成功");
            goods = goods.add(total(g));
        }
        BigDecimal max = goods.min(refundable(s, o, a)), amount;
        try {
            amount = new BigDecimal(r.need("amount"));
        } catch (RuntimeException e) {
            throw new MallServer.Fail("请输入正确的退款金额");
        }
        if (amount.signum() <= 0) throw new MallServer.Fail("请输入正确的退款金额");
        if (amount.compareTo(max) > 0) throw new MallServer.Fail("退款金额不能超过￥" + max);
    }

    private static void fill(MallServer.Req r, JsonObject a, JsonObject o, List<String> ids) throws Exception {
        a.addProperty("reason", r.str("reason"));
        a.addProperty("cause", r.str("cause") == null ? "" : r.str("cause"));
        a.addProperty("afterPrice", money(r.need("amount")).toString());
        List<String> images = r.all("images");
        if (!images.isEmpty()) {
            JsonArray imgs = new JsonArray();
            images.forEach(imgs::add);
            a.add("images", imgs);
        }
        JsonArray lineIds = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            if (ids.contains(e.getAsJsonObject().get("id").getAsString())) lineIds.add(e.getAsJsonObject().get("id"));
        }
        a.add("lineIds", lineIds);
        setLines(o, a, "Aftering");
    }

    /** Applies the deadlines that have passed: the merchant's steps, and the buyer's missed ones. */
    static void refresh(MallServer s, JsonObject a) {
        long deadline;
        while ((deadline = a.get("timeout").getAsLong()) > 0 && System.currentTimeMillis() >= deadline) {
            String status = str(a, "status");
            if (status.equals("WaitBusinessHandle")) {
                boolean proof = a.getAsJsonArray("images").size() > 0;
                if (EVIDENCE.contains(str(a, "reason")) && !proof) {
                    a.addProperty("refuse", "请上传商品问题的凭证图片");
                    step(a, "WaitBuyerHandle", deadline + BUYER_MS);
                    history(a, "商家拒绝了申请", "拒绝原因：请上传商品问题的凭证图片");
                } else if (a.get("typeCode").getAsInt() == 1) {
                    history(a, "商家同意了退款申请", "");
                    refund(s, a);
                } else {
                    step(a, "WaitBuyerReturn", deadline + BUYER_MS);
                    history(a, "商家同意了退货申请", "退货地址：" + RETURN_ADDRESS);
                }
            } else if (status.equals("WaitBusinessReceive")) {
                history(a, "商家已确认收货", "");
                refund(s, a);
            } else {
                close(s, a, "售后申请已关闭", "买家逾期未处理，申请自动关闭");
            }
        }
    }

    private static void refund(MallServer s, JsonObject a) {
        JsonObject o = orderOf(s, a);
        step(a, "RefundSuccess", 0);
        setLines(o, a, "AfterSuccess");
        BigDecimal money = new BigDecimal(str(a, "afterPrice"));
        if ("Balance".equals(str(o, "payModel"))) {
            JsonObject u = MallServer.find(s.list("users"), "id", a.get("userId"));
            u.addProperty("balance", u.get("balance").getAsBigDecimal().add(money));
            WalletRoutes.log(s, u, 0, "售后退款", money);
        }
        history(a, "退款成功", "退款金额：￥" + money + "，已退回" + payWay(o));
    }

    private static void close(MallServer s, JsonObject a, String title, String content) {
        step(a, "RefundClose", 0);
        setLines(orderOf(s, a), a, "NoAfter");
        history(a, title, content);
    }

    private static void step(JsonObject a, String status, long timeout) {
        a.addProperty("status", status);
        a.addProperty("timeout", timeout);
    }

    private static void history(JsonObject a, String title, String content) {
        JsonObject h = new JsonObject();
        h.addProperty("title", title);
        h.addProperty("content", content);
        h.addProperty("createTime", now());
        a.getAsJsonArray("history").add(h);
    }

    private static String details(JsonObject a) {
        String cause = str(a, "cause");
        return "退款原因：" + str(a, "reason") + "\n退款金额：￥" + str(a, "afterPrice") + (cause.isEmpty() ? "" : "\n退款说明：" + cause);
    }

    /** {statusDesc, tips} */
    private static String[] state(JsonObject a) {
        switch (str(a, "status")) {
            case "WaitBusinessHandle":
                return new String[]{"待商家处理", "您已成功发起申请，请等待商家处理；商家逾期未处理，将自动同意申请"};
            case "WaitBuyerHandle":
                return new String[]{"商家已拒绝", "商家拒绝了您的申请，原因：" + str(a, "refuse") + "。您可以修改申请后再次提交，或同意取消；逾期未处理，申请将自动关闭"};
            case "WaitBuyerReturn":
                return new String[]{"待买家退货", "商家已同意退货，请将商品寄回" + RETURN_ADDRESS + "，并填写物流信息；逾期未填写，申请将自动关闭"};
            case "WaitBusinessReceive":
                return new String[]{"待商家收货", "商品已寄出，商家收货后将为您退款"};
            case "RefundSuccess":
                return new String[]{"退款成功", "退款已完成"};
            default:
                return new String[]{"退款关闭", "售后申请已关闭"};
        }
    }

    private static String typeDesc(JsonObject a) {
        return a.get("typeCode").getAsInt() == 1 ? "仅退款" : "退货退款";
    }

    private static String payWay(JsonObject o) {
        String way = String.valueOf(str(o, "payModel"));
        return way.equals("Balance") ? "余额" : way.equals("Alipay") ? "支付宝" : way.equals("Weixin") ? "微信" : way.equals("Unionpay") ? "银行卡" : "原支付账户";
    }

    /** What the order's payment still covers: the paid money less the requests not closed (but the one given). */
    private static BigDecimal refundable(MallServer s, JsonObject o, JsonObject except) {
        BigDecimal left = new BigDecimal(str(o, "orderMoney"));
        for (JsonObject a : MallServer.filter(s.list("afterSales"), "orderId", o.get("id"))) {
            if (a != except && !"RefundClose".equals(str(a, "status"))) left = left.subtract(new BigDecimal(str(a, "afterPrice")));
        }
        return money(left.max(BigDecimal.ZERO));
    }

    private static JsonObject info(BigDecimal max, JsonArray list) {
        JsonObject v = new JsonObject();
        v.addProperty("maxAfterMoney", money(max).toString());
        v.add("list", list);
        return v;
    }

    /** An order line as AfterSaleGoodsResult. */
    private static JsonObject line(JsonObject o, JsonObject g) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "goodsId", "title", "picture", "specification", "amount", "afterStatus"}) v.add(k, g.get(k));
        v.addProperty("unitPrice", money(g.get("unitPrice")).toString());
        v.addProperty("totalPrice", money(total(g)).toString());
        v.add("afterStatusCode", o.get("statusCode"));
        return v;
    }

    private static BigDecimal total(JsonObject g) {
        return new BigDecimal(str(g, "unitPrice")).multiply(BigDecimal.valueOf(g.get("amount").getAsInt()));
    }

    private static List<JsonObject> lines(JsonObject o, JsonObject a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            if (a.getAsJsonArray("lineIds").contains(e.getAsJsonObject().get("id"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static void setLines(JsonObject o, JsonObject a, String afterStatus) {
        for (JsonObject g : lines(o, a)) g.addProperty("afterStatus", afterStatus);
    }

    /** The user's order holding every line id. */
    private static JsonObject orderOfLines(MallServer s, JsonObject u, List<String> ids, JsonObject a) {
        if (ids.isEmpty()) throw new MallServer.Fail("请选择售后商品");
        for (JsonObject o : s.mine("orders", u.get("id"))) {
            if (o.get("deleted").getAsBoolean() || a != null && !o.get("id").equals(a.get("orderId"))) continue;
            List<String> mine = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("goods")) mine.add(e.getAsJsonObject().get("id").getAsString());
            if (mine.containsAll(ids)) return o;
        }
        throw new MallServer.Fail("售后商品不属于同一订单");
    }

    private static JsonObject orderOf(MallServer s, JsonObject a) {
        return MallServer.find(s.list("orders"), "id", a.get("orderId"));
    }

    /** The user's request of the id (of the type, when given), its passed deadlines applied. */
    private static JsonObject own(MallServer s, MallServer.Req r, int type) {
        JsonObject a = MallServer.find(s.list("afterSales"), "id", r.need("id"));
        if (a == null || a.get("userId").getAsLong() != r.userId()) throw new MallServer.Fail("售后单不存在");
        if (type > 0 && a.get("typeCode").getAsInt() != type) throw new MallServer.Fail("售后类型不符");
        refresh(s, a);
        return a;
    }

    private static void need(JsonObject a, String message, String... states) {
        if (!Arrays.asList(states).contains(str(a, "status"))) throw new MallServer.Fail(message);
    }
}
