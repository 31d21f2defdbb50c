/*
 * Stand-in for the app's backend (see Backend): the table of its API paths, one handler each, computing
 * every answer from what Backend holds and from seed.json.
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.*;

import static stubs.backend.Backend.*;

final class Routes {

    private Routes() {
    }

    static void add(Backend b) {
        // ------------------------------------------------------------ login
        b.on("/api/smscode/generate", c -> {
            String phone = c.s("telephone");
            need(!phone.isEmpty(), "手机号不能为空");
            need(c.s("sign").equals(c.sign(phone)), "签名错误");
            String code = String.format("%04d", new Random().nextInt(10000));
            b.sms.put(c.s("areaCode") + phone, code);
            System.out.println("[backend stand-in] SMS to +" + c.s("areaCode") + " " + phone + ": " + code);
            return ok(c, "验证码已发送", o("telephone", phone));
        });
        b.on("/api/block/login", c -> {
            JSONObject m;
            if (!c.s("memberId").isEmpty()) {
                m = c.me();
            } else {
                String phone = c.s("telephone"), key = c.s("areaCode") + phone;
                need(!phone.isEmpty(), "手机号不能为空");
                need(c.s("sign").equals(c.sign(phone)), "签名错误");
                need(b.sms.containsKey(key) && b.sms.get(key).equals(c.s("validcode")), "验证码错误");
                b.sms.remove(key);
                m = b.members.values().stream().filter(x -> phone.equals(x.getString("telephone"))).findFirst().orElse(null);
                if (m == null) {
                    m = b.newMember(phone.length() > 4 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone, null);
                    m.put("telephone", phone);
                    m.put("areaCode", c.s("areaCode"));
                } else {
                    m.put("isFirstLogin", 0);
                }
                m.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
            }
            return ok(c, "登录成功", b.loginData(m));
        });
        b.on("/api/block/thirdPartyLogin", c -> {
            need(!c.s("openId").isEmpty(), "授权失败");
            String key = c.s("platformName") + ":" + c.s("openId");
            JSONObject m = b.members.values().stream().filter(x -> key.equals(x.getString("openId"))).findFirst().orElse(null);
            if (m == null) {
                m = b.newMember(c.s("userName"), null);
                String sex = c.s("sex");
                m.putAll(o("openId", key, "unionid", c.s("unionid"), "headPic", c.s("headpic"), "city", c.s("city"),
                        "sex", sex.equals("1") || sex.equals("男") || sex.equals("m") ? 1 : sex.equals("2") || sex.equals("女") || sex.equals("f") ? 2 : 0));
            } else {
                m.put("isFirstLogin", 0);
            }
            m.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
            return ok(c, "登录成功", b.loginData(m));
        });
        b.on("/api/updateMemberYMDeviceToken", c -> ok(c, b.upd(c.me(), c, "ymDeviceAndroidToken", "ymDeviceIOSToken"), null));

        // ------------------------------------------------------------ profile
        b.on("/api/getMemberInfoBase", c -> {
            JSONObject m = c.me();
            JSONObject method = b.method(m.getString("brushingMethodId"));
            int browsed = m.getJSONArray("behaviors").stream().filter(x -> String.valueOf(x).startsWith("blog:")).toArray().length;
            return o("isNewBlogArticle", b.seed("articles").size() > browsed ? 1 : 0, "isPolicy", m.get("isPolicy"),
                    "dentalCareId", m.getString("dentalCareId"), "isUnreadMessage", b.unread(m),
                    "brushingMethodCode", method.get("code"), "brushingMethodVideoUrl", method.getString("videoUrl"));
        });
        b.on("/api/member/getMemberInfo", c -> b.memberBean(c.me(), b.member(c.viewId())));
        b.on("/api/updateMemberInfo", c -> {
            JSONObject m = c.me();
            need(c.p.get("name") == null || !c.s("name").trim().isEmpty(), "昵称不能为空");
            String msg = b.upd(m, c, "headPic", "name", "sex", "handHeldHabit", "age", "city", "intro", "brushingMethodId", "dentalCareId");
            if (!m.getString("name").trim().isEmpty() && c.p.get("name") != null) m.put("isPerfectInformation", 1);
            return ok(c, msg, null);
        });
        b.on("/api/changeNoticeStatus", c -> ok(c, b.upd(c.me(), c, "noticeStatus"), null));
        b.on("/api/feedback", c -> {
            need(!c.s("content").trim().isEmpty(), "请输入反馈内容");
            b.notify(c.s("memberId"), 40001, null, "意见反馈", "已收到你的反馈：" + c.s("content"), "", "");
            return ok(c, "感谢你的反馈", null);
        });
        b.on("/api/getNewAppVersion", c -> {
            c.me();
            return b.seed.getJSONObject("appVersion");
        });
        b.on("/blog/api/dump_url", c -> {
            Top t = new Top();
            JSONObject urls = b.seed.getJSONObject("dumpUrls");
            for (String k : urls.keySet()) {
                t.put(k, o("type", k, "url", urls.getString(k)));
            }
            return t;
        });
        b.on("/api/block/device/getBrushingMethodList", c -> {
            JSONObject m = c.me();
            JSONArray l = new JSONArray();
            for (Object o : b.seed("brushingMethods")) {
                JSONObject x = ((JSONObject) o).clone();
                x.put("isMe", x.getString("brushingMethodId").equals(m.getString("brushingMethodId")));
                l.add(x);
            }
            return l;
        });
        b.on("/api/getDentalCareList", c -> {
            JSONObject m = c.me();
            JSONArray l = new JSONArray();
            for (Object o : b.seed("dentalCares")) {
                JSONObject x = ((JSONObject) o).clone();
                x.remove("children");
                x.put("select", x.getString("dentalCareId").equals(m.getString("dentalCareId")));
                l.add(x);
            }
            return l;
        });
        b.on("/api/getDentalCareChildList", c -> {
            JSONObject m = c.me();
            JSONObject care = b.seedItem("dentalCares", "dentalCareId", c.s("dentalCareId"));
            need(care != null, "护理方案不存在");
            List<JSONObject> docs = new ArrayList<>();
            for (Object o : b.seed("doctors")) {
                JSONObject d = (JSONObject) o;
                JSONObject v = o("headPic", d.getString("headPic"), "name", d.getString("name"), "company", d.getString("company"), "doctorId", d.getString("doctorId"), "select", false);
                if (d.getString("doctorId").equals(m.getString("doctorId"))) docs.add(0, v);
                else docs.add(v);
            }
            return o("dentalCareChildList", care.getJSONArray("children"), "intro", care.getString("intro"), "dentalCareDoctorVoList", arr(docs));
        });
        b.on("/api/addDentalCareMethod", c -> {
            JSONObject m = c.me();
            JSONObject care = b.seedItem("dentalCares", "dentalCareId", c.s("dentalCareId"));
            need(care != null, "护理方案不存在");
            need(!m.getString("doctorId").isEmpty(), "没有口腔顾问");
            String doctorId = c.s("doctorId").isEmpty() ? m.getString("doctorId") : c.s("doctorId");
            need(!c.s("dentalCareChildId").isEmpty(), "请选择治疗方式");
            JSONObject child = null;
            for (Object o : care.getJSONArray("children")) if (((JSONObject) o).getString("dentalCareChildId").equals(c.s("dentalCareChildId"))) child = (JSONObject) o;
            need(child != null, "请选择治疗方式");
            JSONObject d = b.doctor(doctorId);
            m.put("dentalCareId", care.getString("dentalCareId"));
            JSONObject plan = o("dentalMethodId", b.id("dm"), "memberId", m.getString("memberId"), "doctorId", doctorId, "startTime", c.s("startTime"),
                    "msgs", new JSONArray());
            // chat rows (ChatAdapter): msgType 0 text (sendMemberType 1 member, 2 doctor), 3 the doctor's notice; 1 needs a feedback form
            plan.getJSONArray("msgs").add(o("msgType", 3, "sendMemberType", 2, "createTime", now(), "content", care.getString("name") + "：" + child.getString("name") + "，开始于 " + c.s("startTime"), "count", 0));
            b.plans.put(plan.getString("dentalMethodId"), plan);
            b.notify(m.getString("memberId"), 80009, o("memberId", doctorId, "name", d.getString("name"), "headPic", d.getString("headPic")),
                    "诊疗方案", care.getString("name"), plan.getString("dentalMethodId"), planBean(b, plan).toJSONString());
            return ok(c, "设置成功", care);
        });

        // ------------------------------------------------------------ devices
        b.on("/api/device/deviceIsBound", c -> {
            c.me();
            JSONObject d = b.deviceByCode(c.s("macAddress"));
            return o("isBound", d != null && b.members.containsKey(d.getString("boundMemberId")) ? 1 : 0);
        });
        b.on("/api/block/device/bindMember", c -> {
            JSONObject m = c.me();
            String code = c.s("macAddress").replace(":", "").toUpperCase();
            need(code.length() == 12, "设备编号错误");
            JSONObject d = b.devices.get(code);
            need(d == null || !b.members.containsKey(d.getString("boundMemberId")), "设备已经被绑定");
            if (d == null) {
                d = o("code", code, "deviceId", "T" + code, "name", "TB-" + code.substring(8), "model", b.seed.getString("deviceModel"),
                        "version", "", "power", 0, "isFactoryActivation", 0, "createTime", now(), "synTime", "");
                b.devices.put(code, d);
            }
            b.upd(d, c, "deviceNote", "handHeldHabit", "brushingMethodId");
            b.bind(d, m, m);
            return ok(c, "设备绑定成功", null);
        });
        b.on("/api/block/device/saveConnectedDevice", c -> {
            JSONObject m = c.me();
            JSONObject d = b.deviceByCode(c.s("macAddress"));
            need(d != null && b.members.containsKey(d.getString("boundMemberId")), "此尾巴还未被人绑定");
            JSONObject owner = b.members.get(d.getString("boundMemberId"));
            String action;
            if (owner == m || m.getString("memberId").equals(owner.getString("parentId"))) action = "activation";
            else if (owner.getString("familyId").equals(m.getString("familyId"))) action = "viewdata";
            else if (owner.getString("parentId") != null && owner.getString("telephone") == null) action = "claim";
            else action = "apply";
            JSONObject conn = action.equals("viewdata") || action.equals("activation") ? b.connect(m, d) : null;
            return ok(c, action.equals("activation") ? "尾巴已添加，请激活" : "添加成功", b.deviceBean(d, conn, action));
        });
        b.on("/api/block/device/connectedDevicesList", c -> {
            JSONObject m = c.me();
            JSONArray l = new JSONArray();
            for (JSONObject conn : b.connections) {
                if (conn.getString("memberId").equals(m.getString("memberId")) && b.devices.containsKey(conn.getString("code"))) {
                    l.add(b.deviceBean(b.devices.get(conn.getString("code")), conn, ""));
                }
            }
            return l;
        });
        b.on("/api/deleteConnectedDevice", c -> {
            JSONObject m = c.me();
            JSONObject conn = b.connections.stream().filter(x -> x.getString("connectionId").equals(c.s("connectionId")) && x.getString("memberId").equals(m.getString("memberId"))).findFirst().orElse(null);
            need(conn != null, "设备不存在");
            b.connections.remove(conn);
            JSONObject d = b.devices.get(conn.getString("code"));
            if (d != null && m.getString("memberId").equals(d.getString("ownerId"))) {
                // the owner lets the brush go: it is free to be bound again
                d.put("boundMemberId", "");
                d.put("ownerId", "");
                b.connections.removeIf(x -> x.getString("code").equals(d.getString("code")));
            }
            return ok(c, "删除成功", null);
        });
        b.on("/api/device/updateDeviceInfo", c -> {
            c.me();
            JSONObject d = b.deviceByCode(c.s("macAddress"));
            need(d != null, "设备不存在");
            b.upd(d, c, "name", "power", "firmwareVersion");
            d.put("version", c.s("firmwareVersion"));
            d.put("synTime", now());
            return ok(c, "更新成功", null);
        });
        b.on("/api/block/device/updateDeviceNote", c -> {
            c.me();
            need(!c.s("deviceNote").trim().isEmpty(), "请输入备注名");
            return ok(c, b.upd(b.deviceById(c.s("deviceId")), c, "deviceNote", "handHeldHabit", "brushingMethodId"), null);
        });
        b.on("/api/device/bindDeviceToMember", c -> {
            JSONObject m = c.me();
            JSONObject d = b.deviceById(c.s("deviceId"));
            JSONObject to = b.member(c.s("bindMemberId"));
            need(to == m || m.getString("memberId").equals(to.getString("parentId")), "只能绑定给自己或孩子");
            b.bind(d, m, to);
            return ok(c, "绑定成功", null);
        });
        b.on("/api/bindToothBrushUser", c -> {
            JSONObject m = c.me();
            b.bind(b.deviceById(c.s("deviceId")), m, m);
            return ok(c, "绑定成功", null);
        });
        b.on("/api/claimToothBrushUser", c -> {
            JSONObject m = c.me();
            JSONObject user = b.member(c.s("userId"));
            need(user.getString("parentId") != null && user.getString("telephone") == null, "不能认领此用户");
            user.put("parentId", m.getString("memberId"));
            b.join(b.family(m), user);
            for (JSONObject d : b.devices.values()) if (user.getString("memberId").equals(d.getString("boundMemberId"))) b.bind(d, m, user);
            return ok(c, "认领成功", null);
        });
        b.on("/api/member/createChildMember", c -> {
            JSONObject m = c.me();
            need(!c.s("userName").trim().isEmpty(), "昵称不能为空");
            need(!c.s("brushingMethodId").isEmpty(), "请选择刷牙方法");
            JSONObject child = b.newMember(c.s("userName"), m.getString("memberId"));
            b.upd(child, c, "sex", "age", "handHeldHabit", "brushingMethodId", "headPic");
            child.put("isPerfectInformation", 1);
            if (!c.s("deviceId").isEmpty()) b.bind(b.deviceById(c.s("deviceId")), m, child);
            return ok(c, "创建成功", null);
        });
        b.on("/api/member/connectedDevicesAndMemberList", c -> {
            JSONObject m = c.me();
            JSONArray l = new JSONArray();
            for (JSONObject x : b.members.values()) {
                if (x == m || m.getString("memberId").equals(x.getString("parentId"))) {
                    l.add(o("memberIdAndFamilyMember", m.getString("memberId") + x.getString("memberId"), "memberIdMe", m.getString("memberId"),
                            "memberId", x.getString("memberId"), "memberType", x == m ? -1 : 0, "headPic", x.getString("headPic"), "memberName", x.getString("name")));
                }
            }
            return l;
        });
        b.on("/api/sys/getNewDeviceOTAVersionList", c -> {
            c.me();
            JSONArray l = new JSONArray();
            for (Object o : b.seed("otaVersions")) {
                JSONObject v = (JSONObject) o;
                l.add(o("versionCode", v.getString("versionCode"), "downloadLink", FILES + v.getString("zip")));
            }
            return l;
        });
        b.on("/api/block/device/getDeviceList", c -> {
            JSONObject m = c.me();
            JSONArray l = new JSONArray();
            for (JSONObject d : b.myDevices(m)) {
                double all = 0, got = 0;
                for (JSONObject k : b.coins) {
                    if (d.getString("deviceId").equals(k.getString("deviceId"))) {
                        all += k.getDoubleValue("coinsCount");
                        if (k.getBooleanValue("received")) got += k.getDoubleValue("coinsCount");
                    }
                }
                l.add(o("deviceNote", d.getString("deviceNote"), "deviceId", d.getString("deviceId"), "power", d.getIntValue("power"),
                        "allCoinCount", (int) Math.round(all), "dugCoinCount", (int) Math.round(got), "select", false));
            }
            return l;
        });

        // ------------------------------------------------------------ brushing records
        b.on("/api/block/uploadBrushTeethRecord", c -> {
            JSONObject m = c.me();
            JSONArray data = JSON.parseArray(c.s("data"));
            need(data != null && !data.isEmpty(), "没有刷牙数据");
            for (Object o : data) b.addRecord(m, (JSONObject) o);
            return ok(c, "上传成功" + data.size() + "条", null);
        });
        b.on("/api/block/uploadWithBrushTeethRecord", c -> {
            JSONObject m = c.me();
            JSONArray data = JSON.parseArray(c.s("data"));
            need(data != null && !data.isEmpty(), "没有刷牙数据");
            JSONObject raw = data.getJSONObject(0);
            JSONObject rec = b.addRecord(m, raw);
            JSONObject back = raw.clone();
            back.put("recordId", rec.getString("recordId"));
            return ok(c, "上传成功", back);
        });
        b.on("/api/block/uploadFillBrushTeethRecord", c -> {
            JSONObject m = c.me();
            JSONObject rec = b.records.get(c.s("recordId"));
            need(rec != null && b.recordsOf(m.getString("memberId")).contains(rec) || rec != null && m.getString("memberId").equals(b.members.get(rec.getString("memberId")).getString("parentId")), "记录不存在");
            JSONArray data = JSON.parseArray(c.s("data"));
            need(data != null && !data.isEmpty(), "没有刷牙数据");
            JSONObject raw = rec.getJSONObject("raw"), add = data.getJSONObject(0);
            for (Object o : b.seed("toothSurfaces")) {
                JSONObject s = (JSONObject) o;
                boolean any = false;
                for (String k : add.keySet()) {
                    if (k.startsWith(s.getString("field")) && (k.endsWith("Count") || k.endsWith("Time")) && add.getIntValue(k) > 0) {
                        raw.put(k, raw.getIntValue(k) + add.getIntValue(k));
                        any |= k.endsWith("Count");
                    }
                }
                if (any) rec.getJSONArray("added").add(s.getString("code"));
            }
            raw.put("brushTeethDuration", raw.getIntValue("brushTeethDuration") + add.getIntValue("brushTeethDuration"));
            if (rec.getJSONArray("added").isEmpty()) rec.getJSONArray("added").add("");
            b.score(rec);
            return ok(c, "补刷成功", null);
        });
        b.on("/api/record/moreCountRecordAllDetailsHome", c -> {
            JSONObject me = c.me();
            JSONArray l = new JSONArray();
            for (JSONObject r : page(b.recordsFor(c.viewId()), 1, 10)) l.add(b.detail(r));
            if (l.isEmpty()) {
                // nothing brushed yet: one entry without recordId, the guide to the member's brushing method
                JSONObject m = b.method(me.getString("brushingMethodId"));
                l.add(o("duration", "0分0秒", "videoUrl", m.getString("videoUrl"), "videoPic", m.getString("pic")));
            }
            return l;
        });
        b.on("/api/record/oneCountRecordAllDetailsHome", c -> {
            c.me();
            List<JSONObject> l = b.recordsFor(c.viewId());
            need(!l.isEmpty(), "暂无刷牙记录");
            return b.detail(l.get(0));
        });
        b.on("/api/record/oneCountRecordDetailsHome", c -> {
            c.me();
            JSONObject r = b.records.get(c.s("recordId"));
            need(r != null, "记录不存在");
            return new JSONArray(List.of(b.detail(r)));
        });
        b.on("/api/record/getAllTeethInfo", c -> {
            JSONObject m = c.me();
            List<JSONObject> mine = b.recordsOf(m.getString("memberId"));
            JSONObject last = mine.isEmpty() ? null : b.detail(mine.get(0));
            JSONArray l = new JSONArray();
            for (Object o : b.seed("toothSurfaces")) {
                JSONObject s = (JSONObject) o;
                int score = 0;
                if (last != null) {
                    for (Object g : last.getJSONArray("toothSurfaceVos")) {
                        for (Object d : ((JSONObject) g).getJSONArray("toothSurfaceDetailsVos")) {
                            if (((JSONObject) d).getString("code").equals(s.getString("code"))) score = ((JSONObject) d).getIntValue("score");
                        }
                    }
                }
                l.add(o("code", s.getString("code"), "name", s.getString("name"), "pic", s.getString("pic"), "score", score, "brushCount", 0,
                        "addBrushTime", s.get("addBrushTime"), "qualifiedLessCount", s.get("qualifiedLessCount"), "qualifiedMoreCount", s.get("qualifiedMoreCount"),
                        "isAdd", 0, "videoUrl", s.getString("videoUrl"), "videoPic", s.getString("videoPic")));
            }
            return l;
        });
        b.on("/api/block/shareScore", c -> {
            b.addCalculated(c.me(), "0005");
            return ok(c, "分享成功", null);
        });
        b.on("/api/block/shareBrushImage", c -> {
            b.addCalculated(c.me(), "0008");
            return ok(c, "分享成功", null);
        });
        b.on("/api/completeBehavior", c -> {
            JSONObject m = c.me();
            if (!m.getJSONArray("behaviors").contains(c.s("behaviorType"))) m.getJSONArray("behaviors").add(c.s("behaviorType"));
            return ok(c, "操作成功", null);
        });

        // ------------------------------------------------------------ coins and computing power
        b.on("/api/blockchain/home", c -> {
            JSONObject m = c.me();
            String id = m.getString("memberId");
            List<JSONObject> dug = where(b.coins, k -> k.getString("memberId").equals(id) && !k.getBooleanValue("received"));
            List<JSONObject> got = where(b.coins, k -> k.getString("memberId").equals(id) && k.getBooleanValue("received"));
            got.sort((x, y) -> y.getString("receivedTime").compareTo(x.getString("receivedTime")));
            JSONArray rec = new JSONArray();
            for (JSONObject k : page(got, 1, 3)) rec.add(receiving(b, k));
            JSONArray bubbles = new JSONArray();
            for (JSONObject k : dug) {
                bubbles.add(o("dugOfCoinsRecordId", k.getString("dugOfCoinsRecordId"), "coinsCount", k.getDoubleValue("coinsCount"), "ruleName", k.getString("ruleName"),
                        "ruleType", k.get("ruleType"), "createTime", k.getString("createTime"), "iconCoins", k.getString("iconCoins")));
            }
            return o("allGetCoins", money(b.received(m)), "allCalculated", b.calculatedSum(m), "dugOfCoinsVos", bubbles, "receivingCoinsVo", rec);
        });
        b.on("/api/blockchain/getReceivingCoins", c -> {
            JSONObject m = c.me();
            JSONObject k = b.coins.stream().filter(x -> x.getString("dugOfCoinsRecordId").equals(c.s("dugOfCoinsRecordId")) && x.getString("memberId").equals(m.getString("memberId"))).findFirst().orElse(null);
            need(k != null && !k.getBooleanValue("received"), "金币已领取");
            k.put("received", true);
            k.put("receivedTime", now());
            return ok(c, "领取成功", receiving(b, k));
        });
        b.on("/api/wallet/walletHome", c -> {
            JSONObject m = c.me();
            String id = m.getString("memberId"), today = now().substring(0, 10);
            JSONArray todays = new JSONArray();
            for (JSONObject d : b.myDevices(m)) {
                double sum = b.coins.stream().filter(k -> d.getString("deviceId").equals(k.getString("deviceId")) && k.getString("createTime").startsWith(today)).mapToDouble(k -> k.getDoubleValue("coinsCount")).sum();
                todays.add(o("deviceDugRecordId", d.getString("deviceId") + today, "deviceName", d.getString("deviceNote"), "coinCount", money(sum)));
            }
            List<JSONObject> got = where(b.coins, k -> k.getString("memberId").equals(id) && k.getBooleanValue("received"));
            got.sort((x, y) -> y.getString("receivedTime").compareTo(x.getString("receivedTime")));
            JSONArray hist = new JSONArray();
            for (JSONObject k : page(got, c.i("pageNo", 1), 10)) hist.add(receiving(b, k));
            return o("allCoinCount", money(b.received(m)), "isHaveDevice", b.myDevices(m).isEmpty() ? 0 : 1, "todayDeviceDugCoinVos", todays, "receivingCoinsHistoryVos", hist);
        });
        b.on("/api/calculated/getCalculatedRule", c -> {
            JSONObject m = c.me();
            JSONArray l = new JSONArray();
            for (Object o : b.seed("calculatedRules")) {
                JSONObject r = ((JSONObject) o).clone();
                long done = b.calculated.stream().filter(x -> x.getString("memberId").equals(m.getString("memberId")) && x.getString("actionType").equals(r.getString("actionType"))).count();
                r.put("completeCount", done);
                r.put("status", done >= r.getIntValue("limitCount") ? 1 : 0);
                l.add(r);
            }
            int mine = b.calculatedSum(m);
            int rank = 1 + (int) b.members.values().stream().filter(x -> b.calculatedSum(x) > mine).count();
            return o("myCalculatedRank", rank, "myCalculated", mine, "calculatedRuleVoList", l);
        });
        b.on("/api/calculated/getCalculatedRecords", c -> {
            JSONObject m = c.me();
            List<JSONObject> l = where(b.calculated, x -> x.getString("memberId").equals(m.getString("memberId")));
            Collections.reverse(l);
            return arr(l);
        });

        // ------------------------------------------------------------ family and people
        b.on("/api/family/getMemberFamilyRecordList", c -> {
            JSONObject m = c.me();
            JSONObject f = b.family(m);
            JSONArray l = new JSONArray();
            for (JSONObject x : b.familyMembers(m)) {
                JSONObject v = b.memberBean(m, x);
                v.put("isChildMember", x.getString("parentId") == null ? 0 : 1);
                l.add(v);
            }
            return o("familyName", f.getString("familyName"), "createTime", f.getString("createTime"), "familyId", f.getString("familyId"),
                    "totalPoint", b.familyPoints(f), "memberFamilyRecordVos", l);
        });
        b.on("/api/getFamilyPointsRecords", c -> {
            JSONObject f = b.family(c.me());
            Map<String, JSONArray> byDate = new TreeMap<>(Comparator.reverseOrder());
            for (Object o : f.getJSONArray("points")) {
                JSONObject p = (JSONObject) o;
                byDate.computeIfAbsent(p.getString("date"), k -> new JSONArray()).add(o("name", p.getString("name"), "details", p.getString("details"), "points", p.get("points")));
            }
            JSONArray l = new JSONArray();
            byDate.forEach((d, v) -> l.add(o("date", d, "familyPointsVos", v)));
            return l;
        });
        b.on("/api/family/updateFamilyName", c -> {
            JSONObject m = c.me();
            need(!c.s("name").trim().isEmpty(), "家庭名称不能为空");
            need(c.s("familyId").isEmpty() || m.getString("familyId").equals(c.s("familyId")), "你不在这个家庭中");
            b.family(m).put("familyName", c.s("name"));
            return ok(c, "修改成功", null);
        });
        b.on("/api/family/dropOutFamily", c -> {
            JSONObject m = c.me();
            need(c.s("familyId").isEmpty() || m.getString("familyId").equals(c.s("familyId")), "你不在这个家庭中");
            need(b.family(m).getJSONArray("members").size() > 1, "家庭只剩你一人，不能退出");
            JSONObject f = o("familyId", b.id("f"), "familyName", m.getString("name") + "的家庭", "createTime", now(), "members", new JSONArray(), "points", new JSONArray());
            b.families.put(f.getString("familyId"), f);
            b.join(f, m);
            return ok(c, "已退出家庭", null);
        });
        b.on("/api/family/searchMemberList", c -> {
            JSONObject m = c.me();
            String q = c.s("searchName").trim();
            need(!q.isEmpty(), "请输入关键字");
            JSONArray l = new JSONArray();
            for (JSONObject x : b.members.values()) {
                if (x != m && (q.equals(x.getString("telephone")) || x.getString("name").contains(q) || q.equals(x.getString("identityId")))) l.add(b.memberBean(m, x));
            }
            return l;
        });
        b.on("/api/viewSearchMemberDetail", c -> {
            JSONObject me = c.me();
            JSONObject x = b.member(c.viewId());
            List<JSONObject> rs = b.recordsOf(x.getString("memberId"));
            JSONArray medals = new JSONArray();
            for (JSONObject md : b.medals(x)) {
                if (md.getIntValue("status") == 0) {
                    medals.add(o("medelId_memberId", md.getString("medelId") + "_" + x.getString("memberId"), "medelId", md.getString("medelId"),
                            "medelName", md.getString("name"), "medelPic", md.getString("img"), "memberId_W", x.getString("memberId")));
                }
            }
            JSONObject last = rs.isEmpty() ? null : b.detail(rs.get(0));
            return o("memberId", x.getString("memberId"), "familyId", x.getString("familyId"), "familyId_W", x.getString("familyId"), "name", x.getString("name"),
                    "headPic", x.getString("headPic"), "sex", x.get("sex"), "praiseCount", x.getJSONArray("praises").size(),
                    "isPraise", x.getJSONArray("praises").contains(me.getString("memberId")) ? 1 : 0,
                    "brushTeethFraction", last == null ? 0 : last.getIntValue("overallScore"), "brushTeethSimpleLevel", last == null ? 0 : level(last.getIntValue("overallScore")),
                    "brushTeethEligibleTimes", rs.stream().filter(r -> r.getIntValue("overallScore") >= 60).count(), "adhereToAFewDays", b.streak(x.getString("memberId")),
                    "brushTeethDirections", last == null ? "" : last.getJSONObject("reminderVideoVo").getString("videoName"),
                    "medalTotalCount", medals.size(), "endUpdateTime", last == null ? "" : last.getString("brushTeethTime"),
                    "relationStatus", b.relation(me, x), "medelList", medals, "intro", x.getString("intro"), "remark", x.getString("intro"));
        });
        b.on("/api/saveMemberPraise", c -> {
            JSONObject me = c.me();
            JSONObject x = b.member(c.s("praiseMemberId"));
            need(!x.getJSONArray("praises").contains(me.getString("memberId")), "你已经赞过了");
            x.getJSONArray("praises").add(me.getString("memberId"));
            return ok(c, "点赞成功", null);
        });
        b.on("/api/applyForFamily", c -> {
            JSONObject me = c.me();
            JSONObject x = b.member(c.s("familyMemberId"));
            int rel = b.relation(me, x);
            need(rel != 1, "你们已经是家人");
            need(rel != -2, "对方已在一个家庭中");
            b.applications.put(me.getString("memberId") + ">" + x.getString("memberId"), o("status", 0, "time", now()));
            JSONObject target = x.getString("parentId") == null ? x : b.members.get(x.getString("parentId"));
            b.notify(target.getString("memberId"), 20001, me, "家庭申请", me.getString("name") + "申请加入你的家庭", me.getString("memberId"), "");
            return ok(c, "申请已发送，等待对方同意", null);
        });
        b.on("/api/applyStatusForFamily", c -> {
            JSONObject me = c.me();
            JSONObject from = b.member(c.s("inviterMemberId"));
            JSONObject app = b.applications.get(from.getString("memberId") + ">" + me.getString("memberId"));
            need(app != null && app.getIntValue("status") == 0, "没有待处理的申请");
            int status = c.i("applyStatus", 1);
            app.put("status", status == 1 ? 1 : 2);
            if (status == 1) {
                boolean meAlone = b.family(me).getJSONArray("members").size() == 1 && b.family(from).getJSONArray("members").size() > 1;
                if (meAlone) b.join(b.family(from), me);
                else b.join(b.family(me), from);
                b.applications.remove(from.getString("memberId") + ">" + me.getString("memberId"));
                for (JSONObject n : b.notices) {
                    if (n.getIntValue("noticeTypeCode") == 20001 && n.getString("memberId").equals(me.getString("memberId")) && n.getString("sendMemberId").equals(from.getString("memberId"))) n.put("noticeTypeCode", 20000);
                }
            }
            b.notify(from.getString("memberId"), 40001, me, "家庭申请", me.getString("name") + (status == 1 ? "同意了你的家庭申请" : "拒绝了你的家庭申请"), "", "");
            return ok(c, status == 1 ? "已同意" : "已拒绝", null);
        });

        // ------------------------------------------------------------ messages and medals
        b.on("/api/getPushNoticesRecord", c -> {
            JSONObject m = c.me();
            long after = c.s("dateTime").isEmpty() ? 0 : ms(c.s("dateTime"));
            JSONArray l = new JSONArray();
            for (JSONObject n : b.notices) {
                if (n.getString("memberId").equals(m.getString("memberId")) && ms(n.getString("createTime")) >= after) {
                    JSONObject v = n.clone();
                    v.remove("read");
                    v.put("memberIdNoticeId", m.getString("memberId") + n.getString("noticeId"));
                    l.add(v);
                    n.put("read", true);
                }
            }
            return l;
        });
        b.on("/api/block/getBulletMessage", c -> {
            c.me();
            return b.seed.getJSONObject("bulletMessage");
        });
        b.on("/api/shownAchievement", c -> {
            JSONObject m = c.me();
            List<JSONObject> all = b.medals(m);
            Map<String, JSONArray> by = new HashMap<>();
            for (String k : new String[]{"brush", "rest", "family"}) by.put(k, new JSONArray());
            for (JSONObject md : all) by.get(md.getString("category")).add(md);
            return o("allSize", all.size(), "ownerSize", all.stream().filter(x -> x.getIntValue("status") == 0).count(), "name", m.getString("name"),
                    "allMmi", arr(all), "brushMmiVo", by.get("brush"), "restMmiVo", by.get("rest"), "familyMmiVo", by.get("family"));
        });

        // ------------------------------------------------------------ discovery: articles and videos
        b.on("/api/blogArticle/pageQueryBlogArticle", c -> {
            c.me();
            List<JSONObject> l = new ArrayList<>();
            for (Object o : b.seed("articles")) {
                JSONObject a = (JSONObject) o;
                if (c.s("tabName").isEmpty() || a.getString("tab").equals(c.s("tabName")) || "精选".equals(c.s("tabName"))) l.add(article(b, a));
            }
            int p = c.i("pageNo", 1);
            return o("hasNext", l.size() > p * 10, "turnAroundVoList", p == 1 ? banners(b, c.me()) : new JSONArray(), "blogArticleVoList", arr(page(l, p, 10)));
        });
        b.on("/api/blogArticle/addBlogBrowse", c -> {
            JSONObject m = c.me();
            b.views.merge("blog:" + c.s("aid"), 1, Integer::sum);
            if (!m.getJSONArray("behaviors").contains("blog:" + c.s("aid"))) m.getJSONArray("behaviors").add("blog:" + c.s("aid"));
            return ok(c, "操作成功", null);
        });
        b.on("/api/find/findHome", c -> {
            JSONObject m = c.me();
            JSONArray videos = new JSONArray(), arts = new JSONArray(), acts = new JSONArray();
            for (Object o : b.seed("videos")) videos.add(video(b, (JSONObject) o));
            for (Object o : b.seed("articles")) if (arts.size() < 3) arts.add(article(b, (JSONObject) o));
            for (JSONObject a : b.activities.values()) if (a.getIntValue("activityType") == 2 && b.state(a) < 2) acts.add(b.activityBean(a, m));
            return o("turnAroundVoList", banners(b, m), "brushVideoVoList", videos, "blogArticleBriefVoList", arts, "officialActivityVoList", acts);
        });
        b.on("/api/find/videoList", c -> {
            c.me();
            Map<String, JSONArray> tags = new LinkedHashMap<>();
            for (Object o : b.seed("videos")) tags.computeIfAbsent(((JSONObject) o).getString("tag"), k -> new JSONArray()).add(video(b, (JSONObject) o));
            JSONArray l = new JSONArray();
            tags.forEach((t, v) -> l.add(o("tagName", t, "brushVideoList", v)));
            return l;
        });
        b.on("/api/find/videoDetails", c -> {
            c.me();
            JSONObject v = b.seedItem("videos", "videoId", c.s("videoId"));
            need(v != null, "视频不存在");
            b.views.merge("video:" + c.s("videoId"), 1, Integer::sum);
            JSONArray rec = new JSONArray();
            for (Object o : b.seed("videos")) if (o != v && ((JSONObject) o).getString("tag").equals(v.getString("tag"))) rec.add(video(b, (JSONObject) o));
            return o("brushVideo", video(b, v), "recommendVideoList", rec);
        });
        b.on("/api/record/getBrushVideo", c -> {
            c.me();
            JSONObject v = b.seedItem("videos", "videoId", c.s("videoId"));
            need(v != null, "暂无视频");
            return o("title", v.getString("name"), "brushingMethodIntro", v.getString("intro"), "brushingMethodCount", String.valueOf(v.getString("intro").split("##").length),
                    "url", v.getString("videoUrl"), "pic", v.getString("pic"));
        });

        // ------------------------------------------------------------ brushing activities
        b.on("/api/activity/getMemberJoinBrushingActivityList", c -> {
            JSONObject m = c.me();
            int type = c.i("activityType", 0);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject a : b.activities.values()) {
                boolean joined = a.getJSONArray("members").contains(m.getString("memberId"));
                boolean show = type == 2 ? a.getIntValue("activityType") == 2
                        : type == 1 ? a.getIntValue("activityType") == 1 && (joined || a.getString("doctorId").equals(m.getString("doctorId")))
                        : joined;
                if (show) l.add(a);
            }
            JSONArray[] groups = {new JSONArray(), new JSONArray(), new JSONArray()};
            int prize = 0;
            for (JSONObject a : page(l, c.i("pageNo", 1), 20)) {
                JSONObject v = b.activityBean(a, m);
                groups[b.state(a)].add(v);
                if (b.state(a) == 2 && v.getIntValue("myRank") == 1 && a.getBooleanValue("prize")) prize = 1;
            }
            return o("isPrize", prize, "brushingActivityNoStartVoList", groups[0], "brushingActivityIngVoList", groups[1], "brushingActivityEndVoList", groups[2]);
        });
        b.on("/api/activity/findBrushingActivity", c -> {
            JSONObject m = c.me();
            need(!c.s("roomNum").trim().isEmpty(), "请输入房间号");
            JSONArray l = new JSONArray();
            for (JSONObject a : b.activities.values()) if (a.getString("roomNumber").startsWith(c.s("roomNum").trim())) l.add(b.activityBean(a, m));
            return l;
        });
        b.on("/api/joinBrushingActivity", c -> {
            JSONObject m = c.me();
            JSONObject a = b.activity(c.s("activityId"));
            need(b.state(a) < 2, "活动已结束");
            need(!a.getJSONArray("members").contains(m.getString("memberId")), "你已加入该活动");
            a.getJSONArray("members").add(m.getString("memberId"));
            return ok(c, "加入成功", null);
        });
        b.on("/api/exitBrushingActivity", c -> {
            JSONObject m = c.me();
            JSONObject a = b.activity(c.s("activityId"));
            need(b.state(a) < 2, "活动已结束");
            need(a.getJSONArray("members").remove(m.getString("memberId")), "你未加入该活动");
            return ok(c, "已退出活动", null);
        });
        // the prizes a member won: first place in an ended activity with a prize; they are claimed on the award page (a web
        // page the stand-in does not serve), so all are unclaimed (status 0)
        b.on("/api/receiveAward/receiveAwardList", c -> {
            JSONObject m = c.me();
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject a : b.activities.values()) {
                if (c.i("status", 0) == 0 && b.state(a) == 2 && a.getBooleanValue("prize") && b.activityBean(a, m).getIntValue("myRank") == 1) {
                    l.add(o("awardName", a.getString("awardName"), "awardPic", a.getString("awardPic"), "activityName", a.getString("name"),
                            "createTime", a.getString("endTime"), "url", "https://brushcare.example/app/award.html?activityId=" + a.getString("activityId")));
                }
            }
            return arr(page(l, c.i("pageNo", 1), 10));
        });
        b.on("/api/getBrushingActivityRuleList", c -> {
            c.me();
            return b.seed("activityRules");
        });
        b.on("/api/activity/createBrushingActivity", c -> {
            JSONObject m = c.me();
            need(!c.s("name").trim().isEmpty(), "活动名称不能为空");
            String start = c.s("startTime").isEmpty() ? now() : c.s("startTime");
            String end = c.s("endTime").isEmpty() ? time(ms(start) + 7 * 86400000L) : c.s("endTime");
            need(ms(end) > ms(start), "结束时间不能早于开始时间");
            int room = 100000 + b.activities.size() + 1;
            JSONObject a = o("activityId", b.id("a"), "name", c.s("name"), "activityType", 0, "activityRuleId", c.p.getOrDefault("activityRuleId", b.seed("activityRules").getJSONObject(0).getString("activityRuleId")),
                    "brushingMethodId", "null".equals(c.s("brushingMethodId")) ? "" : c.s("brushingMethodId"), "startTime", start, "endTime", end,
                    "roomNumber", String.valueOf(room), "creatorId", m.getString("memberId"), "doctorId", "", "activityPic", "", "activityDescribe", c.s("name"),
                    "members", new JSONArray(new ArrayList<>(List.of(m.getString("memberId")))), "reminds", new JSONArray());
            b.activities.put(a.getString("activityId"), a);
            return ok(c, "创建成功，房间号" + room, null);
        });
        b.on("/api/activity/getBrushingActivityDetails", c -> {
            JSONObject m = c.me();
            JSONObject a = b.activity(c.s("activityId"));
            List<JSONObject> rank = b.ranking(a, m);
            JSONArray adults = new JSONArray(), kids = new JSONArray();
            JSONObject mine = null;
            for (JSONObject r : rank) {
                if (r.getBooleanValue("me")) mine = r;
                if (m.getString("memberId").equals(r.getString("parentId"))) kids.add(r);
                else adults.add(r);
            }
            return o("activityName", a.getString("name"), "memberCount", rank.size(), "myRankVo", mine, "isStatus", b.state(a),
                    "isJoin", mine == null ? 0 : 1, "memberRankVoList", adults, "childRankVoList", kids);
        });
        b.on("/api/getBrushingActivityDetails", c -> {
            JSONObject m = c.me();
            JSONObject a = b.activity(c.s("activityId"));
            List<JSONObject> rank = b.ranking(a, m);
            JSONObject rule = b.seedItem("activityRules", "activityRuleId", a.getString("activityRuleId"));
            return o("memberRankVoList", arr(page(rank, c.i("pageNo", 1), 20)), "memberCount", rank.size(),
                    "scoreDisplay", rule != null && rule.getBooleanValue("average") ? "平均分" : "合格次数", "state", b.state(a), "isStart", b.state(a) > 0 ? 1 : 0);
        });
        b.on("/api/remindsTheSynData", c -> {
            JSONObject m = c.me();
            JSONObject to = b.member(c.s("receiveMemberId"));
            for (JSONObject a : b.activities.values()) {
                if (a.getJSONArray("members").contains(to.getString("memberId")) && !a.getJSONArray("reminds").contains(m.getString("memberId") + ">" + to.getString("memberId"))) {
                    a.getJSONArray("reminds").add(m.getString("memberId") + ">" + to.getString("memberId"));
                }
            }
            b.notify(to.getString("memberId"), 40001, m, "同步提醒", m.getString("name") + "提醒你同步刷牙数据", "", "");
            return ok(c, "已提醒", null);
        });
        b.on("/api/getBrushingActivityEndResult", c -> {
            JSONObject m = c.me();
            JSONArray l = new JSONArray();
            for (JSONObject a : b.activities.values()) {
                if (b.state(a) == 2 && a.getJSONArray("members").contains(m.getString("memberId"))) {
                    JSONObject v = b.activityBean(a, m);
                    v.put("roomNumber", Integer.parseInt(a.getString("roomNumber")));
                    l.add(v);
                }
            }
            return l;
        });
        b.on("/api/challenge/getBrushingChallengeResult", c -> {
            c.me();
            return new JSONArray();
        });

        // ------------------------------------------------------------ doctors and consultations
        b.on("/api/getOralConsultantList", c -> {
            JSONObject m = mark(c);
            List<JSONObject> l = new ArrayList<>();
            for (Object o : b.seed("doctors")) l.add(b.doctorBean(m, (JSONObject) o));
            l.sort(Comparator.comparingInt(d -> d.getIntValue("distance")));
            return o("isHave", m.getString("doctorId").isEmpty() ? 0 : 1, "doctorVoList", arr(page(l, c.i("pageNo", 1), 5)));
        });
        b.on("/api/searchOralConsultantList", c -> {
            JSONObject m = mark(c);
            String q = c.s("searchName").trim();
            need(!q.isEmpty(), "请输入关键字");
            JSONArray l = new JSONArray();
            for (Object o : b.seed("doctors")) {
                JSONObject d = (JSONObject) o;
                if ((d.getString("name") + d.getString("company") + d.getString("offices") + d.getString("goodat")).contains(q)) l.add(b.doctorBean(m, d));
            }
            return l;
        });
        b.on("/api/getDoctorDetails", c -> b.doctorBean(mark(c), b.doctor(c.s("doctorId"))));
        b.on("/api/exchangeOralConsultant", c -> {
            JSONObject m = mark(c);
            JSONObject d = b.doctor(c.s("doctorId"));
            need(d.getIntValue("serviceStatus") != 9, "该医生已暂停服务");
            need(m.getString("latitude") != null || !d.getBooleanValue("needLocation"), "未获取到你的位置");
            m.put("doctorId", d.getString("doctorId"));
            return ok(c, "已邀请" + d.getString("name") + "为你的口腔顾问", null);
        });
        b.on("/api/removeOralConsultant", c -> {
            JSONObject m = c.me();
            need(c.s("doctorId").equals(m.getString("doctorId")), "该医生不是你的口腔顾问");
            m.put("doctorId", "");
            return ok(c, "已解除", null);
        });
        b.on("/api/getAdvisoryPoints", c -> {
            JSONObject m = c.me();
            JSONObject d = b.doctor(c.s("doctorId"));
            boolean mine = d.getString("doctorId").equals(m.getString("doctorId"));
            boolean followUp = b.advisories.containsKey(c.s("msgId"));
            return o("isDeductPoints", mine || followUp ? 0 : 1, "noExchangePoints", d.getIntValue("advisoryPoints"), "isHave", mine ? 1 : 0,
                    "exchangePoints", 0, "memberPoints", b.familyPoints(b.family(m)));
        });
        b.on("/qn_upload", c -> {
            List<String> nos = new ArrayList<>();
            for (Map.Entry<String, byte[]> f : c.files.entrySet()) {
                String no = String.valueOf(++b.seq);
                b.stored.put(no, f.getValue());
                nos.add(no);
            }
            need(!nos.isEmpty(), "上传失败");
            return top("picNoList", nos);
        });
        b.on("/api/addAdvisory", c -> {
            JSONObject m = c.me();
            JSONObject d = b.doctor(c.s("doctorId"));
            need(d.getIntValue("serviceStatus") != 9, "该医生已暂停服务");
            JSONObject a = b.advisories.get(c.s("pid"));
            if (a == null) {
                int cost = d.getString("doctorId").equals(m.getString("doctorId")) ? 0 : d.getIntValue("advisoryPoints");
                JSONObject f = b.family(m);
                need(b.familyPoints(f) >= cost, "积分不足");
                if (cost > 0) f.getJSONArray("points").add(o("date", now().substring(0, 10), "name", m.getString("name"), "details", "咨询" + d.getString("name"), "points", -cost));
                a = o("msgId", String.valueOf(++b.seq), "memberId", m.getString("memberId"), "doctorId", d.getString("doctorId"),
                        "createTime", now(), "msgs", new JSONArray());
                b.advisories.put(a.getString("msgId"), a);
            }
            a.put("solved", false);
            a.put("endTime", System.currentTimeMillis() + 48 * 3600000L);
            a.getJSONArray("msgs").add(o("ask", c.s("ask"), "askPic", b.picUrls(c.s("askpic")), "answer", ""));
            return ok(c, "提交成功", o("msgId", a.getString("msgId")));
        });
        b.on("/api/getAdvisoryDetails", c -> {
            c.me();
            JSONObject a = b.advisories.get(c.s("msgId"));
            need(a != null, "咨询不存在");
            JSONObject d = b.doctor(a.getString("doctorId"));
            int st = b.advisoryStatus(a);
            return o("msgVoList", a.getJSONArray("msgs"), "headPic", d.getString("headPic"), "doctorName", d.getString("name"), "company", d.getString("company"),
                    "status", st, "dateTime", a.getString("createTime"), "time", a.getLongValue("endTime") / 1000, "isCanChildMsg", st == 2 ? 1 : 0);
        });
        b.on("/api/advisorySolved", c -> {
            c.me();
            JSONObject a = b.advisories.get(c.s("msgId"));
            need(a != null && b.advisoryStatus(a) == 2, "医生还未回答");
            a.put("solved", true);
            return ok(c, "问题已解决", null);
        });
        b.on("/api/addEvaluation", c -> {
            JSONObject m = c.me();
            JSONObject a = b.advisories.get(c.s("msgId"));
            need(a != null && b.advisoryStatus(a) == 1, "该咨询不能评价");
            a.put("score", Math.max(1, Math.min(5, c.i("score", 5))));
            b.ratings.add(o("doctorId", a.getString("doctorId"), "memberId", m.getString("memberId"), "msgId", c.s("msgId"), "score", a.get("score")));
            return ok(c, "评价成功", null);
        });
        b.on("/api/getHistoryAdvisoryList", c -> {
            JSONObject m = c.me();
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject a : b.advisories.values()) {
                if (!a.getString("memberId").equals(m.getString("memberId"))) continue;
                JSONObject d = b.doctor(a.getString("doctorId"));
                long left = Math.max(0, a.getLongValue("endTime") - System.currentTimeMillis());
                l.add(0, o("msgId", a.getString("msgId"), "doctorId", d.getString("doctorId"), "headPic", d.getString("headPic"), "doctorName", d.getString("name"),
                        "ask", a.getJSONArray("msgs").getJSONObject(0).getString("ask"), "status", b.advisoryStatus(a), "countdown", (int) (left / 1000),
                        "dateTime", a.getString("createTime"), "endTime", a.getLongValue("endTime")));
            }
            return arr(page(l, c.i("pageNo", 1), 10));
        });
        b.on("/api/getDentalMethodList", c -> {
            JSONObject m = c.me();
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject p : b.plans.values()) if (p.getString("memberId").equals(m.getString("memberId"))) l.add(0, planBean(b, p));
            return arr(page(l, c.i("pageNo", 1), 10));
        });
        b.on("/api/getDentalMethodMsgDetailsList", c -> {
            c.me();
            JSONObject p = b.plans.get(c.s("dentalMethodId"));
            need(p != null, "诊疗方案不存在");
            JSONArray l = new JSONArray();
            for (Object o : p.getJSONArray("msgs")) {
                JSONObject v = ((JSONObject) o).clone();
                v.put("dentalMethodId", p.getString("dentalMethodId"));
                l.add(v);
            }
            return arr(page(new ArrayList<>(l.toJavaList(JSONObject.class)), c.i("pageNo", 1), 20));
        });
        b.on("/api/addDentalMethodMsg", c -> {
            c.me();
            JSONObject p = b.plans.get(c.s("dentalMethodId"));
            need(p != null, "诊疗方案不存在");
            need(!c.s("content").trim().isEmpty(), "请输入内容");
            p.getJSONArray("msgs").add(o("msgType", 0, "sendMemberType", c.i("sendMemberType", 1), "createTime", now(), "content", c.s("content"), "count", 0));
            return ok(c, "发送成功", null);
        });
        // the doctors' side (their own app): answer a consultation (msgId) or write in a treatment plan (dentalMethodId)
        b.on("/api/doctor/reply", c -> {
            JSONObject d = b.doctor(c.s("doctorId"));
            need(!c.s("content").trim().isEmpty(), "请输入内容");
            JSONObject a = b.advisories.get(c.s("msgId")), p = b.plans.get(c.s("dentalMethodId"));
            need(a != null && a.getString("doctorId").equals(d.getString("doctorId")) || p != null && p.getString("doctorId").equals(d.getString("doctorId")), "不是你的患者");
            JSONObject from = o("memberId", d.getString("doctorId"), "name", d.getString("name"), "headPic", d.getString("headPic"));
            if (a != null) {
                for (Object x : a.getJSONArray("msgs")) if (((JSONObject) x).getString("answer").isEmpty()) ((JSONObject) x).put("answer", c.s("content"));
                b.notify(a.getString("memberId"), 80008, from, "医生已回复", c.s("content"), a.getString("msgId"), "");
            } else {
                p.getJSONArray("msgs").add(o("msgType", 0, "sendMemberType", 2, "createTime", now(), "content", c.s("content"), "count", 0));
                b.notify(p.getString("memberId"), 80009, from, "诊疗方案", c.s("content"), p.getString("dentalMethodId"), planBean(b, p).toJSONString());
            }
            return ok(c, "已回复", null);
        });
        b.on("/api/getDoctorRemindNoticesRecord", c -> {
            JSONObject m = c.me();
            JSONObject d = b.doctor(c.s("doctorId"));
            JSONArray l = new JSONArray();
            for (JSONObject a : b.activities.values()) {
                if (d.getString("doctorId").equals(a.getString("doctorId"))) {
                    l.add(o("noticeId", "act" + a.getString("activityId"), "memberId", m.getString("memberId"), "doctorId", d.getString("doctorId"), "type", 1,
                            "activityId", a.getString("activityId"), "activityTitle", a.getString("name"), "activityTime", a.getString("startTime") + " ~ " + a.getString("endTime"),
                            "activityRule", a.getString("activityDescribe"), "content", a.getString("activityDescribe"), "remindTime", a.getString("startTime")));
                }
            }
            for (JSONObject p : b.plans.values()) {
                if (p.getString("memberId").equals(m.getString("memberId")) && p.getString("doctorId").equals(d.getString("doctorId"))) {
                    l.add(o("noticeId", "plan" + p.getString("dentalMethodId"), "memberId", m.getString("memberId"), "doctorId", d.getString("doctorId"), "type", 2,
                            "content", p.getJSONArray("msgs").getJSONObject(0).getString("content"), "remindTime", p.getJSONArray("msgs").getJSONObject(0).getString("createTime")));
                }
            }
            return o("headPic", d.getString("headPic"), "doctorName", d.getString("name"), "offices", d.getString("offices"), "company", d.getString("company"),
                    "education", d.getString("education"), "noticesOtherJsonVoList", l);
        });
    }

    /** The caller, with the location its headers carry (used for doctor distances). */
    static JSONObject mark(Backend.Call c) {
        JSONObject m = c.me();
        if (c.header("latitude") != null) {
            m.put("latitude", c.header("latitude"));
            m.put("longitude", c.header("longitude"));
        }
        return m;
    }

    static JSONObject receiving(Backend b, JSONObject k) {
        JSONObject d = null;
        for (JSONObject x : b.devices.values()) if (x.getString("deviceId").equals(k.getString("deviceId"))) d = x;
        return o("receivingCoinsRecordId", "rc" + k.getString("dugOfCoinsRecordId"), "coinsCount", money(k.getDoubleValue("coinsCount")),
                "ruleName", k.getString("ruleName"), "remark", d == null ? "" : d.getString("deviceNote"), "createTime", k.getString("receivedTime"));
    }

    static JSONObject planBean(Backend b, JSONObject p) {
        JSONObject d = b.doctor(p.getString("doctorId"));
        return o("dentalMethodId", p.getString("dentalMethodId"), "headPic", d.getString("headPic"), "doctorName", d.getString("name"),
                "offices", d.getString("offices"), "education", d.getString("education"), "company", d.getString("company"), "goodat", d.getString("goodat"));
    }

    static JSONObject article(Backend b, JSONObject a) {
        JSONObject v = a.clone();
        v.put("viewingCount", a.getIntValue("viewingCount") + b.views.getOrDefault("blog:" + a.getString("blogId"), 0));
        return v;
    }

    static JSONObject video(Backend b, JSONObject v) {
        JSONObject x = v.clone();
        x.put("pageviews", v.getIntValue("pageviews") + b.views.getOrDefault("video:" + v.getString("videoId"), 0));
        return x;
    }

    static JSONArray banners(Backend b, JSONObject me) {
        JSONArray l = new JSONArray();
        for (Object o : b.seed("banners")) {
            JSONObject t = ((JSONObject) o).clone();
            if (t.getIntValue("type") == 3 && b.activities.containsKey(t.getString("activityId"))) t.put("brushingActivityVo", b.activityBean(b.activities.get(t.getString("activityId")), me));
            l.add(t);
        }
        return l;
    }
}
