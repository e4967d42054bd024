/*
 * Registers the wallet's routes on the Backend in the constructor; each handler reads its Req,
 * checks its parameters and throws Backend.Fail with a status and message on bad input. Balance
 * changes go through move, which updates the user's field and appends an Entry, and page builds
 * the statements from those entries. One counter, nextId, numbers entries, orders and withdrawals
 * alike. Some calls need an order: check/password/code must pass before pay/password/set can
 * replace an existing pay password, and a code from accountsendcode must come before binding or
 * changing the Alipay account.
 */
package com.drabenia.socialgame.joying.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The wallet: balances (money in yuan, diamonds, gold, charm on State.User), the statements of each
 * currency, recharge orders, exchanges between currencies, the pay password, the Alipay account,
 * withdrawals and the qualification review that withdrawals need. What only the operator sets (the
 * exchange rates, the diamond packages, the minimum withdrawals, the protocol pages) is the seed
 * below. Payments are never made here: a recharge order stays unpaid until the payment provider's
 * notice arrives (paid(number), which only tests call); an audit moves on when the operator reviews
 * it (review(uid, passed)).
 */
public class Wallet {

    /** One change of one currency of one user. */
    public static class Entry {
        public int id;
        public int uid;
        public String currency;
        public int amount;
        public int balance;
        public String title;
        public int type;
        public int targetId;
        public long time;
    }

    /** A recharge to be paid through Alipay or WeChat: money in yuan, or a diamond package. */
    public static class Order {
        public int id;
        public String number;
        public int uid;
        public String kind;
        public int money;
        public int diamonds;
        public String paymentType;
        public boolean paid;
    }

    /** A withdrawal to the user's Alipay account, waiting for the operator's transfer. */
    public static class Withdrawal {
        public int id;
        public int uid;
        public String currency;
        public int amount;
        public double cash;
        public String account;
        public long time;
    }

    /** The papers of a qualification review. */
    public static class Qualification {
        public int uid;
        public String username;
        public String mobile;
        public String idcardFront;
        public String idcardBack;
        public String idcardHand;
        public long time;
    }

    // Entry types, as the statement lists tell them apart.
    static final int RECHARGE = 1, EXCHANGE = 2, WITHDRAW = 3;

    /** The operator's rates: how much of the target one unit of the source gives. */
    static final Map<String, Double> RATES = new LinkedHashMap<>();
    /** The operator's diamond packages: yuan → diamonds. */
    static final Map<Integer, Integer> PACKAGES = new LinkedHashMap<>();

    static {
        RATES.put("money>gold", 10d);
        RATES.put("money>diamonds", 10d);
        RATES.put("charm>diamonds", 0.1d);
        RATES.put("charm>money", 0.01d);
        int[][] p = {{6, 60}, {30, 300}, {68, 680}, {128, 1280}, {328, 3280}, {648, 6480}};
        for (int[] x : p) PACKAGES.put(x[0], x[1]);
    }

    static final int MIN_MONEY_WITHDRAWAL = 10;
    static final int MIN_CHARM_WITHDRAWAL = 1000;

    private final Backend backend;
    public final List<Entry> entries = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final Map<Integer, Qualification> qualifications = new LinkedHashMap<>();
    /** Users who proved their mobile with a code and may now set a new pay password. */
    private final Set<Integer> mayResetPayPassword = new HashSet<>();
    private int nextId = 1;

