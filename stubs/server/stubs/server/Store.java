// State of the backend replacement: everything the app's API reads and changes, loaded from the
// seed file (stubs/server/seed.json) and kept in memory. Methods check and change it; a rule that
// does not hold throws Fail, which the server sends as {"FLAG":false,"RST":{"_RejCode",..,"retmsg"}}.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final String NOT_LOGGED_IN = "50014";
    public static final String BANNED = "50020";

    public static class Member {
        public String id, phone, name, headPic, wxOpenid, wxUnionid, devicePushId;
        public int isPushMsg, unReadMsgCount;
        public boolean banned;
        public String banTime, forbidReason;
        /** Unban appeal: -1 none, 0 waiting for review. */
        public int unbanStatus = -1;
        public String unbanReason, unbanBanners, unbanVideo;
        public Set<Integer> claimedCoupons = new LinkedHashSet<>();
        public Set<Integer> likedComments = new LinkedHashSet<>();
    }

    public static class Address {
        public long id;
        public String memberId, contactPerson, mobilePhone, hotelAddress, addressDesc, cityName, cityCode;
        public double latitude, longitude;
    }

    /** Field names as OrderListBean; memberId, tUserId, prevStatus, createTime, addClockItems are the server's own. */
    public static class Order {
        public String id, memberId, sn, productId, productName, productImage, specValue, firstCatLog, payAmt, memberAmt,
                skuId, bookDate, tUserId;
        public int orderStatus, accountNum, orderSource, diffWaitPay, storeId, isMarket, skuServTime, quantity;
        public int prevStatus;
        public long createTime;
        public List<ClockItem> addClockItems = new ArrayList<>();
    }

    /** Added service time of an order (OrderDetailBean.AddClockItemsBean). */
    public static class ClockItem {
        public String name;
        public int minutes;
    }

    /** Field names as CommentInfoBean; tags are the server's own. */
    public static class Comment {
        public int id, type, productId, storeId, serviceTimeMins, orderId, isAnonymous, rank, viewCount, likeCount,
                ifHasLiked, tuserAnswerStatus, updateFlag;
        public float score;
        public long commentTime;
        public String productName, picture, price, tuserId, tuserName, cityCode, createUserName, createUserAvator,
                description, images, videos, tuserAnswer;
        public List<String> tags = new ArrayList<>();
    }

    public static class Product {
        public String productId, name, subTitle, defaultImage, defaultRectImage, salePrice, priceTypeDesc, keyword, catLogId;
        public boolean recommend;
        public List<String> cities = new ArrayList<>();
    }

    public static class Category {
        public String catLogId, catLogName, catLogDesc, catLogImage, catTypeName;
    }

    public static class Ad {
        public int adType;
        public String adPath, jumpUrl;
        public List<String> cities = new ArrayList<>();
    }

    public static class Technician {
        public String id, name, phone, avatar;
        public int storeId;
    }

    public static class Coupon {
        public int id, validDays;
        public String name;
        public double discountPrice, fullDiscountPrice;
    }

    public static class Province {
        public String id, name, spell;
    }

    /** The seed file's shape. */
    public static class Data {
        public Map<String, JsonElement> params = new LinkedHashMap<>();
        public Map<String, String> payment = new HashMap<>();
        public List<Province> provinces = new ArrayList<>();
        public List<JsonObject> areas = new ArrayList<>();
        public List<Product> products = new ArrayList<>();
        public List<Category> categories = new ArrayList<>();
        public List<Ad> ads = new ArrayList<>();
        public List<Technician> technicians = new ArrayList<>();
        public List<String> serviceUserIds = new ArrayList<>();
        public List<Member> members = new ArrayList<>();
        public List<Address> addresses = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
        public List<Coupon> coupons = new ArrayList<>();
    }

    private final Gson gson;
    private final String seedJson;
    private final SecureRandom random = new SecureRandom();

    private Data d;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextId;

    public Store(Gson gson, String seedJson) {
        this.gson = gson;
        this.seedJson = seedJson;
        reset();
    }

    /** Back to the seed: forgets logins, codes, uploads and every change. */
    public synchronized void reset() {
        d = gson.fromJson(seedJson, Data.class);
        smsCodes.clear();
        tokens.clear();
        files.clear();
        nextId = 100000;
    }

    // ---------------------------------------------------------------- accounts, codes, tokens

    public synchronized String issueSmsCode(String phone) {
        checkPhone(phone);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A code is good once: it is used up by the call that checks it. */
    public synchronized void useSmsCode(String phone, String code) {
        checkPhone(phone);
        String issued = smsCodes.get(phone);
        if (issued == null || !issued.equals(code)) {
            throw new Fail("40003", "验证码错误或已失效");
        }
        smsCodes.remove(phone);
    }

    public synchronized Member memberByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        Member m = id == null ? null : member(id);
        if (m == null) {
            throw new Fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return m;
    }

    public synchronized Member memberById(String id) {
        return member(id);
    }

    public synchronized Member memberByPhone(String phone) {
        for (Member m : d.members) {
            if (m.phone.equals(phone)) {
                return m;
            }
        }
        return null;
    }

    /** Login by a phone the caller has proven: an unknown phone becomes a new member. */
    public synchronized Member loginMember(String phone) {
        checkPhone(phone);
        Member m = memberByPhone(phone);
        if (m == null) {
            m = new Member();
            m.id = String.valueOf(++nextId);
            m.phone = phone;
            m.name = "用户" + phone.substring(phone.length() - 4);
            m.headPic = "";
            m.isPushMsg = 1;
            d.members.add(m);
        }
        if (m.banned) {
            throw new Fail(BANNED, "账号已被封禁：" + m.forbidReason);
        }
        return m;
    }

    public synchronized Member memberByWechat(String openid, String unionId) {
        for (Member m : d.members) {
            if ((unionId != null && unionId.equals(m.wxUnionid)) || (openid != null && openid.equals(m.wxOpenid))) {
                if (m.banned) {
                    throw new Fail(BANNED, "账号已被封禁：" + m.forbidReason);
                }
                return m;
            }
        }
        return null;
    }

    public synchronized void bindWechat(Member m, String openid, String unionId) {
        for (Member other : d.members) {
            if (other != m && unionId != null && unionId.equals(other.wxUnionid)) {
                throw new Fail("40017", "该微信已绑定其他手机号");
            }
        }
        m.wxOpenid = openid;
        m.wxUnionid = unionId;
    }

    public synchronized String newToken(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m.id);
        return token;
    }

    public synchronized void changePhone(Member m, String newPhone, String code) {
        checkPhone(newPhone);
        if (newPhone.equals(m.phone)) {
            throw new Fail("40018", "新手机号不能与原手机号相同");
        }
        Member other = memberByPhone(newPhone);
        if (other != null) {
            throw new Fail("40009", "该手机号已被其他账号绑定");
        }
        useSmsCode(newPhone, code);
        m.phone = newPhone;
    }

    public synchronized void unbanAppeal(String userId, String reason, String banners, String video) {
        Member m = member(userId);
        if (m == null) {
            throw new Fail("40012", "用户不存在");
        }
        if (!m.banned) {
            throw new Fail("40019", "该账号未被封禁");
        }
        if (reason == null || reason.trim().isEmpty()) {
            throw new Fail("40015", "请填写申诉理由");
        }
        m.unbanStatus = 0;
        m.unbanReason = reason;
        m.unbanBanners = banners;
        m.unbanVideo = video;
    }

    public synchronized void setDevicePushId(Member m, String id) {
        m.devicePushId = id;
    }

    // ---------------------------------------------------------------- parameters, cities, catalogue

    /** parmValue of a key: a string as is, anything else as JSON text. */
    public synchronized String param(String key) {
        JsonElement v = key == null ? null : d.params.get(key);
        if (v == null || v.isJsonNull()) {
            throw new Fail("40004", "参数不存在：" + key);
        }
        return v.isJsonPrimitive() ? v.getAsString() : gson.toJson(v);
    }

    public synchronized void setParam(String key, JsonElement value) {
        d.params.put(key, value);
    }

    public synchronized List<JsonObject> areas(boolean openOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : d.areas) {
            if (!openOnly || a.get("isOpen").getAsInt() == 1) {
                out.add(a.deepCopy());
            }
        }
        return out;
    }

    public synchronized boolean isOpenCity(String cityId) {
        for (JsonObject a : d.areas) {
            if (a.get("id").getAsString().equals(cityId)) {
                return a.get("isOpen").getAsInt() == 1;
            }
        }
        return false;
    }

    public synchronized List<Map<String, Object>> provinceGroups() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Province p : d.provinces) {
            List<JsonObject> cities = new ArrayList<>();
            for (JsonObject a : d.areas) {
                if (a.get("isOpen").getAsInt() == 1 && p.id.equals(a.get("parentId").getAsString())) {
                    cities.add(a.deepCopy());
                }
            }
            if (!cities.isEmpty()) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("id", p.id);
                g.put("areaName", p.name);
                g.put("spell", p.spell);
                g.put("cityList", cities);
                out.add(g);
            }
        }
        return out;
    }

    public synchronized List<Product> products(String cityId, boolean recommendedOnly) {
        List<Product> out = new ArrayList<>();
        if (!isOpenCity(cityId)) {
            return out;
        }
        for (Product p : d.products) {
            if ((p.cities.isEmpty() || p.cities.contains(cityId)) && (!recommendedOnly || p.recommend)) {
                out.add(p);
            }
        }
        return out;
    }

    public synchronized List<Category> categories() {
        return new ArrayList<>(d.categories);
    }

    public synchronized List<Ad> ads(String cityId, int adType) {
        List<Ad> out = new ArrayList<>();
        if (!isOpenCity(cityId)) {
            return out;
        }
        for (Ad a : d.ads) {
            if (a.adType == adType && (a.cities.isEmpty() || a.cities.contains(cityId))) {
                out.add(a);
            }
        }
        return out;
    }

    public synchronized Map<String, String> payment() {
        return new HashMap<>(d.payment);
    }

    // ---------------------------------------------------------------- coupons

    public synchronized List<Coupon> unclaimedCoupons(Member m) {
        List<Coupon> out = new ArrayList<>();
        for (Coupon c : d.coupons) {
            if (!m.claimedCoupons.contains(c.id)) {
                out.add(c);
            }
        }
        return out;
    }

    public synchronized List<Coupon> claimAllCoupons(Member m) {
        List<Coupon> claimed = unclaimedCoupons(m);
        if (claimed.isEmpty()) {
            throw new Fail("40011", "暂无可领取的优惠券");
        }
        for (Coupon c : claimed) {
            m.claimedCoupons.add(c.id);
        }
        return claimed;
    }

    // ---------------------------------------------------------------- addresses

    public synchronized List<Address> addresses(Member m, String cityCode) {
        List<Address> out = new ArrayList<>();
        for (Address a : d.addresses) {
            if (a.memberId.equals(m.id) && (cityCode == null || cityCode.isEmpty() || cityCode.equals(a.cityCode))) {
                out.add(a);
            }
        }
        return out;
    }

    public synchronized void saveAddress(Member m, Address in, Long id) {
        if (blank(in.contactPerson)) {
            throw new Fail("40008", "请填写联系人");
        }
        if (in.mobilePhone == null || !in.mobilePhone.matches("1\\d{10}")) {
            throw new Fail("40002", "请填写正确的手机号");
        }
        if (blank(in.hotelAddress) || (in.latitude == 0 && in.longitude == 0)) {
            throw new Fail("40008", "请选择服务地址");
        }
        if (!isOpenCity(in.cityCode)) {
            throw new Fail("40016", "该城市暂未开通服务");
        }
        in.memberId = m.id;
        if (id == null) {
            long max = 0;
            for (Address a : d.addresses) {
                max = Math.max(max, a.id);
            }
            in.id = max + 1;
            d.addresses.add(in);
        } else {
            Address old = address(m, id);
            in.id = old.id;
            d.addresses.set(d.addresses.indexOf(old), in);
        }
    }

    public synchronized void deleteAddress(Member m, long id) {
        d.addresses.remove(address(m, id));
    }

    private Address address(Member m, long id) {
        for (Address a : d.addresses) {
            if (a.id == id && a.memberId.equals(m.id)) {
                return a;
            }
        }
        throw new Fail("40007", "地址不存在");
    }

    // ---------------------------------------------------------------- orders

    /**
     * The order tabs' filters: 5 all, 3 waiting for a comment (status 5), 4 refunds (7, 8, 9, 10,
     * 13); any other value is one status. Newest first.
     */
    public synchronized List<Order> orders(Member m, int queryStatus, int page, int size) {
        List<Order> all = new ArrayList<>();
        for (Order o : d.orders) {
            if (!o.memberId.equals(m.id)) {
                continue;
            }
            int s = o.orderStatus;
            boolean in = queryStatus == 5 || (queryStatus == 3 ? s == 5
                    : queryStatus == 4 ? (s == 7 || s == 8 || s == 9 || s == 10 || s == 13) : s == queryStatus);
            if (in) {
                all.add(o);
            }
        }
        all.sort(Comparator.comparingLong((Order o) -> o.createTime).reversed());
        return page(all, page, size);
    }

    public synchronized Order order(Member m, String id) {
        for (Order o : d.orders) {
            if (o.id.equals(id) && o.memberId.equals(m.id)) {
                return o;
            }
        }
        throw new Fail("40005", "订单不存在");
    }

    /** Test view of an order whoever owns it; null when there is none. */
    public synchronized Order order(String id) {
        for (Order o : d.orders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** 待支付 → 已取消. */
    public synchronized void cancelOrder(Member m, String id) {
        Order o = order(m, id);
        requireStatus(o, "当前订单不可取消", 1);
        o.orderStatus = 12;
    }

    /** 待服务 / 服务中 → 服务完成. */
    public synchronized void completeOrder(Member m, String id) {
        Order o = order(m, id);
        requireStatus(o, "当前订单不可完成", 3, 4);
        o.orderStatus = 5;
    }

    /** 申请退款 → the status before the refund was asked for. */
    public synchronized void cancelRefund(Member m, String id) {
        Order o = order(m, id);
        requireStatus(o, "当前订单没有待处理的退款申请", 7);
        o.orderStatus = o.prevStatus > 0 ? o.prevStatus : 2;
        o.prevStatus = 0;
    }

    /** Only finished or closed orders can be deleted. */
    public synchronized void deleteOrder(Member m, String id) {
        Order o = order(m, id);
        requireStatus(o, "当前订单不可删除", 5, 6, 9, 10, 11, 12, 13, 14);
        d.orders.remove(o);
    }

    /** An order that may be paid now: 待支付, or one with a price difference to pay. */
    public synchronized Order payableOrder(Member m, String id) {
        Order o = order(m, id);
        if (o.orderStatus != 1 && o.diffWaitPay <= 0) {
            throw new Fail("40006", "订单无需支付");
        }
        return o;
    }

    public synchronized Technician technician(String id) {
        for (Technician t : d.technicians) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    public synchronized boolean isServiceUser(String id) {
        return d.serviceUserIds.contains(id);
    }

    /** The member's newest order with that technician that is still running (待接单 .. 服务中). */
    public synchronized Order runningOrderWith(Member m, String technicianId) {
        Order best = null;
        for (Order o : d.orders) {
            if (o.memberId.equals(m.id) && technicianId != null && technicianId.equals(o.tUserId)
                    && o.orderStatus >= 2 && o.orderStatus <= 4 && (best == null || o.createTime > best.createTime)) {
                best = o;
            }
        }
        return best;
    }

    private static void requireStatus(Order o, String msg, int... allowed) {
        for (int s : allowed) {
            if (o.orderStatus == s) {
                return;
            }
        }
        throw new Fail("40006", msg);
    }

    // ---------------------------------------------------------------- comments

    /**
     * Comments of a product and/or technician (storeId null) or of a store. scoreClassify: 0 all
     * (best ranked first), 1 good (score ≥ 4), 2 middle (3), 3 low (≤ 2), 4 newest first.
     */
    public synchronized List<Comment> comments(String productId, String tUserId, String storeId, Integer scoreClassify,
                                               boolean withMedia, String tag) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : d.comments) {
            boolean of = storeId != null ? c.type == 3 && String.valueOf(c.storeId).equals(storeId)
                    : c.type != 3 && (productId == null || String.valueOf(c.productId).equals(productId))
                    && (tUserId == null || tUserId.equals(c.tuserId));
            int sc = scoreClassify == null ? 0 : scoreClassify;
            boolean score = sc == 1 ? c.score >= 4 : sc == 2 ? c.score >= 3 && c.score < 4 : sc != 3 || c.score <= 2;
            if (of && score && (!withMedia || hasMedia(c)) && (tag == null || c.tags.contains(tag))) {
                out.add(c);
            }
        }
        Comparator<Comment> newest = Comparator.comparingLong((Comment c) -> c.commentTime).reversed();
        out.sort(scoreClassify != null && scoreClassify == 4 ? newest
                : Comparator.comparingInt((Comment c) -> c.rank).reversed().thenComparing(newest));
        return out;
    }

    /** Test hook: adds a comment as if a member had written it. */
    public synchronized void addComment(Comment c) {
        d.comments.add(c);
    }

    public static boolean hasMedia(Comment c) {
        return !blank(c.images) || !blank(c.videos);
    }

    /** Like, or take the like back when the member has liked it already; true = liked now. */
    public synchronized boolean toggleLike(Member m, int commentId) {
        for (Comment c : d.comments) {
            if (c.id == commentId) {
                if (m.likedComments.remove(commentId)) {
                    c.likeCount = Math.max(0, c.likeCount - 1);
                    return false;
                }
                m.likedComments.add(commentId);
                c.likeCount++;
                return true;
            }
        }
        throw new Fail("40010", "评论不存在");
    }

    // ---------------------------------------------------------------- files

    public synchronized String storeFile(String dir, String originalName, byte[] content) {
        String ext = originalName != null && originalName.lastIndexOf('.') >= 0
                ? originalName.substring(originalName.lastIndexOf('.')) : "";
        String name = "/" + (blank(dir) ? "upload" : dir) + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(name, content);
        return name;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    // ---------------------------------------------------------------- helpers

    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private Member member(String id) {
        for (Member m : d.members) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail("40002", "请输入正确的手机号");
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
