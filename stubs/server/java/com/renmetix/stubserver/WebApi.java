/*
 * Stand-in of the app's backend, for tests and local runs (not part of the app): the webapi host
 * (https://webapi.newsapp.example/api/), the remote config and images on the attach host, the ad
 * host (a house ad list) and the ubas click counters. It pages, searches and looks up the data set of
 * stubs/server/data and answers in the shapes of the app's response classes (been/**).
 */
package com.renmetix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renmetix.stubserver.StubServer.Req;
import com.renmetix.stubserver.StubServer.Resp;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.Set;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class WebApi {
    static final String IMG = "https://attach.newsapp.example/images/";
    static final String SITE = "https://www.newsapp.example/";
    static final int NEWS_PAGE = 10;
    static final int PAGE = 6;
    /** A video category's page: the video list and the reels take a page shorter than this for the last. */
    static final int VIDEO_PAGE = 20;
    /** Tab ids that are no category: the latest news of all categories, and the most read. */
    static final int LATEST = 97, HOT = 98;

    private final StubServer server;
    private final List<JsonObject> articles = new ArrayList<>();
    /** Clicks counted by the ubas host, added to the data set's view counts. */
    private final Map<Integer, AtomicInteger> clicks = new ConcurrentHashMap<>();
    /** CBC reads: "deviceId/paramId" -> news ids read. */
    private final Map<String, List<Integer>> cbcReads = new ConcurrentHashMap<>();
    /** Tips sent through Member/AddDisclosedMessage. */
    final List<JsonObject> tips = new CopyOnWriteArrayList<>();

    WebApi(StubServer server) throws java.io.IOException {
        this.server = server;
        for (JsonElement e : server.data("articles.json").getAsJsonArray()) articles.add(e.getAsJsonObject());
        // newest first, as the lists show them
        articles.sort(Comparator.comparing((JsonObject a) -> a.get("onlineTime").getAsString()).reversed()
                .thenComparing(a -> -a.get("newsID").getAsInt()));
    }

    // ---- webapi ----

    Resp webapi(Req r) throws Exception {
        String p = r.path;
        if (!p.startsWith("/api/")) return Resp.notFound(r);
        p = p.substring("/api/".length());
        if (r.method.equals("POST")) {
            if (p.equals("Member/AddDisclosedMessage/0")) return addTip(r);
            if (p.equals("FileUpload/UploadToS3")) return upload(r);
            return Resp.notFound(r);
        }
        String[] s = p.split("/");
        String name = s.length > 1 ? s[0] + "/" + s[1] : p;
        switch (name) {
            case "APPv6/GetBasicSetting": return basicSetting();
            case "APPv4/GetMostReadNews": return Resp.json(obj("popularNews", mostRead(10)));
            case "APPv6/GetOverallInfo": return Resp.json(server.data("overall.json"));
            case "APPv6/GetTabItem": return Resp.json(server.data("tabs.json"));
            case "APPv7/GetNews":
            case "APPv6/GetNews": return newsList(i(s, 2), i(s, 3));
            case "APPv7/GetCarousel": return Resp.json(hot().get("carousel"));
            case "APPv7/GetHotIssueMenus": return Resp.json(hot().get("events"));
            case "APPv7/GetHotTag": return hotTags(i(s, 2));
            case "APPv7/GetNewsHashTag": return newsTags(i(s, 2));
            case "APPv7/GetTabProjectLists": return projectLists(i(s, 2), i(s, 3), 0);
            case "APPv7/GetTopicList": return projectLists(i(s, 2), i(s, 3), i(s, 4));
            case "ContentPage/Index3": return detail(i(s, 2));
            case "AcvityList/GetCBCActivityPoint": return cbc(r, s, false);
            case "AcvityList/UpdateCBCPoint": return cbc(r, s, true);
            case "APPv4/GetVideoCategory": return Resp.json(server.data("video.json").getAsJsonObject().get("categories"));
            case "APPv6/GetVideoCategoryList": return videos(i(s, 2), i(s, 3));
            case "APPv7/GetCatalogPhotoProject": return Resp.json(photos().get("tabs"));
            case "PhotoProject/GetPhotoCatalogProjectList": return photoList(i(s, 2), i(s, 3));
            case "PhotoProject/PhotoProjectContent": return photoContent(i(s, 2));
            case "APPv6/GetProjectTabItem": return Resp.json(server.data("topics.json").getAsJsonObject().get("tabs"));
            case "APPv6/GetProjectLists": return topicList(i(s, 3));
            case "Project/GetProjectNewsList": return topicContent(i(s, 2), i(s, 3));
            case "APPv7/GetLiveMenu": return Resp.json(programme().get("menus"));
            case "APPv7/GetLiveList": return liveList(i(s, 2), i(s, 3));
            case "Ent/LiveDetail": return liveDetail(i(s, 2), s.length > 3 && !s[3].equals("null") ? i(s, 3) : 0);
            case "APPv7/GetVideoLiveDetailList": return episodes(i(s, 2), i(s, 3));
            case "Ent/Lives": return lives();
            case "APPv6/GetMemberActive": return Resp.json(server.data("member_active.json"));
            case "APPv6/GetDisclosedInfo": return Resp.json(server.data("disclosed.json"));
            case "APPv7/GetKeywordPop": return Resp.json(obj("keywordPop", hot().get("keywordPop")));
            case "APPv4/GetSearchNews": return search(r.query.getOrDefault("keyword", ""), intOr(r.query.get("p"), 0));
            case "APPv7/GetFocusProject": return focusProjects();
            default: return Resp.notFound(r);
        }
    }

    private Resp basicSetting() throws Exception {
        JsonObject o = server.data("basic_setting.json").getAsJsonObject();
        o.add("sysTime", sysTime());
        return Resp.json(o);
    }

    static JsonArray sysTime() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        JsonObject t = new JsonObject();
        t.addProperty("utcTime", f.format(new Date(now)));
        t.addProperty("timestamp", now / 1000);
        JsonArray a = new JsonArray();
        a.add(t);
        return a;
    }

    private List<JsonObject> inTab(int tab) {
        if (tab == LATEST) return articles;
        if (tab == HOT) return articles.stream().sorted(Comparator.comparingInt(this::views).reversed())
                .collect(Collectors.toList());
        return articles.stream().filter(a -> a.get("categoryID").getAsInt() == tab).collect(Collectors.toList());
    }

    private int views(JsonObject a) {
        AtomicInteger c = clicks.get(a.get("newsID").getAsInt());
        return a.get("views").getAsInt() + (c == null ? 0 : c.get());
    }

    private JsonArray mostRead(int n) {
        return arr(inTab(HOT).stream().limit(n).map(this::baseNews).collect(Collectors.toList()));
    }

    /** GetNewsListResponse: page 0 has its articles in mainNews2, later pages in mainNewsAll; page 0 also has the head, video, project and photo blocks. */
    private Resp newsList(int tab, int page) throws Exception {
        List<JsonObject> all = inTab(tab);
        List<JsonObject> items = page(all, page, NEWS_PAGE);
        JsonObject o = new JsonObject();
        o.add("sysTime", sysTime());
        o.add("headNews", new JsonArray());
        o.add("mainNews2", new JsonArray());
        o.add("mainNewsAll", new JsonArray());
        o.add("videoNews", new JsonArray());
        o.add("projectNews", new JsonArray());
        o.add("photoNews", new JsonArray());
        if (!items.isEmpty()) {
            // page 0 leads with mainNews2; later pages come as mainNewsAll, which the lists append
            o.getAsJsonArray(page == 0 ? "mainNews2" : "mainNewsAll").add(block(arr(items.stream().map(this::baseNews).collect(Collectors.toList())), 1, "1", ""));
        }
        if (page == 0 && !all.isEmpty()) {
            o.getAsJsonArray("headNews").add(block(arr(List.of(baseNews(all.get(0)))), 0, "0", ""));
            JsonArray vids = new JsonArray();
            for (JsonElement v : page(list(server.data("video.json").getAsJsonObject().getAsJsonArray("videos")), 0, 4)) vids.add(v);
            o.getAsJsonArray("videoNews").add(block(vids, 2, "2", "Videos"));
            JsonArray projects = new JsonArray();
            for (JsonObject pr : projects()) {
                JsonObject m = new JsonObject();
                List<JsonObject> news = newsOfProject(pr.get("id").getAsInt());
                if (!news.isEmpty()) m.add("defaultNews", newsItem(news.get(0)));
                for (String k : List.of("id", "name", "pageGroupID", "projectImgURL")) m.add(k, pr.get(k));
                m.addProperty("isAssignPage", false);
                m.addProperty("onTime", 0);
                m.addProperty("priority", 0);
                m.addProperty("url", SITE + "Klist.aspx?ProjectID=" + pr.get("id").getAsInt());
                projects.add(m);
            }
            JsonObject pb = block(projects, 3, "3", "Topics");
            pb.addProperty("orderseq", 3);
            o.getAsJsonArray("projectNews").add(pb);
            JsonArray pics = new JsonArray();
            for (JsonObject ser : page(series(), 0, 4)) {
                JsonObject pic = photo(ser, ser.getAsJsonArray("images").get(0).getAsJsonObject());
                pic.remove("projectDescription"); // a number in PhotoNewsModel
                pics.add(pic);
            }
            JsonObject phb = block(pics, 4, "4", "Photos");
            phb.addProperty("orderseq", 4);
            o.getAsJsonArray("photoNews").add(phb);
        }
        return Resp.json(o);
    }

    private static JsonObject block(JsonArray dataList, int sort, String cellType, String title) {
        JsonObject b = new JsonObject();
        b.add("dataList", dataList);
        b.add("androidADs", new JsonArray());
        b.addProperty("sort", sort);
        b.addProperty("cellType", cellType);
        b.addProperty("blockTitle", title);
        return b;
    }

    /** BaseNewsModel (mostReadNews). */
    private JsonObject baseNews(JsonObject a) {
        JsonObject o = new JsonObject();
        o.add("newsID", a.get("newsID"));
        o.addProperty("pic", IMG + a.get("image").getAsString());
        o.add("title", a.get("title"));
        o.add("shortSlug", a.get("title"));
        o.add("date", a.get("onlineTime"));
        o.add("hasVideo", a.get("hasVideo"));
        o.addProperty("url", newsUrl(a));
        return o;
    }

    static String newsUrl(JsonObject a) {
        return SITE + "News.aspx?NewsID=" + a.get("newsID").getAsInt();
    }

    private static long epoch(JsonObject a) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT);
        return f.parse(a.get("onlineTime").getAsString()).getTime() / 1000;
    }

    /** The common fields of DefaultNewsModel, TabProjectNewsModel, TopicContentModel and BaseNewsDetailModel. */
    private JsonObject newsItem(JsonObject a) {
        int id = a.get("newsID").getAsInt();
        JsonObject o = new JsonObject();
        o.add("pageGroupID", a.get("pageGroupID"));
        o.add("pageGroupName", a.get("pageGroupName"));
        o.add("categoryID", a.get("categoryID"));
        o.addProperty("pageID", id);
        o.addProperty("pageType", 1);
        o.add("newsID", a.get("newsID"));
        o.addProperty("rankNo", 0);
        o.add("shortSlug", a.get("title"));
        o.add("newSlug", a.get("title"));
        o.addProperty("isRedTitle", false);
        o.add("summary", a.get("summary"));
        o.add("onlineTime", a.get("onlineTime"));
        try {
            o.addProperty("onTime", epoch(a));
        } catch (Exception e) {
            o.addProperty("onTime", 0);
        }
        JsonObject img = new JsonObject();
        img.addProperty("newsID", id);
        img.addProperty("imageID", id);
        img.addProperty("imageFile", IMG + a.get("image").getAsString());
        img.add("imageSlug", a.get("title"));
        img.add("imageText", a.get("title"));
        o.add("image", img);
        o.addProperty("defaultImageFile", IMG + a.get("image").getAsString());
        o.addProperty("expertName", "");
        o.add("hasVideo", a.get("hasVideo"));
        o.addProperty("area", 0);
        o.addProperty("imageID", id);
        o.addProperty("imageFile", IMG + a.get("image").getAsString());
        o.add("imageSlug", a.get("title"));
        o.addProperty("sourceID", 1);
        o.addProperty("sourceName", "News app");
        o.addProperty("url", newsUrl(a));
        o.addProperty("videoID", 0);
        o.addProperty("isAdult", false);
        o.add("projectId", a.get("projectId"));
        o.addProperty("tags", a.get("tags").toString());
        return o;
    }

    private List<JsonObject> projects() throws Exception {
        return list(server.data("topics.json").getAsJsonObject().getAsJsonArray("projects"));
    }

    private List<JsonObject> newsOfProject(int projectId) {
        return articles.stream().filter(a -> a.get("projectId").getAsInt() == projectId).collect(Collectors.toList());
    }

    private JsonObject hot() throws Exception {
        return server.data("hot.json").getAsJsonObject();
    }

    private Resp hotTags(int tab) throws Exception {
        List<Integer> used = inTab(tab).stream().flatMap(a -> ints(a.getAsJsonArray("tags")).stream())
                .distinct().collect(Collectors.toList());
        return Resp.json(arr(list(hot().getAsJsonArray("tags")).stream()
                .filter(t -> used.contains(t.get("tagId").getAsInt())).collect(Collectors.toList())));
    }

    private Resp newsTags(int newsId) throws Exception {
        JsonObject a = article(newsId);
        if (a == null) return Resp.json(new JsonArray());
        List<Integer> ids = ints(a.getAsJsonArray("tags"));
        return Resp.json(arr(list(hot().getAsJsonArray("tags")).stream()
                .filter(t -> ids.contains(t.get("tagId").getAsInt())).collect(Collectors.toList())));
    }

    /** TabProjectNewsListModel list: the group's projects (all, for a group with none), a page at a time. */
    private Resp projectLists(int group, int page, int newsId) throws Exception {
        List<JsonObject> prs = projects();
        JsonObject a = newsId == 0 ? null : article(newsId);
        if (a != null) {
            int pid = a.get("projectId").getAsInt();
            prs = prs.stream().filter(pr -> pr.get("id").getAsInt() == pid).collect(Collectors.toList());
        } else if (prs.stream().anyMatch(pr -> pr.get("pageGroupID").getAsInt() == group)) {
            prs = prs.stream().filter(pr -> pr.get("pageGroupID").getAsInt() == group).collect(Collectors.toList());
        }
        JsonArray out = new JsonArray();
        for (JsonObject pr : page(prs, page, PAGE)) {
            JsonObject m = new JsonObject();
            for (String k : List.of("id", "name", "pageGroupID", "projectImgURL")) m.add(k, pr.get(k));
            m.addProperty("isAssignPage", false);
            m.addProperty("onTime", "2024/05/01 00:00:00");
            m.addProperty("priority", "1");
            m.addProperty("url", SITE + "Klist.aspx?ProjectID=" + pr.get("id").getAsInt());
            m.add("projectNews", arr(newsOfProject(pr.get("id").getAsInt()).stream().limit(5).map(this::newsItem).collect(Collectors.toList())));
            out.add(m);
        }
        return Resp.json(out);
    }

    JsonObject article(int id) {
        return articles.stream().filter(a -> a.get("newsID").getAsInt() == id).findFirst().orElse(null);
    }

    /** GetNewsDetailResponse: the article with its prior and next article of the same category. */
    private Resp detail(int id) throws Exception {
        JsonObject a = article(id);
        if (a == null) return Resp.text(404, "no article " + id);
        List<JsonObject> cat = inTab(a.get("categoryID").getAsInt());
        int at = cat.indexOf(a);
        JsonObject prior = at > 0 ? cat.get(at - 1) : null;
        JsonObject next = at + 1 < cat.size() ? cat.get(at + 1) : null;
        JsonObject o = new JsonObject();
        o.add("sysTime", sysTime());
        o.add("currentContent", detailModel(a, prior, next, cat));
        if (prior != null) o.add("priorContent", detailModel(prior, null, null, cat));
        if (next != null) o.add("nextContent", detailModel(next, null, null, cat));
        o.add("pageGroupID", a.get("pageGroupID"));
        o.add("pageGroupName", a.get("pageGroupName"));
        o.addProperty("soundURL", "");
        return Resp.json(o);
    }

    private JsonObject detailModel(JsonObject a, JsonObject prior, JsonObject next, List<JsonObject> cat) throws Exception {
        int id = a.get("newsID").getAsInt();
        JsonObject d = new JsonObject();
        d.addProperty("pageID", id);
        d.addProperty("newsID", id);
        d.add("shortSlug", a.get("title"));
        d.add("newsTitle", a.get("title"));
        d.add("onlineTime", a.get("onlineTime"));
        d.addProperty("onTime", String.valueOf(epoch(a)));
        d.addProperty("comment", "");
        d.add("categoryID", a.get("categoryID"));
        d.addProperty("subCategoryID", 0);
        JsonArray pages = new JsonArray();
        JsonArray content = new JsonArray();
        int sort = 1;
        JsonObject pic = new JsonObject();
        pic.addProperty("sort", sort++);
        pic.addProperty("type", "Image");
        pic.addProperty("content", IMG + a.get("image").getAsString());
        pic.addProperty("videoImage", "");
        content.add(pic);
        for (JsonElement para : a.getAsJsonArray("body")) {
            pages.add(para);
            JsonObject c = new JsonObject();
            c.addProperty("sort", sort++);
            c.addProperty("type", "Text");
            c.add("content", para);
            c.addProperty("videoImage", "");
            content.add(c);
        }
        d.add("contentPages", pages);
        d.add("contentData", content);
        for (String k : List.of("youtubeURN", "videoID", "youtubeURL", "vpVideoURL", "vpImg_Small", "adurl")) d.addProperty(k, "");
        d.addProperty("url", newsUrl(a));
        d.addProperty("isAdult", false);
        d.addProperty("sourceID", 1);
        d.addProperty("sourceName", "News app");
        d.add("summary", a.get("summary"));
        JsonObject nc = new JsonObject();
        nc.add("dataList", d);
        nc.add("androidADs", new JsonArray());
        nc.addProperty("orderseq", 1);
        JsonObject m = new JsonObject();
        m.add("newsContent", arr(List.of(nc)));
        m.add("newsAttach", new JsonArray());
        JsonArray related = arr(cat.stream().filter(x -> x != a).limit(4).map(this::newsItem).collect(Collectors.toList()));
        m.add("extendNews", arr(List.of(detailBlock(related, 2, "Related"))));
        m.add("bigData", new JsonArray());
        m.add("projectNews", new JsonArray());
        m.add("photoNews", new JsonArray());
        JsonArray ranked = arr(inTab(HOT).stream().limit(5).map(this::newsItem).collect(Collectors.toList()));
        m.add("rankNews", arr(List.of(detailBlock(ranked, 3, "Most read"))));
        m.add("adFooter", new JsonArray());
        m.addProperty("pageID", id);
        m.add("pageGroupID", a.get("pageGroupID"));
        m.addProperty("shareURL", newsUrl(a));
        m.addProperty("fbURL", newsUrl(a));
        m.addProperty("expertName", "");
        m.addProperty("priorNewsID", prior == null ? "" : prior.get("newsID").getAsString());
        m.addProperty("nextNewsID", next == null ? "" : next.get("newsID").getAsString());
        m.addProperty("imageID", id);
        m.addProperty("imageFile", IMG + a.get("image").getAsString());
        m.add("imageSlug", a.get("title"));
        return m;
    }

    private static JsonObject detailBlock(JsonArray items, int orderseq, String title) {
        JsonObject b = new JsonObject();
        b.add("dataList", items);
        b.add("androidADs", new JsonArray());
        b.addProperty("orderseq", orderseq);
        b.addProperty("blockTitle", title);
        return b;
    }

    /**
     * CBC reading points: the Bearer token must be the one the app derives from the remote config
     * (AES/CBC of adContentHeader.adModeName); a member earns the points of a news once, up to the
     * mission's frequencyTimes.
     */
    private Resp cbc(Req r, String[] s, boolean record) throws Exception {
        if (!("Bearer " + cbcToken()).equals(r.header("Authorization"))) return Resp.text(401, "bad token");
        int paramId = i(s, 2), newsId = i(s, 3);
        String device = s.length > 4 ? s[4] : "";
        JsonObject mission = null;
        for (JsonElement e : server.data("basic_setting.json").getAsJsonObject().getAsJsonArray("cbcWatchNews")) {
            if (e.getAsJsonObject().get("paramId").getAsInt() == paramId) mission = e.getAsJsonObject();
        }
        if (mission == null) return Resp.json(new JsonArray());
        List<Integer> read = cbcReads.computeIfAbsent(device + "/" + paramId, k -> new CopyOnWriteArrayList<>());
        int max = mission.get("frequencyTimes").getAsInt();
        boolean already = read.contains(newsId);
        String result = "";
        if (record && !already && read.size() < max) {
            read.add(newsId);
            result = "OK";
            already = true;
        }
        JsonObject m = new JsonObject();
        for (String k : List.of("paramId", "storeId", "appEndPointId", "webEndPointId", "pointValue", "staySec", "frequencyType", "frequencyTimes")) m.add(k, mission.get(k));
        m.addProperty("alreadyRead", already);
        m.addProperty("canAppend", !already && read.size() < max);
        m.addProperty("userCurrentTimes", read.size());
        m.addProperty("updateReturnValue", result);
        return Resp.json(arr(List.of(m)));
    }

    private String cbcToken() throws Exception {
        JsonObject h = server.data("basic_config_android_release.json").getAsJsonObject().getAsJsonObject("adContentHeader");
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(h.get("adCode").getAsString()), "AES"),
                new IvParameterSpec(Base64.getDecoder().decode(h.get("adSizeScale").getAsString())));
        return Base64.getEncoder().encodeToString(c.doFinal(h.get("adModeName").getAsString().getBytes(StandardCharsets.UTF_8)));
    }

    private Resp videos(int cat, int page) throws Exception {
        List<JsonObject> all = list(server.data("video.json").getAsJsonObject().getAsJsonArray("videos"));
        return Resp.json(arr(page(all.stream().filter(v -> v.get("pageGroupID").getAsInt() == cat).collect(Collectors.toList()), page, VIDEO_PAGE)));
    }

    private JsonObject photos() throws Exception {
        return server.data("photos.json").getAsJsonObject();
    }

    private List<JsonObject> series() throws Exception {
        return list(photos().getAsJsonArray("series"));
    }

    /** PhotoListModel / PhotoProject / RelatePhotoProject: one picture of a series. */
    private JsonObject photo(JsonObject ser, JsonObject img) {
        int pid = ser.get("projectId").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("pageGroupID", 0);
        o.addProperty("projectId", pid);
        o.add("projectTitle", ser.get("projectTitle"));
        o.add("projectDescription", ser.get("projectDescription"));
        o.addProperty("newsID", pid);
        o.add("shortSlug", ser.get("projectTitle"));
        o.add("onlineTime", ser.get("onlineTime"));
        o.add("imageID", img.get("imageID"));
        o.add("imageText", img.get("imageText"));
        o.addProperty("imageFile", IMG + img.get("imageFile").getAsString());
        o.addProperty("fullImagePath", IMG + img.get("imageFile").getAsString());
        o.addProperty("defaultImageFile", IMG + img.get("imageFile").getAsString());
        o.addProperty("youtubeURL", "");
        o.addProperty("youtubeURN", "");
        o.addProperty("url", SITE + "Photos.aspx?ProjectID=" + pid);
        o.addProperty("shareURL", SITE + "PhotoProject/" + pid);
        o.add("projectTypeID", ser.get("projectTypeID"));
        o.addProperty("projectTypeName", ser.get("projectTypeID").getAsInt() == 1 ? "News photos" : "Features");
        return o;
    }

    private Resp photoList(int type, int page) throws Exception {
        List<JsonObject> of = series().stream().filter(x -> x.get("projectTypeID").getAsInt() == type).collect(Collectors.toList());
        return Resp.json(arr(page(of, page, PAGE).stream()
                .map(x -> photo(x, x.getAsJsonArray("images").get(0).getAsJsonObject())).collect(Collectors.toList())));
    }

    private Resp photoContent(int id) throws Exception {
        List<JsonObject> all = series();
        int at = -1;
        for (int k = 0; k < all.size(); k++) if (all.get(k).get("projectId").getAsInt() == id) at = k;
        if (at < 0) return Resp.text(404, "no photo series " + id);
        JsonObject ser = all.get(at);
        JsonObject o = new JsonObject();
        o.addProperty("fbURL", SITE + "PhotoProject/" + id);
        o.addProperty("priorID", at > 0 ? all.get(at - 1).get("projectId").getAsString() : "");
        o.addProperty("nextID", at + 1 < all.size() ? all.get(at + 1).get("projectId").getAsString() : "");
        o.add("photoProject", arr(list(ser.getAsJsonArray("images")).stream().map(img -> photo(ser, img)).collect(Collectors.toList())));
        o.add("relatePhotoProject", arr(all.stream().filter(x -> x != ser && x.get("projectTypeID").equals(ser.get("projectTypeID")))
                .map(x -> photo(x, x.getAsJsonArray("images").get(0).getAsJsonObject())).collect(Collectors.toList())));
        return Resp.json(o);
    }

    /** TopicListModel list (every project of the data set), a page at a time. */
    private Resp topicList(int page) throws Exception {
        JsonArray out = new JsonArray();
        for (JsonObject pr : page(projects(), page, PAGE)) {
            List<JsonObject> news = newsOfProject(pr.get("id").getAsInt());
            JsonObject m = new JsonObject();
            m.add("id", pr.get("id"));
            m.add("name", pr.get("name"));
            if (!news.isEmpty()) m.add("defaultNews", newsItem(news.get(0)));
            m.add("projectNews", arr(news.stream().limit(3).map(this::newsItem).collect(Collectors.toList())));
            m.addProperty("url", SITE + "Klist.aspx?ProjectID=" + pr.get("id").getAsInt());
            m.addProperty("isAssignPage", false);
            m.add("projectImgURL", pr.get("projectImgURL"));
            out.add(m);
        }
        return Resp.json(out);
    }

    /** TopicContentListModel list: one project's news, a page at a time. */
    private Resp topicContent(int id, int page) throws Exception {
        JsonObject pr = projects().stream().filter(x -> x.get("id").getAsInt() == id).findFirst().orElse(null);
        if (pr == null) return Resp.json(new JsonArray());
        JsonObject m = new JsonObject();
        m.add("projectTitle", pr.get("name"));
        m.add("newsList", arr(page(newsOfProject(id), page, NEWS_PAGE).stream().map(this::newsItem).collect(Collectors.toList())));
        m.addProperty("shareURL", SITE + "Project/" + id);
        m.addProperty("pageGroupName", pr.get("name").getAsString());
        return Resp.json(arr(List.of(m)));
    }

    private JsonObject programme() throws Exception {
        return server.data("programme.json").getAsJsonObject();
    }

    /** Live: the programme list's items. */
    private static JsonObject live(JsonObject l) {
        JsonObject o = l.deepCopy();
        o.add("webURL", l.get("webUrl"));
        return o;
    }

    private Resp liveList(int typeId, int page) throws Exception {
        List<JsonObject> all = list(programme().getAsJsonArray("lives"));
        JsonObject o = new JsonObject();
        o.add("currentLives", arr(page == 0 ? all.stream().filter(l -> l.get("current").getAsBoolean()).map(WebApi::live).collect(Collectors.toList()) : List.of()));
        o.add("liveList", arr(page(all.stream().filter(l -> l.get("typeId").getAsInt() == typeId).collect(Collectors.toList()), page, PAGE)
                .stream().map(WebApi::live).collect(Collectors.toList())));
        return Resp.json(o);
    }

    private List<JsonObject> episodesOf(int slvid) throws Exception {
        return list(programme().getAsJsonArray("episodes")).stream().filter(e -> e.get("slvid").getAsInt() == slvid).collect(Collectors.toList());
    }

    private Resp liveDetail(int slvid, int detailId) throws Exception {
        JsonObject l = list(programme().getAsJsonArray("lives")).stream().filter(x -> x.get("slvid").getAsInt() == slvid).findFirst().orElse(null);
        if (l == null) return Resp.text(404, "no programme " + slvid);
        List<JsonObject> eps = episodesOf(slvid);
        JsonObject ep = eps.stream().filter(e -> e.get("detailId").getAsInt() == detailId).findFirst().orElse(null);
        JsonObject d = new JsonObject();
        d.add("slvid", l.get("slvid"));
        d.add("title", ep != null ? ep.get("title") : l.get("captionText"));
        d.add("captionText", l.get("captionText"));
        d.add("videoText", ep != null ? ep.get("videoText") : l.get("videoText"));
        // The page parses the live's times as yyyy-MM-dd'T'HH:mm:ss'Z' (the data keeps yyyy/MM/dd HH:mm:ss)
        d.addProperty("startTime", iso(l.get("startTime")));
        d.addProperty("endTime", iso(l.get("endTime")));
        d.add("isVOD", l.get("isvod"));
        d.add("liveType", l.get("liveType"));
        d.add("vodImgURL", l.get("imageUrl"));
        d.add("liveBeforeImgURL", l.get("imageUrl"));
        d.add("liveInImgURL", l.get("imageUrl"));
        d.add("vodVideoURL", ep != null ? ep.get("vodVideoURL") : l.get("vodVideoURL"));
        d.add("liveInMobileVideoURL", l.get("vodVideoURL"));
        d.add("liveInPCVideoURL", l.get("vodVideoURL"));
        d.addProperty("youtubeID", "");
        JsonObject o = new JsonObject();
        o.add("data", d);
        o.add("url", l.get("url"));
        o.addProperty("fbMessageURL", "");
        o.add("multiLive", new JsonArray());
        // The page plays and titles detailLive's first entry: the asked episode; a live without one plays its stream in data
        o.add("detailLive", arr(ep != null ? List.of(ep) : l.get("isvod").getAsBoolean() ? eps.stream().limit(PAGE).collect(Collectors.toList()) : List.of()));
        o.addProperty("liveTypeName", l.get("typeId").getAsInt() == 1 ? "Live" : "Programme");
        return Resp.json(o);
    }

    private static String iso(JsonElement t) {
        return t.getAsString().replace('/', '-').replace(' ', 'T') + "Z";
    }

    private Resp episodes(int slvid, int page) throws Exception {
        return Resp.json(arr(page(episodesOf(slvid), page, PAGE)));
    }

    /** GetLiveListResponse (Ent/Lives/2): lives, VODs and their marquee. */
    private Resp lives() throws Exception {
        List<JsonObject> all = list(programme().getAsJsonArray("lives"));
        Predicate<JsonObject> vod = l -> l.get("isvod").getAsBoolean();
        JsonObject o = new JsonObject();
        o.add("lives", arr(all.stream().filter(vod.negate()).collect(Collectors.toList())));
        o.add("vods", arr(all.stream().filter(vod).collect(Collectors.toList())));
        o.add("totalItem", arr(all));
        o.add("videoLives", arr(all.stream().filter(l -> l.get("isLive").getAsBoolean()).map(l -> {
            JsonObject m = new JsonObject();
            m.add("caption", l.get("captionText"));
            m.addProperty("youtube", "");
            m.addProperty("youtubeURN", "");
            m.addProperty("openMode", 0);
            m.addProperty("headerLive", true);
            m.add("newsID", l.get("slvid"));
            m.add("imageFile", l.get("imageUrl"));
            m.add("url", l.get("url"));
            return m;
        }).collect(Collectors.toList())));
        return Resp.json(o);
    }

    /** Search: the articles whose title, summary or body holds the keyword (any case), a page at a time. */
    private Resp search(String keyword, int page) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = k.isEmpty() ? List.of() : articles.stream().filter(a ->
                (a.get("title").getAsString() + "\n" + a.get("summary").getAsString() + "\n" + a.get("body").toString())
                        .toLowerCase(Locale.ROOT).contains(k)).collect(Collectors.toList());
        return Resp.json(obj("results", arr(page(hits, page, NEWS_PAGE).stream().map(this::baseNews).collect(Collectors.toList()))));
    }

    private Resp focusProjects() throws Exception {
        JsonArray out = new JsonArray();
        for (JsonObject pr : projects()) {
            JsonObject m = new JsonObject();
            m.add("id", pr.get("id"));
            m.addProperty("isAssignPage", false);
            m.add("name", pr.get("name"));
            m.add("projectNews", arr(newsOfProject(pr.get("id").getAsInt()).stream().limit(3).map(this::baseNews).collect(Collectors.toList())));
            m.addProperty("url", SITE + "Klist.aspx?ProjectID=" + pr.get("id").getAsInt());
            out.add(m);
        }
        return Resp.json(out);
    }

    /** Member/AddDisclosedMessage/0: keeps a tip that has a title and content; true when kept. */
    private Resp addTip(Req r) {
        JsonElement b = r.json();
        if (b == null || !b.isJsonObject()) return Resp.json(false);
        JsonObject t = b.getAsJsonObject();
        boolean ok = !str(t, "Title").isEmpty() && !str(t, "Content").isEmpty();
        if (ok) tips.add(t);
        return Resp.json(ok);
    }

    /** FileUpload/UploadToS3: stores the multipart file and answers with its stored name, quoted. */
    private Resp upload(Req r) throws Exception {
        Multipart.Part part = Multipart.first(r.contentType, r.body);
        if (part == null) return Resp.text(400, "no file part");
        String stored = System.currentTimeMillis() + "_" + part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(server.uploadDir.resolve(stored), part.data);
        return Resp.json(stored);
    }

    // ---- attach, ad, ubas ----

    /** attach: the remote config (data/app/Config/*.json), images (images/*) and stored uploads (uploads/*). */
    Resp attach(Req r) throws Exception {
        String p = r.path;
        if (p.startsWith("/data/app/Config/")) {
            String name = p.substring("/data/app/Config/".length());
            if (name.matches("[A-Za-z0-9_.-]+\\.json") && server.dataFile(name).isFile()) return Resp.json(server.data(name));
        } else if (p.startsWith("/images/")) {
            // UrlUtil.getPicUrl appends "{imageID}-XXL.jpg" to the image path: the size is served by its image
            String name = p.substring("/images/".length()).replaceFirst("\\d+-XXL\\.jpg$", "");
            Path f = server.dataDir.resolve("images").resolve(name);
            if (name.matches("[A-Za-z0-9_.-]+") && Files.isRegularFile(f)) return new Resp(200, "image/png", Files.readAllBytes(f));
        } else if (p.startsWith("/uploads/")) {
            String name = p.substring("/uploads/".length());
            Path f = server.uploadDir.resolve(name);
            if (name.matches("[A-Za-z0-9_.-]+") && Files.isRegularFile(f)) return new Resp(200, "application/octet-stream", Files.readAllBytes(f));
        }
        return Resp.notFound(r);
    }

    /** ad: every ad code URL answers with the house ad list; footer ad URLs with the (empty) footer list. */
    Resp ad(Req r) throws Exception {
        JsonObject ads = server.data("ads.json").getAsJsonObject();
        return Resp.json(r.path.toLowerCase(Locale.ROOT).contains("footer") ? ads.get("footer") : ads.get("house"));
    }

    /** ubas: click counters; a news click counts towards the most-read list. */
    // ---- recommend (the legacy screens' recommendation service) ----

    /**
     * The recommendation host, at the release paths of the app's EnvType: the push topic a reader
     * is put in (get_topic: the category read most, by the click counters), the hot tags (get_hot_tags:
     * every tag with the views of its articles, most viewed first) and the news of followed tags
     * (get_tags_news: POST {"tags_list": [ids]}, the newest articles of each known tag).
     */
    Resp recommend(Req r) throws Exception {
        String p = r.path;
        if (r.method.equals("GET") && p.startsWith("/recommend/news/clusterpush/get_topic/v1/AND/")) return recommendTopic();
        if (r.method.equals("GET") && p.equals("/recommend/news/track_tags/v1/get_hot_tags")) return allHotTags();
        if (r.method.equals("POST") && p.equals("/recommend/news/track_tags/v1/get_tags_news")) return tagsNews(r);
        if (r.method.equals("GET") && p.startsWith("/recommend/news/clusterpush/get_push_news/v1/AND/")) return recommendList();
        if (r.method.equals("GET") && p.equals("/recommend/news/sub_topic/v1/get_topic_name")) return topicNames();
        if (r.method.equals("POST") && p.equals("/recommend/news/sub_topic/v1/get_topic_news")) return topicNews(r);
        if (r.method.equals("POST") && p.equals("/recommend/news/nearby/v1/get_local_news_by_city")) return localNews(r, false);
        if (r.method.equals("POST") && p.equals("/recommend/news/nearby/v1/get_user_seen_news_by_town")) return localNews(r, true);
        return Resp.notFound(r);
    }

    /** The category read most, by the click counters; null before any click. */
    private Integer topCategory() {
        Map<Integer, Integer> byCategory = new java.util.HashMap<>();
        clicks.forEach((id, n) -> {
            JsonObject a = article(id);
            if (a != null) byCategory.merge(a.get("categoryID").getAsInt(), n.get(), Integer::sum);
        });
        return byCategory.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(null);
    }

    /** RecommendModel: action 1 with the topic of the most clicked category, action 0 before any click. */
    private Resp recommendTopic() {
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        o.addProperty("errorCode", 0);
        o.addProperty("msg", "");
        Integer top = topCategory();
        o.addProperty("action", top == null ? 0 : 1);
        o.addProperty("topic", top == null ? "" : "AND_category_" + top);
        return Resp.json(o);
    }

    private int tagViews(int tagId) {
        return articles.stream().filter(a -> ints(a.getAsJsonArray("tags")).contains(tagId)).mapToInt(this::views).sum();
    }

    private JsonObject tag(JsonObject t) {
        JsonObject m = new JsonObject();
        m.addProperty("tag_id", String.valueOf(t.get("tagId").getAsInt()));
        m.add("name", t.get("tagText"));
        m.addProperty("total_view", tagViews(t.get("tagId").getAsInt()));
        return m;
    }

    /** AllHotTagModel: one group of every tag, most viewed first. */
    private Resp allHotTags() throws Exception {
        JsonObject group = new JsonObject();
        group.addProperty("group_name", "Hot");
        group.addProperty("group_sort", 1);
        group.add("group_tags", arr(list(hot().getAsJsonArray("tags")).stream().map(this::tag)
                .sorted(Comparator.comparingInt((JsonObject t) -> t.get("total_view").getAsInt()).reversed())
                .collect(Collectors.toList())));
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        o.addProperty("errorCode", 0);
        o.addProperty("msg", "");
        o.add("tags", arr(List.of(group)));
        return Resp.json(o);
    }

    /** TagNewsModel: for each asked tag the data set knows, the tag and its 5 newest articles (TagNewsInfoModel). */
    private Resp tagsNews(Req r) throws Exception {
        JsonElement b = r.json();
        JsonArray asked = b != null && b.isJsonObject() && b.getAsJsonObject().has("tags_list")
                ? b.getAsJsonObject().getAsJsonArray("tags_list") : new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement id : asked) {
            int tagId = intOr(id.getAsString(), -1);
            JsonObject t = list(hot().getAsJsonArray("tags")).stream().filter(x -> x.get("tagId").getAsInt() == tagId)
                    .findFirst().orElse(null);
            if (t == null) continue;
            JsonObject m = tag(t);
            m.addProperty("tag_status", 0);
            m.add("news_info", arr(articles.stream().filter(a -> ints(a.getAsJsonArray("tags")).contains(tagId)).limit(5)
                    .map(this::listNews).collect(Collectors.toList())));
            out.add(m);
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        o.addProperty("errorCode", 0);
        o.addProperty("msg", "");
        o.add("tags_info", out);
        return Resp.json(o);
    }

    /** A news row of the recommendation lists (TagNewsInfoModel, TopicNewsModel, AiNearbyNewsModel, AiLocalMostReadNewsModel). */
    private JsonObject listNews(JsonObject a) {
        JsonObject n = baseNews(a);
        n.add("newsTitle", a.get("title"));
        n.add("onlineTime", a.get("onlineTime"));
        n.addProperty("imageUrl", IMG + a.get("image").getAsString());
        n.add("groupName", a.get("pageGroupName"));
        return n;
    }

    /** RecommendListModel: one group, the 10 newest of the category read most (the newest of all before any click). */
    private Resp recommendList() {
        Integer top = topCategory();
        JsonObject group = new JsonObject();
        group.add("pushNewsList", arr(articles.stream().filter(a -> top == null || a.get("categoryID").getAsInt() == top)
                .limit(NEWS_PAGE).map(a -> {
                    JsonObject n = baseNews(a);
                    n.add("pageGroupName", a.get("pageGroupName"));
                    n.add("newSlug", a.get("title"));
                    n.add("onlineTime", a.get("onlineTime"));
                    n.add("imageID", a.get("newsID"));
                    n.addProperty("imageFile", IMG + a.get("image").getAsString());
                    n.addProperty("cluster", top == null ? "" : "AND_category_" + top);
                    return n;
                }).collect(Collectors.toList())));
        return Resp.json(arr(List.of(group)));
    }

    /** TopicModel: the topics a reader may subscribe to (recommend.json; a topic's id is its project's). */
    private Resp topicNames() throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        o.addProperty("timestamp", "");
        o.add("topic", server.data("recommend.json").getAsJsonObject().get("topics"));
        return Resp.json(o);
    }

    /** SubscribeTopicNewsList: POST {"topic_list": [ids]}, for each known topic the 5 newest articles of its project. */
    private Resp topicNews(Req r) throws Exception {
        JsonElement b = r.json();
        JsonArray asked = b != null && b.isJsonObject() && b.getAsJsonObject().has("topic_list")
                ? b.getAsJsonObject().getAsJsonArray("topic_list") : new JsonArray();
        List<JsonObject> projects = list(server.data("recommend.json").getAsJsonObject().getAsJsonArray("topics"));
        JsonArray out = new JsonArray();
        for (JsonElement id : asked) {
            JsonObject pr = projects.stream().filter(x -> x.get("id").getAsInt() == id.getAsInt()).findFirst().orElse(null);
            if (pr == null) continue;
            JsonObject t = new JsonObject();
            t.add("topic_id", pr.get("id"));
            t.add("topic_name", pr.get("name"));
            t.add("topic_news", arr(articles.stream().filter(a -> a.has("projectId") && a.get("projectId").getAsInt() == id.getAsInt())
                    .limit(5).map(this::listNews).collect(Collectors.toList())));
            out.add(t);
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        o.add("topic_info", out);
        return Resp.json(o);
    }

    /**
     * AiNearbyNewsListModel / AiLocalMostReadListModel: POST {"city"} the news of the city's places
     * (recommend.json), newest first; with byTown, POST {"city", "town"} the town's, most read first.
     */
    private Resp localNews(Req r, boolean byTown) throws Exception {
        JsonElement b = r.json();
        JsonObject q = b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
        Set<Integer> ids = new java.util.HashSet<>();
        for (JsonObject place : list(server.data("recommend.json").getAsJsonObject().getAsJsonArray("places"))) {
            if (str(place, "city").equals(str(q, "city")) && (!byTown || str(place, "town").equals(str(q, "town"))))
                ids.addAll(ints(place.getAsJsonArray("news")));
        }
        java.util.stream.Stream<JsonObject> news = articles.stream().filter(a -> ids.contains(a.get("newsID").getAsInt()));
        if (byTown) news = news.sorted(Comparator.comparingInt(this::views).reversed());
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        o.add("news_list", arr(news.map(this::listNews).collect(Collectors.toList())));
        return Resp.json(o);
    }

    Resp ubas(Req r) {
        if (r.path.equals("/APP_Clickboard.ashx")) {
            int id = intOr(r.query.get("NewsID"), 0);
            if (article(id) != null) clicks.computeIfAbsent(id, k -> new AtomicInteger()).incrementAndGet();
            return Resp.text(200, "");
        }
        if (r.path.equals("/Video_ClickBoard.ashx")) return Resp.text(200, "");
        return Resp.notFound(r);
    }

    // ---- helpers ----

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, page) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static List<Integer> ints(JsonArray a) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsInt());
        return l;
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static JsonObject obj(String k, JsonElement v) {
        JsonObject o = new JsonObject();
        o.add(k, v);
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(String[] s, int at) {
        return at < s.length ? intOr(s[at], 0) : 0;
    }

    static int intOr(String v, int d) {
        try {
            return v == null ? d : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return d;
        }
    }
}
