package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import static mallserver.MallServer.now;
import static mallserver.MallServer.str;

/**
 * The backend replacement's endpoints of this area: SMS codes, registration with an invitation
 * code, login, phone binding, login and pay passwords, the user's profile and Me summary, upload
 * tokens, help articles and the app's web pages, feedback, referral relations and the invite QR.
 */
public final class AccountRoutes {
    /** How long an SMS code stays valid; tests may shorten it. */
    public static long smsCodeTtlMs = 5 * 60 * 1000;
    private static final String PHONE = "1[3-9]\\d{9}";
    private static final String[][] ARTICLES = {
            {"userProtocol", "用户协议", "欢迎使用本商城。注册即表示您同意遵守本商城的服务条款与隐私政策。"},
            {"aboutUs", "关于我们", "本商城致力于为用户提供优质、实惠的商品与服务。"},
            {"profitRule", "奖励规则", "您邀请的好友每完成一笔订单，您可获得订单金额的一定比例作为奖励，奖励计入余额。"},
            {"profit", "分销规则", "分享您的邀请码，好友注册时填写即成为您的团队成员，其消费将为您带来佣金收益。"},
            {"invitationCode", "如何获取邀请码", "邀请码由已注册的用户提供：请向邀请您的好友索取，好友可在“我的-分销-邀请好友”中查看。"},
            {"recharge", "充值说明", "充值金额实时到账，可用于商城内消费。"},
            {"withdraw", "提现说明", "提现收取1%手续费，1-3个工作日到账。"}};

    private AccountRoutes() {
    }