    Wallet(Backend b) {
        this.backend = b;
        State s = b.state;
        b.on("GET", "user/getuserinfo", true, req -> {
            State.User u = req.user;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("money", String.valueOf(u.money));
            m.put("diamonds", u.diamonds);
            m.put("charm", u.charm);
            m.put("total_charm", String.valueOf(u.totalCharm));
            m.put("is_set_password", u.payPassword == null ? 0 : 1);
            return m;
        });

        // Statements, newest first, 10 a page.
        b.on("GET", "user/moneyhistory", true, req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Entry e : page(req, "money")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", e.id);
                m.put("type", e.type);
                m.put("type_title", e.title);
                m.put("money", e.amount);
                m.put("original_money", String.valueOf(e.balance - e.amount));
                m.put("balance", String.valueOf(e.balance));
                m.put("time", e.time / 1000);
                m.put("target_id", e.targetId);
                out.add(m);
            }
            return out;
        });
        b.on("GET", "user/usergoldhistory", true, req -> {
            int c = req.num("currency", 1);
            String currency = c == 1 ? "gold" : c == 2 ? "diamonds" : c == 3 ? "charm" : null;
            if (currency == null) throw new Backend.Fail(400, "参数错误 currency");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Entry e : page(req, currency)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", e.id);
                m.put("type", e.type);
                m.put("type_title", e.title);
                m.put("gold", e.amount);
                m.put("original_gold", e.balance - e.amount);
                m.put("balance", String.valueOf(e.balance));
                m.put("creat", e.time / 1000);
                m.put("target_id", e.targetId);
                out.add(m);
            }
            return out;
        });

        // Recharge.
        b.on("GET", "recharge/mine", true, req -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("money", String.valueOf(req.user.money));
            m.put("url", pageUrl("recharge"));
            return m;
        });
        b.on("POST", "rechargediamond/data", true, req -> {
            List<Map<String, Object>> packages = new ArrayList<>();
            for (Map.Entry<Integer, Integer> p : PACKAGES.entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("money", p.getKey());
                m.put("diamond", p.getValue());
                packages.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("diamonds", req.user.diamonds);
            m.put("copy_writing", "1元=" + (int) (double) RATES.get("money>diamonds") + "钻石");
            m.put("recharge_data", packages);
            return m;
        });
        b.on("POST", "recharge/money", true, req -> {
            int money = req.num("money", 0);
            if (money <= 0) throw new Backend.Fail(400, "请输入正确的充值金额");
            return newOrder(req, "money", money, 0);
        });
        b.on("POST", "recharge/diamond", true, req -> {
            int money = req.num("money", 0);
            Integer diamonds = PACKAGES.get(money);
            if (diamonds == null) throw new Backend.Fail(400, "没有该充值套餐");
            return newOrder(req, "diamond", money, diamonds);
        });

        // Exchange between currencies.
        b.on("GET", "user/currencyexchangerate", true, req -> {
            String from = req.need("exchang_currency");
            Double rate = RATES.get(from + ">" + req.need("currency"));
            if (rate == null) throw new Backend.Fail(400, "不支持该兑换");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rate", String.valueOf(rate));
            m.put("money", String.valueOf(balance(req.user, from)));
            m.put("url", pageUrl("exchange"));
            return m;
        });
        b.on("POST", "currency/exchang", true, req -> {
            String from = req.need("exchang_currency");
            String to = req.need("currency");
            Double rate = RATES.get(from + ">" + to);
            if (rate == null || !(from + "_to_" + to).equals(req.need("currency_str"))) {
                throw new Backend.Fail(400, "不支持该兑换");
            }
            int amount = req.num("currency_number", 0);
            if (amount <= 0) throw new Backend.Fail(400, "请输入兑换数量");
            if ("charm".equals(from) && amount % 100 != 0) throw new Backend.Fail(400, "请整百输入");
            if (balance(req.user, from) < amount) throw new Backend.Fail(400, name(from) + "不足");
            int got = (int) Math.round(amount * rate);
            move(req.user, from, -amount, "兑换" + name(to), EXCHANGE, 0);
            move(req.user, to, got, name(from) + "兑换", EXCHANGE, 0);
            req.info = "兑换成功";
            return new LinkedHashMap<String, Object>();
        });

        // Pay password.
        b.on("POST", "pay/password/set", true, req -> {
            String pwd = req.need("password");
            if (!pwd.matches("\\d{6}")) throw new Backend.Fail(400, "支付密码为6位数字");
            State.User u = req.user;
            if (u.payPassword != null && !mayResetPayPassword.remove(u.uid)) {
                throw new Backend.Fail(400, "请先验证手机号");
            }
            u.payPassword = digest(u.uid, pwd);
            req.info = "设置成功";
            return null;
        });
        b.on("POST", "check/password", true, req -> {
            State.User u = req.user;
            if (u.payPassword == null) throw new Backend.Fail(400, "请先设置支付密码");
            if (!u.payPassword.equals(digest(u.uid, req.need("password")))) {
                throw new Backend.Fail(400, "支付密码错误");
            }
            return null;
        });
        b.on("POST", "check/password/code", true, req -> {
            String mobile = req.need("mobile");
            if (!mobile.equals(req.user.mobile)) throw new Backend.Fail(400, "手机号与账号不符");
            checkCode(s, mobile, req.need("code"));
            mayResetPayPassword.add(req.user.uid);
            req.info = "验证成功";
            return null;
        });

        // Alipay account for withdrawals: a code is sent to the user's own mobile first.
        b.on("GET", "accountsendcode", true, req -> {
            s.newCode(req.user.mobile);
            req.info = "验证码已发送";
            return null;
        });
        b.on("POST", "adder/bindaccount", true, req -> {
            if (!req.user.alipayAccount.isEmpty()) throw new Backend.Fail(400, "已绑定支付宝账号");
            String account = req.need("account");
            checkCode(s, req.user.mobile, req.need("code"));
            req.user.alipayAccount = account;
            req.info = "绑定成功";
            return null;
        });
        b.on("POST", "adder/updateaccount", true, req -> {
            if (req.user.alipayAccount.isEmpty()) throw new Backend.Fail(400, "尚未绑定支付宝账号");
            String account = req.need("account");
            checkCode(s, req.user.mobile, req.need("code"));
            req.user.alipayAccount = account;
            req.info = "修改成功";
            return null;
        });

        // Withdrawals.
        b.on("GET", "user/withdrawaldata", true, req -> {
            String currency = withdrawable(req.need("currency"));
            State.User u = req.user;
            double total = 0;
            for (Withdrawal w : withdrawals) if (w.uid == u.uid && w.currency.equals(currency)) total += w.cash;
            List<String> text = new ArrayList<>();
            if ("charm".equals(currency)) {
                text.add("魅力值按100:1兑换为人民币提现");
                text.add("单次最低提现" + MIN_CHARM_WITHDRAWAL + "魅力值");
                text.add("提现1-3个工作日内到账");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("audit", u.audit);
            m.put("account", u.alipayAccount);
            m.put("money", String.valueOf(balance(u, currency)));
            m.put("minwithdrawls", String.valueOf("charm".equals(currency) ? MIN_CHARM_WITHDRAWAL : MIN_MONEY_WITHDRAWAL));
            m.put("count_money", String.format("%.2f", total));
            m.put("text", text);
            return m;
        });
        b.on("POST", "user/withdrawals", true, req -> {
            String currency = withdrawable(req.need("currency"));
            State.User u = req.user;
            if (u.audit != 2) throw new Backend.Fail(400, "资质审核通过后才能提现");
            if (u.alipayAccount.isEmpty()) throw new Backend.Fail(400, "请先绑定支付宝账号");
            int amount = req.num("charm_money_num", 0);
            int min = "charm".equals(currency) ? MIN_CHARM_WITHDRAWAL : MIN_MONEY_WITHDRAWAL;
            if (amount < min) throw new Backend.Fail(400, "最低提现" + min + ("charm".equals(currency) ? "魅力值" : "元"));
            if (balance(u, currency) < amount) throw new Backend.Fail(400, name(currency) + "不足");
            Withdrawal w = new Withdrawal();
            w.id = nextId++;
            w.uid = u.uid;
            w.currency = currency;
            w.amount = amount;
            w.cash = "charm".equals(currency) ? amount * RATES.get("charm>money") : amount;
            w.account = u.alipayAccount;
            w.time = System.currentTimeMillis();
            withdrawals.add(w);
            move(u, currency, -amount, "提现", WITHDRAW, w.id);
            req.info = "提现申请已提交";
            return null;
        });

        // Qualification review.
        b.on("POST", "adder/adderqualification", true, req -> {
            State.User u = req.user;
            if (u.audit == 1) throw new Backend.Fail(400, "资质审核中,请耐心等待");
            if (u.audit == 2) throw new Backend.Fail(400, "资质已审核通过");
            Qualification q = new Qualification();
            q.uid = u.uid;
            q.username = req.need("username");
            q.mobile = req.need("mobile");
            q.idcardFront = req.need("idcard_z");
            q.idcardBack = req.need("idcard_f");
            q.idcardHand = req.need("idcard");
            for (String key : new String[]{q.idcardFront, q.idcardBack, q.idcardHand}) {
                if (!b.music.files.containsKey(key)) throw new Backend.Fail(400, "照片未上传");
            }
            q.time = System.currentTimeMillis();
            qualifications.put(u.uid, q);
            u.audit = 1;
            req.info = "提交成功,请等待审核";
            return null;
        });

        // The protocol pages that the recharge and exchange screens open.
        b.on("GET", "h5/{page}", false, req -> {
            String title = "recharge".equals(req.str("page")) ? "充值协议" : "exchange".equals(req.str("page")) ? "兑换协议" : null;
            if (title == null) throw new Backend.Fail(404, "not found");
            return new Backend.Raw("text/html; charset=utf-8",
                    "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
        });
    }

    /** The payment provider's notice that an order was paid: the recharge is credited once. */
    public synchronized void paid(String number) {
        synchronized (backend.state) {
            Order o = orders.get(number);
            if (o == null || o.paid) return;
            o.paid = true;
            State.User u = backend.state.users.get(o.uid);
            if ("money".equals(o.kind)) move(u, "money", o.money, "充值", RECHARGE, o.id);
            else move(u, "diamonds", o.diamonds, "充值", RECHARGE, o.id);
        }
    }

    /** The operator's decision on a qualification in review. */
    public void review(int uid, boolean passed) {
        synchronized (backend.state) {
            State.User u = backend.state.users.get(uid);
            if (u.audit == 1) u.audit = passed ? 2 : 3;
        }
    }

    /** Charm received (e.g. with a gift); it counts in the total as well. */
    public void addCharm(State.User u, int charm, String title) {
        synchronized (backend.state) {
            u.totalCharm += charm;
            move(u, "charm", charm, title, 0, 0);
        }
    }

    /** Changes one balance and writes the statement entry. */
    public void move(State.User u, String currency, int amount, String title, int type, int targetId) {
        int balance;
        switch (currency) {
            case "money": balance = u.money += amount; break;
            case "diamonds": balance = u.diamonds += amount; break;
            case "gold": balance = u.gold += amount; break;
            case "charm": balance = u.charm += amount; break;
            default: throw new Backend.Fail(400, "不支持的货币");
        }
        Entry e = new Entry();
        e.id = nextId++;
        e.uid = u.uid;
        e.currency = currency;
        e.amount = amount;
        e.balance = balance;
        e.title = title;
        e.type = type;
        e.targetId = targetId;
        e.time = System.currentTimeMillis();
        entries.add(e);
    }

    private Map<String, Object> newOrder(Backend.Req req, String kind, int money, int diamonds) {
        String payment = req.need("payment_type");
        if (!"alipay_app".equals(payment) && !"weixin_app".equals(payment)) {
            throw new Backend.Fail(400, "不支持的支付方式");
        }
        Order o = new Order();
        o.id = nextId++;
        o.number = "R" + System.currentTimeMillis() + o.id;
        o.uid = req.user.uid;
        o.kind = kind;
        o.money = money;
        o.diamonds = diamonds;
        o.paymentType = payment;
        orders.put(o.number, o);
        String subject = "money".equals(kind) ? "余额充值" : diamonds + "钻石";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("number", o.number);
        m.put("pay_type", payment);
        if ("alipay_app".equals(payment)) {
            // Alipay's app payment takes a signed order string carrying fields such as app_id and
            // sign; this stub returns only an unsigned query of order number, amount and subject.
            m.put("alipay_params", "out_trade_no=" + o.number + "&total_amount=" + money + "&subject=" + subject);
        } else {
            Map<String, Object> w = new LinkedHashMap<>();
            // The WeChat Pay fields here are fixed or made up locally: in WeChat Pay, appid,
            // partnerid and prepayid come from the merchant account and its unified order call,
            // and sign is WeChat Pay's signature over the fields, whereas this stub sends a
            // SHA-256 of uid and order number.
            w.put("appid", "wx-app");
            w.put("partnerid", "wx-partner");
            w.put("prepayid", "prepay-" + o.number);
            w.put("noncestr", Integer.toHexString(o.number.hashCode()));
            w.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.put("package", "Sign=WXPay");
            w.put("sign", digest(o.uid, o.number));
            m.put("weixin_params", w);
        }
        return m;
    }

    /** One page (p, 10 a page) of a user's entries of a currency: by start/end time in seconds, or
     *  by type (1 the last week, 2 month, 3 three months); status -1 spending, 1 income, 0 all. */
    private List<Entry> page(Backend.Req req, String currency) {
        long start, end;
        int period = req.num("type", 0);
        if (period > 0) {
            end = System.currentTimeMillis();
            start = end - TimeUnit.DAYS.toMillis(period == 1 ? 7 : period == 2 ? 30 : 90);
        } else {
            start = req.num("startTime", 0) * 1000L;
            String e = req.str("endTime");
            end = e == null || e.isEmpty() ? Long.MAX_VALUE : req.num("endTime", 0) * 1000L + 999;
        }
        int status = req.num("status", 0);
        int p = Math.max(1, req.num("p", 1));
        List<Entry> all = new ArrayList<>();
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry x = entries.get(i);
            if (x.uid != req.user.uid || !x.currency.equals(currency)) continue;
            if (x.time < start || x.time > end) continue;
            if (status < 0 && x.amount >= 0 || status > 0 && x.amount <= 0) continue;
            all.add(x);
        }
        int from = (p - 1) * 10;
        return from >= all.size() ? new ArrayList<Entry>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    private static String withdrawable(String currency) {
        if (!"money".equals(currency) && !"charm".equals(currency)) throw new Backend.Fail(400, "该货币不能提现");
        return currency;
    }

    static int balance(State.User u, String currency) {
        switch (currency) {
            case "money": return u.money;
            case "diamonds": return u.diamonds;
            case "gold": return u.gold;
            case "charm": return u.charm;
            default: throw new Backend.Fail(400, "不支持的货币");
        }
    }

    private static String name(String currency) {
        switch (currency) {
            case "money": return "余额";
            case "diamonds": return "钻石";
            case "gold": return "蟠桃";
            default: return "魅力值";
        }
    }

    private String pageUrl(String page) {
        return backend.baseUrl() + "h5/" + page;
    }

    private static void checkCode(State s, String mobile, String code) {
        if (!code.equals(s.codes.get(mobile))) throw new Backend.Fail(400, "验证码错误");
        s.codes.remove(mobile);
    }

    private static String digest(int uid, String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((uid + ":" + text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