    static void register(MallServer s) {
        Map<String, Long> smsIssued = new ConcurrentHashMap<>();
        // registration token -> {phone, parentId}; reset token -> user id; pay-password token -> user id
        Map<String, JsonObject> pending = new ConcurrentHashMap<>();
        Map<String, Long> resetTokens = new ConcurrentHashMap<>();
        Map<String, Long> payTokens = new ConcurrentHashMap<>();

        s.route("user/sms", r -> {
            String phone = phone(r);
            String type = r.need("type");
            JsonObject owner = MallServer.find(s.list("users"), "phone", phone);
            switch (type) {
                case "Register":
                    if (owner != null) throw new MallServer.Fail("该手机号已注册");
                    break;
                case "ForgetPassword":
                    if (owner == null) throw new MallServer.Fail("该手机号未注册");
                    break;
                case "ValidOldPhone":
                    if (!phone.equals(str(r.user(), "phone"))) throw new MallServer.Fail("请输入当前账号绑定的手机号");
                    break;
                case "BindNewPhone":
                    if (owner != null) throw new MallServer.Fail("该手机号已被其他账号绑定");
                    break;
                default:
                    throw new MallServer.Fail("验证码类型错误");
            }
            s.issueSmsCode(phone, type);
            smsIssued.put(phone + "/" + type, System.currentTimeMillis());
            return null;
        });
        s.route("user/register/code", r -> {
            String phone = phone(r);
            checkCode(s, smsIssued, phone, "Register", r.str("code"));
            if (MallServer.find(s.list("users"), "phone", phone) != null) throw new MallServer.Fail("该手机号已注册");
            return newPending(pending, phone);
        });
        s.route("user/register/invite", r -> {
            JsonObject reg = pending(pending, r);
            JsonObject inviter = inviter(s, r.need("inviteCode"));
            reg.add("parentId", inviter.get("id"));
            return ok("邀请码有效，邀请人：" + str(inviter, "nickname"));
        });
        s.route("user/register/password", r -> {
            JsonObject reg = pending(pending, r);
            if (!reg.has("parentId")) throw new MallServer.Fail("请先填写邀请码");
            String pwd = password(r);
            if (MallServer.find(s.list("users"), "phone", str(reg, "phone")) != null) throw new MallServer.Fail("该手机号已注册");
            JsonObject u = new JsonObject();
            u.addProperty("id", s.nextId());
            u.addProperty("phone", str(reg, "phone"));
            u.addProperty("password", pwd);
            u.addProperty("nickname", "用户" + str(reg, "phone").substring(7));
            u.addProperty("avatar", "");
            u.addProperty("sex", 0);
            u.addProperty("birthday", "");
            u.addProperty("level", "Lv1");
            u.addProperty("balance", 0.0);
            u.add("payPassword", null);
            u.addProperty("inviteCode", newInviteCode(s));
            u.add("parentId", reg.get("parentId"));
            u.addProperty("createTime", now());
            s.list("users").add(u);
            pending.remove(r.need("token"));
            return null;
        });
        // the one-page form: code and invitation code at once, the password follows with the token
        s.route("user/register", r -> {
            String phone = phone(r);
            checkCode(s, smsIssued, phone, "Register", r.str("code"));
            if (MallServer.find(s.list("users"), "phone", phone) != null) throw new MallServer.Fail("该手机号已注册");
            JsonObject inviter = inviter(s, r.need("inviteCode"));
            String token = newPending(pending, phone);
            pending.get(token).add("parentId", inviter.get("id"));
            return token;
        });
        s.route("user/login", r -> {
            JsonObject u = MallServer.find(s.list("users"), "phone", phone(r));
            if (u == null) throw new MallServer.Fail("该手机号未注册");
            if (!r.need("password").equals(str(u, "password"))) throw new MallServer.Fail("密码错误");
            return session(s, u, s.login(u));
        });
        s.route("user/login/qq", r -> {
            throw new MallServer.Fail("暂不支持QQ登录");
        });
        s.route("user/login/weixin", r -> {
            throw new MallServer.Fail("暂不支持微信登录");
        });
        s.route("user/login/alipayAuth", r -> {
            throw new MallServer.Fail("暂不支持支付宝登录");
        });
        s.route("user/login/alipay", r -> {
            throw new MallServer.Fail("暂不支持支付宝登录");
        });
        // binds a phone to the account of the login token (a third-party account, or a new phone)
        s.route("user/bindPhone", r -> {
            String token = r.need("token");
            JsonObject u = s.userOf(token);
            if (u == null) throw new MallServer.Fail(401, "请先登录");
            String phone = phone(r);
            checkCode(s, smsIssued, phone, "BindNewPhone", r.str("code"));
            JsonObject owner = MallServer.find(s.list("users"), "phone", phone);
            if (owner != null && owner != u) throw new MallServer.Fail("该手机号已被其他账号绑定");
            JsonObject inviter = inviter(s, r.need("inviteCode"));
            if (inviter == u) throw new MallServer.Fail("不能填写自己的邀请码");
            u.addProperty("phone", phone);
            if (!u.has("parentId") || u.get("parentId").getAsLong() == 0) u.add("parentId", inviter.get("id"));
            return session(s, u, token);
        });
        s.route("user/password/forget", r -> {
            String phone = phone(r);
            checkCode(s, smsIssued, phone, "ForgetPassword", r.str("code"));
            JsonObject u = MallServer.find(s.list("users"), "phone", phone);
            if (u == null) throw new MallServer.Fail("该手机号未注册");
            String token = MallServer.newToken();
            resetTokens.put(token, u.get("id").getAsLong());
            return token;
        });
        s.route("user/password/reset", r -> {
            Long id = resetTokens.get(r.need("token"));
            if (id == null) throw new MallServer.Fail("重置信息已失效，请重新获取验证码");
            String pwd = password(r);
            MallServer.find(s.list("users"), "id", id).addProperty("password", pwd);
            resetTokens.remove(r.need("token"));
            return null;
        });
        s.route("user/payPassword/set", r -> {
            JsonObject u = r.user();
            String pwd = payPassword(r);
            String old = str(u, "payPassword");
            if (old != null && !old.equals(r.str("oldPayPassword"))) throw new MallServer.Fail("支付密码已设置，原支付密码错误");
            u.addProperty("payPassword", pwd);
            return null;
        });
        s.route("user/payPassword/code", r -> {
            JsonObject u = r.user();
            String phone = phone(r);
            if (!phone.equals(str(u, "phone"))) throw new MallServer.Fail("请输入当前账号绑定的手机号");
            checkCode(s, smsIssued, phone, "ValidOldPhone", r.str("code"));
            String token = MallServer.newToken();
            payTokens.put(token, u.get("id").getAsLong());
            return token;
        });
        s.route("user/payPassword/reset", r -> {
            JsonObject u = r.user();
            Long id = payTokens.get(r.need("token"));
            if (id == null || id != u.get("id").getAsLong()) throw new MallServer.Fail("验证已失效，请重新获取验证码");
            u.addProperty("payPassword", payPassword(r));
            payTokens.remove(r.need("token"));
            return null;
        });
        s.route("user/info", r -> meInfo(s, r.user()));
        s.route("user/detail", r -> {
            JsonObject u = r.user();
            JsonObject o = new JsonObject();
            o.addProperty("avatar", s.url(str(u, "avatar")));
            o.addProperty("nickname", str(u, "nickname"));
            int sex = u.has("sex") ? u.get("sex").getAsInt() : 0;
            o.addProperty("genderCode", sex);
            o.addProperty("gender", sex == 1 ? "男" : sex == 2 ? "女" : "保密");
            o.addProperty("birthday", str(u, "birthday") == null ? "" : str(u, "birthday"));
            o.addProperty("phone", str(u, "phone") == null ? "" : str(u, "phone"));
            return o;
        });
        s.route("user/edit", r -> {
            JsonObject u = r.user();
            String nickname = r.str("nickname");
            if (nickname != null && (nickname.length() < 2 || nickname.length() > 16)) throw new MallServer.Fail("昵称长度须为2-16位");
            String gender = r.str("genderCode");
            if (gender != null && !gender.matches("[012]")) throw new MallServer.Fail("性别不正确");
            String birthday = r.str("birthday");
            if (birthday != null) {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                f.setLenient(false);
                try {
                    if (f.parse(birthday).after(new Date())) throw new MallServer.Fail("生日不能晚于今天");
                } catch (ParseException e) {
                    throw new MallServer.Fail("生日格式不正确");
                }
            }
            if (nickname != null) u.addProperty("nickname", nickname);
            if (r.str("avatar") != null) u.addProperty("avatar", r.str("avatar"));
            if (gender != null) u.addProperty("sex", Integer.parseInt(gender));
            if (birthday != null) u.addProperty("birthday", birthday);
            return null;
        });
        // uploads go to this server's "upload" path; the file is then at domain + key
        s.route("upload/token", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("token", UUID.randomUUID().toString());
            o.addProperty("domain", s.baseUrl());
            return o;
        });
        s.route("help/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.list("helpArticles")) {
                JsonObject o = new JsonObject();
                o.add("id", e.getAsJsonObject().get("id"));
                o.add("title", e.getAsJsonObject().get("title"));
                out.add(o);
            }
            return MallServer.page(out, r.integer("page", 1), r.integer("pageSize", 10));
        });
        s.route("page/article", r -> {
            String title = null;
            String content = null;
            if (r.str("id") != null) {
                JsonObject a = MallServer.find(s.list("helpArticles"), "id", r.lng("id"));
                if (a != null) {
                    title = str(a, "title");
                    content = str(a, "content");
                }
            } else {
                for (String[] a : ARTICLES) {
                    if (a[0].equals(r.str("code"))) {
                        title = a[1];
                        content = a[2];
                    }
                }
            }
            if (title == null) throw new MallServer.Fail("文章不存在");
            String html = "<html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h3>" + title
                    + "</h3><p>" + content + "</p></body></html>";
            return new MallServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        s.route("feedback/add", r -> {
            long userId = r.userId();
            String content = r.str("content");
            if (content == null || content.trim().isEmpty()) throw new MallServer.Fail("请输入反馈意见");
            JsonObject f = new JsonObject();
            f.addProperty("id", s.nextId());
            f.addProperty("userId", userId);
            f.addProperty("content", content);
            f.addProperty("imgUrls", r.str("imgUrls"));
            f.addProperty("createTime", now());
            s.list("feedbacks").add(f);
            return null;
        });
        s.route("distribution/relations", r -> {
            JsonObject u = r.user();
            JsonObject parent = MallServer.find(s.list("users"), "id", u.has("parentId") ? u.get("parentId").getAsLong() : 0);
            JsonObject o = new JsonObject();
            o.add("list", members(s, u));
            o.addProperty("my_invitation_code", str(u, "inviteCode"));
            o.addProperty("invite_name", parent == null ? "无" : str(parent, "nickname"));
            return o;
        });
        s.route("distribution/next", r -> {
            JsonObject me = r.user();
            JsonObject m = MallServer.find(s.list("users"), "id", r.lng("userId"));
            if (m == null || !inDownline(s, m, me.get("id").getAsLong())) throw new MallServer.Fail("该用户不是您的团队成员");
            JsonObject o = member(s, m);
            o.add("list", members(s, m));
            return o;
        });
        s.route("qr", r -> new MallServer.Raw("image/png", qrPng(r.need("text"))));
    }

    /** The Me page: profile, unread messages, order counts by state, open after-sales, balance. */
    static JsonObject meInfo(MallServer s, JsonObject u) {
        long id = u.get("id").getAsLong();
        JsonObject user = new JsonObject();
        user.addProperty("nickname", str(u, "nickname"));
        user.addProperty("avatar", str(u, "avatar") == null ? "" : s.url(str(u, "avatar")));
        user.addProperty("level", str(u, "level") == null ? "Lv1" : str(u, "level"));
        int unread = 0;
        for (JsonObject m : s.mine("messages", id)) {
            if (!m.has("isRead") || !m.get("isRead").getAsString().matches("1|true")) unread++;
        }
        JsonObject order = new JsonObject();
        String[][] states = {{"waitPay", "WaitPay"}, {"waitLogistics", "WaitLogistics"}, {"waitConfirm", "WaitConfirm"}, {"waitComment", "WaitComment"}};
        List<JsonObject> orders = s.mine("orders", id);
        for (String[] st : states) {
            int n = 0;
            for (JsonObject o : orders) if (st[1].equals(str(o, "status")) && !(o.has("deleted") && o.get("deleted").getAsBoolean())) n++;
            order.addProperty(st[0], n);
        }
        int after = 0;
        for (JsonObject a : s.mine("afterSales", id)) {
            if (!String.valueOf(str(a, "status")).matches("RefundSuccess|RefundClose")) after++;
        }
        order.addProperty("after", after);
        JsonObject o = new JsonObject();
        o.add("user", user);
        o.addProperty("countMsg", unread);
        o.addProperty("payPassword", str(u, "payPassword") != null);
        o.add("order", order);
        o.addProperty("balance", MallServer.money(u.has("balance") ? u.get("balance").getAsString() : "0"));
        o.addProperty("bindAlipay", str(u, "alipayAccount") != null);
        return o;
    }

    private static JsonObject session(MallServer s, JsonObject u, String token) {
        JsonObject o = new JsonObject();
        o.add("id", u.get("id"));
        o.addProperty("bindPhone", str(u, "phone") == null ? 0 : 1);
        o.addProperty("authentication", token);
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("avatar", str(u, "avatar") == null ? "" : s.url(str(u, "avatar")));
        return o;
    }

    /** A success envelope with its own message (the app shows it). */
    private static MallServer.Raw ok(String message) {
        JsonObject env = new JsonObject();
        env.addProperty("code", 200);
        env.addProperty("message", message);
        env.add("data", null);
        return new MallServer.Raw("application/json; charset=utf-8", MallServer.GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void checkCode(MallServer s, Map<String, Long> issued, String phone, String type, String code) {
        Long at = issued.get(phone + "/" + type);
        if (at != null && System.currentTimeMillis() - at > smsCodeTtlMs) {
            issued.remove(phone + "/" + type);
            s.smsCodes.remove(phone + "/" + type);
            throw new MallServer.Fail("验证码已过期，请重新获取");
        }
        if (!s.checkSmsCode(phone, type, code)) throw new MallServer.Fail("验证码错误");
        issued.remove(phone + "/" + type);
    }

    private static String newPending(Map<String, JsonObject> pending, String phone) {
        String token = MallServer.newToken();
        JsonObject reg = new JsonObject();
        reg.addProperty("phone", phone);
        pending.put(token, reg);
        return token;
    }

    private static JsonObject pending(Map<String, JsonObject> pending, MallServer.Req r) {
        JsonObject reg = pending.get(String.valueOf(r.str("token")));
        if (reg == null) throw new MallServer.Fail("注册信息已失效，请重新注册");
        return reg;
    }

    private static JsonObject inviter(MallServer s, String code) {
        JsonObject u = MallServer.find(s.list("users"), "inviteCode", code.trim().toUpperCase());
        if (u == null) throw new MallServer.Fail("邀请码无效");
        return u;
    }

    private static String newInviteCode(MallServer s) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(chars.charAt((int) (Math.random() * chars.length())));
            if (MallServer.find(s.list("users"), "inviteCode", b) == null) return b.toString();
        }
    }

    private static String phone(MallServer.Req r) {
        String phone = r.need("phone").trim();
        if (!phone.matches(PHONE)) throw new MallServer.Fail("请输入正确的手机号");
        return phone;
    }

    private static String password(MallServer.Req r) {
        String pwd = r.need("password");
        if (pwd.length() < 6 || pwd.length() > 16) throw new MallServer.Fail("请输入6-16位密码");
        return pwd;
    }

    private static String payPassword(MallServer.Req r) {
        String pwd = r.need("payPassword");
        if (!pwd.matches("\\d{6}")) throw new MallServer.Fail("支付密码须为6位数字");
        return pwd;
    }

    private static JsonArray members(MallServer s, JsonObject parent) {
        JsonArray list = new JsonArray();
        for (JsonObject m : MallServer.filter(s.list("users"), "parentId", parent.get("id").getAsLong())) list.add(member(s, m));
        return list;
    }

    private static JsonObject member(MallServer s, JsonObject m) {
        JsonObject o = new JsonObject();
        o.add("id", m.get("id"));
        o.addProperty("avatar", str(m, "avatar") == null ? "" : s.url(str(m, "avatar")));
        o.addProperty("nickname", str(m, "nickname"));
        o.addProperty("create_time", str(m, "createTime") == null ? "" : str(m, "createTime"));
        o.addProperty("profit", profit(s, m.get("id").getAsLong()).toPlainString());
        o.addProperty("nextCount", MallServer.filter(s.list("users"), "parentId", m.get("id").getAsLong()).size());
        return o;
    }

    /** A member's commission income: the sum of its balance log entries of type 2. */
    private static BigDecimal profit(MallServer s, long userId) {
        BigDecimal sum = new BigDecimal("0.00");
        for (JsonObject l : s.mine("balanceLogs", userId)) {
            if (l.get("type").getAsInt() == 2) sum = sum.add(new BigDecimal(str(l, "money").replace("+", "")));
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    private static boolean inDownline(MallServer s, JsonObject m, long ancestor) {
        for (int depth = 0; m != null && depth < 100; depth++) {
            long parent = m.has("parentId") ? m.get("parentId").getAsLong() : 0;
            if (parent == ancestor) return true;
            m = MallServer.find(s.list("users"), "id", parent);
        }
        return false;
    }

    /** A QR code (version 2, level L, byte mode, mask 0) of up to 32 bytes as a PNG. */
    static byte[] qrPng(String text) throws Exception {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        if (data.length > 32) throw new MallServer.Fail("内容过长");
        int n = 25;
        // data codewords: mode 0100, 8-bit count, the bytes, terminator, then pad bytes
        int[] cw = new int[44];
        StringBuilder bits = new StringBuilder("0100").append(bin(data.length, 8));
        for (byte b : data) bits.append(bin(b & 0xFF, 8));
        bits.append("0000");
        int used = (bits.length() + 7) / 8;
        for (int i = 0; i < 34; i++) cw[i] = i < used ? Integer.parseInt(pad(bits, i * 8), 2) : (i - used) % 2 == 0 ? 0xEC : 0x11;
        // 10 Reed-Solomon codewords over GF(256), polynomial 0x11D
        int[] exp = new int[512];
        int[] log = new int[256];
        for (int i = 0, x = 1; i < 255; i++, x = (x << 1) ^ ((x & 0x80) != 0 ? 0x11D : 0)) {
            exp[i] = x;
            exp[i + 255] = x;
            log[x] = i;
        }
        int[] gen = {1};
        for (int i = 0; i < 10; i++) {
            int[] g = new int[gen.length + 1];
            for (int j = 0; j < gen.length; j++) {
                g[j] ^= gen[j];
                g[j + 1] ^= gen[j] == 0 ? 0 : exp[log[gen[j]] + i];
            }
            gen = g;
        }
        int[] rem = new int[10];
        for (int i = 0; i < 34; i++) {
            int f = cw[i] ^ rem[0];
            System.arraycopy(rem, 1, rem, 0, 9);
            rem[9] = 0;
            for (int j = 0; j < 10; j++) if (f != 0 && gen[j + 1] != 0) rem[j] ^= exp[log[f] + log[gen[j + 1]]];
        }
        System.arraycopy(rem, 0, cw, 34, 10);
        // function patterns
        Boolean[][] m = new Boolean[n][n];
        for (int[] c : new int[][]{{0, 0}, {0, n - 7}, {n - 7, 0}}) {
            for (int y = -1; y <= 7; y++) {
                for (int x = -1; x <= 7; x++) {
                    int r = c[0] + y, col = c[1] + x;
                    if (r < 0 || col < 0 || r >= n || col >= n) continue;
                    int d = Math.max(Math.abs(y - 3), Math.abs(x - 3));
                    m[r][col] = d != 2 && d != 4;
                }
            }
        }
        for (int y = -2; y <= 2; y++) for (int x = -2; x <= 2; x++) m[18 + y][18 + x] = Math.max(Math.abs(y), Math.abs(x)) != 1;
        for (int i = 8; i < n - 8; i++) m[6][i] = m[i][6] = i % 2 == 0;
        m[n - 8][8] = true;
        String format = "111011111000100";
        for (int i = 0; i < 15; i++) {
            boolean b = format.charAt(i) == '1';
            if (i < 6) m[8][i] = b;
            else if (i < 8) m[8][i + 1] = b;
            else if (i == 8) m[7][8] = b;
            else m[14 - i][8] = b;
            if (i < 7) m[n - 1 - i][8] = b;
            else m[8][n - 15 + i] = b;
        }
        // data in the zigzag, mask (row + col) % 2 == 0
        int k = 0;
        for (int right = n - 1, up = 1; right > 0; right -= 2, up ^= 1) {
            if (right == 6) right = 5;
            for (int v = 0; v < n; v++) {
                int row = up == 1 ? n - 1 - v : v;
                for (int j = 0; j < 2; j++) {
                    int col = right - j;
                    if (m[row][col] != null) continue;
                    boolean bit = k < 352 && ((cw[k / 8] >> (7 - k % 8)) & 1) == 1;
                    k++;
                    m[row][col] = bit ^ ((row + col) % 2 == 0);
                }
            }
        }
        int scale = 8, size = (n + 8) * scale;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int r = y / scale - 4, c = x / scale - 4;
                boolean dark = r >= 0 && c >= 0 && r < n && c < n && m[r][c];
                img.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String bin(int v, int len) {
        StringBuilder b = new StringBuilder(Integer.toBinaryString(v));
        while (b.length() < len) b.insert(0, '0');
        return b.toString();
    }

    private static String pad(StringBuilder bits, int from) {
        StringBuilder b = new StringBuilder(bits.substring(from, Math.min(bits.length(), from + 8)));
        while (b.length() < 8) b.append('0');
        return b.toString();
    }
}
